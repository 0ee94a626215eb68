/*
 * Shows a full-screen notice that the user has reached a new loyalty level. onCreate lays out and
 * binds the views, builds the AccountViewModel, reads the level from the key_level_type extra,
 * reports it through trackLevel and then fills the screen. The close icon and not now only finish;
 * see rewards finishes with result code 7860.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class UserLevelUpdateOverlayActivity extends BaseActivity {

    @BindView(R.id.levelUpdateTextView)
    TranslationTextView mLevelUpTitle;
    @BindView(R.id.levelUpdescriptions)
    HtmlTextView mLevelUpDescriptions;
    @BindView(R.id.updateLevelMainImageView)
    ImageView backImageView;
    @BindView(R.id.seeRewardsBtn)
    TranslationButton seeRewardBtn;

    @Inject
    AccountViewModel.Factory viewModelFactory;

    private LoyaltyLevel levelType;

    protected AccountViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.user_level_update_overlay_activity);
        // Binding must follow setContentView, since the views it looks up exist only once the
        // layout is set.
        ButterKnife.bind(this, this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AccountViewModel.class);
        // The extra is cast to LoyaltyLevel. If it is absent, levelType is null, and the switch in
        // updateLevelContent would throw a NullPointerException.
        levelType = (LoyaltyLevel) getIntent().getSerializableExtra("key_level_type");
        viewModel.trackLevel(levelType);
        updateLevelContent();
    }

    private void updateLevelContent() {
        // Only bronze, silver and gold fill the title, description and image; any other level
        // leaves them as the layout has them.
        switch (levelType) {
            case LEVEL_BRONZE:
                showLevelUpdate(translate("tier_level_bronze"), "level_up_unlock_bronze_rewards_descriptions", 2131231685);
                break;
            case LEVEL_SILVER:
                showLevelUpdate(translate("tier_level_silver"), "level_up_unlock_silver_rewards_descriptions", 2131231687);
                break;
            case LEVEL_GOLD:
                showLevelUpdate(translate("tier_level_gold"), "level_up_unlock_gold_rewards_descriptions", 2131231686);
                break;
        }
        // Button visibility depends on viewModel.isMarketSupported(), not on the level.
        if (viewModel.isMarketSupported()) {
            seeRewardBtn.setVisibility(View.VISIBLE);
        } else {
            seeRewardBtn.setVisibility(View.GONE);
        }
    }

    private void showLevelUpdate(String tierlevelText, String descriptionText, int drawable) {
        String title = translate("level_up_header_text").replace("[LEVEL_NAME]", translate(tierlevelText));
        // The description's [LEVEL_NAME] placeholder gets tierlevelText exactly as passed in, and
        // the result is rendered as HTML through ViewUtils.setHtmlText.
        String description = translate(descriptionText).replace("[LEVEL_NAME]", tierlevelText);
        mLevelUpTitle.setText(title);
        backImageView.setImageResource(drawable);
        ViewUtils.setHtmlText(mLevelUpDescriptions, description);
    }

    @OnClick
    void onCloseIconClicked() {
        // finish is posted rather than called directly, so it runs after this click callback
        // returns.
        createMainHandler().post(this::finish);
    }

    @OnClick
    void notNowTextClicked() {
        createMainHandler().post(this::finish);
    }

    @OnClick
    void onSeeRewardsClicked() {
        createMainHandler().post(this::finishWithRewardsResult);
    }

    private void finishWithRewardsResult() {
        // setResult must come before finish so the caller receives 7860 instead of the default
        // result.
        setResult(7860);
        finish();
    }
}
