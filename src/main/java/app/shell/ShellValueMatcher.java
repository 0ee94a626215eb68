/*
 * Decodes the hex-encoded expected value and reports whether it equals the given string. A null
 * commandOutput throws NullPointerException.
 */
package app.shell;

import static app.textcodec.TextCodec.hexToBytes;
import static app.textcodec.TextCodec.xorDecode;

public abstract class ShellValueMatcher {

    public static boolean matchesCommandOutput(String encryptedExpected, String commandOutput) {
        return commandOutput.equals(xorDecode(hexToBytes(encryptedExpected)));
    }
}
