package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home feed and what hangs off it: the feed itself (h0m3: the rewards the member can redeem,
 * those within reach and the featured ones, the club highlights and the referral notification),
 * the value revolution welcome call (welcome: balance, welcome card and the feedback survey on the
 * member's last order until it is taken), the action cards
 * (feedCard), badges, the progress towards the cheapest reward not yet affordable
 * (rewardProgress), teaser rewards, server time, the quiz submissions and the ad server's event
 * pixels (kevel/events, which the Adzerk stand-in's decisions point at).
 * The state's extra keeps the action cards ("feedCards"), the badges ("badges": code to badge),
 * the quiz answers sent ("quizSubmissions") and the ad events received ("kevelEvents"); a run may put
 * a scan milestone offer there ("ltvOffer": id, title, bonusPoints, scans: [{scan: n}, ...]), which
 * the welcome call answers with the member's progress, and put the feed down ("homeFeedDown": true):
 * h0m3 and welcome then fail with 500 server_error.
 * The older home screen's content (home: its sections, the catalogue as featured rewards, and the
 * content items kept in extra "homeContent", each with its section as type) and the explore rewards
 * section's categories (loyCategories: the catalogue's reward types) are served from the state too.
 */
class HomeArea implements Router.Area {

    @SuppressWarnings("unchecked")
    static List<JsonObject> feedCards(BackendState state) {
        return (List<JsonObject>) state.extra.computeIfAbsent("feedCards", k -> seedCards());
    }

