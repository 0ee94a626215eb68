package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericFailureDialogFragment
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ConfirmationFragment
import com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

/**
 * Main activity handling the account deletion flow.
 */
class AccountDeletionActivity : ContainerActivity() {
    
    /**
     * Returns immediately after starting the activity; the flags are OR-ed bit masks and can be
     * combined further.
     */
    companion object {
        /**
         * Launches the account deletion activity
         * @param activity The source activity
         */
        fun launch(activity: FragmentActivity) {
            val intent = Intent(activity, AccountDeletionActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            activity.startActivity(intent)
            // overridePendingTransition affects only the transition just requested, so it must
            // come right after startActivity.
            activity.overridePendingTransition(R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out)
        }
    }

    @Inject
    lateinit var factory: ProfileNavViewModel.ProfileNavViewModelFactory
    
    private var profileNavViewModel: ProfileNavViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is read right after super.onCreate, so it must be injected by then; reading
        // an uninitialized lateinit property throws.
        super.onCreate(savedInstanceState)
        // Initialize ViewModel
        profileNavViewModel = ViewModelProvider(this, factory)[ProfileNavViewModel::class.java]
    }
    
    /**
     * Creates the initial fragment for the activity
     * @param position The index of the fragment to create
     * @return The fragment instance
     */
    override fun createFragmentAt(position: Int): Fragment {
        // Every position gets a new ConfirmationFragment; the position argument is not used.
        return ConfirmationFragment.newInstance()
    }
    
    /**
     * Logs the user out and navigates onward
     */
    fun navigateBack() {
        logoutAndNavigate()
    }
    
    /**
     * Applies the status bar colour of the success screen
     */
    fun applyStatusBarStyle() {
        setStatusBarColor(R.color.white)
    }
    
    /**
     * Displays an error and finishes the activity once the failure dialog emits
     * @param title Error dialog title
     * @param message Error message
     * @param dismissText Dismiss button text
     * @param retryText Retry button text
     * @param errorCode Error code for the retry action
     */
    override fun showErrorDialog(
        title: String?,
        message: String?,
        dismissText: String?,
        retryText: String?,
        errorCode: Int
    ) {
        // The loading overlay is hidden first so the error UI is not shown under it.
        hideLoadingOverlay()
        
        showError(title, message, dismissText, retryText, errorCode)
        
        // This second dialog gets only the translated message; title, button texts and errorCode
        // are not passed to it. A false flag is passed as its last argument.
        val failureDialog = GenericFailureDialogFragment.showFailureDialogCancelable(
            this, translate(message), false
        )
        
        // Any emission from the dialog finishes the activity, and the subscription is handed to
        // addDisposable. If no dialog is returned, the activity stays open.
        failureDialog?.let { dialog ->
            addDisposable(dialog.subscribe { finish() })
        }
    }
}
