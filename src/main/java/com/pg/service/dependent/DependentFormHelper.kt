/*
 * Turns dialog form input into an edited Dependent, reports which fields an edit changed, and
 * chooses the string keys for the add or edit baby dialog. buildUpdatedDependent fills each field
 * from the form, or from the stored dependent when the form value is empty. detectChanges then
 * compares a stored dependent with such a result. createDialogModel stands apart from both and
 * turns on whether the dependent's birthday lies in the future.
 */
package com.pg.service.dependent

import android.text.TextUtils
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.common.utilities.StringUtils
import com.pg.api.model.utilities.DateUtils
import com.pg.api.service.ApiKeyResolver
import com.pg.service.dependent.dialog.BabyDialogConfig
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class DependentFormHelper @Inject constructor(
    private val genderValueFormProvider: ApiKeyResolver
) {

    /**
     * Requires defaultDependent and its birthday to be non-null, and a gender from either the form
     * or the stored record, or !! throws NullPointerException.
     */
    fun buildUpdatedDependent(
        defaultDependent: Dependent?,
        name: String?,
        birthday : Date?,
        gender : String?
    ) : Dependent {

        val defaultName = defaultDependent!!.name
        // TextUtils.isEmpty counts null and "" as empty, so a name made only of spaces is kept.
        val formOrDefaultName = if (TextUtils.isEmpty(name)) defaultName else name

        val defaultDateSelected = defaultDependent.birthday !!
        val formOrDefaultDateSelected = formatBirthday(
            defaultDateSelected,
            birthday
        )

        val defaultGender = defaultDependent.gender
        val formOrDefaultGender = if (TextUtils.isEmpty(gender)) defaultGender else gender

        val updatedDependent = Dependent(defaultDependent)
        updatedDependent.name = formOrDefaultName
        updatedDependent.birthday = formOrDefaultDateSelected
        // The chosen gender, from the form or stored, is always passed through resolve before it
        // is set.
        updatedDependent.gender = getGenderValue(formOrDefaultGender !!)

        return updatedDependent
    }

    fun detectChanges(
        selectedDependentForUpdate: Dependent,
        updatedDependent: Dependent
    ): BabyEditedAnalyticsModel {
        var nameUpdated = false
        var dateUpdated = false
        var genderUpdated = false
        // Dependents with different ids yield all three flags false, even if every field differs.
        if (selectedDependentForUpdate.id == updatedDependent.id) {
            dateUpdated = selectedDependentForUpdate.birthday != updatedDependent.birthday
            genderUpdated = selectedDependentForUpdate.gender != updatedDependent.gender
            nameUpdated = selectedDependentForUpdate.name != updatedDependent.name
        }
        return BabyEditedAnalyticsModel(nameUpdated, genderUpdated, dateUpdated)
    }

    fun createDialogModel(
        isAdd: Boolean,
        title: String?,
        dependent: Dependent?,
        maxDob: String?,
        isDueDateUpdate: Boolean = false
    ): BabyDialogConfig {
        var headerTitle: String?
        var extraTitle: String? = null
        var button: String?
        var dateDependent = dependent
        if (dateDependent != null) {
            val dueDate =
                DateUtils.parseDateInZone(dateDependent.birthday, TimeZone.getDefault())
            val now = Calendar.getInstance()
            // A null parsed date, or one that is now or earlier, gets the edit keys; only a future
            // date, such as a due date tomorrow, gets the due-date button and extra title.
            if (dueDate === null || !now.time.before(dueDate)) {
                button = "my_baby_edit_baby_continue_button"
                headerTitle = "my_baby_edit_baby_title"
            } else {
                headerTitle = "my_baby_add_baby_title"
                button = "my_baby_update_due_date_continue_button"
                extraTitle = "my_baby_update_due_date_title"
                // With a future date the header becomes the due-date title when isDueDateUpdate is
                // set, else the edit title when not adding, else it stays the add title.
                headerTitle = if (isDueDateUpdate) "my_baby_update_due_date_title" else { if (!isAdd) "my_baby_edit_baby_title" else headerTitle }
            }
        } else {
            button = "my_baby_add_baby_continue_button"
            headerTitle = "my_baby_add_baby_title"
        }
        dateDependent = dependent ?: Dependent()
        return BabyDialogConfig(false, title!!, maxDob, dateDependent,
            isAdd, headerTitle, extraTitle, button)
    }

    private fun formatBirthday(currentBirthday: String, birthdayDate: Date?): String? {
        var date: String? = currentBirthday
        // Date.toString never returns an empty string, so only a null birthdayDate keeps
        // currentBirthday.
        if (birthdayDate != null && !StringUtils.isNullOrEmpty(birthdayDate.toString())) {
            date = DateUtils.formatDateInZone(birthdayDate, TimeZone.getDefault())
        }
        return date
    }

    private fun getGenderValue(formOrDefaultGender : String) : String {
        return genderValueFormProvider.resolve(formOrDefaultGender)
    }
}
