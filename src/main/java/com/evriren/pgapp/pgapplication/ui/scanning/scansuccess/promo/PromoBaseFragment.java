/*
 * Base for promo scan-success screens built on the shared scanning view model. onCreate registers
 * the screen's title as the promo screen name and then starts loading the promo, and onResume
 * installs a back listener and registers this fragment as the current promo fragment. reloadPromo
 * asks for a reload using the same title.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo;

import android.os.Bundle;

import com.evriren.pgapp.pgapplication.ui.scanning.ScanningBaseFragment;

public abstract class PromoBaseFragment extends ScanningBaseFragment {
    private static final boolean isPromoEnabled(){
        return true;
    }

    public final void reloadPromo() {
        this.getScanViewModel().reloadPromo(this.getTitle3());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen name is set before loadPromo, so the load runs after the view model knows
        // which screen is asking.
        this.getScanViewModel().setPromoScreenName(this.getTitle3());
        this.getScanViewModel().loadPromo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Installed again on every resume; the listener always receives true from isPromoEnabled.
        this.setBackListener(() -> isPromoEnabled());
        this.getScanViewModel().setPromoFragment(this);
    }
}
