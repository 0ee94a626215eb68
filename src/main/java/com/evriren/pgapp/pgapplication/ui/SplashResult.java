/*
 * Mutable result carrying an Event2 plus an optional message, title, code and payload. Only the
 * event is fixed at construction. SplashActivity switches on the event and reads the payload as a
 * RemoteConfigResult, an ApiResponse or an error list, depending on the case.
 */
package com.evriren.pgapp.pgapplication.ui;

public class SplashResult {
  private final SplashResult.Event2 event;
  private String message = "";
  private String title = "";
  /**
   * Stays -1 until setCode runs. Message and title start empty rather than null.
   */
  private int code = -1;
  private Object data;

  public SplashResult(SplashResult.Event2 event) {
    this.event = event;
  }

  public String getMessage() {
    return message;
  }

  public String getTitle() {
    return title;
  }

  public int getCode() {
    return code;
  }

  public Object getData() {
    return data;
  }

  public SplashResult.Event2 getEvent() {
    return event;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setData(Object data) {
    this.data = data;
  }

  /**
   * Events a splash result can report, covering config, upgrade, two-factor and server states.
   */
  public enum Event2 {
    CONFIG_FETCH_FAILED,
    CONFIG_FETCH_SUCCESS,
    FORCE_UPGRADE,
    OPTIONAL_UPGRADE,
    START_APP,
    APP_SHUTDOWN,
    NO_INTERNET,
    TWO_FA_VALIDATING_FAILED,
    TWO_FA_VALIDATING_PASSED,
    TWO_FA_VALIDATING_USER_UNVERIFIED,
    TWO_FA_VALIDATING_DEVICE_UNVERIFIED,
    TWO_FA_PHONE_NUMBER_CHANGED,
    TWO_FA_ENFORCED_REQUIRED,
    TWO_FA_ENFORCED_REQUIRED_WITH_PHONE_NUMBER,
    SERVER_MAINTENANCE,
    SSL_ERROR,
    INITIALIZE_RASP
  }
}
