/*
 * Wraps the generated binding's bind call in a function object, so it can be passed to the
 * viewBinding delegate.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard

import android.view.View

import com.evriren.pgapp.pgapplication.databinding.StubCashBackAutoTransferNextActionCardBinding

object NextActionCardBindingFunction : (View) -> StubCashBackAutoTransferNextActionCardBinding {
    override fun invoke(view: View): StubCashBackAutoTransferNextActionCardBinding =
        StubCashBackAutoTransferNextActionCardBinding.bind(view)
}
