/*
 * Shows the user's current points in the hero text, with an icon drawn inside the text. Each value
 * on the view model's refresh subject rebuilds the text from a translated template and the points
 * prefix.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

public class FeedSectionHeroSectionFragment extends FeedBaseFragment {

    @BindView(R.id.userCurrentPoints)
    TranslationTextView userCurrentPoints;

    private String getPointsText() {
        return getTranslatedText("home_layout_feed_hero_new_user_current_points")
                .replace("[USER_POINTS]", feedViewModel.getPointsPrefix());
    }

    private void updatePointsText() {
        // If the drawable cannot be loaded, nothing is updated and the old text stays.
        Drawable icon = ContextCompat.getDrawable(context, 2131231360);
        if (icon != null) {
            int iconPx = ViewUtils.dpToPx(context, 40);
            icon.setBounds(0, 0, iconPx, iconPx);
            SpannableString spannableString = new SpannableString(getPointsText());
            // The single character from index to index + 1 is drawn as the 40 dp icon, aligned to
            // the line bottom; index must fall inside the text, or setSpan throws.
            int index = feedViewModel.getPointsTextOffset(getPointsText());
            spannableString.setSpan(new ImageSpan(icon, DynamicDrawableSpan.ALIGN_BOTTOM), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            userCurrentPoints.setText(spannableString);
        }
    }

    private void onTapToDismiss(Object object) {
        updatePointsText();
    }

    private static void ignoreRateUsError(Throwable throwable) {
        //EMPTY
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A refresh is emitted before the subscription is added. Later values redraw the text, and
        // the no-op error handler keeps errors away from RxJava's global error handler.
        feedViewModel.emitRefresh();
        addDisposable(
                feedViewModel.getRefreshSubject()
                        .subscribe(this::onTapToDismiss, FeedSectionHeroSectionFragment::ignoreRateUsError));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stub_feed_hero_section;
    }
}
