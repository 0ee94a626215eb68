/*
 * Static setters that write a FirebaseTokenDialog and a TextHighlighter straight into the matching
 * fields of a BaseProfileNavFragment, so each must run before the fragment reads those fields.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.FirebaseTokenDialog;
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

public abstract class BaseProfileNavFragmentInjector  {

    /**
     * Overwrites any earlier value, and a null argument is stored as given.
     */
    public static void injectFirebaseTokenHelper(final BaseProfileNavFragment target,
                                          final FirebaseTokenDialog mFirebaseTokenUtil) {
        target.firebaseTokenHelper = mFirebaseTokenUtil;
    }

    public static void injectImageSpanHelper(final BaseProfileNavFragment target,
                                            final TextHighlighter imageSpanHelper) {
        target.imageSpanHelper = imageSpanHelper;
    }
}
