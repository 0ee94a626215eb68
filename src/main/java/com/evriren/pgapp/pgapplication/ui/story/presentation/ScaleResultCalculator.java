package com.evriren.pgapp.pgapplication.ui.story.presentation;

import javax.inject.Inject;

/**
 * Determines the size of a content view {@link ScaleResult} based on the sizes of the container and the content.
 */
@SuppressWarnings("WeakerAccess")
public final class ScaleResultCalculator {
  @Inject public ScaleResultCalculator() {
  }

  /**
   * A content view (M) is said to {@link ScaleResult.Fit} within a parent container (N) when
   * M >= N / 2 (integer division), otherwise it is {@link ScaleResult.Overflow}.
   *
   * @param parent the container of the content view.
   * @param child the content view within a container.
   * @return the size of the content view.
   */
  public ScaleResult getScaleResult(int parent, int child) {
    // Integer division rounds down. Example: parent 101 gives 50, so a child of 50 counts as Fit.
    int possibleMax = parent / 2;
    ScaleResult res;
    if (possibleMax <= child) {
      res = ScaleResult.Fit.INSTANCE;
    } else if (possibleMax > child) {
      res = ScaleResult.Overflow.INSTANCE;
    } else {
      res = ScaleResult.Unknown.INSTANCE;
    }
    return res;
  }

  /**
   * A content view is said to {@link ScaleResult.Fit} within a parent container when it takes at least
   * 50% of both width and height, or at least 75% of the width and 40% of the height (rounded percentages).
   * Otherwise it is {@link ScaleResult.Overflow} when its width is below half the container width,
   * else {@link ScaleResult.Unknown}.
   *
   * @param parentW the container width of the content view.
   * @param childW the content width of the content view.
   * @param parentH the container height of the content view.
   * @param childH the content height of the content view.
   * @return the size of the content view.
   */
  public ScaleResult getScaleResultWithAspect(int parentW, int childW, int parentH, int childH) {
    // Percentages round to the nearest whole number. Example: 250 of 400 is 62.5, which becomes
    // 63. A zero parent size makes the ratio infinite or NaN, and roundToInt throws on NaN.
    int first = kotlin.math.MathKt.roundToInt((float) 100 * ((float) childW / (float) parentW));
    int second = kotlin.math.MathKt.roundToInt((float) 100 * ((float) childH / (float) parentH));
    ScaleResult res;
    // Fit needs both percentages at 50 or above, or width at 75 and height at 40 or above.
    // Example: 80 by 45 fits.
    if ((first < 50 || second < 50) && (first < 75 || second < 40)) {
      // Only the width decides here. Example: parentW 400 with childW 150 gives Overflow, while
      // childW 250 gives Unknown.
      int possibleMax = parentW / 2;
      if (possibleMax > childW) {
        res = ScaleResult.Overflow.INSTANCE;
      } else {
        res = ScaleResult.Unknown.INSTANCE;
      }
    } else {
      res = ScaleResult.Fit.INSTANCE;
    }
    return res;
  }
}
