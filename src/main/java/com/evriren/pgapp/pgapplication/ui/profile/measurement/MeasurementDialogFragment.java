/*
 * Fills the secondary area of a generic dialog with up to three number pickers and a
 * metric/imperial tab switch, all driven by the controller's view model. Once the stub inflates,
 * the pickers are configured by index from the current measurement model, and every wheel change
 * is written back by that index. Selecting a tab posts a boolean to the model's LiveData. Its
 * observer makes the controller rebuild the model, and the pickers are then set up again. The
 * observer is attached on the first tab selection only.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement;

import android.view.View;
import android.view.ViewStub;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

import java.util.List;

import javax.inject.Inject;

public class MeasurementDialogFragment extends GenericDialogFragment {

	/**
	 * Set once the LiveData observer is attached, so later tab selections do not add more
	 * observers that would each rebuild the pickers.
	 */
	private boolean observing;

	@Inject
	MeasurementPickerController presenter;

	@Override
	protected void onSecondaryExtraViewInflated(ViewStub stub, View secondaryView) {
		// The stub may inflate nothing, and then there are no views to bind.
		if (secondaryView != null) {
			setUpPickers(secondaryView);
			setUpSwitch(secondaryView);
		}
	}

	private void setUpFirstPicker(View secondaryView) {
		setUpNumberPicker(secondaryView, R.id.firstNumberPicker, R.id.firstNumberPickerDescription, 0);
	}

	private static String formatValue(String[] values, int value) {
		// NumberPicker passes indexes in 0..length-1 here, the range set up in
		// setUpDisplayedValues.
		return values[value];
	}

	private void onPickerValueChanged(int pickerIndex, NumberPicker picker, int oldVal, int newVal) {
		// newVal is the wheel's raw position. It is an index into the options when labels are
		// shown, and otherwise the number itself.
		presenter.getModelProvider().setItemValue(pickerIndex, newVal);
	}

	private void setUpNumberPicker(View secondaryView, int numberPickerId, int descriptionId, int pickerIndex) {
		NumberPicker numberPicker = secondaryView.findViewById(numberPickerId);
		if (numberPicker != null) {
			numberPicker.setVisibility(View.VISIBLE);
			MeasurementViewModel modelProvider = presenter.getModelProvider();
			// The listener is attached before setValue runs, and NumberPicker does not report
			// values set from code, so the initial value is not written back.
			setUpValueListener(pickerIndex, numberPicker);
			// Labelled pickers use indexes 0..n-1 for their options, while the others take the
			// model's numeric min and max.
			if (modelProvider.hasItemOptions(pickerIndex)) {
				setUpDisplayedValues(pickerIndex, numberPicker);
			} else {
				numberPicker.setMinValue(modelProvider.getItemMin(pickerIndex));
				numberPicker.setMaxValue(modelProvider.getItemMax(pickerIndex));
			}

			setPickerValue(pickerIndex, numberPicker);
		}

		// The description is set whether or not the picker view was found.
		setDescription(secondaryView, descriptionId, pickerIndex);
	}

	private void setPickerValue(int pickerIndex, NumberPicker numberPicker) {
		int rawValue = presenter.getModelProvider().getItemRawValue(pickerIndex);
		numberPicker.setValue(rawValue);
	}

	private void setUpSecondPicker(View secondaryView) {
		setUpNumberPicker(secondaryView, R.id.secondNumberPicker, R.id.secondNumberPickerDescription, 1);
	}

	private void setTabTitles(TabLayout tabLayout) {
		TabLayout.Tab tab = tabLayout.getTabAt(0);
		if (tab != null) {
			tab.setText(presenter.getWeightLabel());
		}

		tab = tabLayout.getTabAt(1);
		if (tab != null) {
			tab.setText(presenter.getHeightLabel());
		}
	}

	private void onToggleChanged(View secondaryView, Boolean toggle) {
		// The controller rebuilds the dialog model for the chosen system first, because
		// setUpPickers then reads the rebuilt model's picker count and ranges.
		presenter.refreshDialogModel(toggle);
		setUpPickers(secondaryView);
	}

	private void setUpThirdPicker(View secondaryView) {
		setUpNumberPicker(secondaryView, R.id.thirdNumberPicker, R.id.thirdNumberPickerDescription, 2);
	}

	private void setSwitchVisibility(TabLayout tabLayout) {
		NumberPickerDialogModel measurementModel = presenter.getModelProvider().getMeasurement();
		boolean hasMeasurementModel = measurementModel != null;
		// A null model hides the switch instead of failing.
		boolean toggleShown = hasMeasurementModel && measurementModel.getMeasurementSystemToggleShown();
		tabLayout.setVisibility(toggleShown ? View.VISIBLE : View.GONE);
	}

	private void observeMeasurementToggle(View secondaryView) {
		if (!observing) {
			observing = true;
			// Bound to the view lifecycle owner, so LiveData stops delivering once the dialog's
			// view is destroyed.
			presenter.getModelProvider().getLiveData().observe(getViewLifecycleOwner(), value -> onToggleChanged(secondaryView, (Boolean) value));
		}
	}

	private void setDescription(View secondaryView, int descriptionId, int pickerIndex) {
		TextView describeText = secondaryView.findViewById(descriptionId);
		String itemLabel = presenter.getModelProvider().getItemLabel(pickerIndex);
		if (StringUtils.isNullOrEmpty(itemLabel)) {
			// A missing label hides the text, so a label left from before a toggle does not stay
			// visible.
			describeText.setVisibility(View.GONE);
		} else {
			describeText.setVisibility(View.VISIBLE);
			describeText.setText(itemLabel);
		}
	}

	private void onMeasurementTabSelected(TabLayout.Tab tab, View secondaryView) {
		Logger.debug("UI", "secondaryViewStubOnInflate#setUpSwitch onTabSelected", tab.getPosition());
		// Position 0 posts false and position 1 posts true. postValue delivers later on the main
		// thread, so the observer attached just after still receives this first selection.
		presenter.getModelProvider().getLiveData().postValue(tab.getPosition() != 0);
		observeMeasurementToggle(secondaryView);
	}

	private void setUpSwitch(View secondaryView) {
		TabLayout tabLayout = secondaryView.findViewById(R.id.measurementSystemSwitch);
		if (tabLayout == null) {
			return;
		}

		setSwitchVisibility(tabLayout);
		setTabTitles(tabLayout);
		// The initial tab is selected before the listener is added, so opening the dialog does not
		// post a toggle.
		selectInitialTab(tabLayout);
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				onMeasurementTabSelected(tab, secondaryView);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				// unused
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				// unused
			}
		});
	}

	// The first tab stands for metric, the second for imperial
	private void selectInitialTab(TabLayout tabLayout) {
		// METRIC and TOGGLE both leave tab 0 selected; only IMPERIAL selects tab 1.
		MeasurementSystem system = presenter.getModelProvider().getMeasurement().getMeasurementSystem();
		TabLayout.Tab tab = tabLayout.getTabAt(0);
		if (MeasurementSystem.IMPERIAL.equals(system)) {
			tab = tabLayout.getTabAt(1);
		}

		if (tab != null) {
			tab.select();
		}
	}

	private void setUpValueListener(int pickerIndex, NumberPicker numberPicker) {
		numberPicker.setOnValueChangedListener((numberPicker1, oldVal, newVal) -> {
			onPickerValueChanged(pickerIndex, numberPicker1, oldVal, newVal);
		});
	}

	private void setUpDisplayedValues(int pickerIndex, NumberPicker numberPicker) {
		String[] itemOptions = presenter.getModelProvider().getItemOptions(pickerIndex);
		// Example: four inch-fraction options give the range 0..3, and each index shows its label.
		numberPicker.setMinValue(0);
		numberPicker.setMaxValue(itemOptions.length - 1);
		numberPicker.setDisplayedValues(itemOptions);
		numberPicker.setFormatter(value -> formatValue(itemOptions, value));
	}

	private void setUpPickers(View secondaryView) {
		List<NumberPickerModel> numberPickers = presenter.getModelProvider().getMeasurement().getNumberPickers();
		// With one picker only the first slot is set up. Any other count sets up the first two
		// slots, and the third only when there are exactly three.
		if (numberPickers.size() == 1) {
			setUpFirstPicker(secondaryView);
		} else {
			setUpFirstPicker(secondaryView);
			setUpSecondPicker(secondaryView);
			if (numberPickers.size() == 3) {
				setUpThirdPicker(secondaryView);
			} else {
				// The third picker is hidden explicitly because a toggle can go from imperial
				// height with three pickers to metric height with two, and the third would
				// otherwise stay visible.
				hideThirdPicker(secondaryView);
			}
		}
	}

	private void hideThirdPicker(View secondaryView) {
		NumberPicker thirdPicker = secondaryView.findViewById(R.id.thirdNumberPicker);
		thirdPicker.setVisibility(View.GONE);
		TextView thirdText = secondaryView.findViewById(R.id.thirdNumberPickerDescription);
		thirdText.setVisibility(View.GONE);
	}
}
