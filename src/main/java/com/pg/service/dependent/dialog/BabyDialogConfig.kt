package com.pg.service.dependent.dialog

import com.evriren.pgapp.api.models.Dependent

/**
 * What the add or edit baby dialog shows: the dependent to edit (an empty one when adding), the
 * mode (BabyDialogMode), the screen name it is tracked under and the translation keys of its
 * title, subtitle and button.
 */
class BabyDialogConfig(
    var showDueDateOption: Boolean = false,
    var mode: String = BabyDialogMode.DEFAULT_MODE,
    var screenName: String? = null,
    var dependent: Dependent = Dependent(),
    var isNewDependent: Boolean = false,
    var titleKey: String? = null,
    var subtitleKey: String? = null,
    var buttonTextKey: String? = null
) {
    /** The date picker of the dialog takes the mode as its picker type. */
    val pickerType: String
        get() = mode
}
