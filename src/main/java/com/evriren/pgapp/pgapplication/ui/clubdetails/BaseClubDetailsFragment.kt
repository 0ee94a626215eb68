package com.evriren.pgapp.pgapplication.ui.clubdetails

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuViewModel
import com.pg.analytics.Titled
import javax.inject.Inject

/**
 * Subclasses may read valueAdvertisingViewModel only after onCreate has run.
 */
open class BaseClubDetailsFragment : CommonBaseFragment(), Titled {


    @Inject
    lateinit var viewModelFactory: ValueAdvertisingInMenuViewModel.Factory


    lateinit var valueAdvertisingViewModel: ValueAdvertisingInMenuViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity so it is shared with the child fragments
        activity?.let {
            // If the fragment has no activity here, the lateinit stays unset and any later read
            // throws.
            valueAdvertisingViewModel = ViewModelProvider(
                it,
                viewModelFactory
            )[ValueAdvertisingInMenuViewModel::class.java]
        }
    }

    /** The club details sections report under the club details screen. */
    override fun getTitle3(): String = "club_app_details"
}
