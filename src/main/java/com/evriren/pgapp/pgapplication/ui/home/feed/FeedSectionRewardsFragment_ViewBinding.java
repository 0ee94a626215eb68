/*
 * Binds FeedSectionRewardsFragment's views after inflation. It fills each of the fragment's view
 * fields from the source view by id, checking the class where a specific type is needed. It also
 * wires the section button's debounced click to setSectionButtonClick. Every lookup is required,
 * so a layout missing any id fails at bind time.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class FeedSectionRewardsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FeedSectionRewardsFragment target;

    private View sectionButtonView;

    public FeedSectionRewardsFragment_ViewBinding(FeedSectionRewardsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rewardRootView = Utils.findRequiredViewAsType(source, R.id.feedRewardsRoot, "field 'rewardRootView'", ConstraintLayout.class);
        // The hero views are bound as plain View, so no type check is made.
        target.heroBackGround = Utils.findRequiredView(source, R.id.feedRewardsHeroBackground, "field 'heroBackGround'");
        target.heroBackGroundGradient = Utils.findRequiredView(source, R.id.feedRewardsHeroBackgroundGradient, "field 'heroBackGroundGradient'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feedRewardsRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.feedRewardsSectionTitle, "field 'sectionTitle'", TranslationTextView.class);
        target.sectionDescription = Utils.findRequiredViewAsType(source, R.id.feedRewardsSectionDescription, "field 'sectionDescription'", TranslationTextView.class);
        View view;
        // The button is looked up once and used twice: cast into the sectionButton field and given
        // the click listener. The description names both uses, so a missing id reports each of
        // them.
        view = Utils.findRequiredView(source, R.id.feedRewardsSectionButton, "field 'sectionButton' and method 'setSectionButtonClick'");
        target.sectionButton = Utils.castView(view, R.id.feedRewardsSectionButton, "field 'sectionButton'", TranslationButton.class);
        sectionButtonView = view;
        // Repeated quick taps are ignored, so one burst logs one click and triggers one refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSectionButtonClick();
            }
        });
    }
}
