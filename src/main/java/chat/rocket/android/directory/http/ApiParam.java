/*
 * Annotates request-DTO fields or parameters with a wire name, a required state and a null
 * substitute. IRequestDto.Helper reads these at runtime, which is why RUNTIME retention is needed.
 * MultiValue collects distinct values and joins them, in insertion order, into one string with a
 * separator.
 */
package chat.rocket.android.directory.http;

import android.text.TextUtils;

import chat.rocket.android.directory.util.CommonUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.LinkedHashSet;
import java.util.Set;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface ApiParam {
    // An empty name keeps the field's own name as the map key.
    String name() default "";

    // Fields default to Necessary, so a null value without a usable whenNull makes
    // Helper.transform throw.
    ParamState state() default ParamState.Necessary;

    // The default whenNull of "null" counts as no substitute in Helper.transform.
    Transform config() default @Transform(whenNull = "null");

    @interface Transform {
        String whenNull();
    }

    class MultiValue {
        /**
         * Values are stored as String.valueOf, so 5 and "5" become one entry. LinkedHashSet drops
         * duplicates and keeps the order of first insertion.
         */
        Set<Object> values = new LinkedHashSet<Object>();
        private final String separator;

        public MultiValue(final String separator) {
            this.separator = separator;
        }

        public void addValue(Object value) {
            if (value == null) {
                return;
            }
            values.add(String.valueOf(value));
        }

        public void clear() {
            values.clear();
        }

        public void removeValue(Object value) {
            if (value == null) {
                return;
            }
            // Removal converts the same way as addValue; otherwise an Integer would never match
            // its stored string.
            values.remove(String.valueOf(value));
        }

        public boolean contains(Object value) {
            if (value == null) {
                return false;
            }
            return values.contains(String.valueOf(value));
        }

        @Override
        public String toString() {
            // Writes the separator before every value and then cuts the leading one. With "," and
            // values a, b, the builder holds ",a,b" and the method returns "a,b".
            StringBuilder stringBuilder = new StringBuilder();
            for (Object value : values) {
                if (value == null) {
                    continue;
                }
                stringBuilder.append(separator).append(value);
            }
            // A null or empty separator gives offset 0, so nothing is cut.
            int offset = TextUtils.isEmpty(separator) ? 0 : separator.length();
            int length = stringBuilder.length();
            // When nothing follows the first separator, for example a single empty value with ","
            // (builder "," with length 1 and offset 1), the result is an empty string.
            if (length > 0 && offset < length) {
                return stringBuilder.substring(offset);
            } else {
                return "";
            }
        }

        public int size() {
            return values.size();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MultiValue that = (MultiValue) o;

            // Two instances are equal only when both the value sets and the separators match.
            return CommonUtil.equals(values, that.values) && CommonUtil.equals(separator, that.separator);

        }

        @Override
        public int hashCode() {
            return CommonUtil.hash(values, separator);
        }
    }
}
