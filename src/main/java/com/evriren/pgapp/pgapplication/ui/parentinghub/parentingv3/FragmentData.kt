/*
 * Bundles a fragment with the FragNav animation options and the transition type used to show it,
 * with factory helpers for the common cases. The view model builds these, and the activity
 * destructures them to choose between adding and replacing a fragment.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import androidx.fragment.app.Fragment
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.pg.clubpampers.android.pl.R

data class FragmentData(
    val fragment: Fragment,
    val transactionOptions: FragNavTransactionOptions = forwardTransitionOptions(),
    val transitionType: TransitionType = TransitionType.Forward
) {
    companion object Factory {
        fun forwardTransitionOptions() = FragNavTransactionOptions
            .newBuilder()
            .customAnimations(
                R.anim.anim_enter_slide_in,
                R.anim.anim_enter_slide_out,
                R.anim.anim_exit_slide_in,
                R.anim.anim_exit_slide_out
            )
            .build()

        /**
         * Uses the same four animations as the forward set with the enter and exit pairs swapped,
         * so screens slide the opposite way.
         */
        fun backwardTransitionOptions() = FragNavTransactionOptions
            .newBuilder()
            .customAnimations(
                R.anim.anim_exit_slide_in,
                R.anim.anim_exit_slide_out,
                R.anim.anim_enter_slide_in,
                R.anim.anim_enter_slide_out
            )
            .build()

        /**
         * Options always fall back to the forward animations here; only transitionType varies.
         */
        fun createFragmentData(
            fragment: Fragment,
            transitionType: TransitionType = TransitionType.Forward
        ) = FragmentData(
            fragment = fragment,
            transitionType = transitionType
        )

        fun createBaseFragmentData(
            fragment: BaseFragment,
            transactionOptions: FragNavTransactionOptions,
            transitionType: TransitionType = TransitionType.Forward
        ) = FragmentData(
            fragment = fragment,
            transactionOptions = transactionOptions,
            transitionType = transitionType
        )
    }
}
