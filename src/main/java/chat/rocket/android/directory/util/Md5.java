/*
 * Hashes text with MD5 and returns the digest as lower-case hex; if the runtime lacks MD5, the
 * checked exception comes back as an unchecked IllegalStateException.
 */
package chat.rocket.android.directory.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5 {

    private Md5() {
    }

    /** The MD5 digest of the UTF-8 bytes of {@code text}, as 32 lower-case hex digits. */
    public static String calculateMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first; the 0xf mask drops the sign
                // bits, so the byte -1 gives "ff".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
