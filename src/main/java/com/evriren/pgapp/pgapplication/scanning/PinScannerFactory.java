/*
 * Dependency-injection provider for PinScanner. create wraps the two providers. Every get() asks
 * each provider for a value and passes both to newInstance, which builds a fresh PinScanner.
 * newInstance can also be called directly with ready dependencies.
 */
package com.evriren.pgapp.pgapplication.scanning;

import com.evriren.pgapp.common.utilities.AppExecutors;
import com.evriren.pgapp.pgapplication.scanning.codedetection.CodeDetector;

import javax.inject.Provider;

public final class PinScannerFactory implements Provider<PinScanner> {
    private final Provider<AppExecutors> utilSProvider;

    private final Provider<CodeDetector> detectSProvider;

    public PinScannerFactory(Provider<AppExecutors> utilSProvider,
                             Provider<CodeDetector> detectSProvider) {
        this.utilSProvider = utilSProvider;
        this.detectSProvider = detectSProvider;
    }

    @Override
    public PinScanner get() {
        // Whether scanners share an AppExecutors or CodeDetector depends on what the given
        // providers return.
        return newInstance(utilSProvider.get(), detectSProvider.get());
    }

    public static PinScannerFactory create( Provider<AppExecutors> utilSProvider,
                                            Provider<CodeDetector> detectSProvider)
                                          {
        return new PinScannerFactory(utilSProvider, detectSProvider);
    }

    public static PinScanner newInstance(AppExecutors utilS, CodeDetector detect) {
        return new PinScanner(utilS, detect);
    }


}
