/*
 * Supplies CashBackPreferences outside Dagger. The provider itself is a singleton held in Holder,
 * while get and createPreferences return a new CashBackPreferences on every call.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import javax.inject.Provider;

public final class CashBackPreferencesProvider implements Provider<CashBackPreferences> {

    public static CashBackPreferencesProvider getInstance() {
        return Holder.getInstance();
    }

    public static CashBackPreferences createPreferences() {
        return new CashBackPreferences();
    }

    @Override
    public CashBackPreferences get() {
        return createPreferences();
    }

    /**
     * The JVM initializes Holder's field once, the first time getInstance touches the class.
     */
    private abstract static class Holder {

        private static final CashBackPreferencesProvider instance = new CashBackPreferencesProvider();

        static CashBackPreferencesProvider getInstance() {
            return instance;
        }

    }
}
