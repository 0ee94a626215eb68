/*
 * Wraps FragmentParentingV3SupportBinding::bind as a named function object for the viewBinding
 * delegate.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.FragmentParentingV3SupportBinding

object SupportBindingFunction : (View) -> FragmentParentingV3SupportBinding by FragmentParentingV3SupportBinding::bind
