/*
 * Supplies MeasurementViewModel instances by resolving a MeasurementFormatter provider. get,
 * create and newInstance mirror the formatter factory's shape.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement;

import javax.inject.Provider;

public final class MeasurementViewModelFactory implements Provider<MeasurementViewModel> {
  private final Provider<MeasurementFormatter> formatterProvider;

  public MeasurementViewModelFactory(Provider<MeasurementFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  /**
   * Resolves a formatter and creates a new view model on every call.
   */
  @Override
  public MeasurementViewModel get() {
    return newInstance(formatterProvider.get());
  }

  public static MeasurementViewModelFactory create(
      Provider<MeasurementFormatter> formatterProvider) {
    return new MeasurementViewModelFactory(formatterProvider);
  }

  public static MeasurementViewModel newInstance(MeasurementFormatter formatter) {
    return new MeasurementViewModel(formatter);
  }
}
