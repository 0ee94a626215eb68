/*
 * Supplies DeepLinkHandler instances built from three injected providers: an intent builder, flow
 * data and a params provider. The constructor or create() only stores the providers. Nothing is
 * read from them until get(), which takes one value from each and passes them to newInstance, so
 * every get() call yields a new handler.
 */
package com.evriren.pgapp.pgapplication.deeplink;

import javax.inject.Provider;

public final class DeepLinkHandlerFactory
  implements Provider<DeepLinkHandler> {

  private final Provider<DeeplinkIntentBuilder> builderProvider;

  private final Provider<DeepLinkFlowData> helperProvider;

  private final Provider<DeepLinkParamsProvider> paramsProvider;

  public DeepLinkHandlerFactory (Provider <DeeplinkIntentBuilder> builderProvider,
                                   Provider <DeepLinkFlowData> helperProvider,
                                   Provider <DeepLinkParamsProvider> paramsProvider) {

    this.builderProvider = builderProvider;
    this.helperProvider = helperProvider;
    this.paramsProvider = paramsProvider;
  }

  public static DeepLinkHandlerFactory create (Provider <DeeplinkIntentBuilder> builderProvider,
                                                 Provider <DeepLinkFlowData> helperProvider,
                                                 Provider <DeepLinkParamsProvider> paramsProvider) {

    return new DeepLinkHandlerFactory(builderProvider, helperProvider, paramsProvider);
  }

  /**
   * Skips the providers entirely, so the caller passes the three dependencies directly.
   */
  public static DeepLinkHandler newInstance (DeeplinkIntentBuilder builder,
                                             DeepLinkFlowData helper,
                                             DeepLinkParamsProvider params) {

    return new DeepLinkHandler(builder, helper, params);
  }

  @Override
  public DeepLinkHandler get() {

    // All three providers are asked again on each call, so handlers share a dependency only when
    // its provider hands back the same object.
    return newInstance(builderProvider.get(),
                       helperProvider.get(),
                       paramsProvider.get());
  }
}
