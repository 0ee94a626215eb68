/*
 * Actions the dependent menu can report; dispatchSelection sends only EDIT_DEPENDENT and
 * DELETE_DEPENDENT.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu;

public enum DependentMenuAction {
    UPDATE_DEPENDENT,
    DELETE_DEPENDENT,
    EDIT_DEPENDENT,
}
