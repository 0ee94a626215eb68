/*
 * Shows a list of action cards with one horizontal progress bar per card, and advances through the
 * cards on a timer while the screen is in front. The activity-scoped ViewModel supplies the list.
 * The fragment observes it, builds the progress bars, passes the cards to the adapter and, when
 * there is more than one card, starts the Timer. The scroll listener, the Timer task and the
 * progress helpers all share the progressBars list, so its size is the number of cards on screen.
 * onPause stops the Timer and sets the paused flag, so list emissions are ignored until the
 * fragment starts or resumes again.
 */
package com.evriren.pgapp.pgapplication.ui.actioncards

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.responses.ActionCard
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.FragmentActionCardsBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.common.components.SpacingItemDecoration
import com.evriren.pgapp.pgapplication.utilities.extensions.attachSnapHelper
import com.evriren.pgapp.pgapplication.utilities.extensions.firstNonNullInt
import com.evriren.pgapp.pgapplication.utilities.extensions.getLastVisiblePosition
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionFloat
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.evriren.pgapp.pgapplication.utilities.extensions.getDrawableCompat
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.inflateView
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.setOnDraggedListener
import com.evriren.pgapp.pgapplication.utilities.extensions.setOnScrolledListener
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class ActionCardsFragment : BaseFragment() {

    private lateinit var actionCardsViewModel: ActionCardsViewModel
    private lateinit var actionCardsAdapter: ActionCardsAdapter

    @Inject
    lateinit var actionCardsViewModelFactory: ActionCardsViewModel.ActionCardsViewModelFactory

    private val binding by viewBinding(FragmentActionCardsBinding::bind)
    /**
     * Holds the task currently scheduled on timer, so cancelAutoScroll can cancel it.
     */
    private var timerTask: TimerTask? = null
    private val timer = Timer()
    /**
     * Rebuilt on every non-empty emission, with one bar per card. Indexes match adapter positions,
     * which is how the scroll listener and the Timer task map a position to a bar.
     */
    private val progressBars = mutableListOf<ProgressBar>()
    /**
     * The adapter captures this value when it is built in setupRecyclerView. A callback must
     * therefore be set before onViewCreated to reach the adapter; a later call only changes the
     * onError path.
     */
    private var actionCardCallback: ActionCardListener? = null
    /**
     * Set in onPause and cleared in onStart and onResume, so list emissions while paused are ignored.
     */
    private var paused = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.fragment_action_cards, container)
    }

    override fun onStart() {
        paused = false
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onPause() {
        super.onPause()
        cancelAutoScroll()
        paused = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the cards already loaded survive this fragment being
        // recreated inside the same activity.
        actionCardsViewModel = ViewModelProvider(requireActivity(), actionCardsViewModelFactory).get(ActionCardsViewModel::class.java)
        setupRecyclerView()
        observeActionCards()
    }

    private fun observeActionCards() {
        // loadActionCards returns a new LiveData on each call, so this observer is the only one on
        // it. It is tied to viewLifecycleOwner and is removed with the view.
        actionCardsViewModel.loadActionCards().observe(viewLifecycleOwner, {
            if (!paused) {
                // An empty list, from an empty cache plus a failed or empty network response, is
                // reported to the listener rather than shown.
                if (it.isNotEmpty()) {
                    with(binding) {
                        buildProgressBars(it).forEach { progressBar ->
                            (progressBar.parent as? ViewGroup)?.removeView(progressBar)
                            actionCardsProgressContainer.addView(progressBar)
                        }
                        // A single card gets no spacing and no auto-scroll. With two or more cards
                        // the Timer starts advancing them.
                        if (it.size > 1) {
                            actionCardsRecyclerView.addItemDecoration(
                                SpacingItemDecoration(
                                    resources.getDimensionPixelSize(R.dimen.extra_small_space),
                                    resources.getDimensionPixelSize(R.dimen.general_medium_space)
                                )
                            )
                            startAutoScroll()
                        }
                        actionCardsAdapter.updateData(it)
                        // The first bar starts fully filled, since max is also 10000, which marks
                        // the card shown first.
                        setProgressAt(0, 10000)
                        loader.hide()
                        actionCardsRecyclerViewLayout.show()
                        actionCardsProgressContainer.show()
                    }
                } else {
                    actionCardCallback?.onError()
                }
            }
        }
        )
    }

    private fun trackImpression(actionCard: ActionCard) {
        actionCard.also { action ->
            if (action.isImpressionEventTracked.not()) {
                action.isImpressionEventTracked = true
                // A null variation is sent as an empty string.
                actionCardsViewModel.trackVariation(action.cardVariation.nullToEmpty())
            }
        }
    }

    /**
     * Clears the shared list first, so the bars always number the same as the latest cards.
     */
    private fun buildProgressBars(it: List<ActionCard>): MutableList<ProgressBar> {
        progressBars.clear()
        it.forEach { _ ->
            progressBars.add(ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal).apply {
                layoutParams = LinearLayout.LayoutParams(
                    getDimensionPixelSize(R.dimen.action_cards_progress_width),
                    getDimensionPixelSize(R.dimen.action_cards_progress_height)
                )
                progressDrawable = getDrawableCompat(R.drawable.action_cards_progress_drawable)
                // Kept equal to the 10000 used by setProgressAt, so 10000 means full and 0 means
                // empty.
                max = 10000
                setMargins(
                    right = getDimensionFloat(R.dimen.smallest_space),
                    top = getDimensionFloat(R.dimen.general_space)
                )
            })
        }
        return progressBars
    }

    private fun setupRecyclerView() {
        with(binding) {
            actionCardsAdapter = ActionCardsAdapter(actionCardCallback) { card -> trackImpression(card) }
            actionCardsRecyclerView.apply {
                attachSnapHelper()
                setOnScrolledListener { scrolledTo ->
                    val position = scrolledTo ?: 0
                    if (position > 0) {
                        // Fills every bar before the scrolled position and empties the rest. For
                        // example, with four cards and position 2, bars 0 and 1 become 10000 and
                        // bars 2 and 3 become 0.
                        progressBars.forEachIndexed { index, _ ->
                            if (index <= position - 1) {
                                setProgressAt(index, 10000)
                            } else {
                                setProgressAt(index, 0)
                            }
                        }
                    }
                }
                // Only a drag by the user stops auto-scroll. Programmatic smooth scrolls do not
                // call this.
                setOnDraggedListener {
                    if (it)
                        cancelAutoScroll()
                }
                adapter = actionCardsAdapter
            }
        }
    }

    private fun getProgressBar(position: Int) = progressBars.getOrNull(position)

    private fun setProgressAt(position: Int, progress: Int) {
        getProgressBar(position)?.progress = progress
    }

    private fun startAutoScroll() {
        try {
            val task = object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the Timer's background thread, so the RecyclerView
                    // is touched only inside this post to the main looper.
                    Handler(Looper.getMainLooper()).post {
                        try {
                            binding.actionCardsRecyclerView.let { recyclerView ->
                                val position = recyclerView.getLastVisiblePosition(false).firstNonNullInt()
                                // The position stays within the cards. For example, with three
                                // bars, positions 0 to 2 scroll, and anything past 2 stops the
                                // Timer.
                                if (position <= progressBars.size - 1) {
                                    recyclerView.smoothScrollToPosition(position)
                                } else {
                                    cancelAutoScroll()
                                }
                            }
                        } catch (executionException: Exception) {
                            Logger.errorException("AppLog", executionException)
                        }
                    }
                }
            }
            timerTask = task
            // The refresh interval serves as both the first delay and the period, in milliseconds
            // as Timer expects. Scheduling errors are logged instead of thrown.
            timer.scheduleAtFixedRate(task, actionCardsViewModel.getRefreshInterval(), actionCardsViewModel.getRefreshInterval())
        } catch (exception: Exception) {
            Logger.errorException("AppLog", exception)
        }
    }

    private fun cancelAutoScroll() {
        timerTask?.cancel()
        timer.cancel()
    }

    fun setActionCardCallback(actionCardCallback: ActionCardListener) {
        this.actionCardCallback = actionCardCallback
    }

    companion object {

        fun create(): ActionCardsFragment {
            return ActionCardsFragment()
        }
    }

    override fun getTitle3() = ""
}
