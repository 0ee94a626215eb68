/*
 * Wraps FragmentExplorePampersClubBinding.bind in a function object, the form that viewBinding
 * receives in ExplorePampersClubFragment.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetails

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.FragmentExplorePampersClubBinding

object ExplorePampersBindingFunction : (View) -> FragmentExplorePampersClubBinding {
    override fun invoke(view: View): FragmentExplorePampersClubBinding = FragmentExplorePampersClubBinding.bind(view)
}
