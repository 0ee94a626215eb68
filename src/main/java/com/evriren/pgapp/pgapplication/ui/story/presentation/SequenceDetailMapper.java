package com.evriren.pgapp.pgapplication.ui.story.presentation;

import com.evriren.pgapp.api.responses.SequenceDetail;

/**
 * Converts a {@link SequenceDetail} to {@link SequenceUiData} data that
 * can be used by presenters to display stories.
 */
public interface SequenceDetailMapper {

  /**
   * Convert a {@link SequenceDetail} to {@link SequenceUiData}
   *
   * @param sequenceDetail to map.
   * @return a story.
   */
  SequenceUiData mapToStory(SequenceDetail sequenceDetail);
}
