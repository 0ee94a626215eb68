/*
 * Keeps the current scan's receipt image URIs in insertion order and saves bitmaps through the
 * injected cache store. The prevalidation flag is read from the inherited key-value storage.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import android.graphics.Bitmap;
import android.net.Uri;

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore;
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReceiptUrisHolder extends KeyValueStore {

    private final CacheFileStore utilities;

    /**
     * getUris returns this list itself, so callers see and can change it, and clearUris empties it
     * in place.
     */
    private ArrayList uris = new ArrayList<>();

    @Inject
    ReceiptUrisHolder(CacheFileStore receiptUtilities) {
        utilities = receiptUtilities;
    }

    public boolean isPrevalidationValid() {
        return getBoolean("key_prevalidation_valid");
    }
    
    /**
     * Saves a receipt picture to the receipt cache and returns its file URI.
     */
    public Uri saveImage(Bitmap bitmap) {
        return utilities.saveBitmapAsUri(bitmap);
    }

    public void addUri(Uri uri) {
        uris.add(uri);
    }

    public void clearUris() {
        uris.clear();
    }

    public List getUris() {
        return uris;
    }

    public int getUriCount() {
        return uris.size();
    }
    
    public Uri getLastUri() {
        // An empty list gives null rather than throwing.
        if (!uris.isEmpty()) {
            return (Uri) uris.get(uris.size() - 1);
        }

        return null;
    }
}
