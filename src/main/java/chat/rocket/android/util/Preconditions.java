package chat.rocket.android.util;

/** Argument checks. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Returns {@code reference}, or throws a NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
