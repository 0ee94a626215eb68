/*
 * Hosts an expandable dependent selector at the top of a parenting screen and keeps it in step
 * with view models scoped to the activity, which subclasses share. Dependents come from
 * dependentPicker into allDependents. They are copied into displayedDependents with the selected
 * one moved to the front, then handed to parentingExpandableHeaderAdapter, whose edit mode also
 * serves as the open/closed state. Opening and closing run chained ValueAnimators that resize the
 * list and a curve view. pendingRefresh acts as a gate: animateRecycler clears it, animation end
 * listeners set it again, and item and add-button taps are ignored while it is false. The
 * factories must be injected before onCreate builds the view models, because onActivityCreated
 * dereferences those view models with !!.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog

import com.jakewharton.rxbinding2.view.RxView
import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.State
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.ExpandableBabySelectorBinding
import com.evriren.pgapp.pgapplication.databinding.ParentingHubBinding
import com.evriren.pgapp.pgapplication.ui.common.components.TapOnlyGestureListener
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingDependent
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.DependentChangeType
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingHeaderViewModel
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel
import com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyViewModel
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult
import com.evriren.pgapp.pgapplication.utilities.ConfigUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.orEmptyArrayList
import com.evriren.pgapp.pgapplication.utilities.extensions.isSingleElement
import com.evriren.pgapp.pgapplication.utilities.extensions.moveToFront
import com.evriren.pgapp.pgapplication.utilities.extensions.firstNonNullInt
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.common.logger.Logger
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData
import com.pg.service.dependent.dialog.BabyDialogMode
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Subclasses supply onDependentChanged and assign binding. They may override isHomeScreen,
 * scrollSelectorAfterLayout, styleBabySelector and setupSelectorList.
 */
abstract class BaseParentingFragment : HomeControllerFragment() {

    /**
     * Supplies the active dependents list, remove requests, removal itself, selection reset and
     * the default picker given to the adapter.
     */
    @Inject
    lateinit var dependentPicker: BabyPickerViewModel

    /**
     * Renders the dependent rows. Its isEditMode flag is what isBabySelectorOpen reports, so
     * toggling it changes which branch every open/closed check below takes.
     */
    @Inject
    lateinit var parentingExpandableHeaderAdapter: BabySelectorAdapter
    /**
     * Built on the first showRemoveDialog call and reused afterwards, so later calls show the same
     * dialog instance.
     */
    private var removePopup: GenericDialogFragment? = null
    /**
     * Created in setupSelectorList and fed every touch from the adapter's touchPredicate.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Scoped to the activity in onCreate. It stays null if the fragment has no activity there, and
     * then the !! uses in onActivityCreated throw.
     */
    protected var parentingHeaderViewModel: ParentingHeaderViewModel? = null
        private set
    private var myBabyViewModel: MyBabyViewModel? = null
    private var parentingHeaderFactory: ParentingHeaderViewModel.ViewModelFactory? = null
    private var myBabyFactory: MyBabyViewModel.MyBabyViewModelFactory? = null
    private var dependentEditFactory: DependentEditViewModel.DependentEditViewModelFactory? = null
    /**
     * Scoped to the activity like parentingHeaderViewModel. Its saveResult, addedDependent,
     * events, dialogState and dialogDismissed connect this selector to the dependent editing flow.
     */
    protected var dependentEditViewModel: DependentEditViewModel? = null
        private set

    protected val expandableBabySelectorBinding by viewBinding(ExpandableBabySelectorBinding::bind)


    companion object

    /**
     * Subclasses return true on the home screen. That switches analyticsScreenName, the adapter's
     * home-screen flag, and whether a successful save opens the profile sheet.
     */
    protected open fun isHomeScreen(): Boolean {
        return false
    }

    /**
     * True while the adapter is in edit mode, which setSelectorEnabled(true) turns on after the
     * selector expands.
     */
    fun isBabySelectorOpen(): Boolean = parentingExpandableHeaderAdapter.isEditMode

    /**
     * The parenting screen title, which also tags the error dialogs of this screen.
     */
    protected fun screenTitle(): String = parentingHeaderViewModel?.getScreenTitle().orEmpty()

