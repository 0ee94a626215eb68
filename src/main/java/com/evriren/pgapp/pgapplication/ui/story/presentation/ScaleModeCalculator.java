package com.evriren.pgapp.pgapplication.ui.story.presentation;

import javax.inject.Inject;

/**
 * Determines the size of a content view {@link ScaleMode} based on the sizes of the container and the content.
 */
@SuppressWarnings("WeakerAccess")
public final class ScaleModeCalculator {
  @Inject public ScaleModeCalculator() {
  }

  /**
   * A content view (M) is said to {@link ScaleMode.Fit} within a parent container (N) when
   * M >= N / 2 (integer division), otherwise it is {@link ScaleMode.Overflow}.
   *
   * @param parent the container of the content view.
   * @param child the content view within a container.
   * @return the size of the content view.
   */
  public ScaleMode getScale(int parent, int child) {
    // Integer division rounds toward zero. Example: parent 7 gives 3, so a child of 3 counts as
    // Fit.
    int possibleMax = parent / 2;
    ScaleMode res;
    if (possibleMax <= child) {
      res = ScaleMode.Fit.INSTANCE;
    } else if (possibleMax > child) {
      res = ScaleMode.Overflow.INSTANCE;
    } else {
      res = ScaleMode.Unknown.INSTANCE;
    }
    return res;
  }
}
