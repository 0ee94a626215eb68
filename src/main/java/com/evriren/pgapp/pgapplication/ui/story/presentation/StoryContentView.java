package com.evriren.pgapp.pgapplication.ui.story.presentation;

import com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsData;

import java.util.List;

/**
 * Support for media player controls for a content card.
 */
public interface StoryContentView extends StoryPlayer, StoryItem {
  /**
   * @return a list of the stories.
   */
  List<SequenceUiData> getStories();

  /**
   * Set the content data for the content card.
   *
   * @param data content data.
   */
  void setStory(StoryArgsData data);

  /**
   * Boxed Integer, unlike the primitive int that setCurrentIndex takes; unboxing a null value
   * throws.
   */
  Integer getCurrentIndex();

  /**
   * Keeps a reference of the index of the current content card.
   *
   * @param index the content card index.
   */
  void setCurrentIndex(int index);
}
