/*
 * Supplies the symmetric-key hooks for KeyStoreBase. It generates random bytes of keySpec's size
 * and imports them as a secret key, protected by keySpec's purpose, block mode and padding. The
 * entry is read back as a SecretKeyEntry and checked by initializing a cipher in encrypt mode.
 * getKeyInfo fetches the key's KeyInfo and rejects it unless its purposes, size and algorithm
 * match keySpec; isHardwareBacked reads that same KeyInfo.
 */
package app.keystore;

import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProtection;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

import app.errors.KeyStoreException2;
import app.textcodec.TextCodec;

public abstract class SecretKeyWrapper extends KeyStoreBase
{
    public final KeySpec keySpec;

    public SecretKeyWrapper(KeySpec paramKeyStoreCredentials, KeyStore paramKeyStore)
    {
        super(paramKeyStoreCredentials, paramKeyStore);
        this.keySpec = paramKeyStoreCredentials;
    }

    @Override
    public boolean isHardwareBacked()
            throws KeyStoreException2
    {
        // getKeyInfo goes through getKey, so an absent key throws code -7778 here.
        KeyInfo localKeyInfo = getKeyInfo();
        return localKeyInfo.isInsideSecureHardware();
    }

    @Override
    public KeyStore.ProtectionParameter createProtection(Date paramDate)
    {
        // Exactly one block mode and one padding are allowed, both from keySpec; the Date argument
        // is not used. User authentication is not required, so the key is usable without the user
        // unlocking the device.
        return new KeyProtection.Builder(this.keySpec.getPurpose())
                .setBlockModes(new String[]{this.keySpec.getBlockMode()})
                .setEncryptionPaddings(new String[]{this.keySpec.getPadding()})
                .setUserAuthenticationRequired(false)
                .setUserAuthenticationValidityDurationSeconds(Integer.MAX_VALUE)
                .build();
    }

    @Override
    public void initCipher(Key paramKey)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
    {
        // The transformation is a fixed decoded string, not built from keySpec's block mode and
        // padding. Encrypt-mode initialization fails with InvalidKeyException if the key's
        // purposes do not include encryption.
        Cipher.getInstance(TextCodec.decodeString("A2B3E039D28CF595C3C97777ECE068B14E")).init(Cipher.ENCRYPT_MODE, paramKey);
    }

    @Override
    public Key extractKey(KeyStore.Entry paramEntry)
    {
        // Any entry that is not a SecretKeyEntry throws ClassCastException here, which is not
        // mapped to a KeyStoreException2.
        return ((KeyStore.SecretKeyEntry)paramEntry).getSecretKey();
    }

    @Override
    public KeyStore.Entry createEntry(Date paramDate)
    {
        // The key material is keySize random bytes, for example 16 bytes giving a 128-bit key. It
        // is created in app memory and then imported with the protection from createProtection.
        byte[] arrayOfByte = new byte[this.keySpec.getKeySize()];
        new SecureRandom().nextBytes(arrayOfByte);
        SecretKeySpec localSecretKeySpec = new SecretKeySpec(arrayOfByte, this.keySpec.getAlgorithm());
        return new KeyStore.SecretKeyEntry(localSecretKeySpec);
    }

    public KeyInfo getKeyInfo()
            throws KeyStoreException2
    {
        // The cast relies on extractKey returning a SecretKey.
        Key localKey = getKey();
        KeyInfo localKeyInfo = fetchKeyInfo((SecretKey) localKey);
        validateKeyInfo(localKey, localKeyInfo);
        return localKeyInfo;
    }

    public final KeyInfo fetchKeyInfo(SecretKey secretKey)
            throws KeyStoreException2
    {
        try
        {
            // The key factory comes from the named provider for the key's own algorithm;
            // getKeySpec with KeyInfo.class returns the keystore's metadata for the key.
            SecretKeyFactory localSecretKeyFactory = SecretKeyFactory.getInstance(secretKey.getAlgorithm(), TextCodec.decodeString("A26A04A59470D8473F3B764176B0E1"));
            return (KeyInfo)localSecretKeyFactory.getKeySpec(secretKey, android.security.keystore.KeyInfo.class);
        }
        catch (InvalidKeySpecException localInvalidKeySpecException)
        {
            // An invalid key spec maps to -7778. Algorithm, provider and ProviderException
            // failures map to -7773.
            throw super.newInvalidKeyError(localInvalidKeySpecException);
        }
        catch (NoSuchAlgorithmException | NoSuchProviderException | java.security.ProviderException localNoSuchAlgorithmException)
        {
            throw super.newCipherError(localNoSuchAlgorithmException);
        }
    }


    public final void validateKeyInfo(Key key, KeyInfo keyInfo) throws KeyStoreException2 {
        int purposes = keyInfo.getPurposes();
        // KeyInfo reports size in bits, so 128 becomes 16 to match keySpec's byte count.
        int keyInfoKeySize = keyInfo.getKeySize() / 8;
        String keySpecAlgorithm = key.getAlgorithm();

        // Any single mismatch fails with code -7779, the same code KeyStoreBase uses for a
        // permanently invalidated key.
        if (purposes != keySpec.getPurpose()
                || keyInfoKeySize != keySpec.getKeySize()
                || !this.keySpec.getAlgorithm().equals(keySpecAlgorithm)) {
            throw new KeyStoreException2(-7779, null);
        }
    }


    public Class getEntryClass()
    {
        // AndroidKey.containsKey compares the stored entry's class to this with ==.
        return KeyStore.SecretKeyEntry.class;
    }

    public static class KeySpec extends KeyStoreBase.KeyParams
    {
        public final int keySize;
        public final int purpose;
        public final String blockMode;
        public final String padding;

        public KeySpec(String paramString1, int paramInt1, String paramString2, int paramInt2, String paramString3, String paramString4)
        {
            super(paramString1, paramString2);
            // Only keySize is checked: zero or negative throws IllegalArgumentException. Purpose,
            // block mode and padding are stored as given.
            if (paramInt1 <= 0) {
                throw new IllegalArgumentException(TextCodec.decodeString("8F93DD71E5A696CAECD4467BA8E974AC5D1EAC7E5BEA6035A6DBD33B1EAA6C078DD683"));
            }
            this.keySize = paramInt1;
            this.purpose = paramInt2;
            this.blockMode = paramString3;
            this.padding = paramString4;
        }

        public int getPurpose()
        {
            return this.purpose;
        }

        public String getPadding()
        {
            return this.padding;
        }

        public String getBlockMode()
        {
            return this.blockMode;
        }

        public int getKeySize()
        {
            return this.keySize;
        }
    }
}
