package com.adzerk.android.sdk.rest;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Kevel (Adzerk) SDK's decision request: the placements asked for. */
public class Request {
    private final List<Placement> placements;

    private Request(List<Placement> placements) {
        this.placements = placements;
    }

    public List<Placement> getPlacements() {
        return placements;
    }

    public static class Builder {
        private final List<Placement> placements;

        public Builder(List<Placement> placements) {
            this.placements = new ArrayList<>(placements);
        }

        public Request build() {
            return new Request(placements);
        }
    }
}
