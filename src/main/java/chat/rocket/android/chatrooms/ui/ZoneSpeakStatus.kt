/*
 * Marker annotation with no members, retained at runtime so reflection can detect it.
 */
package chat.rocket.android.chatrooms.ui

@Retention(AnnotationRetention.RUNTIME)
annotation class ZoneSpeakStatus
