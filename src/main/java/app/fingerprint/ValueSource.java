package app.fingerprint;

/**
 * Three identifying values of the device; any of them may be null.
 */
public interface ValueSource {
    String getFirstValue();

    String getSecondValue();

    String getThirdValue();
}
