package com.adzerk.android.sdk.rest;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stand-in for the Kevel (Adzerk) SDK's answer: the decisions for each placement's div name. */
public class DecisionResponse {
    private final Map<String, List<Decision>> decisions;

    public DecisionResponse(Map<String, List<Decision>> decisions) {
        this.decisions = decisions;
    }

    public List<Decision> getDecisions(String divName) {
        List<Decision> list = decisions.get(divName);
        return list == null ? Collections.emptyList() : list;
    }
}
