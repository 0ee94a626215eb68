/*
 * Screen telling the user that a referred friend scanned, showing the earned points and a
 * count-based info text. newInstance packs the friend count, points and origin into arguments.
 * onCreate obtains the view model and reads those arguments before onActivityCreated binds text
 * and click listeners. onResume reports a screen view with origin and points. Continue and
 * invite-more are tracked before the screen dismisses, and invite-more also notifies an activity
 * implementing FriendsCannedSuccessCallback.
 */
package com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.RafFriendScannedSuccessScreenBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessViewModel.RafFriendScannedSuccessViewModelFactory
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class RafFriendScannedSuccessFragment : CommonBaseFragment() {

    /**
     * Must be injected before onCreate runs, because onCreate uses it to build the view model.
     */
    @Inject
    lateinit var rafFriendScannedSuccessViewModelFactory: RafFriendScannedSuccessViewModelFactory
    /**
     * Assigned in onCreate only when an activity is attached, and later read unguarded in
     * onActivityCreated, onResume and the click handlers.
     */
    private lateinit var rafFriendScannedSuccessViewModel: RafFriendScannedSuccessViewModel

    /**
     * These three defaults stay in effect only when the fragment has no arguments bundle.
     */
    private var friendCount: Int = 0
    private var points: Int = 0
    private var origin: CannedSuccessNotificationType = CannedSuccessNotificationType.HOME_NOTIFICATION_BUBBLE

    /**
     * Bound to the view inflated in onCreateView, so it is usable only once that view exists.
     */
    private val binding: RafFriendScannedSuccessScreenBinding by viewBinding(RafFriendScannedSuccessScreenBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
           return inflater.inflate(R.layout.raf_friend_scanned_success_screen, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            rafFriendScannedSuccessViewModel = getViewModel(RafFriendScannedSuccessViewModel::class.java, rafFriendScannedSuccessViewModelFactory)
        }

        // Runs in onCreate so the fields are filled before onActivityCreated and onResume read
        // them.
        readArguments()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupClickListeners()

        // The points are shown as a bare number, for example 50 becomes "50".
        binding.rafPointsTextView.text = points.toString()
        // The friend count picks the wording. A count of 1 gives the singular text, and 3 gives
        // the multiple text with the count filled in.
        binding.rafPointsEarnedInfoText.text = rafFriendScannedSuccessViewModel.getPointsText(friendCount)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so coming back to this screen sends another screen-view event.
        rafFriendScannedSuccessViewModel.onScreenResumed(origin, points)
    }

    private fun onContinueClicked() {
        rafFriendScannedSuccessViewModel.trackContinueClicked()
        dismiss()
    }

    private fun onInviteMoreClicked() {
        rafFriendScannedSuccessViewModel.trackInviteMoreClicked()
        // The activity is told only if it implements the callback. The screen is dismissed either
        // way.
        activity?.let {
            if (it is FriendsCannedSuccessCallback) {
                it.onComplete()
            }
        }

        dismiss()
    }

    private fun readArguments() {
        arguments?.let {
            // A missing key gives 0 for both integers. A missing or non-enum origin instead throws
            // at the !! or the cast.
            friendCount = it.getInt(KEY_FRIEND_COUNT)
            points = it.getInt(KEY_POINTS)
            origin = it.getSerializable(KEY_ORIGIN)!! as CannedSuccessNotificationType
        }
    }

    /**
     * run exposes the binding's views directly inside the block.
     */
    private fun setupClickListeners() = binding.run {
        rafGotItButton.setOnClickListener {
            onContinueClicked()
        }

        rafInviteMoreButton.setOnClickListener {
            onInviteMoreClicked()
        }

        closeIcon.setOnClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
        dismiss()
    }

    companion object {

        private const val KEY_FRIEND_COUNT: String = "key_friend_count"

        private const val KEY_POINTS: String = "key_points"

        private const val KEY_ORIGIN: String = "key_origin"

        /**
         * Creates the only argument bundle this fragment reads, using the same keys as
         * readArguments.
         */
        @JvmStatic
        fun newInstance(friendCount: Int,
                        points: Int,
                        origin: CannedSuccessNotificationType): RafFriendScannedSuccessFragment {
            return RafFriendScannedSuccessFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_FRIEND_COUNT, friendCount)
                    putInt(KEY_POINTS, points)
                    putSerializable(KEY_ORIGIN, origin)
                }
            }
        }
    }

}
