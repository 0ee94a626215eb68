/*
 * Opens a container screen for a preemies donation response. start packs the response as a
 * parcelable extra and launches the activity with clear-top and clear-task flags. When the
 * container asks for its fragment, createFragmentAt gets the activity-scoped view model, reads the
 * extra back and passes it to the view model, then returns the detail fragment. The fragment is
 * created without arguments, so its data reaches it only through that shared view model.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies

import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.responses.preemies.PreemiesDonationServiceResponse
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity
import com.evriren.pgapp.pgapplication.ui.preemies.PreemiesViewModel
import com.evriren.pgapp.pgapplication.ui.preemies.PreemiesViewModel.PreemiesViewModelFactory
import javax.inject.Inject

class PreemiesDetailPageActivity : ContainerActivity() {

    @Inject
    lateinit var preemiesViewModelFactory: PreemiesViewModelFactory
    private lateinit var preemiesViewModel: PreemiesViewModel

    companion object {
        private const val PREEMIES_RESPONSE_DATA = "PREEMIES_RESPONSE_DATA"

        const val FLAG_MODE = (Intent.FLAG_ACTIVITY_CLEAR_TOP
            or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        fun start(activity: FragmentActivity, preemiesDonationServiceResponse: PreemiesDonationServiceResponse) {
            val createIntent = Intent(activity, PreemiesDetailPageActivity::class.java)
            createIntent.putExtra(PREEMIES_RESPONSE_DATA, preemiesDonationServiceResponse)
            createIntent.flags = FLAG_MODE
            activity.startActivity(createIntent)
        }
    }

    override fun createFragmentAt(index: Int): Fragment {
        // Scoped to this activity, so the fragment can obtain the same instance and the view model
        // survives configuration changes.
        preemiesViewModel = ViewModelProvider(this, preemiesViewModelFactory).get(
            PreemiesViewModel::class.java
        )
        val preemiesDonationServiceResponse: PreemiesDonationServiceResponse? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable(
                    PREEMIES_RESPONSE_DATA,
                    PreemiesDonationServiceResponse::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelable(PREEMIES_RESPONSE_DATA) as PreemiesDonationServiceResponse?
            }
        // A null response is passed through unchanged when the intent carried no extra.
        preemiesViewModel.setDonationResponse(preemiesDonationServiceResponse)

        return PreemiesDetailFragment.newInstance()
    }
}
