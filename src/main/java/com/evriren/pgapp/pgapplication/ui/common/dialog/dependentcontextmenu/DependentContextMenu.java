/*
 * Shows a two-item edit/remove menu for a dependent and reports the tapped item to a listener as a
 * DependentMenuAction. show2 stores the listener and builds a single-choice AlertDialog. A tap
 * records the index, dispatches it, then closes the dialog. Labels come from the app's translation
 * store, and separate methods forward menu analytics events.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.pg.analytics.AnalyticsTracker;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class DependentContextMenu {
    private final TranslationStore translator;
    private final AnalyticsTracker analytics;
    private DependentActionListener listener;
    /**
     * Index of the tapped item; -1 means none and is also passed as the dialog's checked item, so
     * no entry starts selected.
     */
    private int selectedIndex = -1;


    @Inject
    DependentContextMenu(PgAppHolder appHolder) {
        // Both the translator and the analytics tracker come from the app instance that the holder
        // returns.
        translator = appHolder.getApp().translationManager;
        analytics = appHolder.getApp().segmentApiManager;
    }

    private String [] buildMenuItems() {
       return new String[] {
                translate("my_baby_listing_context_menu_edit_baby_info"),
                translate("my_baby_listing_context_menu_remove_baby_info")
        };
    }

    private String translate(String key) {
        return translator.translate(key);
    }

    /**
     * Dispatch runs before cancel, so the listener runs while the dialog is still open.
     */
    private void onItemClicked(DialogInterface it, int which) {
        selectedIndex = which;
        dispatchSelection();
        it.cancel();
    }

    /**
     * Maps 0 to edit and 1 or 2 to delete; any other index, including -1, calls nothing. The
     * listener must already have been set by show2.
     */
    private void dispatchSelection() {
        if (selectedIndex == 0) {
            listener.onActionSelected(DependentMenuAction.EDIT_DEPENDENT);
        }else if (selectedIndex == 1){
            listener.onActionSelected(DependentMenuAction.DELETE_DEPENDENT);
        }else if (selectedIndex == 2){
            listener.onActionSelected(DependentMenuAction.DELETE_DEPENDENT);
        }
    }

    public void show2(Context context, DependentActionListener listener) {
        this.listener = listener;
        selectedIndex = -1;
        // These labels are already translated, and the loop below passes each one through
        // translate once more.
        String [] items = buildMenuItems();
        String [] tItems = new String[items.length];
        for(int i = 0; i < items.length; i++) {
            tItems[i] = translate(items[i]);
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.my_baby_actions_menu_item, tItems);
        final AlertDialog menu = new AlertDialog.Builder(context, R.style.BabyMenuStyle)
                .setSingleChoiceItems(adapter, selectedIndex, (it, which) -> {
                    onItemClicked(it, which);
                }).create();

        menu.show();
    }

    public void trackMenuEvent(String actionName, String id) {
        analytics.trackMenuAction(actionName, id);
    }

    public void trackMenuView(String screen, String id) {
        analytics.trackOptionsViewed(screen, id);
    }

}
