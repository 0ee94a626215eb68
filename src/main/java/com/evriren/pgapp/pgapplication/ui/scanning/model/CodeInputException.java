/*
 * Checked exception whose message is the given reason after a fixed prefix; the no-argument form
 * says unrecognized.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.model;

public class CodeInputException  extends Exception {
    public CodeInputException(String reason) {
        super("Code input exception: " + reason);
    }

    public CodeInputException() {
        super("Code input exception: unrecognized");
    }
}
