/*
 * Turns hex strings into bytes and XORs them with a shared 32-byte key to recover text. Every key
 * name and message in the other classes passes through decodeString or hexToBytes plus xorDecode,
 * and the aliases below do the same.
 */
package app.textcodec;

public abstract class TextCodec {
    // XOR key for the encoded strings (placeholder value)
    public static byte[] key = new byte[]{
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    };
    /**
     * Input must have even length. Each pair is read high nibble first. For example, "FF" gives
     * (byte)(15<<4) = -16, plus 15 gives -1, which is 0xFF. An odd length writes past the array
     * and throws.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0, j = 0; i < str.length(); i++, j++) {
            bytes[j] = (byte) (Character.digit(str.charAt(i++), 16) << 4);
            bytes[j] += (byte) Character.digit(str.charAt(i), 16);
        }
        return bytes;
    }
    public static String decodeString(String hex) {
        return TextCodec.xorDecode(hexToBytes(hex));
    }
    // The callers' other names for hexToBytes, decodeString and xorDecode.
    public static byte[] unhex(String hex) { return hexToBytes(hex); }
    public static byte[] fromHex(String hex) { return hexToBytes(hex); }
    public static byte[] unpack(String hex) { return hexToBytes(hex); }
    public static byte[] decodeRaw(String hex) { return hexToBytes(hex); }
    public static String decode(String hex) { return decodeString(hex); }
    public static String decodeHex(String hex) { return decodeString(hex); }
    public static String hexToString(String hex) { return decodeString(hex); }
    public static String decode(byte[] code) { return xorDecode(code); }
    public static String decodeBytes(byte[] code) { return xorDecode(code); }
    public static String toText(byte[] code) { return xorDecode(code); }
    public static String decodeUnpacked(byte[] code) { return xorDecode(code); }
    public static String emit(byte[] code) { return xorDecode(code); }
    /**
     * The key repeats every keyLen bytes, so byte 33 is XORed with key[1]. Changing the public
     * static key changes every decoded key name, so values already stored under the old names
     * would no longer be found.
     */
    public static String xorDecode(byte[] code) {
        int keyLen = key.length;
        byte[] decoded = new byte[code.length];
        for (int i = 0; i < code.length; i++) {
            decoded[i] = (byte) (code[i] ^ key[i % keyLen]);
        }

        // Uses the platform default charset.
        return new String(decoded);
    }
}
