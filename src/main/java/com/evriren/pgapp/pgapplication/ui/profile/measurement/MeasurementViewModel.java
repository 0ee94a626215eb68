/*
 * Holds the measurement being edited in the picker dialog and forwards every per-item query and
 * update to MeasurementFormatter together with that measurement. setMeasurement must be called
 * before any item method, because each one passes the stored model on and it is null until then.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

public class MeasurementViewModel {

	/**
	 * Set only through setMeasurement. The formatter mutates this model in place through
	 * setItemValue.
	 */
	private NumberPickerDialogModel measurement;
	/**
	 * The measurement-system toggle (true for the second tab). Created once and handed out as is.
	 * Nothing in this class pushes values into it.
	 */
	private MutableLiveData<Boolean> liveData = new MutableLiveData<>();
	private final MeasurementFormatter formatter;

	@Inject
	public MeasurementViewModel(MeasurementFormatter formatter) {
		this.formatter = formatter;
	}

	String[] getItemOptions(int index) {
		return formatter.getItemOptions(measurement, index);
	}

	/**
	 * Returns the same instance that setItemValue changes, so callers see edited picker values.
	 */
	public NumberPickerDialogModel getMeasurement() {
		return measurement;
	}

	int getItemMin(int index) {
		return formatter.getItemMin(measurement, index);
	}

	int getItemMax(int index) {
		return formatter.getItemMax(measurement, index);
	}

	String getItemLabel(int index) {
		return formatter.getItemLabel(measurement, index);
	}

	int getItemRawValue(int index) {
		return formatter.getItemRawValue(measurement, index);
	}

	MutableLiveData<Boolean> getLiveData() {
		return liveData;
	}

	boolean hasItemOptions(int index) {
		return formatter.hasItemOptions(measurement, index);
	}

	void setItemValue(int index, int value) {
		formatter.setItemValue(measurement, index, value);
	}

	public void setMeasurement(NumberPickerDialogModel measurement) {
		this.measurement = measurement;
	}
}
