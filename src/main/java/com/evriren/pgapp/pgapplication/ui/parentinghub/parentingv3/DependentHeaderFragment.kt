/*
 * Base fragment for screens that react to a dependent chosen in the baby picker. On an
 * added-or-updated event it closes the host screen, passes the dependent to the subclass through
 * onDependentSelected, and then stores it as JSON in preferences. The header title and the third
 * title both come from parentingHeaderViewModel, so both are null when that view model is null.
 * Tier progress is never shown.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BaseParentingFragment as BaseBabyPickerFragment
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.DependentChangeType
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingDependent

abstract class DependentHeaderFragment : BaseBabyPickerFragment() {

    override fun getHeaderTitleText(): String? = parentingHeaderViewModel?.getScreenTitle()

    override fun onDependentChanged(event: ParentingDependent) {
        // The host screen closes before the subclass callback runs and before the selection is
        // saved.
        if (DependentChangeType.ADDED_OR_UPDATED == event?.status) {
            closeHostScreen()
        }

        onDependentSelected(event?.dependent)

        if (event?.dependent != null) {
            // With no dependent, the stored selection is overwritten with an empty string, so the
            // previous dependent's JSON is not kept.
            preferences.setSelectedDependent(GsonHolder.getGson().toJson(event.dependent))
        } else {
            preferences.setSelectedDependent("")
        }

    }

    /**
     * Subclasses must implement this. It can receive null when the event carries no dependent.
     */
    abstract fun onDependentSelected(dependent: Dependent?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
    }

    override fun getTitle3(): String? = parentingHeaderViewModel?.resolveScreenName(this)

    override fun shouldShowTierProgress(): Boolean = false

    private fun setupHeader() {
    }
}
