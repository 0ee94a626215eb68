package com.evriren.pgapp.pgapplication.ui.story.presentation;

/**
 * The playback state of a sequence.
 */
public interface PlaybackEvent {

  /**
   * Sequence has finished playing.
   */
  final class Ended implements PlaybackEvent {
    /**
     * Set in the static initialiser; both events are singletons, so compare them by identity.
     */
    public static final Ended INSTANCE;

    private Ended() {
    }

    static {
      Ended instance = new Ended();
      INSTANCE = instance;
    }
  }

  /**
   * Sequence has started playing.
   */
  final class Started implements PlaybackEvent {
    public static final Started INSTANCE;

    private Started() {
    }

    static {
      Started instance = new Started();
      INSTANCE = instance;
    }
  }
}
