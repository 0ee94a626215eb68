/*
 * Shows the user's badges in a two-column grid read from BadgesFlowDataStore and reports screen,
 * back, detail, CTA and close events through an activity-scoped BadgeViewModel. Tapping an
 * unlocked badge pushes a detail fragment. Tapping a locked one opens a bottom sheet whose CTA
 * stores a deep link on the shared view model and finishes the activity. onViewCreated must call
 * setupList first, since that is where the ViewModel is created.
 */
package com.evriren.pgapp.pgapplication.ui.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.FragmentMyAchievementsListBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.setTranslatedDescription
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MyAchievementsFragment : BaseFragment() {

    private val binding: FragmentMyAchievementsListBinding by viewBinding(FragmentMyAchievementsListBinding::bind)
    private lateinit var myAchievementsListAdapter: BadgesAdapter
    /**
     * Holds the views handed to focusViews: first the header and back button, then the list item
     * views once the grid is laid out.
     */
    private val animatedViews = arrayListOf<View>()

    @Inject
    lateinit var badgesViewModelFactory: BadgeViewModel.BadgeViewModelFactory
    private lateinit var badgesViewModel: BadgeViewModel

    @Inject
    lateinit var badgesFlowData: BadgesFlowDataStore

    override fun getTitle3(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_my_achievements_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupBackButton()
        // Needs badgesViewModel, which setupList has just assigned. Missing flow data or a missing
        // badge list gives a null size, which intOrZero converts.
        badgesViewModel.trackAchievementsViewed(badgesFlowData.getBadgesFlowData()?.badges?.size.intOrZero())
        setBackAction(view) {
            resetAndNavigateBack()
        }
    }

    private fun resetAndNavigateBack() {
        badgesViewModel.trackBackButtonClicked()
        finishActivity()
    }

    private fun setupList() {
        // Scoped to the activity rather than this fragment, so other screens in the same activity
        // can share the instance and its selectedBadge.
        badgesViewModel = requireActivity().let { ViewModelProvider(it, badgesViewModelFactory) }[BadgeViewModel::class.java]
        // With no badges, the adapter is never created and the list has no adapter, so
        // setupAnimations does nothing.
        badgesFlowData.getBadgesFlowData()?.badges?.let { badges ->
            myAchievementsListAdapter = BadgesAdapter(badges) { badge ->
                badgesViewModel.selectedBadge = badge
                badgesViewModel.trackBadgeDetailsClicked()
                // selectedBadge is stored before either screen opens, so the screen that follows
                // can read it from the ViewModel.
                if (badge.unlocked) {
                    pushFragment(BadgeDetailFragment.newInstance(isBadgeWonBackPressed = false))
                } else BadgeDetailBottomSheet.show(childFragmentManager, onCTAClicked = {
                    badgesViewModel.trackCtaClicked()
                    sharedViewModel.deepLinkHandler.deepLinkUrl = it
                    finishActivity()
                }, onClose = {
                    badgesViewModel.trackDetailsClosed()
                }).setViewModel(badgesViewModel)
            }
            binding.myAchievementsRV.apply {
                // A span count of 2 matches the adapter's even/odd column split.
                layoutManager = GridLayoutManager(context, 2)
                adapter = myAchievementsListAdapter
            }
        }
        setupAnimations(binding.myAchievementsRV)
    }

    private fun addPreDrawAnimation(view: RecyclerView) {
        view.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener is removed on its first call, so the items are collected once.
                    // Returning false when there is no adapter cancels that draw pass.
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    // Item views exist only once the list is laid out, so they are collected here
                    view.adapter?.let { adapter ->
                        for (i in 0 until adapter.itemCount) {
                            val viewHolder: RecyclerView.ViewHolder? = view.findViewHolderForAdapterPosition(i)
                            viewHolder?.itemView?.let { animatedViews.add(it) }
                        }
                    } ?: return false
                    return true
                }
            }
        )
    }

    /**
     * throttleFirst lets only the first tap in each 500 ms window through, so rapid taps do not
     * track the event or finish the activity twice.
     */
    private fun setupBackButton() {
        // Back button: leave the flow on click
        RxView.clicks(binding.backBtn)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                resetAndNavigateBack()
            }
    }

    private fun configureAnimatedViews() {
        binding.backBtn.setTranslatedDescription("axe_back_button")
        animatedViews.apply {
            add(binding.headerTitle)
            add(binding.backBtn)
        }
    }

    private fun startAnimations() = animatedViews.focusViews()

    /**
     * Runs only when setupList installed an adapter. focusViews is called right after the listener
     * is registered, so at that moment the list holds just the header and back button. Item views
     * join it when the pre-draw listener fires.
     */
    private fun setupAnimations(view: RecyclerView) {
        view.adapter?.let {
            configureAnimatedViews()
            addPreDrawAnimation(view)
            startAnimations()
        }
    }

    companion object {
        fun newInstance() = MyAchievementsFragment()
    }
}
