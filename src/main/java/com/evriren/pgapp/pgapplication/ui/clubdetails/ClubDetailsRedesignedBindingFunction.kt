/*
 * Wraps FragmentClubDetailsRedesignedBinding.bind in a function object, the form that viewBinding
 * receives in ClubDetailsRedesignedFragment.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetails

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.FragmentClubDetailsRedesignedBinding

object ClubDetailsRedesignedBindingFunction : (View) -> FragmentClubDetailsRedesignedBinding {
    override fun invoke(view: View): FragmentClubDetailsRedesignedBinding = FragmentClubDetailsRedesignedBinding.bind(view)
}
