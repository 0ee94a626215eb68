package com.evriren.pgapp.pgapplication.deeplink;

/**
 * Deeplink registry of the app.
 */
public final class AppDeeplinkModule extends com.airbnb.deeplinkdispatch.BaseRegistry {

  public AppDeeplinkModule() {
    super(com.airbnb.deeplinkdispatch.base.Utils.readMatchIndexFromStrings(
        new String[]{emptyUrl(), splashUrl()}),
        new String[0]);
  }

  /**
   * The @DeepLink entry of SplashActivity: its URI template and the activity it opens.
   */
  private static String splashUrl() {
    return "pampersclubplnotif://generic\tcom.evriren.pgapp.pgapplication.ui.SplashActivity\n";
  }

  private static String emptyUrl() {
    return "";
  }
}
