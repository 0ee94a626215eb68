/*
 * Function0 that ignores its constructor argument and returns f.b(null) when invoked.
 */
package com.braze.managers;

public final class q3 implements kotlin.jvm.functions.Function0 {

    public q3(d manager) {
    }

    @Override
    public final Object invoke() {
        return f.b(null);
    }
}
