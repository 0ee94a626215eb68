/*
 * Formats a body measurement held in a NumberPickerDialogModel and exposes its pickers for
 * editing. formatMeasurement is the main entry point. When the remote flag is on, it tries
 * formatWithUnit, which uses the get*Height/get*Weight helpers to fold every picker into one total
 * in the smallest unit (inches, ounces, centimeters or grams). Otherwise it falls back to imperial
 * height text or to joining each non-zero picker with its translated unit. The item accessors read
 * or write picker state by index, and setItemValue changes the model that later formatting reads.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.profile.UnitConverter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import javax.inject.Inject;

public class MeasurementFormatter {

	private final TranslationStore translations;
	private final PgFirebaseRemoteConfigs remoteConfigs;
	private final UnitConverter converter;

	@Inject
	public MeasurementFormatter(TranslationStore translations, PgFirebaseRemoteConfigs remoteConfigs, UnitConverter converter) {
		this.translations = translations;
		this.remoteConfigs = remoteConfigs;
		this.converter = converter;
	}

	// Feet, inches and an inch fraction, e.g. 5' 3.5"
	private String formatImperialHeight(NumberPickerDialogModel measurement) {
		// Picker 0 holds feet, picker 1 inches and picker 2 an index into the fraction value
		// table. When all three are zero the result is an empty string.
		StringBuilder sb = new StringBuilder();
		List<NumberPickerModel> numberPickers = measurement.getNumberPickers();
		int feet = numberPickers.get(0).getValue();
		if (feet != 0) {
			sb.append(feet).append("'");
		}
		int inches = numberPickers.get(1).getValue();
		NumberPickerModel inchesFractionModel = numberPickers.get(2);
		int fractionIndex = inchesFractionModel.getValue();
		// A fraction alone still prints inches, so 0 ft, 0 in with fraction 0.5 gives 0.5".
		if (inches != 0 || fractionIndex != 0) {
			if (feet != 0) {
				sb.append(" ");
			}
			if (fractionIndex != 0) {
				// The sum is numeric, so 3 inches plus a 0.5 table entry appends 3.5, not "30.5".
				sb.append(inches + inchesFractionModel.getValues()[fractionIndex]);
			} else {
				sb.append(inches);
			}
			sb.append("\"");
		}
		return sb.toString();
	}

	/**
	 * Returns null when the system/type pair matches none of the four branches, because unit then
	 * stays null. The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 68.0
	 * prints as 68 and 1234.567 prints as 1234.57.
	 */
	private String formatWithUnit(NumberPickerDialogModel measurement) {
		MeasurementSystem measurementSystem = measurement.getMeasurementSystem();
		NumberPickerDialogType type = measurement.getDialogType();
		NumberFormat df = new DecimalFormat("#.##");
		String unit = null;
		float value = 0;
		if (MeasurementSystem.IMPERIAL.equals(measurementSystem) && NumberPickerDialogType.HEIGHT.equals(type)) {
			value = getImperialHeight(measurement);
			unit = translations.translate("common_unit_of_measurement_inch_abbrev");
		} else if (MeasurementSystem.IMPERIAL.equals(measurementSystem) && NumberPickerDialogType.WEIGHT.equals(type)) {
			value = getImperialWeight(measurement);
			unit = translations.translate("common_unit_of_measurement_ounce_abbrev");
		} else if (MeasurementSystem.METRIC.equals(measurementSystem) && NumberPickerDialogType.HEIGHT.equals(type)) {
			value = getMetricHeight(measurement);
			unit = translations.translate("common_unit_of_measurement_centimeter_abbrev");
		} else if (MeasurementSystem.METRIC.equals(measurementSystem) && NumberPickerDialogType.WEIGHT.equals(type)) {
			value = getMetricWeight(measurement);
			unit = translations.translate("common_unit_of_measurement_gram_abbrev");
		}
		// A null or empty translation also yields null, so formatMeasurement can fall back to its
		// per-picker text.
		return !StringUtils.isNullOrEmpty(unit) ? df.format(value) + " " + unit : null;
	}

	// Uses the value table of the picker when it has one, else the raw picker value
	private float getItemValue(NumberPickerDialogModel measurement, int index) {
		List<NumberPickerModel> numberPickers = measurement.getNumberPickers();
		// A missing index counts as 0, so a model with only two height pickers still sums
		// correctly without a fraction.
		if (index < numberPickers.size()) {
			NumberPickerModel numberPicker = numberPickers.get(index);
			return numberPicker.getValues() != null ? numberPicker.getValues()[numberPicker.getValue()] : numberPicker.getValue();
		}
		return 0;
	}

	private boolean isLastItem(List<NumberPickerModel> numberPickers, int index) {
		return index == numberPickers.size() - 1;
	}

	/**
	 * The remote flag decides whether formatMeasurement tries the single-unit total first.
	 */
	private boolean isOneUnitEnabled() {
		return remoteConfigs.isEnabled("useOneMeasurementUnit");
	}

	String[] getItemOptions(NumberPickerDialogModel measurement, int index) {
		return measurement.getNumberPickers().get(index).getValuesText();
	}

	/**
	 * Feet go through the converter and are added to inches and the fraction table value, giving
	 * total inches.
	 */
	float getImperialHeight(NumberPickerDialogModel measurement) {
		float ft = getItemValue(measurement, 0);
		float in = getItemValue(measurement, 1);
		float frac = getItemValue(measurement, 2);
		return converter.feetToInches(ft) + in + frac;
	}

	String getImperialLabel() {
		return translations.translate("common_measurement_system_imperial");
	}

	/**
	 * Pounds are converted to ounces and the ounce picker is added, giving total ounces.
	 */
	float getImperialWeight(NumberPickerDialogModel measurement) {
		float lbs = converter.poundsToOunces(getItemValue(measurement, 0));
		float oz = getItemValue(measurement, 1);
		return lbs + oz;
	}

	/**
	 * With one picker its value is already in centimeters; with two, picker 0 is meters converted
	 * to centimeters plus the centimeter picker.
	 */
	float getMetricHeight(NumberPickerDialogModel measurement) {
		if (measurement.getNumberPickers().size() == 1) {
			return getItemValue(measurement, 0);
		}
		float meters = converter.metersToCentimeters(getItemValue(measurement, 0));
		float centimeters = getItemValue(measurement, 1);
		return meters + centimeters;
	}

	String getMetricLabel() {
		return translations.translate("common_measurement_system_metric");
	}

	/**
	 * Kilograms are converted to grams and the gram picker is added, giving total grams.
	 */
	float getMetricWeight(NumberPickerDialogModel measurement) {
		float kilograms = converter.kilogramsToGrams(getItemValue(measurement, 0));
		float grams = getItemValue(measurement, 1);
		return kilograms + grams;
	}

	int getItemMin(NumberPickerDialogModel measurement, int index) {
		return measurement.getNumberPickers().get(index).getMinValue();
	}

	int getItemMax(NumberPickerDialogModel measurement, int index) {
		return measurement.getNumberPickers().get(index).getMaxValue();
	}

	/**
	 * Returns an empty string when the picker is null or has no unit key, so callers never receive
	 * null.
	 */
	String getItemLabel(NumberPickerDialogModel measurement, int index) {
		NumberPickerModel numberPicker = measurement.getNumberPickers().get(index);
		if (numberPicker != null) {
			String unitTranslationKey = numberPicker.getUnitTranslationKey();
			if (!StringUtils.isNullOrEmpty(unitTranslationKey)) {
				return translations.translate(unitTranslationKey);
			}
		}
		return "";
	}

	int getItemRawValue(NumberPickerDialogModel measurement, int index) {
		NumberPickerModel numberPicker = measurement.getNumberPickers().get(index);
		if (numberPicker != null) {
			return numberPicker.getValue();
		}
		return 0;
	}

	/**
	 * The order is: the single-unit text when the flag is on and non-empty, then the imperial
	 * height format, then the generic per-picker join.
	 */
	String formatMeasurement(NumberPickerDialogModel measurement) {
		NumberPickerDialogType type = measurement.getDialogType();
		if (isOneUnitEnabled()) {
			String formattedMeasurement = formatWithUnit(measurement);
			if (!StringUtils.isNullOrEmpty(formattedMeasurement)) {
				return formattedMeasurement;
			}
		}
		if (NumberPickerDialogType.HEIGHT.equals(type) && MeasurementSystem.IMPERIAL.equals(measurement.getMeasurementSystem())) {
			return formatImperialHeight(measurement);
		}
		StringBuilder stringBuilder = new StringBuilder();
		List<NumberPickerModel> numberPickers = measurement.getNumberPickers();
		for (int i = 0; i < numberPickers.size(); i++) {
			NumberPickerModel numberPicker = numberPickers.get(i);
			int value = numberPicker.getValue();
			// Zero pickers are skipped, along with their unit and separator, so 0 and 500 with a
			// gram key gives just 500 followed by the translated unit.
			if (value != 0) {
				stringBuilder.append(value);
				String unitTranslationKey = numberPicker.getUnitTranslationKey();
				if (!StringUtils.isNullOrEmpty(unitTranslationKey)) {
					stringBuilder.append(translations.translate(unitTranslationKey));
				}
				if (!isLastItem(numberPickers, i)) {
					stringBuilder.append(" ");
				}
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * True when the picker carries text labels, in which case getItemOptions supplies them.
	 */
	boolean hasItemOptions(NumberPickerDialogModel measurement, int index) {
		return getItemOptions(measurement, index) != null;
	}

	/**
	 * Writes straight into the shared picker model, so the next formatMeasurement call reflects
	 * the new value.
	 */
	void setItemValue(NumberPickerDialogModel measurement, int index, int value) {
		measurement.getNumberPickers().get(index).setValue(value);
	}
}
