/*
 * Runs shell commands and reads a system property through reflection. readCommandOutput starts a
 * process, returns the first token of its standard output trimmed, and destroys the process and
 * closes its streams even when reading fails. readCommandOutputSafely turns any exception from
 * that into null. startProcess returns only the output stream and leaves the process running, so
 * the caller owns its cleanup.
 */
package app.process;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.NoSuchElementException;
import java.util.Scanner;

import app.textcodec.TextCodec;

/**
 * Shared low-level shell helpers.
 */
public abstract class ShellUtil {

    public static String readCommandOutput(String command) throws IOException {
        Process process = Runtime.getRuntime().exec(command);
        try {
            InputStream processIn = process.getInputStream();
            if (processIn != null) {
                // The token is read before the finally block tears the process down, so the output
                // must arrive while the process is still alive.
                return readFirstToken(processIn);
            }
            return null;
        } finally {
            process.destroy();
            process.getInputStream().close();
            process.getOutputStream().close();
            process.getErrorStream().close();
        }
    }

    public static String readCommandOutputSafely(String cmd) {
        try {
            return readCommandOutput(cmd);
        } catch (Exception ex) {
            return null;
        }
    }

    /*
     * Reads a value through a reflective static lookup and parses it as an integer;
     * returns 0 when the lookup or parsing fails.
     */
    public static Integer readSystemPropertyInt(String paramName) {
        try {
            Class<?> systemPropClass = Class.forName(TextCodec.decodeString("8298D764FEA7D294E2D50945F1F775BA446EBC740BE86024AECAC5"));
            Method get = systemPropClass.getMethod(TextCodec.xorDecode(TextCodec.hexToBytes("8493C7")), String.class);
            String value = (String) get.invoke(null, paramName);
            if (value != null) {
                // A non-numeric value throws NumberFormatException, which is caught below and
                // turned into 0.
                return Integer.parseInt(value);
            }
        } catch (Exception ignored) {
        }
        // A failed lookup, a null value and a real zero all give 0, so callers cannot tell them
        // apart.
        return 0;
    }

    public static InputStream startProcess(String cmd) throws IOException {
        Process process = Runtime.getRuntime().exec(cmd);
        if (process != null) {
            return process.getInputStream();
        }
        return null;
    }

    public static String readFirstToken(InputStream processIn) {
        try {
            // Scanner reads up to the first match of the decoded delimiter pattern. Empty output
            // throws NoSuchElementException, which is returned as null.
            String readLine = new Scanner(processIn).useDelimiter(TextCodec.decodeString("BFB7")).next();
            return readLine.trim();
        } catch (NoSuchElementException ex) {
            return null;
        }
    }
}
