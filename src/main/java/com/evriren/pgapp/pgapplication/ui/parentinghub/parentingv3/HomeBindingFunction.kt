/*
 * Wraps FragmentParentingV3HomeBinding::bind as a named function object for the viewBinding
 * delegate.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.FragmentParentingV3HomeBinding

object HomeBindingFunction : (View) -> FragmentParentingV3HomeBinding by FragmentParentingV3HomeBinding::bind
