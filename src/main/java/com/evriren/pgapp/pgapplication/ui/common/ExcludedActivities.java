/*
 * Keeps a fixed set of activity classes, holding only SplashActivity, and reports whether an
 * activity's exact runtime class is in it, so a subclass of SplashActivity does not match.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import android.app.Activity;

import com.evriren.pgapp.pgapplication.ui.SplashActivity;

import java.util.HashSet;
import java.util.Set;

public abstract class ExcludedActivities {

    private static final Set EXCLUDED_ACTIVITIES = new HashSet<>();

    static {
        EXCLUDED_ACTIVITIES.add(SplashActivity.class);
    }

    public static boolean isExcludedActivity(Activity activity) {
        return EXCLUDED_ACTIVITIES.contains(activity.getClass());
    }

}
