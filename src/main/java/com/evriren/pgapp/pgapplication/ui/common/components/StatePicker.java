/*
 * Picker field whose options are the states loaded for the country code held in state. setState
 * stores the code and reinitialises the picker. getData turns the loaded list into StateOption
 * entries. The text and hint setters keep the hint's space in the layout after each update.
 * StateOption pairs a display name with an optional code, and toString returns that name.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.AppConfig;
import com.pg.clubpampers.android.pl.R;

import java.util.List;

public abstract class StatePicker extends PickerField
{
    /**
     * Country code used to pick the state list; a null or empty value selects the default list.
     */
    String state;

    public StatePicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    String getPickerName()
    {
        return translate("redemption_reward_shipping_details_form_state");
    }

    @Override
    StateOption[] getData()
    {
        // loadStates returns a raw List, so its array is cast to StateOption[].
        return (StateOption[]) StateOption.loadStates(pickerContext, state).toArray(new StateOption[0]);
    }

    public void setState(String state)
    {
        this.state = state;
        // Sets the code before reinitialising so that the picker reads the new value.
        initPicker();
    }

    // Keeps the hint's space in the layout even when it is hidden
    private void reserveHintSpace()
    {
        if (mHintTextView.getVisibility() == View.GONE)
        {
            mHintTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setTextContent(String text)
    {
        super.setTextContent(text);
        // Runs after the superclass call, so it sees the hint visibility that call leaves.
        reserveHintSpace();
    }

    @Override
    public void setHintText(String text)
    {
        super.setHintText(text);
        reserveHintSpace();
    }

    /**
     * The name is what toString returns; the code stays null when the one-argument constructor is
     * used.
     */
    public static class StateOption
    {
        private String name;
        private String code;

        public StateOption(String name, String code)
        {
            this.name = name;
            this.code = code;
        }

        public StateOption(String name)
        {
            this.name = name;
        }

        public static List loadStates(Context context, String countryCode)
        {
            List states;
            if (!StringUtils.isNullOrEmpty(countryCode))
            {
                String[] data = context.getResources().getStringArray(R.array.states);
                // Overwrites the first element of the resource array with the country code before
                // parsing; the default path parses the array unchanged.
                data[0] = countryCode;
                // Both paths call parseKeyValuePairs with an empty second argument.
                states = AppConfig.parseKeyValuePairs(data, "");
            } else
            {
                states = loadDefaultStates(context);
            }
            return states;
        }

        public static List loadDefaultStates(Context context)
        {
            return AppConfig.parseKeyValuePairs(context.getResources().getStringArray(R.array.states), "");
        }

        @Override
        public String toString()
        {
            return name;
        }
    }
}