    /**
     * Expands the selector when it is closed and collapses it when it is open. Each direction logs
     * the matching analytics event.
     */
    protected fun toggleBabySelector() {
        val currentDependentSize = displayedDependents.size
        val slicedDependentSize = displayedDependents.drop(1).size
        // The difference is 1 for any non-empty list (3 dependents: 3 - 2 = 1) and 0 for an empty
        // one. handleSelectorAdd uses it to choose between scrolling with collapsing and simply
        // re-applying the selected dependent.
        val differentialDependentSize = currentDependentSize - slicedDependentSize

        if (!isBabySelectorOpen()) {
            animateAddBabyIcon()
            parentingHeaderViewModel?.logScreenEnter(analyticsScreenName())
        } else {
            animateAddBaby(differentialDependentSize)
            parentingHeaderViewModel?.logScreenExit(analyticsScreenName())
        }
    }

    /**
     * Called last in applyDependentState, after the header view model and the selector lists have
     * been updated for the dependent.
     */
    protected abstract fun onDependentChanged(dependent: ParentingDependent)

    override fun shouldShowTierProgress(): Boolean = false

    /**
     * Working copy of allDependents. handleDependentChange moves the selected dependent to the
     * front, and the multi-item selector then shows everything after it.
     */
    private val displayedDependents = ArrayList<Dependent>()

    /**
     * Posting to nestedScrollView defers the scroll until after pending layout. It then stops any
     * running nested scroll and scrolls upward over 400 ms by the negated multiply result of
     * itemCount and the double_medium_large_space size.
     */
    protected open fun scrollSelectorAfterLayout(itemCount: Int) {
        with(binding) {
            nestedScrollView.post {
                nestedScrollView.stopNestedScroll(0)
                nestedScrollView.smoothScrollBy(
                    0,
                    -parentingHeaderViewModel?.multiply(
                        itemCount,
                        getPixelSize(R.dimen.double_medium_large_space)
                    ).firstNonNullInt(),
                    400
                )
            }
        }
    }

    /**
     * Scrolls first, then starts a collapse sized from displayedDependents.size - 1 rows, not from
     * itemCount.
     */
    private fun scrollAndAnimate(itemCount: Int) {
        scrollSelectorAfterLayout(itemCount)
        animateRecycler(
            parentingHeaderViewModel?.multiply(
                displayedDependents.size - 1,
                getPixelSize(R.dimen.double_medium_large_space)
            ).firstNonNullInt(), false
        )
    }

    /**
     * Must be assigned by the subclass before scrollSelectorAfterLayout runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ParentingHubBinding

    /**
     * Written by the list, dependent-state and mapped-state observers and by item clicks. Collapse
     * ends and restore paths re-apply it as a CHANGED dependent, and nothing is re-applied while
     * it is null.
     */
    var selectedDependent: Dependent? = null
        private set
    /**
     * Replaced whole by observeDependentList and replaceDependents. A null list becomes empty
     * through orEmptyArrayList.
     */
    private var allDependents: ArrayList<Dependent> = ArrayList()
    /**
     * Gate for item and add-button taps. It is false while a selector animation runs and true
     * again once the animation chain ends.
     */
    private var pendingRefresh = false

    /**
     * Clearing addedDependent first makes its observer in onActivityCreated pass null to
     * setSelectedDependent. The mapped-state subscription is then rebuilt in its
     * enableSelector=true mode.
     */
    private fun replaceDependents(list: List<Dependent>) {
        dependentEditViewModel!!.addedDependent.value = null
        allDependents = list.orEmptyArrayList()
        resetDisplayedDependents()
        observeSelectorVisibility(true)
    }

    /**
     * Unlike updateMultiItemSelector, this shows every displayed dependent, the first included. It
     * then expands by (size - 1) rows of double_medium_large_space.
     */
    private fun showAllDependents() {
        updateSingleItemSelector(displayedDependents)
        animateRecycler(
            parentingHeaderViewModel?.multiply(
                displayedDependents.size - 1,
                getPixelSize(R.dimen.double_medium_large_space)
            ).firstNonNullInt(), true
        )
    }

    /**
     * The order is header view model, then local lists, then subclass hook, so onDependentChanged
     * sees displayedDependents already rebuilt.
     */
    private fun applyDependentState(parentingDependent: ParentingDependent) {
        parentingHeaderViewModel?.updateSelectedDependent(parentingDependent.dependent)
        handleDependentChange(parentingDependent.dependent, parentingDependent.status)
        onDependentChanged(parentingDependent)
    }

