/*
 * Shows a dialog titled "Firebase token" whose message is a string read from AbTestingConfig. It
 * has one translated button that copies that same string to the clipboard, and because the dialog
 * is cancelable, back also dismisses it.
 */
package com.evriren.pgapp.pgapplication.firebase.remoteconfigs;

import android.content.Context;
import android.content.DialogInterface;

import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;

import javax.inject.Inject;

public class FirebaseTokenDialog {

    private final AbTestingConfig abTesting;
    private final TranslationStore translations;

    @Inject
    public FirebaseTokenDialog(AbTestingConfig abTesting, TranslationStore translations) {
        this.abTesting = abTesting;
        this.translations = translations;
    }

    public void showTokenDialog(Context context) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);

        // The string is read once before the builder runs, so the shown message and the copied
        // text are the same value even if the config changes while the dialog is open.
        String firebaseToken = abTesting.getConfigStringOrEmpty();

        builder.setTitle("Firebase token")
                .setMessage(firebaseToken)
                .setPositiveButton(translations.translate("common_copy_and_close"),
                        (dialog, which) -> saveToken(context, firebaseToken, dialog, which))
                .setCancelable(true)
                .show();
    }

    private static void saveToken(Context context, String firebaseToken, DialogInterface dialog, int which) {

        // The clipboard entry is labelled firebase_token. AlertDialog dismisses itself after a
        // positive-button click, so no explicit dismiss is needed here.
        ViewUtils.copyToClipboard(
                context.getApplicationContext(),
                "firebase_token",
                firebaseToken
        );

    }
}
