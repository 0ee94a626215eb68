/*
 * Gives typed access to a member benefits header item's image, points field and text. inflate
 * builds member_benefits_information_header_item and passes its root to bind, which finds the
 * three children or throws naming the first absent one. All fields are final and set once by the
 * private constructor.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.pg.clubpampers.android.pl.R;

public final class MemberBenefitsInformationHeaderItemBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatImageView itemHeaderImage;

    public final RewardPointField itemHeaderPoints;

    public final AppCompatTextView itemHeaderText;

    private MemberBenefitsInformationHeaderItemBinding(LinearLayoutCompat rootView,
            AppCompatImageView itemHeaderImage, RewardPointField itemHeaderPoints,
            AppCompatTextView itemHeaderText) {
        this.rootView = rootView;
        this.itemHeaderImage = itemHeaderImage;
        this.itemHeaderPoints = itemHeaderPoints;
        this.itemHeaderText = itemHeaderText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Looks up the image, the points field and the text in that order. Each result is cast to its
     * field type, so a view of the wrong class fails with a ClassCastException. The root is cast
     * to LinearLayoutCompat only once all three are found.
     */
    public static MemberBenefitsInformationHeaderItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.itemHeaderImage;
            AppCompatImageView itemHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderImage == null) {
                break missingId;
            }

            id = R.id.itemHeaderPoints;
            RewardPointField itemHeaderPoints = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderPoints == null) {
                break missingId;
            }

            id = R.id.itemHeaderText;
            AppCompatTextView itemHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderText == null) {
                break missingId;
            }

            return new MemberBenefitsInformationHeaderItemBinding((LinearLayoutCompat) rootView,
                    itemHeaderImage, itemHeaderPoints, itemHeaderText);
        }
        // id still holds the last id tried, because each step assigns it before searching. For
        // example, a missing itemHeaderPoints makes the message name that id, and itemHeaderText
        // is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MemberBenefitsInformationHeaderItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params that fit parent.
        // The following addView attaches it only on request and throws a NullPointerException if
        // parent is null at that point.
        View root = inflater.inflate(R.layout.member_benefits_information_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