    @SuppressWarnings("unchecked")
    static Map<String, JsonObject> badges(BackendState state) {
        return (Map<String, JsonObject>) state.extra.computeIfAbsent("badges", k -> seedBadges());
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> quizSubmissions(BackendState state) {
        return (List<JsonObject>) state.extra.computeIfAbsent("quizSubmissions", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> kevelEvents(BackendState state) {
        return (List<JsonObject>) state.extra.computeIfAbsent("kevelEvents", k -> new ArrayList<>());
    }

    private static List<JsonObject> seedCards() {
        List<JsonObject> cards = new ArrayList<>();
        cards.add(Json.obj("id", "AC-1", "title", "Scan your first code", "image", "", "order", 1,
                "cardDisplay", "default", "cardType", "scan", "cardVariation", "scan_first_code",
                "deepLinkUrl", "pampersclubplnotif://scan", "eligible", true, "showCrossIcon", false));
        cards.add(Json.obj("id", "AC-2", "title", "Complete your profile", "image", "", "order", 2,
                "cardDisplay", "default", "cardType", "profile", "cardVariation", "complete_profile",
                "deepLinkUrl", "pampersclubplnotif://profile", "eligible", true, "showCrossIcon", true));
        return cards;
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> homeContent(BackendState state) {
        return (List<JsonObject>) state.extra.computeIfAbsent("homeContent", k -> {
            List<JsonObject> items = new ArrayList<>();
            items.add(Json.obj("id", "HC-1", "type", "get_more_points", "title", "Scan every pack",
                    "description", "Each pack's code is worth points.", "image", "", "url", "", "shareable", true));
            items.add(Json.obj("id", "HC-2", "type", "tips_for_parents", "title", "A calm bedtime",
                    "description", "The same steps each evening help your baby sleep.", "image", "", "url", "", "shareable", true));
            return items;
        });
    }

    private static Map<String, JsonObject> seedBadges() {
        Map<String, JsonObject> badges = new LinkedHashMap<>();
        badges.put("first_scan", badge("B-1", "first_scan", "First scan", "Scan your first code", 1, 1));
        badges.put("ten_scans", badge("B-2", "ten_scans", "Ten scans", "Scan ten codes", 10, 2));
        badges.put("first_reward", badge("B-3", "first_reward", "First reward", "Redeem your first reward", 1, 3));
        return badges;
    }

    private static JsonObject badge(String id, String code, String title, String description, int milestone, int order) {
        return Json.obj("id", id, "code", code, "name", title, "title", title, "description", description,
                "milestone", String.valueOf(milestone), "order", order, "priority", order, "imageActive", "",
                "variant", "", "action", "", "alert", false, "unlocked", false);
    }

    @Override
    public void register(Router r) {
        r.get("h0m3", c -> homeFeed(feedUp(c)));
        r.post("welcome", c -> welcome(feedUp(c)));
        r.post("feedCard", c -> Json.array(eligibleCards(c.state())));
        r.post("badges", this::badgeList);
        r.post("rewardProgress", this::rewardProgress);
        r.get("teaserRewards", this::teaserRewards);
        r.get("home", this::home);
        r.post("loyCategories", this::rewardCategories);
        r.get("time", c -> Json.obj("timestamp", System.currentTimeMillis()));
        r.post("gamificationQuizSubmission", this::quizSubmission);
        r.get("kevel/events", this::kevelEvent);
    }

    /** While a run sets the state's extra "homeFeedDown", the feed's calls are answered 500 server_error. */
    private static Call feedUp(Call c) {
        if (Boolean.TRUE.equals(c.state().extra.get("homeFeedDown"))) {
            throw new ApiError(500, "server_error");
        }
        return c;
    }

    private static List<JsonObject> eligibleCards(BackendState state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject card : feedCards(state)) {
            if (Json.bool(card, "eligible")) {
                out.add(card);
            }
        }
        return out;
    }

    /** The catalogue in the app's Reward shape, sorted by price. */
    private static List<JsonObject> rewards(BackendState state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : state.rewards.values()) {
            out.add(Json.obj("id", Json.str(r, "id"), "name", Json.str(r, "name"), "price", r.get("price").getAsInt(),
                    "rewardType", Json.str(r, "rewardType"), "quantity", r.get("stock").getAsInt(), "image", "",
                    "description", "", "featured", false, "physical", "pack".equals(Json.str(r, "rewardType"))));
        }
        out.sort((a, b) -> Integer.compare(a.get("price").getAsInt(), b.get("price").getAsInt()));
        return out;
    }

    private JsonElement homeFeed(Call c) {
        Member m = c.member();
        JsonArray redeemable = new JsonArray();
        JsonArray potential = new JsonArray();
        JsonArray featured = new JsonArray();
        for (JsonObject reward : rewards(c.state())) {
            if (reward.get("price").getAsInt() <= m.points) {
                redeemable.add(reward);
            } else {
                potential.add(reward);
            }
            if (featured.size() < 2) {
                featured.add(reward);
            }
        }
        JsonObject feed = new JsonObject();
        feed.add("redeemableRewards", redeemable);
        feed.add("potentialRewards", potential);
        feed.add("featuredRewards", featured);
        JsonArray highlights = new JsonArray();
        for (JsonObject banner : ContentArea.banners(c.state())) {
            if ("clubHighlight".equals(Json.str(banner, "type"))) {
                highlights.add(banner.deepCopy());
            }
        }
        feed.add("clubHighlights", highlights);
        feed.addProperty("hasNewArticles", false);
        int friends = referredFriends(c.state(), m);
        feed.add("notification", Json.obj("type", friends > 0 ? "referred" : "none",
                "points", friends * ReferralArea.BONUS_POINTS, "count", friends));
        return feed;
    }

    /** Members who joined with this member's referral code (ReferralArea marks them "referredById"). */
    private static int referredFriends(BackendState state, Member m) {
        int n = 0;
        for (Member other : state.members.values()) {
            n += m.id.equals(Json.str(other.profile, "referredById")) ? 1 : 0;
        }
        return n;
    }

    private JsonElement welcome(Call c) {
        Member m = c.member();
        String name = m.firstName();
        JsonObject card = Json.obj("id", "welcome-" + m.id, "imageUrl", "", "tag", "welcome",
                "balanceText", "Your balance: " + (int) m.points,
                "scanCtaDeeplinkText", "Scan now", "scanCtaDeeplinkUrl", "pampersclubplnotif://scan",
                "scanNowCtaDeeplinkText", "Scan now", "scanNowCtaDeeplinkUrl", "pampersclubplnotif://scan",
                "redeemNowCtaText", "Redeem now", "redeemNowCtaDeeplinkUrl", "pampersclubplnotif://rewards",
                "explorePampersClubCtaText", "Explore the club" + (Json.isBlank(name) ? "" : ", " + name),
                "explorePampersClubCtaDeeplinkUrl", "pampersclubplnotif://club",
                "tier", BackendState.TIER_LEVELS[tierLevel(m.points)]);
        JsonArray offers = new JsonArray();
        JsonArray milestones = new JsonArray();
        JsonObject ltv = (JsonObject) c.state().extra.get("ltvOffer");
        if (ltv != null) {
            scanMilestone(ltv.deepCopy(), m.transactions.size(), offers, milestones);
        }
        card.add("earnMechanismOffers", offers);
        card.add("bannerCards", new JsonArray());
        JsonObject response = Json.obj("activeOffers", false, "balance", m.points);
        response.add("milestones", milestones);
        response.add("welcomeCard", card);
        response.add("redemptionFeedback", redemptionFeedback(m));
        return response;
    }

    /**
     * The feedback survey on the member's last order, until the member has taken it (the profile's
     * surveyTaken, which the app saves when the survey ends): a star rating, then a comment for a
     * used reward or the reason for one not used yet.
     */
    private static JsonElement redemptionFeedback(Member m) {
        if (m.orders.isEmpty() || Json.bool(m.profile, "surveyTaken")) {
            return null;
        }
        JsonObject order = m.orders.get(m.orders.size() - 1);
        JsonArray questions = new JsonArray();
        questions.add(question("FQ-1", "rating", "How do you like [Coupon Name]?", 1, "stars", null, null));
        questions.add(question("FQ-2", "comment", "Tell us more", 2, "freetext", "yes", null));
        JsonArray reasons = new JsonArray();
        reasons.add(Json.obj("answerEventValue", "no_time", "answer", "No time yet", "order", 1, "id", "FA-1"));
        reasons.add(Json.obj("answerEventValue", "no_store", "answer", "No store nearby", "order", 2, "id", "FA-2"));
        questions.add(question("FQ-3", "not-used", "Why not yet?", 3, "options", "no", reasons));
        JsonObject survey = Json.obj("entryName", "redemption-feedback", "ctaText", "I haven't used it yet",
                "successMessage", "Thank you for your feedback!", "id", "FS-1");
        survey.add("feedbackQuestion", questions);
        JsonObject reward = Json.obj("id", Json.str(order, "rewardId"), "name", Json.str(order.getAsJsonObject("reward"), "name"),
                "orderId", Long.parseLong(Json.str(order, "id")));
        JsonObject feedback = new JsonObject();
        feedback.add("survey", survey);
        feedback.add("reward", reward);
        return feedback;
    }

    private static JsonObject question(String id, String entry, String headline, int order, String type, String isUsed, JsonArray answers) {
        JsonObject q = Json.obj("entryName", entry, "headline", headline, "order", order, "answerType", type, "id", id,
                "isUsed", isUsed, "ctaText", "Submit", "freeTextMessage", "freetext".equals(type) ? "Your comment" : null,
                "freeTextMaxChar", 200, "freeTextCharText", "[COUNT] characters left");
        q.add("answers", answers);
        return q;
    }

    /**
     * The scan milestone offer (the LTV tracker's stamps) for a member with [scans] scans: each step
     * of the offer's "scans" is completed once the member has scanned that many codes; its
     * milestone counts the scans done in the current round and the rounds completed.
     */
    private static void scanMilestone(JsonObject offer, int scans, JsonArray offers, JsonArray milestones) {
        JsonArray steps = offer.getAsJsonArray("scans");
        int required = steps.get(steps.size() - 1).getAsJsonObject().get("scan").getAsInt();
        int done = scans % required;
        for (JsonElement step : steps) {
            step.getAsJsonObject().addProperty("completed", step.getAsJsonObject().get("scan").getAsInt() <= done);
        }
        offers.add(offer);
        milestones.add(Json.obj("code", Json.str(offer, "id"), "name", Json.str(offer, "title"), "type", "simple",
                "transactionType", "scan", "required", required, "done", done, "left", required - done,
                "completed", scans / required, "status", true, "recurring", true,
                "bonusPoints", offer.has("bonusPoints") ? offer.get("bonusPoints").getAsDouble() : 0.0));
    }

    private static int tierLevel(double points) {
        int level = 0;
        for (int i = 0; i < BackendState.TIER_POINTS.length; i++) {
            if (points >= BackendState.TIER_POINTS[i]) {
                level = i;
            }
        }
        return level;
    }

    /** Badges unlock by the member's scans (transactions) and orders; the newest unlock is the alert. */
    private JsonElement badgeList(Call c) {
        Member m = c.member();
        JsonArray list = new JsonArray();
        JsonObject alert = null;
        for (JsonObject b : badges(c.state()).values()) {
            JsonObject copy = b.deepCopy();
            int milestone = Integer.parseInt(Json.str(b, "milestone"));
            int done = Json.str(b, "code").endsWith("reward") ? m.orders.size() : m.transactions.size();
            boolean unlocked = done >= milestone;
            copy.addProperty("unlocked", unlocked);
            if (unlocked && done == milestone) {
                alert = copy;
            }
            list.add(copy);
        }
        JsonObject response = new JsonObject();
        response.add("badges", list);
        response.add("alert", alert);
        return response;
    }

    /** Progress towards the cheapest reward the member cannot afford yet (or the dearest one). */
    private JsonElement rewardProgress(Call c) {
        Member m = c.member();
        List<JsonObject> all = rewards(c.state());
        if (all.isEmpty()) {
            return Json.obj("rewardProgress", null);
        }
        JsonObject target = all.get(all.size() - 1);
        for (JsonObject r : all) {
            if (r.get("price").getAsInt() > m.points) {
                target = r;
                break;
            }
        }
        int price = target.get("price").getAsInt();
        int percentage = (int) Math.min(100, Math.floor(m.points * 100 / Math.max(1, price)));
        JsonObject progress = Json.obj("rewardId", Json.str(target, "id"), "productName", Json.str(target, "name"),
                "productImage", "", "userPoints", m.points, "productPoints", price, "percentage", percentage,
                "title", percentage >= 100 ? "You can redeem it" : "On your way",
                "subTitle", (int) m.points + " / " + price, "ctaScan", "Scan now", "ctaRedeem", "Redeem now",
                "rewardDeeplinkUrl", "pampersclubplnotif://reward?id=" + Json.str(target, "id"),
                "scanDeeplink", "pampersclubplnotif://scan");
        return Json.obj("rewardProgress", progress);
    }

    private JsonElement teaserRewards(Call c) {
        JsonArray list = new JsonArray();
        String sort = c.query("sort");
        List<JsonObject> all = rewards(c.state());
        if ("highest_price".equals(sort)) {
            java.util.Collections.reverse(all);
        }
        for (JsonObject r : all) {
            String id = Json.str(r, "id");
            list.add(Json.obj("rewardId", id, "itemId", id, "rewardName", Json.str(r, "name"),
                    "pointsValue", r.get("price").getAsInt(), "imageUrl", "", "rewardUrl", "pampersclubplnotif://reward?id=" + id,
                    "shortDescription", Json.str(r, "description"), "longDescription", Json.str(r, "description"),
                    "rewardCategory", Json.str(r, "rewardType"), "rewardType", Json.str(r, "rewardType"),
                    "isActive", String.valueOf(r.get("quantity").getAsInt() > 0), "physical", Json.bool(r, "physical"),
                    "tier", c.state().rewards.get(id).has("tier") ? c.state().rewards.get(id).get("tier").getAsInt() : 0));
        }
        return Json.obj("rewards", list);
    }

    /** The older home screen: a section for the featured rewards and one for each content item type. */
    private JsonElement home(Call c) {
        c.member();
        List<JsonObject> rewards = rewards(c.state());
        java.util.Set<String> ids = new java.util.LinkedHashSet<>();
        if (!rewards.isEmpty()) {
            ids.add("featured_rewards");
        }
        for (JsonObject item : homeContent(c.state())) {
            ids.add(Json.str(item, "type"));
        }
        JsonArray types = new JsonArray();
        ids.forEach(id -> types.add(Json.obj("id", id)));
        JsonObject content = new JsonObject();
        content.add("items", Json.array(homeContent(c.state())));
        content.add("types", types);
        JsonObject response = new JsonObject();
        response.add("content", content);
        response.add("rewards", Json.array(rewards));
        return response;
    }

    /** The catalogue's reward types as categories, count of them from offset. */
    private JsonElement rewardCategories(Call c) {
        JsonObject request = c.json();
        java.util.Set<String> types = new java.util.LinkedHashSet<>();
        for (JsonObject r : c.state().rewards.values()) {
            types.add(Json.str(r, "rewardType"));
        }
        List<String> codes = new ArrayList<>(types);
        int offset = Json.isBlank(Json.str(request, "offset")) ? 0 : Integer.parseInt(Json.str(request, "offset"));
        int count = Json.isBlank(Json.str(request, "count")) ? codes.size() : Integer.parseInt(Json.str(request, "count"));
        JsonArray categories = new JsonArray();
        for (String code : codes.subList(Math.min(offset, codes.size()), Math.min(offset + count, codes.size()))) {
            categories.add(Json.obj("categoryCode", code, "categoryName", Character.toUpperCase(code.charAt(0)) + code.substring(1),
                    "subCategories", new ArrayList<>()));
        }
        return Json.obj("categories", categories);
    }

    private JsonElement quizSubmission(Call c) {
        Member m = c.member();
        JsonObject request = c.json();
        request.addProperty("memberId", m.id);
        quizSubmissions(c.state()).add(request);
        return Json.obj("success", true, "attempts", quizSubmissions(c.state()).size());
    }

    /** An ad event pixel: the event is recorded with its decision, placement and ad network. */
    private JsonElement kevelEvent(Call c) {
        JsonObject event = Json.obj("div", c.query("div"), "network", c.query("network"), "site", c.query("site"),
                "event", c.query("event"));
        kevelEvents(c.state()).add(event);
        return new JsonObject();
    }
}
