/*
 * Index predicate over a JSONArray: invoke takes a Number index and returns true only when that
 * element is a String; opt gives null for an out-of-range index, so that yields false.
 */
package com.braze.models.response;

import org.json.JSONArray;

public final class k implements kotlin.jvm.functions.Function1 {
    public final JSONArray a;

    public k(JSONArray array) {
        this.a = array;
    }

    @Override
    public final Object invoke(Object obj) {
        Object element = this.a.opt(((Number) obj).intValue());
        return Boolean.valueOf(element instanceof String);
    }
}
