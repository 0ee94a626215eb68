/*
 * Runs the home feed's repository calls against a Backend and checks what they parse into. setUp
 * resets the shared Backend, signs one member up through ApiTestGraph and keeps that member's
 * BackendState record. Each test then edits the record's points or transactions, calls
 * graph.repository and blocks on the ApiResponse with await. The tests never read the network
 * layer; they only check the parsed models. The last test drops the account and resets the
 * repository, so its request goes out with no session.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.api.ApiTestGraph;
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressRequest;
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressResponse;
import com.evriren.pgapp.api.requests.ActionCardsRequest;
import com.evriren.pgapp.api.requests.WelcomeApiRequest;
import com.evriren.pgapp.api.requests.badges.BadgesRequest;
import com.evriren.pgapp.api.responses.ActionCard;
import com.evriren.pgapp.api.responses.HomeFeedResponse;
import com.evriren.pgapp.api.responses.SignUpResponse;
import com.evriren.pgapp.api.responses.WelcomeApiResponse;
import com.evriren.pgapp.api.responses.badges.BadgesResponse;
import com.evriren.pgapp.api.services.ApiResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.Backend;
import stubs.backend.BackendState;
import stubs.backend.Member;

import static com.evriren.pgapp.api.ApiTestGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The calls the home feed makes, against the backend stand-in, read back into the app's models:
 * the feed's reward lists follow the member's points, the welcome card carries the balance, badges
 * unlock with scans, the reward progress aims at the next reward.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeFeedBackendTest {
    private ApiTestGraph graph;
    private BackendState backend;
    private Member member;

    @Before
    public void setUp() {
        // reset() clears whatever an earlier test left on the server that startDefault returned,
        // so each test begins with only the member signed up below.
        Backend server = Backend.startDefault();
        server.reset();
        backend = server.state();
        graph = new ApiTestGraph();
        // signUpMember leaves a signed-in account in graph, and every repository call below runs
        // under it. The returned response itself is not checked.
        SignUpResponse signUp = graph.signUpMember("anna@example.com", null);
        // The tests change this record's fields in place, and the next request is answered from
        // them, so no extra backend call is needed to set up a case.
        member = backend.memberByEmail("anna@example.com");
    }

    @Test
    public void feedSplitsTheCatalogueByTheMembersPoints() {
        // 450 points splits the catalogue in a known way: two rewards are cheap enough to be
        // redeemable, and R-900 heads the list of rewards still out of reach.
        member.points = 450;
        Map<String, String> query = new HashMap<>();
        query.put("locale", "pl-PL");
        ApiResponse<HomeFeedResponse> feed = await(graph.repository.homeFeed(query));

        assertTrue(feed.isSuccessful());
        assertEquals(2, feed.data.getRedeemableRewards().size());
        assertEquals("R-900", feed.data.getPotentialRewards().get(0).getId());
        assertEquals(0, feed.data.getNotification().getCount());
    }

    @Test
    public void welcomeCarriesTheBalanceAndTheScanCta() {
        // The balance comes back as a double, so 120 points is compared as 120.0 with a zero
        // delta.
        member.points = 120;
        ApiResponse<WelcomeApiResponse> welcome = await(graph.repository.welcomeApi(
                new WelcomeApiRequest("pl-PL", null, null, "", "", false)));

        assertTrue(welcome.isSuccessful());
        assertEquals(120.0, welcome.data.getBalance(), 0.0);
        assertEquals("pampersclubplnotif://scan", welcome.data.getWelcomeCard().getScanCtaDeeplinkUrl());
        assertNull(welcome.data.getRedemptionFeedback());
    }

    @Test
    public void actionCardsAreTheEligibleOnes() {
        // Only the locale is filled in; the two empty strings leave the backend's defaults in
        // place, and it answers the two cards the member is eligible for.
        ApiResponse<List<ActionCard>> cards = await(graph.repository.getActionCardList(new ActionCardsRequest("pl-PL", "", "")));

        assertEquals(2, cards.data.size());
        assertEquals("scan_first_code", cards.data.get(0).getCardVariation());
    }

    @Test
    public void badgesUnlockWithScansAndTheNewestIsTheAlert() {
        // This call is made before any transaction is added, so no badge is unlocked yet and there
        // is no alert.
        ApiResponse<BadgesResponse> none = await(graph.repository.getBadges(new BadgesRequest("pl-PL", member.id, "", false)));
        assertNull(none.data.getAlert());

        // One transaction of any content counts as a scan. It unlocks the first badge, first_scan,
        // which becomes the alert, while the second badge stays locked.
        member.transactions.add(new com.google.gson.JsonObject());
        ApiResponse<BadgesResponse> one = await(graph.repository.getBadges(new BadgesRequest("pl-PL", member.id, "", false)));
        assertEquals("first_scan", one.data.getAlert().getCode());
        assertTrue(one.data.getBadges().get(0).getUnlocked());
        assertFalse(one.data.getBadges().get(1).getUnlocked());
    }

    @Test
    public void rewardProgressAimsAtTheNextRewardOutOfReach() {
        member.points = 200;
        // The request carries the points itself (200.0). The next reward out of reach is R-400, so
        // 200 of 400 points is 50 percent.
        ApiResponse<RewardProgressResponse> progress = await(graph.repository.getRewardProgress(
                new RewardProgressRequest(200.0, "pl-PL")));

        RewardProgressResponse.RewardProgress p = progress.data.getRewardProgress();
        assertEquals("R-400", p.getRewardId());
        assertEquals(50, p.getPercentage());
    }

    @Test
    public void theFeedNeedsASignedInMember() {
        // Both steps are needed: the account is removed and the repository reset before the call,
        // so the feed request goes out with no signed-in member. The backend then answers 401 and
        // the ApiResponse reports it as unsuccessful.
        graph.accountManager.removeAccount();
        graph.repository.reset();
        Map<String, String> query = new HashMap<>();
        query.put("locale", "pl-PL");
        ApiResponse<HomeFeedResponse> feed = await(graph.repository.homeFeed(query));

        assertFalse(feed.isSuccessful());
        assertEquals(401, feed.getApiStatusCode());
    }
}
