package app.fingerprint;

import android.content.Context;

/**
 * The path of the app's private files, which differs for each user and each copy of the app.
 */
public class AssetCopier {
    public final Context context;

    public AssetCopier(Context context) {
        this.context = context;
    }

    public String getPath() {
        return context.getFilesDir().getAbsolutePath();
    }
}
