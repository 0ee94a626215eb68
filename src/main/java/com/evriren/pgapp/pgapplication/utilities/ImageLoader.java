/*
 * Holds a content resolver taken from the application context, plus a last URI and decode options
 * that both start null. It also declares a nested checked exception type.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class ImageLoader {

    private final ContentResolver contentResolver;

    private Uri lastUri = null;

    private BitmapFactory.Options decodeOptions = null;

    @Inject
    public ImageLoader(@ApplicationContext Context context) {
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Because it is checked, any method that declares it forces callers to handle it. The fixed
     * serialVersionUID keeps its serialized form stable.
     */
    public static final class ImageLoaderException extends Exception {

        private static final long serialVersionUID = -8569052327420319850L;

    }

}
