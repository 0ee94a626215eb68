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
     * Two hex digits make one byte, high nibble first, e.g. "4A" gives 0x4A. An odd-length string
     * runs past the array and throws ArrayIndexOutOfBoundsException.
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
    /**
     * Byte i is XORed with key[i % key.length], so the key repeats for inputs longer than it. The
     * result uses the platform default charset.
     */
    public static String xorDecode(byte[] code) {
        int keyLen = key.length;
        byte[] decoded = new byte[code.length];
        for (int i = 0; i < code.length; i++) {
            decoded[i] = (byte) (code[i] ^ key[i % keyLen]);
        }

        return new String(decoded);
    }
}
