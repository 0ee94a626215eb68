/*
 * Runs PgRepository's account, profile and scan calls through ApiTestGraph against an empty stubs
 * backend. Each call is checked twice: once in the ApiResponse the app receives, and once in the
 * state the backend stored. setUp builds a fresh graph for every test. The form helpers build the
 * maps that sign-up and sign-in send. registerAndSignIn leaves a signed-in session behind, so
 * later profile and scan calls carry the member's token. The cases cover a wrong password, a
 * duplicate email, a missing or expired token, and a code scanned twice.
 */
package com.evriren.pgapp.api.repositories;

import com.evriren.pgapp.api.ApiTestGraph;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.responses.ProfileResponse;
import com.evriren.pgapp.api.responses.ScanResponse;
import com.evriren.pgapp.api.responses.SignInResponse;
import com.evriren.pgapp.api.responses.SignUpResponse;
import com.evriren.pgapp.api.services.ApiResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import stubs.backend.BackendState;
import stubs.backend.Member;

import static com.evriren.pgapp.api.ApiTestGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The repository's calls against the backend stand-in, joined as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PgRepositoryTest {
    /**
     * Rebuilt before every test, so members, sessions and points never carry over between tests.
     */
    private ApiTestGraph graph;
    private BackendState backend;

    @Before
    public void setUp() {
        graph = ApiTestGraph.onEmptyBackend();
        backend = graph.backend();
    }

    /**
     * dependent_birthday becomes the first dependent's birthday on the stored member, as the
     * registration test reads back.
     */
    private Map<String, String> signUpForm(String email, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("locale", "pl-PL");
        form.put("email", email);
        form.put("password", password);
        form.put("first_name", "Anna");
        form.put("last_name", "Nowak");
        form.put("dependent_birthday", "2024-03-01");
        form.put("device_id", "device-1");
        return form;
    }

    /**
     * Sign-in sends only the locale, credentials and device id; the password is compared with the
     * one given at sign-up.
     */
    private Map<String, String> signInForm(String email, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("locale", "pl-PL");
        form.put("email", email);
        form.put("password", password);
        form.put("device_id", "device-1");
        return form;
    }

    /** Registers and signs the member in the way AccountViewModel stores the session. */
    private String registerAndSignIn(String email) {
        // Returns only the new member's id; the session the graph keeps from this sign-up is what
        // lets profile and scan calls succeed afterwards.
        return graph.signUpMember(email, "2024-03-01").getId();
    }

    @Test
    public void registerStoresTheMemberAndSignInChecksThePassword() {
        ApiResponse<SignUpResponse> signUp = await(graph.repository.signUp(signUpForm("anna@example.com", "secret-pass")));
        assertTrue(signUp.isSuccessful());
        // The backend's own record, found by email, is compared with the id the response returned.
        Member member = backend.memberByEmail("anna@example.com");
        assertEquals(member.id, signUp.data.getId());
        assertEquals("Anna", member.firstName());
        assertEquals("2024-03-01", member.dependents.get(0).get("birthday").getAsString());

        // A wrong password gives status 401 with invalid_credentials; the correct one then returns
        // a token.
        ApiResponse<SignInResponse> wrong = await(graph.repository.login(signInForm("anna@example.com", "not-the-pass")));
        assertFalse(wrong.isSuccessful());
        assertEquals(401, wrong.getApiStatusCode());
        assertEquals("invalid_credentials", wrong.errorResponse.getErrors().get(0).getType());

        ApiResponse<SignInResponse> right = await(graph.repository.login(signInForm("anna@example.com", "secret-pass")));
        assertTrue(right.isSuccessful());
        assertNotNull(right.data.getToken());
    }

    @Test
    public void registeringAnEmailTwiceGivesTheBackendsError() {
        await(graph.repository.signUp(signUpForm("anna@example.com", "secret-pass")));
        // The upper-case address still counts as the same email: the second sign-up gets 409
        // email_address_in_use, and the backend keeps one member.
        ApiResponse<SignUpResponse> again = await(graph.repository.signUp(signUpForm("ANNA@example.com", "other-pass")));
        assertEquals(409, again.getApiStatusCode());
        assertEquals("email_address_in_use", again.errorResponse.getErrors().get(0).getType());
        assertEquals(1, backend.members.size());
    }

    @Test
    public void profileIsReadAndUpdatedWithTheMembersToken() {
        String id = registerAndSignIn("anna@example.com");
        ApiResponse<ProfileResponse> read = await(graph.repository.profile());
        Profile profile = read.data.getUser();
        assertEquals(id, profile.getId());
        assertEquals("Nowak", profile.getLastName());

        // The profile read back is edited and sent whole; the stored first name changes from Anna
        // to Ania.
        profile.setFirstName("Ania");
        ApiResponse<?> update = await(graph.repository.updateProfile(profile, "pl-PL"));
        assertTrue(update.isSuccessful());
        assertEquals("Ania", backend.members.get(id).firstName());
    }

    @Test
    public void aGuestOrAnEndedSessionIsRefused() {
        // No one has signed in yet in this test, so the call carries no token and is refused as
        // missing_token.
        ApiResponse<ProfileResponse> guest = await(graph.repository.profile());
        assertEquals("missing_token", guest.errorResponse.getErrors().get(0).getType());

        registerAndSignIn("anna@example.com");
        // expireSessions ends the token from registerAndSignIn; the same call then gets 401
        // user_session_ended.
        backend.expireSessions();
        ApiResponse<ProfileResponse> expired = await(graph.repository.profile());
        assertEquals(401, expired.getApiStatusCode());
        assertEquals("user_session_ended", expired.errorResponse.getErrors().get(0).getType());
    }

    @Test
    public void aCodeAddsItsPointsOnce() {
        String id = registerAndSignIn("anna@example.com");
        Map<String, String> scan = new HashMap<>();
        scan.put("locale", "pl-PL");
        scan.put("code", "PCLUB0000004");
        // The first scan of the code reports 250 points, and the stored balance of the new member
        // becomes 250.
        ApiResponse<ScanResponse> first = await(graph.repository.scan(scan, true));
        assertEquals(250, first.data.getPoints());
        assertEquals(250.0, backend.members.get(id).points, 0.0);

        // Scanning the same code again is refused as code_already_used, and the balance stays at
        // 250.
        ApiResponse<ScanResponse> second = await(graph.repository.scan(scan, true));
        assertEquals("code_already_used", second.errorResponse.getErrors().get(0).getType());
        assertEquals(250.0, backend.members.get(id).points, 0.0);
    }
}
