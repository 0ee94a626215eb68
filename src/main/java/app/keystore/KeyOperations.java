/*
 * Contract for a single keystore key: create, fetch, check, delete and ask whether it is
 * hardware-backed. Every operation reports failure as KeyStoreException2.
 */
package app.keystore;

import java.security.Key;

import app.errors.KeyStoreException2;

public interface KeyOperations {
    void deleteKey() throws KeyStoreException2;

    void generateKey() throws KeyStoreException2;

    Key getKey() throws KeyStoreException2;

    boolean hasKey() throws KeyStoreException2;

    boolean isHardwareBacked() throws KeyStoreException2;
}
