package com.adzerk.android.sdk;

import com.adzerk.android.sdk.rest.Content;
import com.adzerk.android.sdk.rest.Decision;
import com.adzerk.android.sdk.rest.DecisionResponse;
import com.adzerk.android.sdk.rest.Event;
import com.adzerk.android.sdk.rest.Placement;
import com.adzerk.android.sdk.rest.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.Backend;

/**
 * Stand-in for the Kevel (Adzerk) ad decision SDK, which is not served. No ad server is asked:
 * every placement of a request gets one decision, with one content whose creative data names a
 * campaign (ctcampaignID, "kevel-" and the placement's div name) and one event per requested event
 * id. Each event's URL points at the backend stand-in (http://localhost:PORT/kevel/events, PORT
 * from -Dbackend.port, 8089 by default), which records the events the app reports.
 */
public class AdzerkSdk {
    private final long networkId;

    private AdzerkSdk(long networkId) {
        this.networkId = networkId;
    }

    public void requestPlacement(Request request, DecisionListener listener) {
        if (request.getPlacements().isEmpty()) {
            listener.error(new AdzerkError(400, "no placements"));
            return;
        }
        String base = "http://localhost:" + Integer.getInteger("backend.port", Backend.DEFAULT_PORT) + "/kevel/events";
        Map<String, List<Decision>> decisions = new HashMap<>();
        for (Placement placement : request.getPlacements()) {
            Map<String, Object> creative = new HashMap<>();
            creative.put("ctcampaignID", "kevel-" + placement.getDivName());
            List<Event> events = new ArrayList<>();
            for (int id : placement.getEventIds()) {
                events.add(new Event(id, base + "?div=" + placement.getDivName() + "&network=" + networkId
                        + "&site=" + placement.getSiteId() + "&event=" + id));
            }
            Decision decision = new Decision(Collections.singletonList(new Content(creative)), events);
            decisions.put(placement.getDivName(), Collections.singletonList(decision));
        }
        listener.success(new DecisionResponse(decisions));
    }

    public interface DecisionListener {
        void success(DecisionResponse response);

        void error(AdzerkError error);
    }

    public static class AdzerkError {
        private final int status;
        private final String reason;

        public AdzerkError(int status, String reason) {
            this.status = status;
            this.reason = reason;
        }

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }

    public static class Builder {
        private long networkId;

        public Builder networkId(long networkId) {
            this.networkId = networkId;
            return this;
        }

        public AdzerkSdk build() {
            return new AdzerkSdk(networkId);
        }
    }
}
