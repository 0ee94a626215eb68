/*
 * Runs the rewards, cashback, T-shirt and history calls through PgRepository against a stubs
 * backend holding one signed-up member. setUp turns on the catalogue service through remote
 * configs and keeps the backend's live Member. Tests can therefore set points directly and read
 * back what each call changed. The order and address helpers build the redeem body. Each test
 * varies one part of that body (points, zip, locale, missing user or state) to reach a refusal or
 * a success. Redeeming R-100 costs 100 points, as the balances 1000 to 900 and 1000 to 800 show.
 */
package com.evriren.pgapp.api.repositories;

import com.evriren.pgapp.api.ApiTestGraph;
import com.evriren.pgapp.api.bereinvention.BeConfigResp;
import com.evriren.pgapp.api.models.reward.RewardContentfulResponse;
import com.evriren.pgapp.api.requests.CatalogueCouponTimerRequest;
import com.evriren.pgapp.api.requests.GIftTShirtRequest;
import com.evriren.pgapp.api.requests.PayPalLinkRequest;
import com.evriren.pgapp.api.requests.PromoActivationRequest;

import com.evriren.pgapp.api.responses.ActiveCouponResponse;
import com.evriren.pgapp.api.responses.CatalogueOrderHistoryResponse;
import com.evriren.pgapp.api.responses.PayPalPayoutResponse;
import com.evriren.pgapp.api.responses.SignUpResponse;
import com.evriren.pgapp.api.responses.TransactionHistoryResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.utilities.GsonHolder;
import com.pg.daos.redemption.CatalogueRedeemResponse;
import com.pg.daos.tshirt.GiftTShirtAddress;
import com.pg.daos.tshirt.GiftTShirtDependentDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendState;
import stubs.backend.Member;

