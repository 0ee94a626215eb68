/*
 * Creates a fresh SurveyCardStore on every get call. create returns a single shared factory from a
 * private holder class, whose static INSTANCE is built lazily when the class first loads.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import javax.inject.Provider;

public final class SurveyCardStoreFactory implements Provider {
  @Override
  public SurveyCardStore get() {
    return newInstance();
  }

  public static SurveyCardStoreFactory create() {
    return InstanceHolder.instance();
  }

  public static SurveyCardStore newInstance() {
    return new SurveyCardStore();
  }

  private abstract static class InstanceHolder {
    private static final SurveyCardStoreFactory INSTANCE = new SurveyCardStoreFactory();

    static SurveyCardStoreFactory instance() {
      return INSTANCE;
    }
  }
}
