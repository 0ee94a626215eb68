/*
 * Shows a dialog telling the user their loyalty tier has dropped, for the level given at
 * construction. populateContent binds the views and then fills them: the level's downgrade is
 * reported to analytics, and a title and a rounded image are chosen from it. The call-to-action
 * button emits on scanClickSubject and then dismisses; the close text only dismisses.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.dialog.InfoDialogBase;
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.pg.analytics.AnalyticsTracker;
import com.pg.clubpampers.android.pl.R;

public class LevelDownDialog extends InfoDialogBase {

    @BindView(R.id.levelDownTitle) TextView mLevelDownTitle;
    @BindView(R.id.levelDownBg) ImageView mLevelDownBg;
    @BindView(R.id.dialogCTABtn) TranslationButton translationButton;

    /**
     * Emits once per press of the call-to-action button. A PublishSubject delivers only to
     * observers subscribed at that moment, so callers must subscribe through
     * getScanClickObservable before the button can be pressed.
     */
    io.reactivex.subjects.PublishSubject<SingletonInstance> scanClickSubject = io.reactivex.subjects.PublishSubject.create();
    private LoyaltyLevel levelType;

    public LevelDownDialog(PgAppHolder appHolder, AnalyticsTracker analyticsTracker, LoyaltyLevel levelType) {
        super(appHolder, analyticsTracker);
        this.levelType = levelType;
    }

    /**
     * Each handled level logs its own downgrade event and sets the analytics user tier to that
     * level's ordinal before the title and image are chosen.
     */
    private void bindLevelContent(final BaseActivity activity) {
        String title = "";
        int thumbnailResId = 0;

        switch (levelType) {
            case LEVEL_MEMBER:
                analytics.trackTieringDowngradeZero();
                analytics.setUserTier(LoyaltyLevel.LEVEL_MEMBER.ordinal());
                title = buildTitle("tier_level_member");
                thumbnailResId = 2131231683;
                break;
            case LEVEL_BRONZE:
                analytics.trackTieringDowngradeBronze();
                analytics.setUserTier(LoyaltyLevel.LEVEL_BRONZE.ordinal());
                title = buildTitle("tier_level_bronze");
                thumbnailResId = 2131231682;
                break;
            case LEVEL_SILVER:
                analytics.trackTieringDowngradeSilver();
                analytics.setUserTier(LoyaltyLevel.LEVEL_SILVER.ordinal());
                title = buildTitle("tier_level_silver");
                thumbnailResId = 2131231684;
                break;
        }
        // The decoded bitmap is wrapped so its corners are rounded by the dialog_border_corner
        // dimension, which getDimension resolves to pixels.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), thumbnailResId);

        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
        roundedDrawable.setCornerRadius(activity.getResources().getDimension(R.dimen.dialog_border_corner));
        mLevelDownBg.setImageDrawable(roundedDrawable);

        mLevelDownTitle.setText(title);
    }

    /**
     * Fills the [LEVEL_NAME] placeholder of the translated downgrade title with the translated
     * tier name. For example, a title text of "Now at [LEVEL_NAME]" and a tier text of "Bronze"
     * give "Now at Bronze"; replace swaps every occurrence.
     */
    private String buildTitle(String tierLevelKey) {
        return translate("tier_level_downgrade_popup_title").replace("[LEVEL_NAME]", translate(tierLevelKey));
    }

    @Override
    protected void populateContent(BaseActivity activity, View view) {
        // Binding must come first because bindLevelContent writes to the bound title and image
        // views.
        ButterKnife.bind(this, view);
        bindLevelContent(activity);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.level_down_layout;
    }

    @OnClick void onGotoScanBtnClick() {
        scanClickSubject.onNext(SingletonInstance.INSTANCE);
        dismiss();
    }

    public io.reactivex.Observable getScanClickObservable() {
        return scanClickSubject;
    }

    @OnClick void notNowTextClicked() {
        dismiss();
    }
}
