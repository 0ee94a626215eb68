package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Cashback: the offers a member can activate and the cash each activated offer pays on the next
 * scan, the PayPal wallet (linking through PayPal's consent page, which the stand-in's paypalConsent
 * stands in for, unlinking), and paying the cash balance out; linking and paying out each need the
 * two-factor code that verificationStart sends. The member's cashback and paypal blocks of the profile are kept in
 * the profile fields "cashback" and "paypal".
 */
class CashbackArea implements Router.Area {
    /** Offers the club runs: promotion code to {cash it pays, scans needed}. */
    static final Map<String, int[]> OFFERS = new LinkedHashMap<>();
    /** The code PayPal's consent page hands back for a member who agrees. */
    static final String PAYPAL_CONSENT_CODE = "paypal-consent";
    /** The return address the club gave PayPal (the app's cashbackConfiguration.paypalRedirectUri names it). */
    static final String PAYPAL_RETURN = "http://localhost:8089/paypalReturn";

    static {
        OFFERS.put("CASH5", new int[]{5, 1});
        OFFERS.put("CASH10", new int[]{10, 3});
        OFFERS.put("BOOST", new int[]{2, 1});
    }

    @Override
    public void register(Router r) {
        r.get("offers", this::offers);
        r.post("promoActivation", this::activate);
        r.post("milestone", this::milestones);
        r.post("tracker", this::milestones);
        r.get("paypalConnect", this::connect);
        r.post("paypalConsent", this::consent);
        r.post("paypalLink", this::link);
        r.get("paypalUnlink", this::unlink);
        r.post("payout", this::payout);
    }

    private JsonObject offers(Call c) {
        c.member();
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, int[]> e : OFFERS.entrySet()) {
            list.add(Json.obj("type", "cashback", "subHeading", e.getKey(),
                    "shortDescription", e.getValue()[0] + " cash back after " + e.getValue()[1] + " scans",
                    "image", "", "imageOverlay", "", "imageOverlayTitle", e.getKey(), "imageOverlaySubTitle", ""));
        }
        JsonObject answer = new JsonObject();
        answer.add("offers", Json.array(list));
        return answer;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Integer> activated(BackendState s, Member m) {
        Map<String, Map<String, Integer>> all = (Map<String, Map<String, Integer>>) s.extra.computeIfAbsent(
                "cashback.activated", k -> new LinkedHashMap<String, Map<String, Integer>>());
        return all.computeIfAbsent(m.id, k -> new LinkedHashMap<>());
    }

    /** Activates the offers sent; an unknown code is refused, an active one stays as it is. */
    private JsonObject activate(Call c) {
        Member m = c.member();
        Map<String, Integer> active = activated(c.state(), m);
        for (JsonElement code : Json.list(c.json(), "promotionCodes")) {
            String key = code.getAsString().toUpperCase(Locale.ROOT);
            if (!OFFERS.containsKey(key)) {
                throw new ApiError(400, "invalid_promotion_code", code.getAsString(), null);
            }
            active.putIfAbsent(key, 0);
        }
        return Json.obj("activated", new ArrayList<>(active.keySet()));
    }

