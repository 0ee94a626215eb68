/*
 * Provider that returns a new ErrorReporter from every get() or create() call, while the factory
 * itself is one shared instance. The holder class is initialized on first use, so INSTANCE is
 * built lazily and only once under class-initialization locking.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import javax.inject.Provider;

public final class ErrorReporterFactory implements Provider<ErrorReporter> {
    @Override // javax.inject.Provider
    public ErrorReporter get() {
        return create();
    }

    public static ErrorReporterFactory getInstance() {
        return SingletonHolder.instance();
    }

    public static ErrorReporter create() {
        return new ErrorReporter();
    }

    private abstract static class SingletonHolder {
        private static final ErrorReporterFactory INSTANCE = new ErrorReporterFactory();

        static ErrorReporterFactory instance() {
            return INSTANCE;
        }
    }
}
