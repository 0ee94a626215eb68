package com.evriren.pgapp.pgapplication.biometric;

/**
 * Package-private direction of a cipher operation: encrypt or decrypt.
 */
enum CipherMode {
    ENCRYPT,
    DECRYPT
}
