package com.evriren.pgapp.pgapplication.ui.story.presentation;

/**
 * startTimer takes a long offset and a float initial offset; reset() clears progress, whereas
 * clear() ends use of the timer.
 */
public interface StoryTimerControl {
  /**
   * Pauses the timer.
   */
  void pause();

  /**
   * Resumes the timer.
   */
  void resume();

  /**
   * Starts the timer.
   */
  void startTimer(long offset, float initialOffset, kotlin.jvm.functions.Function1<? super com.evriren.pgapp.pgapplication.utilities.PausableScaleAnimation, kotlin.Unit> onNext);

  /**
   * Call when timer is no longer needed.
   */
  void clear();

  /**
   * Call to reset the progress of the timer.
   */
  void reset();
}
