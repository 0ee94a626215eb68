/*
 * Static factory that creates DependentContextMenu from the app holder, matching its injected
 * constructor.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu;

import com.evriren.pgapp.pgapplication.app.PgAppHolder;

import javax.inject.Provider;

public abstract class DependentContextMenuFactory implements Provider<DependentContextMenu> {
    public static DependentContextMenu newInstance(PgAppHolder appHolder) {
        return new DependentContextMenu(appHolder);
    }
}
