/*
 * Function object that returns the given position unchanged, so 5 maps to 5.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive

internal object IdentityIdProvider : (Int) -> Int {
  override fun invoke(position: Int): Int = position
}
