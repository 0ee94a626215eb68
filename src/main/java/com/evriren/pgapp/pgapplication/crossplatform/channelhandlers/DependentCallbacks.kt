/*
 * Builds the MethodChannel handlers through which Flutter asks the host to add, edit, select or
 * delete a dependent, or to fetch the profile map. Handlers that act on one dependent read
 * dependentId from a map argument and look it up in getDependentsWithBirthday(this). They return
 * silently when the argument, the id or the dependent is missing. Edits and deletions go through
 * dialogs. On completion, these dialogs clear the cached session of the registry's mbsHost, update
 * its selected dependent and call refreshAndApply(this, true).
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers

import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentMenuAction
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragment
import com.pg.clubpampers.android.pl.R
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

// ═══════════════════════════════════════════════════════════════════════════════
// DEPENDENT CALLBACK HANDLERS — 5 onCallback channel handlers
// ═══════════════════════════════════════════════════════════════════════════════

internal fun MbsFlutterHost.addNewBabyCallback() = MethodChannel.MethodCallHandler { _, _ ->
    showEditDependent(null)
}

/**
 * Opens the same edit dialog as addNewBabyCallback, but prefilled with the dependent whose id
 * Flutter sends.
 */
internal fun MbsFlutterHost.babyArrivedCallback() = MethodChannel.MethodCallHandler { call, _ ->
    handleBabyArrived(call)
}

private fun MbsFlutterHost.handleBabyArrived(call: MethodCall) {
    // A non-map argument or a missing id ends the call without any reply.
    val map = call.arguments as? Map<*, *> ?: return
    // The id may arrive either as Int or as Long over the channel.
    val dependentId = (map["dependentId"] as? Int)?.toLong()
        ?: (map["dependentId"] as? Long)
        ?: return
    // An id absent from that list leaves the call without showing any dialog.
    val dependent =
        getDependentsWithBirthday(this).find { it.id == dependentId }
    if (dependent != null)
        showEditDependent(dependent)
}

internal fun MbsFlutterHost.dependentUpdateRequestCallback() = MethodChannel.MethodCallHandler { call, _ ->
    handleDependentUpdateRequest(call)
}

private fun MbsFlutterHost.handleDependentUpdateRequest(call: MethodCall) {
    // The menu uses the context of the registry host's view rather than this. With no host
    // registered, the request is dropped before its arguments are read.
    val host = BridgeRegistry.getInstance().mbsHost ?: return
    val map = call.arguments as? Map<*, *> ?: return
    // This uses the same Int-or-Long unpacking as handleBabyArrived. For example, 42 sent as an
    // Int becomes 42L, so comparing it with it.id uses a Long.
    val dependentId = (map["dependentId"] as? Int)?.toLong()
        ?: (map["dependentId"] as? Long)
        ?: return
    val dependent = getDependentsWithBirthday(this).find { it.id == dependentId } ?: return
    // The dependent is captured when the request arrives, and the chosen menu action is routed
    // through onContextMenuAction.
    viewModel.dependentContextMenuDialog.show2(host.getHostView().context) { action ->
        onContextMenuAction(dependent, action)
    }
}

/**
 * Handles context menu action from the dependent context dialog.
 * Edit → show edit dialog, Delete → show remove confirmation dialog.
 */
private fun MbsFlutterHost.onContextMenuAction(dependent: Dependent, action: DependentMenuAction) {
    // Any action other than edit or delete is ignored.
    when (action) {
        DependentMenuAction.EDIT_DEPENDENT -> showEditDependent(dependent)
        DependentMenuAction.DELETE_DEPENDENT -> removeSelectedDependent(dependent)
        else -> {}
    }
}

internal fun MbsFlutterHost.getProfileCallback() = MethodChannel.MethodCallHandler { _, result ->
    handleGetProfile(result)
}

private fun MbsFlutterHost.handleGetProfile(result: MethodChannel.Result) {
    // The result is answered synchronously with whatever buildProfileMap(this) returns.
    result.success(buildProfileMap(this))
}

