/*
 * Common contract for checkers, which getCheckers returns as this type.
 */
package app.security;

import android.content.Context;

public interface SecurityModule {

    boolean isEnabled();

    boolean isSupported();

    void execute(Context context);
}
