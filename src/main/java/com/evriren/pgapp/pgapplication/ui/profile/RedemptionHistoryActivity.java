/*
 * Hosts the redemption history screen: whatever position the container activity asks for, it gets
 * a fresh RedemptionHistoryFragment.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import androidx.fragment.app.Fragment;

import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity;

public class RedemptionHistoryActivity extends ContainerActivity {

    @Override
    protected Fragment createFragmentAt(int position) {
        return RedemptionHistoryFragment.newInstance();
    }
}
