/*
 * Callback through which the context menu reports which action the user chose.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu;

public interface DependentActionListener {
    void onActionSelected(DependentMenuAction action);
}
