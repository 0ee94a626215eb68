/*
 * Template for one key kept under the spec's alias in a keystore whose provider name matches
 * PROVIDER. generateKey asks subclasses for an entry and protection and stores them. getKey checks
 * existence, reads the entry, extracts the key and validates it by initializing a cipher. Failures
 * become KeyStoreException2: -7772 for keystore errors, -7773 for missing cipher or provider
 * support, -7778 for a missing entry or invalid key spec, -7779 for a permanently invalidated key.
 */
package app.keystore;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.util.Date;

import javax.crypto.NoSuchPaddingException;

import app.errors.KeyStoreException2;
import app.textcodec.TextCodec;

public abstract class KeyStoreBase implements KeyOperations
{
    /**
     * Same decoded string that hasAndroidProvider compares against the store's provider name.
     */
    public static final String PROVIDER = TextCodec.decodeString("A23A1375F8C6C1B8928B45E2BCC4FD");
    public final KeyParams spec;
    public final KeyStore store;

    public KeyStoreBase(KeyParams paramKeyParams, KeyStore paramKeyStore)
    {
        // spec is set before the provider check, while store is set only after it passes; a
        // mismatched provider makes the constructor throw IllegalArgumentException.
        this.spec = paramKeyParams;
        // hasAndroidProvider calls getProvider on the argument, so a null store throws
        // NullPointerException here.
        if (!hasAndroidProvider(paramKeyStore)) {
            throw new IllegalArgumentException(TextCodec.decodeString("B397C065F4AA96CFE3D55266F8EB73AB4C5AEE701EF46124A8DDD3"));
        }
        this.store = paramKeyStore;
    }

    @Override
    public void deleteKey()
            throws KeyStoreException2
    {
        try
        {
            deleteEntry();
        }
        catch (KeyStoreException localKeyStoreException)
        {
            // Only java.security.KeyStoreException is mapped, to code -7772.
            throw newKeyStoreError(TextCodec.decodeString("A684C179E3EED9D9EED35564EDE021A84157A27E5BFF773DA8D9DF2759FE600797979370E3A1DB9AE6C35E65FCEB73BA"), localKeyStoreException);
        }
    }

    @Override
    public void generateKey()
            throws KeyStoreException2
    {
        // The same Date goes to both hooks; SecretKeyWrapper's implementations ignore it.
        Date localDate = new Date();
        KeyStore.Entry localEntry = createEntry(localDate);
        KeyStore.ProtectionParameter localProtectionParameter = createProtection(localDate);
        // Any existing entry under the alias is replaced; a failure surfaces as code -7772.
        storeEntry(localEntry, localProtectionParameter);
    }

    @Override
    public Key getKey()
            throws KeyStoreException2
    {
        // An absent key fails with code -7778 and no cause before any read.
        if (!keyExists()) {
            throw newInvalidKeyError(null);
        }
        KeyStore.Entry localEntry = readEntry();
        Key localKey = extractKey(localEntry);
        // validateKey returns normally for a key that needs user authentication, so getKey can
        // return such a key.
        validateKey(localKey);
        return localKey;
    }

    @Override
    public boolean hasKey()
            throws KeyStoreException2
    {
        return keyExists();
    }

    public KeyStoreException2 createKeyInvalid()
    {
        // Code -7779 with a null message; validateKey uses it for a permanently invalidated key.
        return new KeyStoreException2(-7779, null);
    }

    public final boolean keyExists()
            throws KeyStoreException2
    {
        try
        {
            // containsKey's KeyStoreException becomes code -7772 with the message below.
            return containsKey();
        }
        catch (KeyStoreException localKeyStoreException)
        {
            throw newKeyStoreError(TextCodec.decodeString("A684C179E3EED9D9EED35564EDE021A84157A27E5BFF7724B5C6D33F57B063468797C777B1A8C4D5E0864C73F1F775B05B5B"), localKeyStoreException);
        }
    }

    public final void deleteEntry()
            throws KeyStoreException
    {
        this.store.deleteEntry(this.spec.getAlias());
    }

