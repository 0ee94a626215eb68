/*
 * Base fragment that gives its subclasses a shared RafViewModel, built in onCreate from an
 * injected factory.
 */
package com.evriren.pgapp.pgapplication.ui.referral

import android.os.Bundle
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import javax.inject.Inject

abstract class RafFragment : BaseFragment() {
    // The view model
    protected lateinit var rafViewModel: RafViewModel

    /**
     * This must be injected before onCreate runs, because the view model is built from it there.
     */
    @Inject
    internal lateinit var rafViewModelFactory: RafViewModel.RafViewModelFactory

    /**
     * If no activity is attached, rafViewModel is never set, and any later read of it throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only while attached to an activity
        activity?.let {
            // Create ViewModel
            rafViewModel = getViewModel(RafViewModel::class.java, rafViewModelFactory)
        }
    }
}
