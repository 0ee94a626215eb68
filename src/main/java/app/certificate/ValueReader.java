/*
 * Contract for looking up a string value by its key.
 */
package app.certificate;

public interface ValueReader {
    String readValue(String key);
}