// ── Private dialog helpers ──────────────────────────────────────────────────

private fun MbsFlutterHost.removeDependent(dependent: Dependent) {
    // Requires babySectionFragment to be attached to an activity, because the !! calls throw
    // otherwise. showLoader and dismissLoader bracket the delete, and dismissLoader runs for every
    // emission, including null.
    showLoader()
    // The observer is bound to the activity's lifecycle. A null emission only dismisses the
    // loader.
    viewModel.defaultDependent.removeDependent(dependent)
        .observe(babySectionFragment!!.activity!!) { deleted ->
            dismissLoader()
            if (deleted != null) {
                // The session is cleared and the selection reset to null before the refresh, so
                // refreshAndApply runs with no dependent selected.
                BridgeRegistry.getInstance().mbsHost?.let { clearCachedSession(it) }
                BridgeRegistry.getInstance().mbsHost?.setSelectedDependent(null)
                refreshAndApply(this, true)
            }
        }
}

private fun MbsFlutterHost.removeSelectedDependent(dependent: Dependent) {
    // Only the primary button starts removeDependent. No listener is set for the secondary button
    // here, and the dialog is shown under the tag MY_BABY_REMOVE_POPUP.
    GenericDialogFragment.Builder()
        .setIconResource(R.drawable.ic_exclamation)
        .setTitle(crossPlatformViewModel.translationManager.translate("profile_edit_baby_remove_child_dialog_title"))
        .setPrimaryButtonTitle(crossPlatformViewModel.translationManager.translate("profile_my_baby_child_remove_cta"))
        .setPrimaryClickListener { removeDependent(dependent) }
        .setSecondaryButtonTitle(
            crossPlatformViewModel.translationManager.translate("profile_my_baby_child_remove_cancel_button"),
        )
        .build()
        .show(
            babySectionFragment!!.childFragmentManager,
            "MY_BABY_REMOVE_POPUP",
        )

    // The section is repopulated as soon as the dialog is shown, before the user picks either button.
    babySectionFragment?.populateFragment()
}

// ── selectDependentCallback ──────────────────────────────────────────────────

internal fun MbsFlutterHost.selectDependentCallback() = MethodChannel.MethodCallHandler { call, _ ->
    handleSelectDependent(call)
}

private fun MbsFlutterHost.handleSelectDependent(call: MethodCall) {
    val map = call.arguments as? Map<*, *> ?: return
    val dependentId = (map["dependentId"] as? Int)?.toLong()
        ?: (map["dependentId"] as? Long)
        ?: return
    val dependent = getDependentsWithBirthday(this).find { it.id == dependentId } ?: return
    // The dependent is set both on the registry host and in the parenting hub view model before
    // the refresh, so both hold it when refreshAndApply runs.
    BridgeRegistry.getInstance().mbsHost?.setSelectedDependent(dependent)
    viewModel.parentingHubDependent.setSelectedParentingHubDependent(dependent)
    refreshAndApply(this, true)
}

// ── Private dialog helpers ──────────────────────────────────────────────────

private fun MbsFlutterHost.showEditDependent(dependent: Dependent? = null) {
    // The callback receives the saved dependent or null. A null still triggers refreshAndApply but
    // leaves the session cache and selection unchanged.
    val listener = DependentFragment.newInstanceWithCallback { d ->
        d?.let {
            BridgeRegistry.getInstance().mbsHost?.let { host -> clearCachedSession(host) }
            BridgeRegistry.getInstance().mbsHost?.setSelectedDependent(it)
        }
        refreshAndApply(this, true)
    }
    if (!listener.isVisible) {
        // Nothing is shown when hostActivity is null. addNewBabyCallback reaches this point with
        // dependent set to null.
        hostActivity?.run {
            listener.apply {
                setDependent(dependent)
                setScreenName("my_baby_homefeed")
            }.show(
                supportFragmentManager,
                DependentFragment::class.java.simpleName,
            )
        }
    }
}
