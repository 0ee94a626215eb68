/*
 * A dialog that cannot be cancelled and shows a title and description. The text keys come from the
 * shared diaper size tracker view model, which looks them up by the "info_type" string stored in
 * the arguments by newInstance. onViewCreated must set up the view model first, because
 * updateCloseButton and both key lookups read it. The close button's image depends on the market
 * checks, and throttled taps on it dismiss the dialog.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.databinding.DstBabyInfoDialogBinding
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageIf
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import dagger.android.support.DaggerDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DiaperBabyInfoDialog : DaggerDialogFragment() {

    @Inject
    lateinit var diaperSizeTrackerViewModelFactory: DiaperSizeTrackerViewModel.Factory
    private lateinit var diaperSizeTrackerViewModel: DiaperSizeTrackerViewModel

    private val binding by viewBinding(DstBabyInfoDialogBinding::bind)

    override fun getTheme() = R.style.AbbyyCodeScanDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dst_baby_info_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // The view model comes from the host activity's ViewModelProvider, so this dialog
            // shares its state with the tracker screens of the same activity.
            diaperSizeTrackerViewModel = ViewModelProvider(it, diaperSizeTrackerViewModelFactory).get(DiaperSizeTrackerViewModel::class.java)
        }

        // With cancelling turned off, the back key and outside touches do not close the dialog, so
        // ctaClose is the only way out.
        isCancelable = false
        updateCloseButton()

        with(binding) {
            // If the "info_type" argument is absent, the safe call gives null and that null is
            // what translate receives.
            babyInfoTitle.translate(arguments?.getString("info_type")?.let { diaperSizeTrackerViewModel.getInfoDialogTitleKey(it) })
            babyInfoDescription.translate(arguments?.getString("info_type")?.let { diaperSizeTrackerViewModel.getInfoDialogDescriptionKey(it) })

            // throttleFirst passes the first tap and drops any further taps within 500 ms, so a
            // double tap calls dismiss once.
            RxView.clicks(ctaClose).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    dismiss()
                }
        }

    }

    private fun updateCloseButton() = with(binding) {
        // The condition is true when the market is either supported or optional, for example an
        // optional market that is not supported still passes true.
        ctaClose.setImageIf(
            R.drawable.ic_close_button,
            diaperSizeTrackerViewModel.isMarketSupported() || diaperSizeTrackerViewModel.isOptionalMarket()
        )
    }

    companion object {

        fun newInstance(infoType: String): DiaperBabyInfoDialog {
            val babyInfoDialogFragment = DiaperBabyInfoDialog()
            Bundle().apply {
                putString("info_type", infoType)
                babyInfoDialogFragment.arguments = this
            }
            return babyInfoDialogFragment
        }
    }

}
