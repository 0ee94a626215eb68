/*
 * Provider that returns a fresh ProfileFlag from each get(), so flags obtained through it share no
 * state; the factory itself is a lazily created singleton.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import javax.inject.Provider;

public final class ProfileFlagFactory implements Provider {
  @Override
  public ProfileFlag get() {
    return newInstance();
  }

  public static ProfileFlagFactory getInstance() {
    return Holder.getInstance();
  }

  public static ProfileFlag newInstance() {
    return new ProfileFlag();
  }

  private abstract static class Holder {
    private static final ProfileFlagFactory INSTANCE = new ProfileFlagFactory();

    static ProfileFlagFactory getInstance() {
      return INSTANCE;
    }
  }
}
