/*
 * Provider that builds a fresh FeedViewModel on every get. create returns one shared factory kept
 * in a nested holder class, whose static field the JVM initializes on first use.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import javax.inject.Provider;

public final class FeedViewModelFactory implements Provider {
  @Override
  public FeedViewModel get() {
    return newInstance();
  }

  public static FeedViewModelFactory create() {
    return InstanceHolder.instance();
  }

  public static FeedViewModel newInstance() {
    return new FeedViewModel();
  }

  private abstract static class InstanceHolder {
    private static final FeedViewModelFactory INSTANCE = new FeedViewModelFactory();

    static FeedViewModelFactory instance() {
      return INSTANCE;
    }
  }
}
