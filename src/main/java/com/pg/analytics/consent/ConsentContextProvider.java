/*
 * Single-method contract that gives callers an Android Context when they ask for one.
 */
package com.pg.analytics.consent;

import android.content.Context;

public interface ConsentContextProvider {
    Context getContext();
}