    /**
     * A null dependent is ignored completely; any other status still records it as
     * selectedDependent.
     */
    private fun handleDependentChange(dependent: Dependent?, status: DependentChangeType) {
        dependent?.let {
            selectedDependent = it
            when (status) {
                DependentChangeType.CHANGED -> {
                    // Rebuilding from allDependents before moving to front drops any earlier
                    // reordering. For example, [A,B,C] with C selected becomes [C,A,B], and the
                    // multi-item selector then lists A and B.
                    resetDisplayedDependents()
                    displayedDependents.moveToFront(it)
                    updateSelectorItems(displayedDependents)
                }

                DependentChangeType.ADDED_OR_UPDATED -> {
                    // Subscribes to the dependents list again, then immediately handles the
                    // dependent as CHANGED against the current allDependents. When the list
                    // observer later fires, it resets displayedDependents without the move to
                    // front.
                    observeDependentList()
                    handleDependentChange(it, DependentChangeType.CHANGED)
                }

                else -> Unit
            }
        }
    }


    /**
     * itemCount comes from toggleBabySelector and is 0 only when displayedDependents was empty.
     */
    private fun handleSelectorAdd(itemCount: Int) {
        if (itemCount > 0) {
            scrollAndAnimate(itemCount)
        } else {
            selectedDependent?.let {
                applyDependentState(ParentingDependent(it, DependentChangeType.CHANGED))
            }
        }
    }

