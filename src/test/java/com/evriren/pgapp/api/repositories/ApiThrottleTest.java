/*
 * Calls PgRepository.catalogueRedeem twice through ApiTestGraph against the default stubs backend.
 * Remote configs turn on the catalogue service and throttle "/redeem" with a threshold of 60. The
 * backend's request log shows the effect. The first call adds one entry ending in
 * catalogue/api/redeem. The second returns CODE_THROTTLED and adds no entry, so it never left the
 * client. An endpoint that isn't listed, "/orders", passes canCallApi on repeated checks.
 */
package com.evriren.pgapp.api.repositories;

import com.evriren.pgapp.api.ApiTestGraph;
import com.evriren.pgapp.api.apithrottling.ApiThrottlingConfiguration;
import com.evriren.pgapp.api.bereinvention.BeConfigResp;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.utilities.GsonHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import stubs.backend.Backend;
import stubs.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Throttling as its remote configuration sets it: a throttled endpoint called again within the
 * threshold is answered at once with 429 and never reaches the backend; others pass.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiThrottleTest {

    @Test
    public void aSecondRedeemWithinTheThresholdIsHeldBack() {
        // The default backend's log may already hold entries, so the test measures growth from
        // callsBefore rather than checking the log's absolute size.
        BackendState backend = Backend.startDefault().state();
        ApiTestGraph graph = new ApiTestGraph();
        // With the catalogue enabled and its base URL set, a redeem goes to the catalogue path
        // that the log check expects.
        graph.remoteConfigs.catalogueConfig = GsonHolder.getGson().fromJson(
                "{\"beriBaseURL\": \"http://localhost:8089\", \"catalogue\": {\"isEnabled\": true}}", BeConfigResp.class);
        // The listed endpoints are the ones throttled; a threshold of 60 is wide enough that an
        // immediate second call falls inside it.
        graph.remoteConfigs.throttling = GsonHolder.getGson().fromJson(
                "{\"isFeatureEnabled\": true, \"apiThrottleThreshold\": 60, \"allowedAPIsEndpoint\": [\"/redeem\"]}",
                ApiThrottlingConfiguration.class);
        int callsBefore = backend.log.size();

        ApiResponse<?> first = ApiTestGraph.await(graph.repository.catalogueRedeem(new HashMap<>(), "R-100"));
        // Only the absence of throttling is checked here; the first call's own outcome doesn't
        // matter to this test.
        assertNotEquals(ApiResponse.CODE_THROTTLED, first.getApiStatusCode());
        assertEquals(callsBefore + 1, backend.log.size());
        assertTrue(backend.log.get(backend.log.size() - 1).endsWith("catalogue/api/redeem"));

        // The same redeem made again at once is answered with CODE_THROTTLED, and the log size
        // stays at callsBefore + 1.
        ApiResponse<?> second = ApiTestGraph.await(graph.repository.catalogueRedeem(new HashMap<>(), "R-100"));
        assertEquals(ApiResponse.CODE_THROTTLED, second.getApiStatusCode());
        assertEquals(callsBefore + 1, backend.log.size());

        // "/orders" isn't in allowedAPIsEndpoint, so it passes both back-to-back checks.
        assertTrue(graph.throttle.canCallApi("/orders"));
        assertTrue(graph.throttle.canCallApi("/orders"));
    }
}
