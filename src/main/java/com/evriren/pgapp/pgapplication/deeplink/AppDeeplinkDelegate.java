package com.evriren.pgapp.pgapplication.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;

/**
 * Dispatches deeplinks to the Activities registered in the supplied module.
 */
public final class AppDeeplinkDelegate extends BaseDeepLinkDelegate {
  public AppDeeplinkDelegate(AppDeeplinkModule module) {
    super(Arrays.asList(new AppDeeplinkModule[]{module}));
  }

}