    /**
     * With at least one displayed dependent and the selector open, this restores the bee doodle
     * and collapses the list. In every other case it only re-applies the selected dependent. It
     * does not close the selector; callers such as onStop and observeEvents do that.
     */
    private fun restoreSelectorOnResume() {
        if (displayedDependents.size >= 1) {
            if (isBabySelectorOpen()) {
                expandableBabySelectorBinding.addBabyAnimatedSelector.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_bee_doodle_for_baby_selector
                    )
                )
                animateRecycler(
                    parentingHeaderViewModel?.multiply(
                        displayedDependents.size - 1,
                        getPixelSize(R.dimen.double_medium_large_space)
                    ).firstNonNullInt(), false
                )
            } else {
                selectedDependent?.let {
                    applyDependentState(
                        ParentingDependent(
                            it, DependentChangeType.CHANGED
                        )
                    )
                }
            }
        } else {
            selectedDependent?.let {
                applyDependentState(
                    ParentingDependent(
                        it, DependentChangeType.CHANGED
                    )
                )
            }
        }
    }

    /**
     * Drives isBabySelectorOpen, because the adapter's edit mode is the selector's open state.
     */
    fun setSelectorEnabled(enable: Boolean) {
        parentingExpandableHeaderAdapter.isEditMode = enable
    }

    private fun setPendingRefresh(enable: Boolean) {
        pendingRefresh = enable
    }

    @Inject
    fun injectParentingHeaderFactory(factory: ParentingHeaderViewModel.ViewModelFactory) {
        parentingHeaderFactory = factory
    }

    @Inject
    fun injectMyBabyFactory(factory: MyBabyViewModel.MyBabyViewModelFactory) {
        myBabyFactory = factory
    }

    @Inject
    fun injectDependentEditFactory(factory: DependentEditViewModel.DependentEditViewModelFactory) {
        dependentEditFactory = factory
    }

    /**
     * Observers are registered here, after onCreate has built the view models they dereference
     * with !!.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first mapped-state subscription uses enableSelector=false, so each emission clears
        // selectedDependent and applies the state directly. replaceDependents later swaps this for
        // the true mode.
        observeSelectorVisibility(false)
        observeEvents()
        // On a successful save outside the home screen, the profile sheet opens if it is not
        // already shown. The gate is closed before the header view model is notified of the
        // addition or update.
        dependentEditViewModel!!.saveResult.observe(viewLifecycleOwner) { result ->
            if (result.state == State.SUCCEEDED) {
                if (!isProfileSheetShown() && !isHomeScreen()) {
                    showProfileSheet()
                    sharedViewModel.logFetchError(analyticsScreenName())
                }
                setPendingRefresh(false)
                parentingHeaderViewModel!!.notifyDependentAddedOrUpdated()
            }
        }
        // The pair is (status, data). Success with a ParentingDependent refreshes the list,
        // restores the selector and reopens the gate.
        parentingHeaderViewModel!!.getDependentStateLiveData().observe(viewLifecycleOwner) {
            val (status, data) = it
            if (status == ApiResultStateWithData.State.SUCCESS) {
                val parentingDependent = data as ParentingDependent?
                if (parentingDependent != null) {
                    observeDependentList()
                    selectedDependent = parentingDependent.dependent
                    restoreSelectorAfterAdd()
                    setPendingRefresh(true)
                }
            } else {
                // Errors are reported under screenTitle(). A ProfileResult is converted with
                // toApiResponse, and other data goes through as ApiResponse, or null when it is
                // not one.
                if (data is ProfileResult) handleApiError(
                    screenTitle(),
                    data.toApiResponse()
                )
                else handleApiError(screenTitle(), data as? ApiResponse<*>)
            }
        }
        // Forwards each added dependent, including the null that replaceDependents writes, to the
        // header view model.
        dependentEditViewModel!!.addedDependent.observe(viewLifecycleOwner) {
            parentingHeaderViewModel!!.setSelectedDependent(it)
        }

        // Stores the adapter's picker event as the edit view model's dialogState before opening
        // the profile sheet that reads it.
        parentingExpandableHeaderAdapter.pickerDialogEvent.observe(viewLifecycleOwner) { event ->
            dependentEditViewModel!!.dialogState = event
            showProfileSheet()
        }

        // Opens the gate at start-up unless the view model reports a pending added/updated
        // dependent. In that case the dependent-state or save observers reopen it later.
        parentingHeaderViewModel?.let {
            if (!it.isDependentAddedUpdated())
                setPendingRefresh(true)
        }
    }

    override fun onResume() {
        super.onResume()
        restoreSelectorOnResume()
    }

    /**
     * Like restoreSelectorOnResume without the size check. It also closes the selector before the
     * collapse starts.
     */
    private fun restoreSelectorAfterAdd() {
        if (isBabySelectorOpen()) {
            expandableBabySelectorBinding.addBabyAnimatedSelector
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_bee_doodle_for_baby_selector
                    )
                )
            setSelectorEnabled(false)
            animateRecycler(
                parentingHeaderViewModel?.multiply(
                    displayedDependents.size - 1,
                    getPixelSize(R.dimen.double_medium_large_space)
                ).firstNonNullInt(), false
            )
        } else {
            selectedDependent?.let {
                applyDependentState(
                    ParentingDependent(
                        it, DependentChangeType.CHANGED
                    )
                )
            }
        }
    }

    /**
     * Collection runs in the view lifecycle scope, so it stops when the view is destroyed. Every
     * event collapses or re-applies the selection and then closes the selector.
     */
    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            dependentEditViewModel?.events?.collect {
                restoreSelectorOnResume()
                setSelectorEnabled(false)
            }
        }
    }

    /**
     * The one mapped state observed now; mappedDependentState builds a new LiveData on each read.
     */
    private var selectorState: LiveData<ParentingDependent>? = null

    /**
     * Removing the previous LiveData's observers first keeps only one mapped-state subscription
     * alive across calls.
     */
    private fun observeSelectorVisibility(enableSelector: Boolean) {
        selectorState?.removeObservers(viewLifecycleOwner)
        selectorState = parentingHeaderViewModel?.mappedDependentState
        selectorState?.observe(viewLifecycleOwner) { dp ->
            if (enableSelector && displayedDependents.isNotEmpty()) {
                selectedDependent = dp.dependent
                restoreSelectorAfterAdd()
            } else {
                selectedDependent = null
                applyDependentState(dp)
            }
        }
    }

    /**
     * All three view models are scoped to the hosting activity, so fragments of the same activity
     * get the same instances.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            dependentEditViewModel = ViewModelProvider(
                it,
                dependentEditFactory!!
            )[DependentEditViewModel::class.java]
            parentingHeaderViewModel = ViewModelProvider(
                it,
                parentingHeaderFactory!!
            )[ParentingHeaderViewModel::class.java]
            myBabyViewModel =
                ViewModelProvider(it, myBabyFactory!!)[MyBabyViewModel::class.java]
        }
    }

    /**
     * Collapses an open selector and always leaves it closed, so a returning screen starts with
     * the selector shut.
     */
    override fun onStop() {
        super.onStop()
        if (isBabySelectorOpen())
            restoreSelectorOnResume()
        setSelectorEnabled(false)
    }

    /**
     * The list and its adapter callbacks are set up before dependents are observed, so the first
     * list emission lands in a configured selector.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        styleBabySelector()
        setupSelectorList()
        observeDependentList()
        observeRemoveRequests()
        tintNotificationIcon()
    }

    /**
     * notificationIcon may be null, in which case nothing is tinted.
     */
    private fun tintNotificationIcon() {
        notificationIcon?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            ), PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Only when ConfigUtils.isFeatureEnabled() holds does the selector get the teal tint and the
     * bee doodle at creation.
     */
    protected open fun styleBabySelector() {
        if (ConfigUtils.isFeatureEnabled()) {
            expandableBabySelectorBinding.rootContainer.backgroundTintList =
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.tealBackground
                )
            expandableBabySelectorBinding.addBabyAnimatedSelector.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_bee_doodle_for_baby_selector
                )
            )
        }
    }

    protected open fun setupSelectorList() {
        gestureDetector = GestureDetector(requireContext(), TapOnlyGestureListener())
        // Fixed size and disabled nested scrolling mean the list is sized by setRecyclerViewHeight
        // from the animations rather than by its own content or scrolling.
        expandableBabySelectorBinding.babySelectorList.apply recyclerView@{
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            with(parentingExpandableHeaderAdapter) {
                // Ignored while an animation runs. Otherwise the tapped dependent becomes selected
                // and the open selector collapses, and the collapse end applies that dependent.
                onItemClick = { dependent, _ ->
                    if (pendingRefresh) {
                        selectedDependent = dependent
                        toggleBabySelector()
                    }
                }
                defaultDependentPicker = dependentPicker

                // Every touch passes through the tap-only gesture detector. The predicate always
                // returns true, and on ACTION_UP the touched view's performClick runs.
                touchPredicate = { view: View, motionEvent: MotionEvent ->
                    val gestureResult = gestureDetector?.onTouchEvent(motionEvent)
                    gestureResult.orFalse()

                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        view.performClick()
                    }
                    true
                }
            }
            adapter = parentingExpandableHeaderAdapter
        }
        // Clicks on the add button are throttled to one per second and handled on the main thread
        RxView.clicks(expandableBabySelectorBinding.addBabyAnimatedSelectorButton)
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Throttled taps are still dropped while pendingRefresh is false, that is,
                // mid-animation.
                if (pendingRefresh)
                    onAddBabyClicked()
            }
    }

    /**
     * The first tap opens the selector. A tap while it is open shows the adapter's picker in ADD
     * mode.
     */
    private fun onAddBabyClicked() {
        if (isBabySelectorOpen()) {
            parentingExpandableHeaderAdapter.showPicker(true, BabyDialogMode.ADD)
        } else {
            toggleBabySelector()
        }
    }

    /**
     * Swaps to the add-baby icon, expands all dependents and then enables edit mode, which marks
     * the selector open.
     */
    private fun animateAddBabyIcon() {
        val animatedDoodle = expandableBabySelectorBinding.addBabyAnimatedSelector
        val doodleDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_selector_add_baby)

        animateDoodleSwap(animatedDoodle, doodleDrawable, false)

        showAllDependents()
        setSelectorEnabled(true)
    }

    private fun analyticsScreenName(): String {
        return if (isHomeScreen()) {
            "home"
        } else {
            "parenting_homefeed"
        }
    }

    /**
     * itemCount is 1 or 0 from toggleBabySelector. The reverse doodle swap is followed by the
     * collapse path, and the selector is closed afterwards.
     */
    private fun animateAddBaby(
        itemCount: Int
    ) {
        val animatedDoodle = expandableBabySelectorBinding.addBabyAnimatedSelector
        val doodleDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_bee_doodle_for_baby_selector)
        animateDoodleSwap(animatedDoodle, doodleDrawable, true)
        handleSelectorAdd(itemCount)
        // disable selector
        setSelectorEnabled(false)
    }

    /**
     * Fades the doodle out. On the fade-out's end it sets targetDrawable, fades in and rotates 45
     * degrees back to 0 over 100 ms, from -45 forward or from +45 in reverse. The drawable is set
     * again when the fade-in ends.
     */
    private fun animateDoodleSwap(
        doodle: AppCompatImageView,
        targetDrawable: Drawable?,
        reverse: Boolean
    ) {
        val fadeOut =
            AnimationUtils.loadAnimation(requireContext(), R.anim.baby_selector_doodle_fade_out)
        val fadeIn =
            AnimationUtils.loadAnimation(requireContext(), R.anim.baby_selector_doodle_fade_in)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                doodle.setImageDrawable(targetDrawable)
                fadeIn.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        doodle.setImageDrawable(targetDrawable)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                doodle.startAnimation(fadeIn)
                if (!reverse) {
                    doodle
                        .apply { rotation = -45f }
                        .animate()
                        .rotationBy(45f)
                        .setDuration(100)
                } else {
                    doodle
                        .apply { rotation = 45f }
                        .animate()
                        .rotationBy(-45f)
                        .setDuration(100)
                }

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        doodle.startAnimation(fadeOut)

        doodle
            .animate()
            .rotationBy(0f)
            .setDuration(100)
    }

    /**
     * Hands the adapter the open flag together with the current selection, which may be null.
     */
    fun setSelectorDialogOpen(enable: Boolean) {
        parentingExpandableHeaderAdapter.updateSelection(enable, selectedDependent)
    }

    /**
     * Closes the gate before either animation starts. extraHeight is the multiply result for a
     * single row of double_medium_large_space.
     */
    private fun animateRecycler(
        itemHeight: Int,
        expand: Boolean
    ) = with(expandableBabySelectorBinding.babySelectorList) {
        setPendingRefresh(false)
        val extraHeight =
            parentingHeaderViewModel?.multiply(1, getPixelSize(R.dimen.double_medium_large_space))
                .firstNonNullInt()
        if (expand) {
            // Expand passes 40 as its scrollOnEnd and extraHeight as maxAllowedHeight; collapse
            // passes extraHeight as its scrollOnEnd.
            animateExpandRecycler(itemHeight, this, 40, extraHeight)
        } else {
            animateCollapseRecycler(itemHeight, this, extraHeight)
        }
    }

    fun setViewLayoutHeight(view: View, viewHeight: Int) {
        val params = view.layoutParams
        params.height = viewHeight
        view.layoutParams = params
    }

    /**
     * Writing layoutParams back makes the list lay out again at the new height.
     */
    fun setRecyclerViewHeight(recyclerView: RecyclerView, viewHeight: Int) {
        val params = recyclerView.layoutParams
        params.height = viewHeight
        recyclerView.layoutParams = params
    }

    /**
     * A single-value ofInt animates from 0 up to that value. Each frame's growth is subtracted
     * from selectorFullHeight, so the height runs from itemHeight + scrollOnEnd down to
     * scrollOnEnd. With itemHeight 96 and scrollOnEnd 48 it goes 144 to 48; a single dependent
     * goes 96 to 48.
     */
    fun animateCollapseRecycler(
        itemHeight: Int,
        recyclerView: RecyclerView,
        scrollOnEnd: Int
    ) {
        var recyclerHeight = 0
        var selectorFullHeight: Int
        val va: ValueAnimator

        if (!displayedDependents.isSingleElement()) {
            selectorFullHeight = itemHeight + scrollOnEnd
            va = ValueAnimator.ofInt(itemHeight)
        } else {
            selectorFullHeight = scrollOnEnd * 2
            va = ValueAnimator.ofInt(scrollOnEnd)
        }
        var initialDecrementValue = 0
        var secondDecrementValue = 0

        va.addUpdateListener { animator ->
            if (recyclerHeight <= 0) recyclerHeight = (animator.animatedValue as Int) + selectorFullHeight
            initialDecrementValue = animator.animatedValue as Int
            val rem: Int = initialDecrementValue - secondDecrementValue
            secondDecrementValue = initialDecrementValue

            if (recyclerHeight >= scrollOnEnd) {
                selectorFullHeight -= rem
                recyclerHeight = selectorFullHeight
            }
            // Heights of 0 or below, such as MATCH_PARENT or WRAP_CONTENT, are left untouched.
            if (recyclerView.layoutParams.height > 0)
                setRecyclerViewHeight(recyclerView, recyclerHeight)
        }
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Reopens the gate and re-applies the selection as CHANGED, so the lists are rebuilt
            // with the selected dependent first.
            override fun onAnimationEnd(animation: Animator) {
                setPendingRefresh(true)
                selectedDependent?.let {
                    applyDependentState(
                        ParentingDependent(
                            it, DependentChangeType.CHANGED
                        )
                    )
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        va.duration = 400
        va.start()
    }

    /**
     * Animates from 0 to itemHeight + scrollOnEnd, and each height is the value plus
     * maxAllowedHeight and scrollOnEnd. Heights are written only while below expandedHeight +
     * scrollOnEnd, so with itemHeight 96, scrollOnEnd 40 and maxAllowedHeight 48 the list grows
     * from 88 to at most 183.
     */
    private fun animateExpandRecycler(
        itemHeight: Int,
        recyclerView: RecyclerView,
        scrollOnEnd: Int,
        maxAllowedHeight: Int
    ) {
        var recyclerHeight = 0
        val expandedHeight = itemHeight + maxAllowedHeight
        val va: ValueAnimator = ValueAnimator.ofInt(itemHeight + scrollOnEnd)
        va.addUpdateListener { animator ->
            recyclerHeight = (animator.animatedValue as Int) + maxAllowedHeight + scrollOnEnd
            if (recyclerHeight < expandedHeight + scrollOnEnd) {
                setRecyclerViewHeight(recyclerView, recyclerHeight)
            }
        }
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Unless isSingleElement holds for the displayed dependents, the overshoot is
                // pulled back and the last row's curve shrinks, and those animations reopen the
                // gate. Otherwise the gate reopens here.
                if (!displayedDependents.isSingleElement()) {
                    animateRecyclerCollapse(itemHeight, recyclerView, scrollOnEnd, maxAllowedHeight)
                    val headerBinding = parentingExpandableHeaderAdapter.lastItemBinding
                    animateCurveCollapse(
                        getPixelSize(R.dimen.large_space),
                        headerBinding.rootForBabySelector,
                        headerBinding.curveTopPart,
                    )
                } else {
                    setPendingRefresh(true)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        va.duration = 400
        va.start()
    }

    /**
     * Shrinks rootLayout by 4 px per frame from its current height until it is no more than offset
     * below it. The shrink depends on how many frames run in 200 ms, not on the animated value.
     * curveTopPart follows at general_space less until its laid-out height reaches offset below
     * its start.
     */
    private fun animateCurveCollapse(
        offset: Int, rootLayout: ConstraintLayout,
        curveTopPart: View
    ) {
        var viewHeight = 0
        val curveTopPartHeight = curveTopPart.height - offset
        val initialCurveHeight = rootLayout.height
        val va: ValueAnimator = ValueAnimator.ofInt(offset)
        va.addUpdateListener { animator ->
            if (viewHeight == 0) viewHeight = (animator.animatedValue as Int) + initialCurveHeight
            if (viewHeight > initialCurveHeight - offset) {
                viewHeight -= 4
                setViewLayoutHeight(rootLayout, viewHeight)

                if (curveTopPart.height > curveTopPartHeight) {
                    setViewLayoutHeight(
                        curveTopPart,
                        viewHeight - getPixelSize(R.dimen.general_space)
                    )
                    Logger.debug("viewHeight", "curveTopPart is ${curveTopPart.height}")
                }
                Logger.debug("viewHeight", "viewHeight is $viewHeight")
            }
        }
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                setPendingRefresh(true)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        va.duration = 200
        va.start()
    }

    /**
     * Seeds the height at itemHeight + maxAllowedHeight + scrollOnEnd on the first frame, then
     * lowers it by 1 px per frame. Writes stop once it would reach itemHeight + maxAllowedHeight,
     * so at most scrollOnEnd pixels are removed.
     */
    private fun animateRecyclerCollapse(
        itemHeight: Int,
        recyclerView: RecyclerView,
        scrollOnEnd: Int,
        maxAllowedHeight: Int
    ) {
        var recyclerHeight = 0
        val offset = itemHeight + maxAllowedHeight
        val end = offset + scrollOnEnd
        val va: ValueAnimator = ValueAnimator.ofInt(scrollOnEnd)
        va.addUpdateListener { animator ->
            if (recyclerHeight == 0) recyclerHeight = (animator.animatedValue as Int) + end
            recyclerHeight--
            if (recyclerHeight > end - scrollOnEnd) setRecyclerViewHeight(
                recyclerView,
                recyclerHeight
            )
        }
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                setPendingRefresh(true)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        va.duration = 200
        va.start()
    }

    /**
     * Discards any move-to-front order by copying allDependents back in its delivered order.
     */
    private fun resetDisplayedDependents() {
        displayedDependents.clear()
        displayedDependents.addAll(allDependents)
    }

    private fun showRemoveDialog() {
        // The dialog is shown only to a live activity that is neither finishing nor destroyed;
        // otherwise the request is only logged.
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            val dialog = GenericDialogFragment.Builder()
                .setIconResource(R.drawable.ic_exclamation)
                .setTitle(getTranslatedText("profile_edit_baby_remove_child_dialog_title"))
                .setPrimaryButtonTitle(getTranslatedText("profile_my_baby_child_remove_cta"))
                .setPrimaryClickListener { confirmRemoveDependent() }
                .setSecondaryButtonTitle(getTranslatedText("profile_my_baby_child_remove_cancel_button"))
            if (removePopup == null) {
                removePopup = dialog.build()
            }

            // An already added or visible instance is not shown twice. Picker selection is reset
            // only when the dialog is actually shown.
            if (removePopup?.isAdded.orFalse() || removePopup?.isVisible.orFalse()) {
                Logger.debug("UI", "MY_BABY_REMOVE_POPUP", " already visible")
            } else {
                Logger.debug("UI", "profileMyBabyRemovePopup")
                removePopup?.show(childFragmentManager, "MY_BABY_REMOVE_POPUP")
                dependentPicker.resetSelection()
            }
        } else {
            Logger.debug("UI", "not profileMyBabyRemovePopup for some reason")
        }
    }

    private fun observeRemoveRequests() {
        dependentPicker.removeRequest.observe(viewLifecycleOwner) { _ ->
            showRemoveDialog()
        }
    }

    /**
     * Opens the profile sheet and logs before removal. Each emission of the removal result closes
     * the host screen. A non-null list is published filtered to dialogDismissed and replaces the
     * selector's dependents unfiltered.
     */
    private fun confirmRemoveDependent() {
        showProfileSheet()
        sharedViewModel.logFetchError(analyticsScreenName())

        dependentPicker.removeSelectedDependent().observe(viewLifecycleOwner) { dependents ->
            closeHostScreen()
            dependents?.let {
                dependentEditViewModel!!.dialogDismissed.setValue(
                    dependentPicker.filterValidDependents(
                        dependents
                    )
                )
                replaceDependents(it)
            }
        }

    }

    /**
     * Every call adds a new observer to the LiveData that fetchActiveDependents returns. Each
     * emission replaces allDependents and resets displayedDependents without changing the
     * selection.
     */
    private fun observeDependentList() {
        dependentPicker.fetchActiveDependents().observe(viewLifecycleOwner) { dependents ->
            allDependents = dependents.orEmptyArrayList()
            resetDisplayedDependents()
        }
    }

    /**
     * With more than one dependent, the first, which is the selected one after a CHANGED update,
     * is left out of the list; with one or none, everything is shown.
     */
    private fun updateSelectorItems(dependents: List<Dependent>) {
        if (dependents.size > 1) {
            updateMultiItemSelector(dependents)
        } else {
            updateSingleItemSelector(dependents)
        }
    }

    /**
     * [A,B,C] gives adapter items [B,C]. If nothing remains, rootForSelector is hidden. Exceptions
     * are logged and the previous items stay.
     */
    private fun updateMultiItemSelector(dependents: List<Dependent>) {
        try {
            parentingExpandableHeaderAdapter.setHomeScreen(isHomeScreen())
            val remainingDependents = dependents.drop(1)
            expandableBabySelectorBinding.rootForSelector.setVisibilityFlags(remainingDependents.isNotEmpty())
            parentingExpandableHeaderAdapter.items = ArrayList<Any>(remainingDependents)
        } catch (e: Exception) {
            Logger.errorException("PnG", e)
        }

    }

    /**
     * Shows every given dependent and hides rootForSelector when the list is empty. As in the
     * multi-item path, exceptions are only logged.
     */
    private fun updateSingleItemSelector(dependents: List<Dependent>) {
        try {
            parentingExpandableHeaderAdapter.setHomeScreen(isHomeScreen())
            val allItems = dependents.orEmptyArrayList()
            expandableBabySelectorBinding.rootForSelector.setVisibilityFlags(allItems.isNotEmpty())
            parentingExpandableHeaderAdapter.items = ArrayList<Any>(allItems)
        } catch (e: Exception) {
            Logger.errorException("PnG", e)
        }

    }

}
