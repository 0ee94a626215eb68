/*
 * Adds isLeft and isRight checks to HugCardSide.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.hugcard

val HugCardSide.isLeft: Boolean get() = HugCardSide.LEFT == this

val HugCardSide.isRight: Boolean get() = HugCardSide.RIGHT == this
