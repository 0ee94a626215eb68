package com.evriren.pgapp.pgapplication.ui.story.presentation;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class StoryInteractorFactory implements Provider<DefaultSequenceUiDataMapper> {
  public static StoryInteractorFactory create() {
    return Holder.getInstance();
  }

  public static DefaultSequenceUiDataMapper newInstance() {
    return new DefaultSequenceUiDataMapper();
  }

  @Override
  public DefaultSequenceUiDataMapper get() {
    return newInstance();
  }

  private static abstract class Holder {
    private static final StoryInteractorFactory INSTANCE = new StoryInteractorFactory();

    static StoryInteractorFactory getInstance() {
      return INSTANCE;
    }
  }
}
