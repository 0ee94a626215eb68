package com.evriren.pgapp.api.repositories;

import com.evriren.pgapp.api.ApiTestGraph;
import com.evriren.pgapp.api.responses.ProfileResponse;
import com.evriren.pgapp.api.responses.SocialLoginResponse;
import com.evriren.pgapp.api.services.ApiResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stubs.backend.BackendState;
import stubs.backend.Member;

import static com.evriren.pgapp.api.ApiTestGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The account calls of sign-in and its follow-ups (password reset, two-factor code, e-mail
 * verification, social sign-in, logout) through the app's repository against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountCallsTest {
    private ApiTestGraph graph;
    private BackendState backend;

    @Before
    public void setUp() {
        graph = ApiTestGraph.onEmptyBackend();
        backend = graph.backend();
    }

    private static String type(ApiResponse<?> response) {
        // Reads the type of the first error only. A response with no errorResponse or with an
        // empty error list throws here, which fails the test.
        return response.errorResponse.getErrors().get(0).getType();
    }

    @Test
    public void aPasswordResetIsAskedForAValidAddressOnly() {
        // The member is signed up first so the valid address belongs to a known member; the null
        // birthday leaves the dependent field out.
        graph.signUpMember("anna@example.com", null);
        Map<String, String> form = new HashMap<>();
        form.put("locale", "pl-PL");
        form.put("email", "anna@example");
        // The address has no dot in its domain, so it is refused with the invalid-email type; the
        // single entry checked at the end shows nothing was recorded for it.
        assertEquals("auth_error_invalid_email", type(await(graph.repository.forgotPassword(form))));

        form.put("email", "anna@example.com");
        assertTrue(await(graph.repository.forgotPassword(form)).isSuccessful());
        assertEquals(Collections.singletonList("anna@example.com"), backend.passwordResets);
    }

    @Test
    public void theTwoFactorCodeSentIsTheOneThatVerifiesTheDevice() {
        String id = graph.signUpMember("anna@example.com", null).getId();
        Member member = backend.members.get(id);
        member.profile.addProperty("smsPhoneNumber", "+48500100200");

        assertTrue(await(graph.repository.sendTwoFactorAuthCode()).isSuccessful());
        String sent = member.pendingOtp;
        // Picks a code that differs from the sent one: 000000, or 111111 when 000000 is the code
        // that was sent.
        ApiResponse<?> wrong = await(graph.repository.validateTwoFactorAuthCode(sent.equals("000000") ? "111111" : "000000"));
        assertEquals("verification_code_invalid", type(wrong));
        // A refused code leaves the phone unverified.
        assertFalse(member.phoneVerified);

        assertTrue(await(graph.repository.validateTwoFactorAuthCode(sent)).isSuccessful());
        assertTrue(member.phoneVerified);
    }

    @Test
    public void theVerificationEmailIsSentForTheSignedInMember() {
        String id = graph.signUpMember("anna@example.com", null).getId();
        assertTrue(await(graph.repository.verifyEmail()).isSuccessful());
        // The flag is read from the profile of the member that signUpMember created, which is the
        // member the call went out as.
        assertTrue(backend.members.get(id).profile.get("verificationEmailSent").getAsBoolean());
    }

    @Test
    public void aSocialSignInCreatesTheMemberOnceAndAnUnknownTokenIsRefused() {
        // Only the first token maps to an address. The second token has no entry, and it is the
        // unknown token the first call uses.
        backend.providerIdentities.put("fb-token-1", "ola@example.com");
        Map<String, String> form = new HashMap<>();
        form.put("locale", "pl-PL");
        form.put("social_provider", "facebook");
        form.put("device_id", "device-1");
        form.put("social_token", "fb-token-2");
        ApiResponse<SocialLoginResponse> unknown = await(graph.repository.socialLogin(form));
        // An unknown social token gives 401 as well as the error type.
        assertEquals(401, unknown.getApiStatusCode());
        assertEquals("invalid_social_token", type(unknown));

        form.put("social_token", "fb-token-1");
        ApiResponse<SocialLoginResponse> first = await(graph.repository.socialLogin(form));
        // The same form is sent twice: the first call creates the member and the second finds it,
        // so isNew changes while the member count stays at one.
        ApiResponse<SocialLoginResponse> again = await(graph.repository.socialLogin(form));
        assertTrue(first.data.isNew());
        assertFalse(again.data.isNew());
        assertEquals(1, backend.members.size());
        assertEquals("facebook", backend.memberByEmail("ola@example.com").socialProvider);
    }

    @Test
    public void afterLogoutTheTokenNoLongerReachesTheProfile() {
        graph.signUpMember("anna@example.com", null);
        // Logout goes out with the stored token. The profile call after it carries the same token
        // and gets 401.
        assertTrue(await(graph.repository.logOut()).isSuccessful());

        ApiResponse<ProfileResponse> profile = await(graph.repository.profile());
        assertFalse(profile.isSuccessful());
        assertEquals(401, profile.getApiStatusCode());
    }
}
