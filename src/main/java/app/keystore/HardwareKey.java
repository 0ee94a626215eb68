/*
 * Key handle used on API 31 and above. It judges hardware backing from the KeyInfo security level
 * instead of isInsideSecureHardware.
 */
package app.keystore;

import java.security.KeyStore;

import app.errors.KeyStoreException2;

public class HardwareKey extends AndroidKey{

    public HardwareKey(KeySpec paramKeyStoreCredentials, KeyStore paramKeyStore) {
        super(paramKeyStoreCredentials, paramKeyStore);
    }

    @Override
    public boolean hasKey() throws KeyStoreException2 {
        return super.keyExists();
    }

    @Override
    public boolean isHardwareBacked() throws KeyStoreException2 {
        // getKeyInfo goes through getKey, so an absent key throws code -7778 rather than returning
        // false. Software (0) and unknown (-2) levels return false.
        int securityLevel = super.getKeyInfo().getSecurityLevel();
        // unknown secure, trusted environment or StrongBox
        return securityLevel == -1 || securityLevel == 1 || securityLevel == 2;
    }

}
