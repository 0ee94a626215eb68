/*
 * Hosts the redemption checkout inside ContainerActivity and keeps the chosen Reward in a
 * RedemptionViewModel. start() puts the reward into the launch intent under REWARD_KEY.
 * initFragNav restores it first from saved state and then from the intent, and onSaveInstanceState
 * writes it back under the same key.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity;
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel;

import javax.inject.Inject;

public class RedemptionCheckoutActivity extends ContainerActivity {

    @Inject
    RedemptionViewModel.RedemptionViewModelFactory viewModelFactory;
    RedemptionViewModel viewModel;

    private static final String REWARD_KEY = "reward_key";

    public static void start(Context context, Reward reward) {
        Intent intent = new Intent(context, RedemptionCheckoutActivity.class);
        intent.putExtra(REWARD_KEY, (Parcelable) reward);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragmentAt(int i) {
        return null;
    }

    @Override
    protected void initFragNav(Bundle savedInstanceState) {
        // The view model is created before any reward is restored, so setSelectedReward always has a
        // target.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RedemptionViewModel.class);
        if (savedInstanceState != null) {
            Object obj = savedInstanceState.getSerializable(REWARD_KEY);
            if (obj instanceof Reward) {
                viewModel.setSelectedReward((Reward)obj);
            }
        }
        // This runs after the saved-state reward is applied, so when both exist the intent's
        // reward is the one left selected.
        if (getIntent() != null) {
            Object obj = getIntent().getSerializableExtra(REWARD_KEY);
            if (obj instanceof Reward) {
                viewModel.setSelectedReward((Reward) obj);
            }
        }
        // The base setup runs only after the view model holds whatever reward was found.
        super.initFragNav(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The reward is stored under the key that initFragNav reads, so a recreated activity gets
        // the same selection back.
        outState.putSerializable(REWARD_KEY, viewModel.getSelectedReward());
    }
}
