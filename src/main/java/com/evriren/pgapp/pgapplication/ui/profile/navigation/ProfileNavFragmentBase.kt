/*
 * Helpers for profile navigation fragments that act on the hosting activity, either finishing it
 * with an exit animation or clearing its session.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.pg.clubpampers.android.pl.R

abstract class ProfileNavFragmentBase: ProfileNavFragment2() {
    protected fun finishWithExitAnimation() {
        if (activity != null) {
            activity!!.finish()
            // Called right after finish so these exit animations replace the default transition.
            activity!!.overridePendingTransition(R.anim.anim_exit_slide_in, R.anim.anim_exit_slide_out)
        }
    }

    protected fun finishIfProfileNav() {
        if (activity is ProfileNavActivity) {
            (activity as BaseActivity).clearSession()
        }
    }
}
