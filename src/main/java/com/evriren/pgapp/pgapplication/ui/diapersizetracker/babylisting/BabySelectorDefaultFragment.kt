/*
 * Empty-state screen shown when there are no dependents, offering an add-baby button. Its title3
 * key names the screen in analytics: it is logged once when the view is created and tracked on
 * each resume. A tap on the button, throttled to one per 500 ms, tracks an "add_baby" action and
 * then calls submitDependent.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentDstBabySelectorDefaultBinding
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class BabySelectorDefaultFragment : DiaperSizeTrackerFragment() {
    private val viewBinding: FragmentDstBabySelectorDefaultBinding by viewBinding(FragmentDstBabySelectorDefaultBinding::bind)

    companion object {
        fun newInstance() = BabySelectorDefaultFragment()
    }

    /**
     * The same key is used for the screen log, the view tracking and the button-action tracking
     * below.
     */
    override fun getTitle3(): String = "diaper_size_tracker_survey_empty_baby_picker"

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dst_baby_selector_default, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, while the logEventWithScreenName call below runs once each
        // time the view is created.
        diaperSizeTrackerViewModel.trackScreenViewed(title3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.logEventWithScreenName(title3)
        RxView.clicks(viewBinding.addBabyButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The action is tracked before submitDependent is called, so it is recorded
                    // even if the submission fails.
                    diaperSizeTrackerViewModel.trackScreenView(title3, "add_baby")
                    submitDependent()
                }
    }
}