    /**
     * Each offer asked about that the club runs, as the offers tab reads it: status is whether the
     * member activated it here, done and left the member's scans towards it since (none before
     * activation), completed how often it was completed, and the same counts in its one rule stat.
     * The cash variant's offers tab asks the same as its tracker, and reads the answer the same way.
     */
    private JsonObject milestones(Call c) {
        Member m = c.member();
        Map<String, Integer> active = activated(c.state(), m);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement code : Json.list(c.json(), "promotionCode")) {
            String key = code.getAsString().toUpperCase(Locale.ROOT);
            int[] offer = OFFERS.get(key);
            if (offer == null) {
                continue;
            }
            int done = Math.min(active.getOrDefault(key, 0), offer[1]);
            int completed = done >= offer[1] ? 1 : 0;
            JsonObject rule = Json.obj("ruleName", key, "ruleCode", key, "done", done, "left", offer[1] - done,
                    "completed", completed, "required", offer[1]);
            list.add(Json.obj("code", key, "name", key, "bonusPoints", offer[0], "required", offer[1], "done", done,
                    "completed", completed, "left", offer[1] - done, "status", active.containsKey(key), "type", "cashback",
                    "offerType", "Adhoc", "transactionType", "cash_back", "vMMemberRuleStats", Json.array(List.of(rule))));
        }
        JsonObject answer = new JsonObject();
        answer.add("milestones", Json.array(list));
        return answer;
    }

    /** Counts a product-code scan towards every activated offer and pays those it completes. */
    static void onScan(BackendState s, Member m) {
        Map<String, Integer> active = activated(s, m);
        for (Map.Entry<String, Integer> e : active.entrySet()) {
            int[] offer = OFFERS.get(e.getKey());
            if (e.getValue() < offer[1]) {
                e.setValue(e.getValue() + 1);
                if (e.getValue() == offer[1]) {
                    JsonObject cash = cashback(m);
                    // whole amounts, as the app reads them (CashBackPayPal's balance and total)
                    cash.addProperty("balance", String.valueOf((int) balance(m) + offer[0]));
                    cash.addProperty("total", String.valueOf((int) Double.parseDouble(Json.str(cash, "total")) + offer[0]));
                    cash.addProperty("earned", true);
                    m.transactions.add(Json.obj("time", BackendState.now(), "points", offer[0], "type", "cashback",
                            "code", e.getKey(), "title", e.getKey(), "status", "approved", "transactionTypeCode", "cashback"));
                }
            }
        }
    }

    static JsonObject cashback(Member m) {
        if (Json.child(m.profile, "cashback") == null) {
            m.profile.add("cashback", Json.obj("balance", "0", "total", "0", "earned", false, "eligible", true));
        }
        return m.profile.getAsJsonObject("cashback");
    }

    static JsonObject paypal(Member m) {
        if (Json.child(m.profile, "paypal") == null) {
            m.profile.add("paypal", Json.obj("linked", false, "payout", false, "earned", 0, "forceUnlinked", false,
                    "lastPayoutStatus", ""));
        }
        return m.profile.getAsJsonObject("paypal");
    }

    static double balance(Member m) {
        return Double.parseDouble(Json.str(cashback(m), "balance"));
    }

    /** Where PayPal's consent page is; the app opens it in its web view. */
    private JsonObject connect(Call c) {
        Member m = c.member();
        return Json.obj("paypalLinked", Json.bool(paypal(m), "linked"),
                "url", "https://" + c.header("host") + "/paypalConsent?redirect_uri=" + PAYPAL_RETURN);
    }

    /**
     * PayPal's consent page: the member agrees (POST paypalConsent with the page's query); answers
     * where the page sends the web view on, the redirect_uri with the consent code.
     */
    private JsonObject consent(Call c) {
        String redirect = c.query("redirect_uri");
        if (Json.isBlank(redirect)) {
            throw ApiError.badRequest("invalid_request");
        }
        return Json.obj("location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + PAYPAL_CONSENT_CODE);
    }

    /** Links the wallet with the consent code PayPal's page handed back, once the two-factor code matches. */
    private JsonObject link(Call c) {
        Member m = c.member();
        if (!PAYPAL_CONSENT_CODE.equals(Json.str(c.json(), "code"))) {
            throw ApiError.badRequest("paypal_link_failed");
        }
        checkVerificationCode(c, m);
        m.pendingOtp = null;
        JsonObject paypal = paypal(m);
        paypal.addProperty("linked", true);
        paypal.addProperty("forceUnlinked", false);
        m.profile.addProperty("paypalLinked", true);
        return Json.obj("paypalLinked", true, "success", true, "cashBalance", Json.str(cashback(m), "balance"),
                "payoutAmount", "0");
    }

    private JsonObject unlink(Call c) {
        Member m = c.member();
        JsonObject paypal = paypal(m);
        if (!Json.bool(paypal, "linked")) {
            throw ApiError.badRequest("paypal_not_linked");
        }
        paypal.addProperty("linked", false);
        m.profile.addProperty("paypalLinked", false);
        return Json.obj("paypalLinked", false, "success", true, "cashBalance", Json.str(cashback(m), "balance"),
                "payoutAmount", "0");
    }

    /** Pays the whole cash balance to the linked wallet once the two-factor code matches. */
    private JsonObject payout(Call c) {
        Member m = c.member();
        if (!Json.bool(paypal(m), "linked")) {
            throw ApiError.badRequest("paypal_not_linked");
        }
        checkVerificationCode(c, m);
        String paid = Json.str(cashback(m), "balance");
        double amount = balance(m);
        if (amount <= 0) {
            throw ApiError.badRequest("insufficient_cash_balance");
        }
        m.pendingOtp = null;
        cashback(m).addProperty("balance", "0");
        paypal(m).addProperty("lastPayoutStatus", "success");
        m.transactions.add(Json.obj("time", BackendState.now(), "points", -amount, "type", "cashback_redeem",
                "code", "", "title", "PayPal", "status", "success", "transactionTypeCode", "cashback_redeem"));
        return Json.obj("success", true, "cashBalance", "0", "payoutAmount", paid);
    }

    /** Refuses a call whose verificationCode is not the two-factor code verificationStart sent the member. */
    private static void checkVerificationCode(Call c, Member m) {
        String code = Json.str(c.json(), "verificationCode");
        if (m.pendingOtp == null || !m.pendingOtp.equals(code)) {
            throw ApiError.badRequest("invalid_verification_code");
        }
    }
}