    public KeyStore.Entry readEntry()
            throws KeyStoreException2
    {
        try
        {
            // A KeyStoreException2 from loadEntry, such as the -7778 for a null entry, passes
            // through unchanged because it is not in the catch list.
            return loadEntry();
        }
        catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException | UnsupportedOperationException localNoSuchAlgorithmException)
        {
            throw newKeyStoreError(TextCodec.decodeString("A684C179E3EED9D9EED35564EDE021A84157A27E5BFF7724B5C6D33F57B063468797C777B1A8C4D5E0864C73F1F775B05B5B"), localNoSuchAlgorithmException);
        }
    }

    public KeyStore.Entry loadEntry()
            throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException2
    {
        // No protection parameter is passed when reading the entry.
        KeyStore.Entry localEntry = this.store.getEntry(this.spec.getAlias(), null);
        if (localEntry == null) {
            throw newInvalidKeyError(null);
        }
        return localEntry;
    }

    public abstract boolean containsKey()
            throws KeyStoreException;

    public abstract KeyStore.ProtectionParameter createProtection(Date paramDate);

    public KeyStoreException2 newCipherError(Exception paramException)
    {
        // Code -7773, used when the cipher or key factory cannot be obtained.
        return new KeyStoreException2(-7773, TextCodec.decodeString("A684C179E3EED9D9EED35564EDE021A84157A27E5BFF7724B5C6D33F57B063468893CA36F8A0D0D5ADC05579E5A46ABA504DBA7409E8"), paramException);
    }

    public abstract void initCipher(Key paramKey)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException;

    public abstract Key extractKey(KeyStore.Entry paramEntry);

    public abstract KeyStore.Entry createEntry(Date paramDate);

    public KeyStoreException2 newInvalidKeyError(Exception paramException)
    {
        // Code -7778, used for a missing entry (null cause) and for an InvalidKeySpecException.
        return new KeyStoreException2(-7778, TextCodec.decodeString("A684C179E3EED9D9EED35564EDE021A84157A27E5BFF7724B5C6D33F57B063468797C777B1A8C4D5E0864C73F1F775B05B5B"), paramException);
    }

    public final KeyStoreException2 newKeyStoreError(String paramString, Exception paramException)
    {
        // Code -7772 with a caller-supplied message; the general keystore failure code.
        return new KeyStoreException2(-7772, paramString, paramException);
    }

    // Initializes a cipher with the key to verify that it is still usable
    public final void validateKey(Key paramKey)
            throws KeyStoreException2
    {
        try
        {
            // Catch order matters: UserNotAuthenticatedException and
            // KeyPermanentlyInvalidatedException both extend InvalidKeyException. The first is
            // accepted as a usable key. The second becomes -7779. Any other invalid-key error
            // becomes -7772.
            initCipher(paramKey);
        }
        catch (NoSuchAlgorithmException | NoSuchPaddingException localNoSuchAlgorithmException)
        {
            throw newCipherError(localNoSuchAlgorithmException);
        }
        catch (InvalidKeyException localInvalidKeyException)
        {
            if (localInvalidKeyException instanceof UserNotAuthenticatedException) {
                return;
            }
            if (localInvalidKeyException instanceof KeyPermanentlyInvalidatedException)
            {
                throw createKeyInvalid();
            }
            throw newKeyStoreError(TextCodec.decodeString("A684C179E3EED9D9EED35564EDE021A84157A27E5BFB733CAECBD73D57B063468797C777B1A8D9C8E0864C73F1F775B05B5B"), localInvalidKeyException);
        }
    }

    public final void storeEntry(KeyStore.Entry entry, KeyStore.ProtectionParameter parameter) throws KeyStoreException2 {
        try {
            // A failure to write the entry becomes code -7772.
            this.store.setEntry(spec.getAlias(), entry, parameter);
        } catch (KeyStoreException ex) {
            throw newKeyStoreError(TextCodec.decodeString("A684C179E3EED9D9EED35564EDE021A84157A27E5BFE663FB5C6D82E1EBA651282D6C779B1A5D3C3FED24864ED"), ex);
        }
    }


    public final boolean hasAndroidProvider(KeyStore paramKeyStore)
    {
        // The provider name is compared exactly, case included.
        return TextCodec.decodeString("A23A1375F8C6C1B8928B45E2BCC4FD").equals(paramKeyStore.getProvider().getName());
    }

    /**
     * Alias and algorithm name shared by every key spec; SecretKeyWrapper.KeySpec adds size,
     * purpose, block mode and padding.
     */
    public abstract static class KeyParams
    {
        public final String alias;
        public final String algorithm;

        public KeyParams(String paramString1, String paramString2)
        {
            this.alias = paramString1;
            this.algorithm = paramString2;
        }

        public String getAlias()
        {
            return this.alias;
        }

        public String getAlgorithm()
        {
            return this.algorithm;
        }
    }
}
