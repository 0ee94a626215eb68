/*
 * A SingleLiveEvent subclass with no members of its own and an empty injectable constructor.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;

import javax.inject.Inject;

public final class CommonUseCase extends SingleLiveEvent {
  @Inject
  public CommonUseCase() {
  }
}