import static com.evriren.pgapp.api.ApiTestGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The calls the rewards, cashback, T-shirt and history screens make, through the app's repository
 * against the backend stand-in, with the catalogue service switched on as the app's remote
 * settings switch it on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RewardsCallsTest {
    private ApiTestGraph graph;
    private BackendState backend;
    /**
     * The backend's own Member object rather than a copy of it, so writes to points are seen by
     * the backend, and orders and balances can be read after each call.
     */
    private Member member;

    @Before
    public void setUp() {
        graph = ApiTestGraph.onEmptyBackend();
        backend = graph.backend();
        // Turns the catalogue service on for every test; the club-backend test clears it again.
        graph.remoteConfigs.catalogueConfig = GsonHolder.getGson().fromJson(
                "{\"beriBaseURL\": \"http://localhost:8089\", \"catalogue\": {\"isEnabled\": true}}", BeConfigResp.class);
        SignUpResponse signUp = graph.signUpMember("anna@example.com", "2024-03-01");
        // Looked up after sign-up, so this is the record the later calls act on.
        member = backend.memberByEmail("anna@example.com");
    }

    /**
     * LinkedHashMap keeps the keys in insertion order for the sent JSON. A null size or user
     * leaves that key out rather than sending null, which is how the missing-address case is
     * built.
     */
    private Map<String, Object> order(String rewardId, String size, Map<String, Object> user) {
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("id", rewardId);
        reward.put("quantity", 1);
        if (size != null) {
            reward.put("size", size);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("locale", "pl-PL");
        body.put("reward", reward);
        if (user != null) {
            body.put("user", user);
        }
        return body;
    }

    /**
     * Only the zip varies; no state is set, which the US case depends on.
     */
    private Map<String, Object> address(String zip) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("firstName", "Anna");
        user.put("lastName", "Nowak");
        user.put("addressLineOne", "Prosta 1");
        user.put("city", "Warszawa");
        user.put("zip", zip);
        return user;
    }

    @Test
    public void tooFewPointsOrAnAddressOutsideTheCountrysRulesIsRefused() {
        // 50 points is below R-100's price of 100, so the redeem is refused as
        // insufficient_points.
        member.points = 50;
        ApiResponse<?> poor = await(graph.repository.catalogueRedeem(order("R-100", "3", address("00-950")), "R-100"));
        assertFalse(poor.isSuccessful());
        assertEquals("insufficient_points", poor.errorResponse.getError().getType());

        member.points = 1000;
        // With enough points, "00950" without its hyphen is refused under pl-PL, where "00-950" is
        // accepted elsewhere.
        ApiResponse<?> badZip = await(graph.repository.catalogueRedeem(order("R-100", "3", address("00950")), "R-100"));
        assertEquals("invalid_shipping_address", badZip.errorResponse.getError().getType());
        // An order with no user at all is also an invalid_shipping_address.
        ApiResponse<?> noCity = await(graph.repository.catalogueRedeem(order("R-400", "5", null), "R-400"));
        assertEquals("invalid_shipping_address", noCity.errorResponse.getError().getType());
        // Refused orders neither charge points nor record an order.
        assertEquals(1000, (int) member.points);
        assertTrue(member.orders.isEmpty());
    }

    @Test
    public void theDeliveryAddressFollowsTheRulesOfTheOrderingCountry() {
        member.points = 1000;
        // The locale is replaced after the body is built, so the same address is checked against
        // es-ES rules, where zip 35001 gives restricted_postal_code.
        Map<String, Object> spain = order("R-100", "3", address("35001"));
        spain.put("locale", "es-ES");
        assertEquals("restricted_postal_code", await(graph.repository.catalogueRedeem(spain, "R-100")).errorResponse.getError().getType());
        // Under en-US the address without a state is refused. Adding "NY" to the same user map and
        // resending succeeds: 1000 - 100 = 900.
        Map<String, Object> us = order("R-100", "3", address("10001"));
        us.put("locale", "en-US");
        ApiResponse<?> noState = await(graph.repository.catalogueRedeem(us, "R-100"));
        assertEquals("invalid_shipping_address", noState.errorResponse.getError().getType());
        ((Map<String, Object>) us.get("user")).put("state", "NY");
        assertTrue(await(graph.repository.catalogueRedeem(us, "R-100")).isSuccessful());
        assertEquals(900, (int) member.points);
    }

    @Test
    public void withoutTheCatalogueServiceARedeemGoesToTheClubBackend() {
        // With no catalogue config the redeem goes to the club backend, logged as "POST
        // catalogueRedeem", whether or not a reward id is passed. Two redeems leave 1000 - 2 × 100
        // = 800.
        graph.remoteConfigs.catalogueConfig = null;
        member.points = 1000;
        assertTrue(await(graph.repository.catalogueRedeem(order("R-100", "3", address("00-950")), "R-100")).isSuccessful());
        assertEquals("POST catalogueRedeem", backend.log.get(backend.log.size() - 1));
        assertTrue(await(graph.repository.catalogueRedeem(order("R-100", "3", address("00-950")), null)).isSuccessful());
        assertEquals("POST catalogueRedeem", backend.log.get(backend.log.size() - 1));
        assertEquals(800, (int) member.points);
    }

    @Test
    public void anActivatedOfferPaysCashThatThePayoutSendsToTheLinkedWallet() {
        List<String> codes = new ArrayList<>(List.of("CASH5"));
        // Activating CASH5 and then scanning a code puts a cashback balance of "5" on the stored
        // profile.
        assertTrue(await(graph.repository.promoActivation(new PromoActivationRequest(codes))).isSuccessful());
        await(graph.repository.scan(Map.of("locale", "pl-PL", "code", "PCLUB0000001", "device_id", "device-1"), false));
        assertEquals("5", member.profile.getAsJsonObject("cashback").get("balance").getAsString());

        // A phone number is set on the stored profile before the code is requested; the backend
        // keeps the code it sent in pendingOtp, which the test reads to link PayPal.
        member.profile.addProperty("smsPhoneNumber", "+48600100200");
        await(graph.repository.sendTwoFactorAuthCode());
        PayPalLinkRequest link = new PayPalLinkRequest();
        link.setCode("paypal-consent");
        link.setVerificationCode(member.pendingOtp);
        assertTrue(await(graph.repository.doPayPalLink(link)).isSuccessful());
        // A wrong code is refused as invalid_verification_code; a fresh code is requested before
        // the real payout, which pays out the whole balance of "5".
        ApiResponse<?> wrongCode = await(graph.repository.payout("000000"));
        assertEquals("invalid_verification_code", wrongCode.errorResponse.getErrors().get(0).getType());
        await(graph.repository.sendTwoFactorAuthCode());
        ApiResponse<PayPalPayoutResponse> paid = await(graph.repository.payout(member.pendingOtp));
        assertEquals("5", paid.data.getPayoutAmount());

        ApiResponse<TransactionHistoryResponse> history = await(graph.repository.transactionHistory());
        assertTrue(history.isSuccessful());
        assertTrue(backend.log.contains("GET transactionHistory"));
    }

    @Test
    public void aBabyGetsOneTShirt() {
        // The first T-shirt order for this dependent succeeds; the identical second order is
        // refused as tshirt_already_ordered.
        GiftTShirtAddress address = new GiftTShirtAddress("Anna", "Nowak", "Prosta", "1", "Warszawa", "00-950", "");
        GiftTShirtDependentDetails baby = new GiftTShirtDependentDetails();
        baby.setId(7L);
        baby.setName("Ola");
        baby.setBirthday("2024-03-01");
        assertTrue(await(graph.repository.orderTShirt(new GIftTShirtRequest(null, address, baby))).isSuccessful());
        ApiResponse<?> again = await(graph.repository.orderTShirt(new GIftTShirtRequest(null, address, baby)));
        assertEquals("tshirt_already_ordered", again.errorResponse.getErrors().get(0).getType());
    }
}
