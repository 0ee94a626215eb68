/*
 * Checks, against the test Backend, that deleting the signed-up member's account through the
 * repository removes the member from the server's member map and that the member's next profile
 * request fails. Every repository call is awaited before its assertion, so each check reads the
 * server state after the request has finished.
 */
package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion;

import android.app.Application;

import com.evriren.pgapp.api.ApiTestGraph;
import com.evriren.pgapp.api.requests.DeleteAccountRequest;
import com.evriren.pgapp.api.responses.ProfileResponse;
import com.evriren.pgapp.api.responses.SignUpResponse;
import com.evriren.pgapp.api.services.ApiResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import stubs.backend.Backend;

import static com.evriren.pgapp.api.ApiTestGraph.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Account deletion: the confirmed request (AccountViewModel.deleteAccount's call) removes the member
 * from the backend stand-in, and the member's session ends with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountDeletionTest {
    @Test
    public void theConfirmedDeletionRemovesTheMember() {
        Backend server = Backend.startDefault();
        // reset() runs before the graph signs anyone up, so the member map holds only what this
        // test adds.
        server.reset();
        ApiTestGraph graph = new ApiTestGraph();
        SignUpResponse signUp = graph.signUpMember("anna@example.com", null);
        assertTrue(server.state().members.containsKey(signUp.getId()));

        assertTrue(await(graph.repository.deleteAccount(new DeleteAccountRequest("pl-PL"))).isSuccessful());
        assertFalse(server.state().members.containsKey(signUp.getId()));
        // Sent after the deletion on the same repository; it must not succeed.
        ApiResponse<ProfileResponse> after = await(graph.repository.profile());
        assertFalse(after.isSuccessful());
    }
}
