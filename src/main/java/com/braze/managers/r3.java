/*
 * Function0 that ignores its constructor argument and returns g.c(null) when invoked.
 */
package com.braze.managers;

public final class r3 implements kotlin.jvm.functions.Function0 {

    public r3(d manager) {
    }

    @Override
    public final Object invoke() {
        return g.c(null);
    }
}
