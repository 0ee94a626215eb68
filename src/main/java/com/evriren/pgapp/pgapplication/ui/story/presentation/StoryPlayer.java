package com.evriren.pgapp.pgapplication.ui.story.presentation;

/**
 * Controller for a content card or sequence.
 */
public interface StoryPlayer {

  /**
   * Stop a sequence or content card.
   */
  void pause();

  /**
   * @return true if a sequence and content card is paused, otherwise is false.
   */
  boolean isPaused();

  /**
   * Move onto the next item in the sequence. Such as the next content card or story sequence.
   */
  void skipToNext();
}
