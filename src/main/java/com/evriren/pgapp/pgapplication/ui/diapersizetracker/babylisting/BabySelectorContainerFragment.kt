/*
 * Hosts a child fragment that shows either an empty-state screen or the baby list, depending on
 * which dependents come back from the view models. Two sources drive the swap: a successful save
 * result from dependentDialogViewModel, and each state of the dependent LiveData from
 * diaperSizeTrackerViewModel. A success shows the returned list, a failure is shown as an empty
 * list, and every other state requests SSO. The toolbar hides the back button and title and leaves
 * a cyan cross button that calls onBackRequested.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.State
import com.evriren.pgapp.pgapplication.databinding.FragmentDstBabySelectorContainerBinding
import com.evriren.pgapp.pgapplication.ui.common.TransitionType
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.getColorCompat
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import com.pg.service.dependent.DependentModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class BabySelectorContainerFragment : DiaperSizeTrackerFragment() {
    private val viewBinding: FragmentDstBabySelectorContainerBinding by viewBinding(FragmentDstBabySelectorContainerBinding::bind)

    companion object {
        fun newInstance() = BabySelectorContainerFragment()
    }

    /**
     * The empty title means this container has no tracking name of its own.
     */
    override fun getTitle3(): String = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dst_baby_selector_container, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The observer ignores every value, so its only effect is to give this LiveData an
        // observer tied to the view lifecycle; each resume registers another.
        diaperSizeTrackerViewModel.getDependentFormLiveData().observe(viewLifecycleOwner) { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeViewModel()
    }

    private fun observeViewModel() {
        dependentDialogViewModel.saveResult.observe(viewLifecycleOwner) {
            it?.let {
                // Only a SUCCEEDED save swaps the child screen; every other state, and a null
                // result, is ignored here.
                if (it.currentState == State.SUCCEEDED) {
                    showDependents(it.postCallDependents)
                }
            }
        }

        diaperSizeTrackerViewModel.getDependentLiveData().observe(viewLifecycleOwner) { dependentModel ->
            handleDependentState(dependentModel)
        }
    }

    private fun setupToolbar() {
        with(viewBinding.topHeader) {
            backButton.hide()
            titleTextView.hide()
            // The cross button is tinted cyan, and throttleFirst lets through one tap per 500 ms
            // before calling onBackRequested.
            crossButton.setColorFilter(ContextCompat.getColor(crossButton.context, R.color.cyan))
            RxView.clicks(crossButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onBackRequested() }
            containerLayout.setBackgroundColor(containerLayout.getColorCompat(R.color.white))
        }
    }

    private fun showDependents(list: List<Dependent?>) {
        // Only an empty list picks the default screen, and null entries still count, so a list of
        // [null] shows BabySelectorFragment.
        val fragment = if (list.isEmpty()) BabySelectorDefaultFragment.newInstance()
        else BabySelectorFragment.newInstance()
        // Replacing with TransitionType.NONE swaps the child in the container without animation,
        // so the previous child is dropped on every update.
        replaceChildWithTransition(viewBinding.fragmentContainer.id, fragment, TransitionType.NONE)
    }

    private fun handleDependentState(model: DependentModel) {
        // The keyboard is hidden first for every state, including loading.
        hideKeyboard()
        when (model.currentState) {
            State.SUCCEEDED -> {
                closeHostScreen()
                showDependents(model.postCallDependents)
            }

            State.FAILED -> {
                // A failure closes the host screen like a success and then shows the empty-state
                // screen.
                closeHostScreen()
                showDependents(emptyList())
            }

            // LOADING and every other state that is not a result both request SSO.
            State.LOADING -> requestSso()
            else -> requestSso()
        }
    }
}
