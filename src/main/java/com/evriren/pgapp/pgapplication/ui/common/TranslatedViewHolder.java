/*
 * Base RecyclerView holder that, when built, takes the TranslationStore from the
 * translationManager field of the object DeviceInfo.getPgApp returns for the item view's context.
 * Subclasses resolve text keys through translate.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;

public abstract class TranslatedViewHolder extends RecyclerView.ViewHolder {

    protected TranslationStore translation;

    protected TranslatedViewHolder(View itemView) {
        super(itemView);

        translation = DeviceInfo.getPgApp(itemView.getContext()).translationManager;
    }

    protected String translate(String key) {
        return translation.translate(key);
    }

}
