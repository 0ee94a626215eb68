/*
 * Base fragment that inflates a shared container layout and embeds a subclass-supplied content
 * fragment into it as a child. Closing runs the onDismiss callback first, then asks the host
 * activity's navigation controller to clear the dialog fragment.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.inflateView
import com.pg.clubpampers.android.pl.R

abstract class ArticleDetailContainerFragment :
    CommonBaseFragment(), LifecycleObserver {

    abstract fun getContentFragment(): Fragment

    /**
     * It defaults to a no-op, so closeDetail works even if no caller assigns a callback.
     */
    var onDismiss: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflateView(R.layout.article_detail_container_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getContentFragment is called again on every view creation, so subclasses should return a
        // fresh fragment each time.
        addChildFragment(R.id.rootLayout, getContentFragment(), false, false)
    }

    fun closeDetail() {
        // The callback runs before the dialog is cleared, while the fragment is still attached. If
        // there is no host activity, only the callback runs.
        onDismiss()
        getHostActivity()?.fragNavController?.clearDialogFragment()
    }
}
