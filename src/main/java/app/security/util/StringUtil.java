/*
 * Runs the TextCodec decoding steps on an encoded string and on a hex key, and keeps none of the
 * results.
 */
package app.security.util;

import app.textcodec.TextCodec;

public abstract class StringUtil {
    public static void process(String encoded, String hexKey) {
        TextCodec.decodeString(encoded);
        byte[] keyBytes = TextCodec.hexToBytes(hexKey);
        TextCodec.xorDecode(keyBytes);
    }
}
