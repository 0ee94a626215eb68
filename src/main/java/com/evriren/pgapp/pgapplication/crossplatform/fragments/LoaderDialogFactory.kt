/*
 * Builds a full-screen, untitled loader dialog with the loader_for_flutter layout that the user
 * cannot dismiss.
 */
package com.evriren.pgapp.pgapplication.crossplatform.fragments

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost
import com.pg.clubpampers.android.pl.R

fun BridgeHost.createLoaderDialog(context: Context): Dialog {
    return Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.loader_for_flutter)
        // Back presses and outside taps do not close it, so the caller must dismiss it.
        setCancelable(false)

        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The attributes are assigned back so that the window applies the full-size width and
            // height.
            attributes = attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            setBackgroundDrawableResource(android.R.color.transparent)
            // Clearing the decor padding lets the loader layout reach the screen edges.
            decorView?.setPadding(0, 0, 0, 0)
        }
    }
}
