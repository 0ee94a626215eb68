package com.evriren.pgapp.pgapplication.deeplink;

/**
 * Deeplink registry of the app.
 */
public final class AppDeeplinkModule extends com.airbnb.deeplinkdispatch.a {

  public AppDeeplinkModule() {
    super(com.airbnb.deeplinkdispatch.base.c.a(new String[]{emptyUrl()}),
        new String[0]);
  }

  private static String emptyUrl() {
    return "";
  }
}
