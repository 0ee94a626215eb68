/*
 * Function0 that ignores its constructor argument and returns h.b((d) null); the cast selects the
 * overload taking d.
 */
package com.braze.managers;

public final class y3 implements kotlin.jvm.functions.Function0 {

    public y3(d manager) {
    }

    @Override
    public final Object invoke() {
        return h.b((d) null);
    }
}
