/*
 * A generic dialog that puts the code set through setReferralCode into its extra view's code text,
 * or hides that text when no code was set. For this reason, setReferralCode must be called before
 * the extra view is inflated.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.pg.clubpampers.android.pl.R

class RafDuplicateCodeDialogFragment : GenericDialogFragment() {

    private var referralCode: String = ""

    override fun onExtraViewInflated(viewStub: ViewStub?, inflated: View?) {
        super.onExtraViewInflated(viewStub, inflated)
        val codeTV = inflated?.findViewById<View>(R.id.codeErrorDuplicateCode) as TextView
        if (referralCode.isEmpty()) {
            codeTV.visibility = View.GONE
        } else {
            codeTV.text = referralCode
        }
    }

    fun setReferralCode(referralCode: String) {
        this.referralCode = referralCode
    }

}
