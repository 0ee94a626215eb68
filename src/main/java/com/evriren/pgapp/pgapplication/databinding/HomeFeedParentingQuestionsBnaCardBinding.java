/*
 * Binds a question card layout to typed fields: a headline, a container for question cards, a
 * ConstraintLayout container, a button and an HTML subheadline, all inside a CardView root. The
 * static bind method uses nested null checks instead of a labeled block. i is set to each id
 * before its lookup, so if any check fails, control falls out of the nesting and the throw names
 * the first missing child. The root is stored twice, as the private root and as the public
 * cardView field.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.questionNBA.HomeFeedParentingQuestionsNBACardContainer;
import com.pg.clubpampers.android.pl.R;

public final class HomeFeedParentingQuestionsBnaCardBinding implements ViewBinding {
    private final CardView rootView;
    public final AppCompatTextView headlineText;
    /**
     * This is the same CardView as rootView, because bind passes the cast root for both.
     */
    public final CardView cardView;
    public final HomeFeedParentingQuestionsNBACardContainer homeFeedQuestionsCardsContainer;
    public final ConstraintLayout parentingQuestionsContainer;
    public final ButtonCentered parentingQuestionsNbaCardButton;
    public final HtmlTextView subHeadlineText;


    /**
     * The constructor takes the root first and then the children in this order: headline, card
     * (again the root), questions container, constraint container, button, subheadline. bind must
     * pass them in exactly this order.
     */
    private HomeFeedParentingQuestionsBnaCardBinding(CardView cardView2, AppCompatTextView appCompatTextView, CardView cardView3, HomeFeedParentingQuestionsNBACardContainer homeFeedParentingQuestionsNBACardContainer, ConstraintLayout constraintLayout, ButtonCentered buttonCentered, HtmlTextView htmlTextView) {
        this.rootView = cardView2;
        this.headlineText = appCompatTextView;
        this.cardView = cardView3;
        this.homeFeedQuestionsCardsContainer = homeFeedParentingQuestionsNBACardContainer;
        this.parentingQuestionsContainer = constraintLayout;
        this.parentingQuestionsNbaCardButton = buttonCentered;
        this.subHeadlineText = htmlTextView;
    }


    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static HomeFeedParentingQuestionsBnaCardBinding bind(View view) {
        // i must be set to the same id that the next lookup uses, because the final throw reports
        // whatever i holds when a check fails.
        int i = R.id.headlineText;
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, R.id.headlineText);
        if (appCompatTextView != null) {
            // The root is cast only after the headline has been found. A root that is not a
            // CardView therefore raises ClassCastException only in that case; otherwise the
            // missing-view error comes first.
            CardView cardView = (CardView) view;
            i = R.id.homeFeedQuestionsCardsContainer;
            HomeFeedParentingQuestionsNBACardContainer homeFeedParentingQuestionsNBACardContainer = ViewBindings.findChildViewById(view, R.id.homeFeedQuestionsCardsContainer);
            if (homeFeedParentingQuestionsNBACardContainer != null) {
                i = R.id.parentingQuestionsContainer;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.parentingQuestionsContainer);
                if (constraintLayout != null) {
                    i = R.id.parentingQuestionsNBACardButton;
                    ButtonCentered buttonCentered = ViewBindings.findChildViewById(view, R.id.parentingQuestionsNBACardButton);
                    if (buttonCentered != null) {
                        i = R.id.subHeadlineText;
                        HtmlTextView htmlTextView = ViewBindings.findChildViewById(view, R.id.subHeadlineText);
                        if (htmlTextView != null) {
                            return new HomeFeedParentingQuestionsBnaCardBinding(cardView, appCompatTextView, cardView, homeFeedParentingQuestionsNBACardContainer, constraintLayout, buttonCentered, htmlTextView);
                        }
                    }
                }
            }
        }
        // This throw is reached whenever any nested check finds null. For example, if the button
        // is absent, i holds the button's id and its resource name ends up in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
