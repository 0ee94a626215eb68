package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Refer a friend: each member's referral code, a new member entering a friend's code
 * (validateReferrerCode) and the referrer's tracker (referrals): how many friends registered with
 * the code and how many of them scanned a product code. Each friend who has scanned earns the
 * referrer a bonus once, booked when the referrer next loads the tracker.
 */
class ReferralArea implements Router.Area {
    static final int BONUS_POINTS = 100;
    private static final String CODE_PREFIX = "RAF";

    @Override
    public void register(Router r) {
        r.post("referrals", this::referrals);
        r.post("validateReferrerCode", this::validateReferrerCode);
    }

    static String codeOf(Member m) {
        return CODE_PREFIX + m.id;
    }

    private JsonElement validateReferrerCode(Call c) {
        Member m = c.member();
        String code = Json.str(c.json(), "code");
        Member referrer = null;
        for (Member other : c.state().members.values()) {
            if (code != null && codeOf(other).equalsIgnoreCase(code.trim())) {
                referrer = other;
            }
        }
        String already = Json.str(m.profile, "referredById");
        // The app knows no own-code or already-referred error: both are refused as an invalid code.
        if (referrer == null || referrer == m || (already != null && !already.equals(referrer.id))) {
            throw ApiError.badRequest("referrer_code_invalid");
        }
        m.profile.addProperty("referredById", referrer.id);
        // A code given while joining (the app sends the member's isNewUser) completes the join's referral
        // code step: the app reloads the profile and goes on to the next step.
        if (Json.bool(c.json(), "isNewUser")) {
            m.profile.addProperty("referralCodeScreenViewed", true);
        }
        return Json.obj("referredById", referrer.id, "memberId", m.id, "code", codeOf(referrer));
    }

    private JsonElement referrals(Call c) {
        Member m = c.member();
        BackendState s = c.state();
        int registered = 0;
        int scanned = 0;
        for (Member friend : s.members.values()) {
            if (!m.id.equals(Json.str(friend.profile, "referredById"))) {
                continue;
            }
            registered++;
            if (s.scannedCodes.containsValue(friend.id)) {
                scanned++;
                if (!Json.bool(friend.profile, "referralBonusBooked")) {
                    friend.profile.addProperty("referralBonusBooked", true);
                    s.book(m, BONUS_POINTS, "raf_bonus", codeOf(m), "Refer a friend bonus");
                }
            }
        }
        int points = 0;
        for (JsonObject t : m.transactions) {
            if ("raf_bonus".equals(Json.str(t, "type"))) {
                points += t.get("points").getAsInt();
            }
        }
        return Json.obj("itsEasyImageUrl", "", "pointsImageUrl", "", "referralPoints", points,
                "referrerCode", codeOf(m), "registered", registered, "scanned", scanned);
    }
}
