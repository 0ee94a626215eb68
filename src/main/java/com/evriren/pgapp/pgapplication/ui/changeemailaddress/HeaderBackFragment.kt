package com.evriren.pgapp.pgapplication.ui.changeemailaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.HeaderWithBackBtnBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * The subclass layout must include the header with the ctaBack view, because the header binding
 * binds to this fragment's root view.
 */
abstract class HeaderBackFragment(private val layoutResId: Int) :
    BaseFragment() {
    private val headerBinding by viewBinding(HeaderWithBackBtnBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onResume() {
        super.onResume()
        // An empty title is skipped so it does not overwrite the stored key.
        if (getTitle3().isNonEmpty()) {
            sharedViewModel.setEmailChangeKey(getTitle3())

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
    }

    /**
     * Presents the given fragment with the default transition.
     *
     * @param fragment Fragment to present.
     */
    protected fun pushFragment(fragment: HeaderBackFragment) {
        presentFragmentWithAnim(fragment, defaultTransition)
    }

    /**
     * Stores the notification type, then presents the given fragment with the default transition.
     *
     * @param fragment Fragment to present.
     * @param notificationType Notification type to store before presenting.
     */
    protected fun pushFragmentWithType(
        fragment: HeaderBackFragment, notificationType: ChangeEmailActivity.ChangeEmailNotificationType
    ) {
        // The notification type is stored before the new fragment is shown, so it is already set
        // when that fragment starts.
        sharedViewModel.setEmailChangeListener(notificationType)
        presentFragmentWithAnim(fragment, defaultTransition)
    }

    // Throttled back button: hides the keyboard and navigates back.
    protected open fun setupBackButton() {
        // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
        // triggers one back navigation.
        com.jakewharton.rxbinding2.view.RxView
            .clicks(headerBinding.ctaBack)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                hideKeyboard()
                // If the fragment is no longer attached to an activity, the tap only hides the
                // keyboard.
                activity?.onBackPressed()
            }
    }
}
