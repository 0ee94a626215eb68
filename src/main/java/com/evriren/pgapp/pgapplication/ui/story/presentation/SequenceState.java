/*
 * Models a sequence as Active, Completed or Unknown. Each state is a single shared instance, so
 * states can be compared by reference or checked with instanceof.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation;

public interface SequenceState {

  final class Active implements SequenceState {
    public static final Active INSTANCE;

    private Active() {
    }

    static {
      // The private constructor and this static block make INSTANCE the only Active object.
      Active instance = new Active();
      INSTANCE = instance;
    }
  }

  final class Completed implements SequenceState {
    public static final Completed INSTANCE;

    private Completed() {
    }

    static {
      Completed instance = new Completed();
      INSTANCE = instance;
    }
  }

  final class Unknown implements SequenceState {
    public static final Unknown INSTANCE;

    private Unknown() {
    }

    static {
      Unknown instance = new Unknown();
      INSTANCE = instance;
    }
  }
}
