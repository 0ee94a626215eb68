/*
 * Checked exception that keeps its own message and cause and returns them, with getCause narrowed
 * to return an Exception.
 */
package com.evriren.pgapp.pgapplication.ui.home.config;

public final class BottomBarConfigurationException extends Exception {

  private final String message;

  private final Exception cause;

  public BottomBarConfigurationException(String message, Exception cause) {
    super(message, cause);

    this.message = message;
    this.cause = cause;
  }

  @Override
  public Exception getCause() {
    return cause;
  }

  @Override
  public String getMessage() {
    return message;
  }

}
