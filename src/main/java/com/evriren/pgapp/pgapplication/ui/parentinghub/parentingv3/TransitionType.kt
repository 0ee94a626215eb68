/*
 * Gives the direction of a fragment transition: the activity adds the fragment for Forward and
 * replaces it for Backward.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import java.io.Serializable

sealed class TransitionType : Serializable {
    object Forward : TransitionType()
    object Backward : TransitionType()
}
