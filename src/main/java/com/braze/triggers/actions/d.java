/*
 * Predicate over a JSONArray: invoke truncates a Number to an index and reports whether the
 * element there is a String, returning false for indexes outside the array.
 */
package com.braze.triggers.actions;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public final class d implements Function1 {
    public final JSONArray a;

    public d(JSONArray array) {
        this.a = array;
    }

    @Override
    public final Object invoke(Object obj) {
        Object opt = this.a.opt(((Number) obj).intValue());
        return Boolean.valueOf(opt instanceof String);
    }
}
