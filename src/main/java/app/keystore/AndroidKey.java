/*
 * Key handle whose containsKey counts a key as present only when the alias exists and the stored
 * entry's class is exactly the one getEntryClass returns. It is the handle chosen below API 31,
 * and HardwareKey extends it. It keeps its own references to the spec and store passed to the
 * superclass.
 */
package app.keystore;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

import app.textcodec.TextCodec;

public class AndroidKey extends SecretKeyWrapper {
    public final KeyParams params;
    public final KeyStore keyStore;

    @Override
    public boolean containsKey() throws KeyStoreException {
        if (this.params == null || this.keyStore == null) {
            throw new KeyStoreException(TextCodec.decodeString("A893CA65E5A1C4DFADC95536E3E178FF595FBC7A16FE3239B48FD83C52B22A"));
        }
        // A missing alias returns false without reading the entry.
        final boolean containsAlias = this.keyStore.containsAlias(this.params.getAlias());
        if (!containsAlias) {
            return false;
        }
        try {
            // The comparison uses == on classes, so an entry of any other type under this alias,
            // including a subclass, yields false. getEntry is called with no protection parameter.
            return this.keyStore.getEntry(this.params.getAlias(), null).getClass() == getEntryClass();
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException | UnsupportedOperationException ex) {
            throw new KeyStoreException(TextCodec.decodeString("A684C179E3EED9D9EED35564EDE021A84157A27E5BEE7A35A4C4DF2759FE6D00C39DD66FE2BAD9C8E8864479E6F060B6474DEE7E15F96029E9"));
        } catch (NullPointerException ex2) {
            throw new KeyStoreException(TextCodec.decodeString("AA98C773E3A0D7D6ADCF5465FDE121B6471EBA731EAD7935BEDCC2264CBB24048A98D773E3EED2DFF9C34462EDE02F"), ex2);
        }
    }

    public AndroidKey(KeySpec paramSecretKeyCredentials, KeyStore paramKeyStore) {
        super(paramSecretKeyCredentials, paramKeyStore);
        this.params = paramSecretKeyCredentials;
        this.keyStore = paramKeyStore;
    }
}
