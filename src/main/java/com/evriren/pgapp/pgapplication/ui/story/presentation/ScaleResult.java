package com.evriren.pgapp.pgapplication.ui.story.presentation;

/**
 * Closed set of singleton results with private constructors; compare by identity with INSTANCE or
 * by instanceof.
 */
public interface ScaleResult {
  final class Empty implements ScaleResult {
    /**
     * Set in the static block, so it is ready once the class is initialised.
     */
    public static final Empty INSTANCE;

    private Empty() {
    }

    static {
      Empty instance = new Empty();
      INSTANCE = instance;
    }
  }

  /**
   * Content takes at least 50% of the container.
   */
  final class Fit implements ScaleResult {
    public static final Fit INSTANCE;

    private Fit() {
    }

    static {
      Fit instance = new Fit();
      INSTANCE = instance;
    }
  }

  /**
   * Content takes less than 50% of the container.
   */
  final class Overflow implements ScaleResult {
    public static final Overflow INSTANCE;

    private Overflow() {
    }

    static {
      Overflow instance = new Overflow();
      INSTANCE = instance;
    }
  }

  /**
   * Unable to determine size of content.
   */
  final class Unknown implements ScaleResult {
    public static final Unknown INSTANCE;

    private Unknown() {
    }

    static {
      Unknown instance = new Unknown();
      INSTANCE = instance;
    }
  }
}
