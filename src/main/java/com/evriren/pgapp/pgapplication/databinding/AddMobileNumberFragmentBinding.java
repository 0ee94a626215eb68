/*
 * Holds the views of an add-mobile-number form rooted at a ConstraintLayout: the phone number
 * input, a line beneath it, an error text and a validate button. bind finds each view by id and
 * builds the binding only if all four exist, throwing NullPointerException with the first missing
 * id's resource name. Field names differ from the layout ids, so anyone searching the layout XML
 * must use the ids written in bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class AddMobileNumberFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final EditText phoneNumberInput;
    @NonNull
    public final TranslationTextView textViewError;
    @NonNull
    public final TranslationButton validateMyPhoneNumberButton;

    /**
     * Parameters are positional, and bottomLine comes before phoneNumberInput here even though
     * bind looks up the input first, so the call in bind must keep this order.
     */
    private AddMobileNumberFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomLine, @NonNull EditText phoneNumberInput,
            @NonNull TranslationTextView errorText,
            @NonNull TranslationButton validateButton) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.phoneNumberInput = phoneNumberInput;
        this.textViewError = errorText;
        this.validateMyPhoneNumberButton = validateButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddMobileNumberFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Layout id addPhoneNumberEditText backs the phoneNumberInput field; likewise
            // mobileNumberBottomLine backs bottomLine.
            id = R.id.addPhoneNumberEditText;
            EditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInput == null) {
                break missingId;
            }

            id = R.id.mobileNumberBottomLine;
            // Typed as plain View, so any view class under this id satisfies the check.
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.textViewError;
            TranslationTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.validateMyPhoneNumberButton;
            TranslationButton validateButton = ViewBindings.findChildViewById(rootView, id);
            if (validateButton == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, not the order of the lookups.
            return new AddMobileNumberFragmentBinding((ConstraintLayout) rootView, bottomLine,
                    phoneNumberInput, errorText, validateButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
