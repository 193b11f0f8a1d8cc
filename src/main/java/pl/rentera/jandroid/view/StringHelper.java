/*
 * Static string helpers: join concatenates items with a separator, and md5 returns the lowercase
 * hex MD5 digest of an object's text.
 */
package pl.rentera.jandroid.view;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringHelper {

    /**
     * Each item goes through StringBuilder.append, so a null item becomes "null". The separator
     * goes only between items: ", " over [1, 2, 3] gives "1, 2, 3", and an empty iterable gives
     * "".
     */
    public static <T> String join(String conjunction, Iterable<T> data) {
        StringBuilder stringBuilder = new StringBuilder();

        boolean isFirst = true;
        for (T item: data) {
            if (isFirst) {
                isFirst = false;
            } else {
                stringBuilder.append(conjunction);
            }

            stringBuilder.append(item);
        }

        return stringBuilder.toString();
    }

    public static String md5(Object s) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform's default charset, so the digest depends on that encoding.
        messageDigest.update(s.toString().getBytes());
        byte[] digest = messageDigest.digest();

        StringBuilder hashStringBuilder = new StringBuilder();
        for (byte d : digest) {
            // Masking with 0xff turns a negative byte such as -1 into 255 ("ff") instead of
            // "ffffffff". The loop below pads values under 16, for example 10 to "0a", so the 16
            // digest bytes always give 32 characters.
            String hashHex = Integer.toHexString(d & 0xff);

            while (hashHex.length() < 2) {
                hashHex = "0" + hashHex;
            }

            hashStringBuilder.append(hashHex);
        }

        return hashStringBuilder.toString();
    }
}
