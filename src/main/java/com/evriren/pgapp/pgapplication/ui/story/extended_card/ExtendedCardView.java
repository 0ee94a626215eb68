package com.evriren.pgapp.pgapplication.ui.story.extended_card;

import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaType;
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaSize;
import com.evriren.pgapp.pgapplication.ui.story.presentation.StoryItem;
import com.evriren.pgapp.pgapplication.ui.story.presentation.StoryPlayer;

/**
 * View for the {@link ExtendedCardViewModel}.
 */
public interface ExtendedCardView extends StoryPlayer, StoryItem {
  /**
   * Displays the extended card.
   *
   * @param card extended card.
   */
  void showCard(ExtendedCardPlayerData card);

  /**
   * Supplies the card's InAppMediaType; the matching MediaSize comes from getMediaSize below.
   */
  InAppMediaType getPauseListener();

  MediaSize getMediaSize();

  /**
   * Sets the card's playback duration.
   */
  void setDuration(long duration);
}
