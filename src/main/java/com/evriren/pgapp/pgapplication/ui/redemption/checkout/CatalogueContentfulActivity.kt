/*
 * Hosts the catalogue reward screens in a ContainerActivity, opened for a result with slide-in and
 * slide-out animations. The root fragment is chosen from a tab index that is handed over through a
 * companion field rather than through the intent.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.checkout

import android.app.ActivityOptions
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueSummaryFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardOrderDetailsFragment
import com.pg.clubpampers.android.pl.R

class CatalogueContentfulActivity : ContainerActivity() {

    companion object {
        /**
         * Static state: launchForResult writes it just before starting the activity and
         * createFragmentAt reads it. It keeps the last launched value until the next launch.
         */
        private var pendingTabIndex = -1
        /**
         * Callers compare this request code in their result handling to recognise a return from
         * this screen.
         */
        const val REQUEST_CATALOGUE_SIZE = 7863

        fun launchForResult(fragmentActivity: FragmentActivity, tabIndex: Int) {
            val intent = Intent(fragmentActivity, CatalogueContentfulActivity::class.java)
            pendingTabIndex = tabIndex
            fragmentActivity.startActivityForResult(
                intent, REQUEST_CATALOGUE_SIZE,
                ActivityOptions.makeCustomAnimation(
                    fragmentActivity,
                    R.anim.anim_enter_slide_in,
                    R.anim.anim_enter_slide_out
                ).toBundle())
        }
    }

    override fun createFragmentAt(index: Int): Fragment {
        // Only the pending tab decides the fragment and the index argument is not used: 1 opens
        // order details, and every other value, including the initial -1, opens the summary.
        return when(pendingTabIndex) {
            1 -> RewardOrderDetailsFragment.newInstance()
            else -> CatalogueSummaryFragment.newInstance()
        }
    }

    fun observeViewModel() {
        userViewModel.profileResult.observe(this) {

        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animations replace the default close transition.
        overridePendingTransition(R.anim.anim_exit_slide_in, R.anim.anim_exit_slide_out)
    }

    override fun onBackPressed() {
        // Below the root fragment, back goes through switchTabOrFinish; at the root it falls
        // through to the normal activity back behaviour.
        if(fragNavController.isRootFragment.not()) {
            switchTabOrFinish(defaultTransition)
        } else {
            super.onBackPressed()
        }
    }

}
