/*
 * Shows a loading screen that cannot be cancelled, whose animation loops without end and reports
 * completion through the onAnimationEnd callback. onCreate fetches the activity-scoped view model,
 * and onViewCreated uses it to log the screen view, so the fragment must be attached to an
 * activity by onCreate.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.databinding.DstLoadingViewBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class LoadingDialogFragment : CommonBaseFragment() {

    private val binding by viewBinding(DstLoadingViewBinding::bind)

    @Inject
    lateinit var diaperSizeTrackerViewModelFactory: DiaperSizeTrackerViewModel.Factory

    protected lateinit var diaperSizeTrackerViewModel: DiaperSizeTrackerViewModel

    override fun getTitle3() = "loading_screen"

    /**
     * Callers replace this to react to the end, and if it is left unset, reaching the end does
     * nothing.
     */
    var onAnimationEnd: () -> Unit = {}

    override fun getTheme() = R.style.ValueRevolutionBottomTopDialogTheme

    private fun onAnimationUpdate(animation: ValueAnimator) {
        // Checked on every frame update. The listener is never removed here, so with infinite
        // repeat this check keeps running every cycle.
        if (animation.animatedFraction >= 1.0) {
            onAnimationEnd()
        }
    }

    private fun startAnimation() {
        binding.animationView.addAnimatorUpdateListener(this::onAnimationUpdate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so other fragments requesting it from that activity get the
            // same instance.
            diaperSizeTrackerViewModel = ViewModelProvider(it, diaperSizeTrackerViewModelFactory).get(DiaperSizeTrackerViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dst_loading_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press or an outside touch won't close it, so only code can dismiss it.
        isCancelable = false
        binding.animationView.repeatCount = ValueAnimator.INFINITE
        startAnimation()
        diaperSizeTrackerViewModel.trackScreenViewedWithAppSection(getTitle3(), "my_perfect_fit")
    }

    companion object {
        fun newInstance() = LoadingDialogFragment()
    }
}
