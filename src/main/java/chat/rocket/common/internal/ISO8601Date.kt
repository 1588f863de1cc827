package chat.rocket.common.internal

import com.squareup.moshi.JsonQualifier

/**
 * Marks a Long (epoch milliseconds) that the JSON carries as an ISO-8601 date string, or as
 * `{"$date": millis}`.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class ISO8601Date
