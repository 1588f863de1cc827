package chat.rocket.android.directory.util;

import java.util.Arrays;

public final class CommonUtil {

    private CommonUtil() {
    }

    /** Whether {@code a} and {@code b} are both null or equal; arrays are compared by content. */
    public static boolean equals(Object a, Object b) {
        return Arrays.deepEquals(new Object[]{a}, new Object[]{b});
    }

    /** A hash code of {@code values} together; arrays count by content. */
    public static int hash(Object... values) {
        return Arrays.deepHashCode(values);
    }
}
