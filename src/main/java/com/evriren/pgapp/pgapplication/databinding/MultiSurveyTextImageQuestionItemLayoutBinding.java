/*
 * Wraps an inflated survey question item whose root is a card, so callers reach its container, two
 * image views and text view through final fields instead of repeated lookups. inflate builds the
 * view tree and hands it to bind. bind checks each required child in a fixed order and either
 * builds the holder or throws, naming the first ID it could not find. The root card is exposed
 * through both getRoot and the card field, and both refer to the same object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;

public final class MultiSurveyTextImageQuestionItemLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final AppCompatImageView imageViewSurveySelection;
    @NonNull
    public final AppCompatImageView questionImage;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView surveyText;

    /**
     * Private, so instances come only from bind, which has already found every argument;
     * selectionImage is stored under the field name imageViewSurveySelection.
     */
    private MultiSurveyTextImageQuestionItemLayoutBinding(@NonNull CardView rootView,
            @NonNull LinearLayout contentContainer, @NonNull AppCompatImageView selectionImage,
            @NonNull AppCompatImageView questionImage, @NonNull CardView card,
            @NonNull TextView surveyText) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.imageViewSurveySelection = selectionImage;
        this.questionImage = questionImage;
        this.card = card;
        this.surveyText = surveyText;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiSurveyTextImageQuestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the new root layout parameters suited to that parent
        // without attaching it; attaching happens below only when attachToParent asks for it.
        View root = inflater.inflate(com.pg.clubpampers.android.pl.R.layout.multi_survey_text_image_question_item_layout,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiSurveyTextImageQuestionItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, so a break leaves the block with id
        // naming the failed view. For example, if the question image is absent, id holds that
        // image's ID on exit even though the first two lookups succeeded.
        missingId: {
            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = com.pg.clubpampers.android.pl.R.id.imageViewSurveySelection;
            AppCompatImageView selectionImage = ViewBindings.findChildViewById(rootView, id);
            if (selectionImage == null) {
                break missingId;
            }

            id = com.pg.clubpampers.android.pl.R.id.imgSurveyQuestion;
            AppCompatImageView questionImage = ViewBindings.findChildViewById(rootView, id);
            if (questionImage == null) {
                break missingId;
            }

            // The root itself is the card, so this is a cast rather than a lookup; a root of
            // another type fails here with ClassCastException instead of the missing-view error.
            CardView card = (CardView) rootView;

            id = com.pg.clubpampers.android.pl.R.id.surveyTextContent;
            TextView surveyText = ViewBindings.findChildViewById(rootView, id);
            if (surveyText == null) {
                break missingId;
            }

            return new MultiSurveyTextImageQuestionItemLayoutBinding((CardView) rootView, contentContainer,
                    selectionImage, questionImage, card, surveyText);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
