/*
 * Shows a popup that asks the user to allow notifications and reports the answer through two view
 * models taken from the activity. When its view is created it registers itself with PopupViewModel
 * under "NotificationEducationalPopUp" and calls onPermissionDismissed on
 * NotificationPermissionViewModel. The yes button then sets shouldRequestPushPermission and tracks
 * acceptance. The no button tracks a decline and unregisters the popup. Both buttons set
 * actionTaken before dismissing, so onDismiss tracks a decline only when the dialog closes without
 * a button press.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.databinding.NotificationEducationalPopupBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.NotificationPermissionViewModel
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class EducationalPopupDialog : CommonBaseFragment() {

    private val binding: NotificationEducationalPopupBinding by viewBinding(NotificationEducationalPopupBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Taken from the activity's ViewModelProvider, so this instance is shared with other users in
     * the same activity and is not owned by this dialog.
     */
    private val valueRevolutionViewModel: NotificationPermissionViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(NotificationPermissionViewModel::class.java)
    }

    @Inject
    lateinit var popUpViewModelFactory: PopupViewModel.PopupViewModelFactory
    private val popUpViewModel: PopupViewModel by lazy {
        ViewModelProvider(requireActivity(), popUpViewModelFactory)
            .get(PopupViewModel::class.java)
    }

    /**
     * Set by either button before dismiss(), so onDismiss does not track a second decline or a
     * decline after an acceptance.
     */
    private var actionTaken = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it runs before the dialog is built, which is why it is
        // called in onCreate; it removes the title area and applies the custom alert style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.customAlertDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.notification_educational_popup, container, true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!actionTaken) {
            valueRevolutionViewModel.trackDeclined(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        popUpViewModel.pushPopup("NotificationEducationalPopUp")
        valueRevolutionViewModel.onPermissionDismissed()

        binding.yesNotifyMeCta.setOnClickListener(::onPrimaryClick)
        binding.noThanksCta.setOnClickListener(::onSecondaryClick)
    }

    private fun onPrimaryClick(view: View) {
        actionTaken = true
        // The dialog does not request the permission itself; it only raises this flag on the
        // shared view model.
        valueRevolutionViewModel.shouldRequestPushPermission.value = true
        valueRevolutionViewModel.trackAccepted(false)
        dismiss()
    }

    private fun onSecondaryClick(view: View) {
        actionTaken = true
        valueRevolutionViewModel.trackDeclined(false)
        // Only the decline path removes the popup entry; an acceptance or a dismissal without a
        // button press leaves it registered.
        popUpViewModel.removePopup("NotificationEducationalPopUp")
        dismiss()
    }

    override fun getTitle3(): String = "notification_educational_popup"

    companion object {
        fun create(): EducationalPopupDialog {
            return EducationalPopupDialog()
        }
    }
}
