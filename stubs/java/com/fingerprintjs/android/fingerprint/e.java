// Stands in for the factory of the FingerprintJS Android library (com.fingerprintjs.android:fingerprint),
// which Maven Central does not serve; minified name and members as the app calls them.
package com.fingerprintjs.android.fingerprint;

import android.content.Context;

public final class e {
    public static d a(Context context) {
        return new d(context.getApplicationContext());
    }
}
