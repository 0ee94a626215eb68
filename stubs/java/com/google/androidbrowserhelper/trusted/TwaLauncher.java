package com.google.androidbrowserhelper.trusted;

import android.content.Context;

/**
 * Stand-in for Android Browser Helper's TwaLauncher (no registry here serves the library), the
 * members the served Auth0 library calls: its CustomTabsController makes one for every web login
 * and lets it go when done. The app never asks for a Trusted Web Activity, so the login opens in
 * the browser through the Auth0 library's own intent and this launcher launches nothing.
 */
public class TwaLauncher {
    public TwaLauncher(Context context) {
    }

    public void destroy() {
    }
}
