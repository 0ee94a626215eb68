package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's redemption history (orderHistory: each order with its reward, status and code;
 * updateOrder: the app marks an order as seen) and the value advertising banners (advertise: the
 * items of one placement, in order, offers joined with the reward they point at; asked before sign-in
 * too, by the onboarding). The banners are
 * kept in the state's extra under "advertise", each with the test-group variants it is shown to;
 * those of type "clubHighlight" are the home feed's club highlights. The preemies donation campaign (preemiesDonations,
 * where the home feed config's donation URL points: its texts, goal and packs donated so far, with
 * the share of the goal reached) is kept under "preemiesCampaign".
 */
class ContentArea implements Router.Area {

    @Override
    public void register(Router r) {
        r.get("orderHistory", this::orderHistory);
        r.post("updateOrder", this::updateOrder);
        r.get("advertise", this::advertise);
        r.get("preemiesDonations", this::preemiesDonations);
    }

    static JsonObject preemiesCampaign(BackendState state) {
        return (JsonObject) state.extra.computeIfAbsent("preemiesCampaign", k -> Json.obj("id", "PD-1",
                "campaignId", "preemies-1", "enabled", true, "title", "Packs for preemies",
                "subTitle", "Every scan helps a hospital", "detailTitle", "Our preemies campaign",
                "detailSubTitle", "How your scans help", "detailContent", "<p>We give packs to neonatal units.</p>",
                "detailCtaText", "Scan now", "detailDeepLinkUrl", "pampersclubplnotif://scan",
                "imageUrl", "", "detailImageUrl", "", "trackerGoal", "1000", "totalCount", 250));
    }

    private JsonElement preemiesDonations(Call c) {
        JsonObject data;
        synchronized (c.state()) {
            data = preemiesCampaign(c.state()).deepCopy();
        }
        int goal = Integer.parseInt(Json.str(data, "trackerGoal"));
        int count = data.get("totalCount").getAsInt();
        data.addProperty("donationsPercentage", goal <= 0 ? 0 : Math.min(100, count * 100 / goal));
        data.addProperty("donationsTrackerTotal", count);
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    private JsonElement orderHistory(Call c) {
        Member m = c.member();
        JsonArray orders = new JsonArray();
        for (int i = m.orders.size() - 1; i >= 0; i--) {
            JsonObject order = m.orders.get(i);
            JsonObject reward = c.state().rewards.get(Json.str(order, "rewardId"));
            JsonObject item = Json.obj("code", Json.str(order, "id"), "points", order.get("points").getAsInt(),
                    "time", Json.str(order, "time"), "status", status(order, reward), "isNew", !Json.bool(order, "seen"));
            item.add("reward", reward == null ? new JsonObject() : reward.deepCopy());
            orders.add(item);
        }
        return Json.obj("orders", orders);
    }

    /** A coupon is redeemed at once; a pack waits to be sent. */
    private static String status(JsonObject order, JsonObject reward) {
        String status = Json.str(order, "status");
        if (status != null) {
            return status;
        }
        return reward != null && "coupon".equals(Json.str(reward, "rewardType")) ? "redeemed" : "pending";
    }

    private JsonElement updateOrder(Call c) {
        Member m = c.member();
        String id = Json.str(c.json(), "orderID");
        for (JsonObject order : m.orders) {
            if (Json.str(order, "id").equals(id)) {
                order.addProperty("seen", true);
                return new JsonObject();
            }
        }
        throw ApiError.notFound("order_not_found");
    }

    /**
     * The test-group variants the stand-in's own banners are shown to; the app keeps a banner only if
     * it lists the variant that remote config selects (valueAdvertisingConfiguration's
     * onboarding_screens, hamburger_menu_advertise): NONE, the shipped defaults' (club details lists
     * them), and VARIANT_1, the onboarding's own fallback and a run's own selection.
     */
    private static final List<String> VARIANTS = List.of("VARIANT_1", "NONE");

    @SuppressWarnings("unchecked")
    static List<JsonObject> banners(BackendState state) {
        return (List<JsonObject>) state.extra.computeIfAbsent("advertise", k -> {
            List<JsonObject> items = new ArrayList<>();
            items.add(Json.obj("id", "A-1", "type", "onboarding", "order", 1, "title", "Scan codes, collect points",
                    "description", "Every pack has a code worth points.", "image", "", "variants", VARIANTS));
            items.add(Json.obj("id", "A-2", "type", "onboarding", "order", 2, "title", "Swap points for rewards",
                    "description", "Pick a reward from the catalogue.", "image", "", "variants", VARIANTS));
            items.add(Json.obj("id", "A-3", "type", "menu", "order", 1, "title", "Diapers for less",
                    "description", "Use your points for a diaper pack.", "image", "", "buttonTitle", "See reward",
                    "buttonAction", "rewards", "offerType", "reward", "rewardId", "R-400", "variants", VARIANTS));
            items.add(Json.obj("id", "A-4", "type", "menu", "order", 2, "title", "Invite a friend",
                    "description", "Both of you earn points.", "image", "", "buttonTitle", "Invite",
                    "buttonAction", "referAFriend", "variants", VARIANTS));
            items.add(Json.obj("id", "A-5", "type", "onboardingWithOffers", "order", 1, "title", "Points for every pack",
                    "description", "Scan the code inside each pack.", "image", "", "offerType", "main_offer", "variants", VARIANTS));
            items.add(Json.obj("id", "A-6", "type", "onboardingWithOffers", "order", 2, "title", "Rewards for your baby",
                    "description", "Swap points for diapers and gifts.", "image", "", "offerType", "sub_offer", "variants", VARIANTS));
            items.add(Json.obj("id", "A-7", "type", "clubHighlight", "order", 1, "title", "Double points week",
                    "description", "Scan any pack this week for double points.", "image", "", "buttonTitle", "Scan now",
                    "buttonAction", "scan", "variants", List.of("VARIANT_1")));
            return items;
        });
    }

    private JsonElement advertise(Call c) {
        String type = c.query("type");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject banner : banners(c.state())) {
            if (banner.get("type").getAsString().equals(type)) {
                JsonObject item = banner.deepCopy();
                JsonObject reward = c.state().rewards.get(Json.str(banner, "rewardId"));
                if (reward != null) {
                    item.addProperty("rewardName", Json.str(reward, "name"));
                    item.addProperty("rewardType", Json.str(reward, "rewardType"));
                    item.addProperty("rewardDisplayName", Json.str(reward, "name"));
                    item.addProperty("rewardDisplayType", Json.str(reward, "rewardType"));
                    item.addProperty("rewardPrice", reward.get("price").getAsInt());
                }
                items.add(item);
            }
        }
        items.sort((a, b) -> Integer.compare(a.get("order").getAsInt(), b.get("order").getAsInt()));
        JsonObject response = Json.obj("items", Json.array(items));
        // The club details screens read their main and sub offers from clubDetailsOffers.
        List<JsonObject> offers = new ArrayList<>();
        for (JsonObject item : items) {
            String offerType = Json.str(item, "offerType");
            if (offerType != null && offerType.endsWith("_offer")) {
                offers.add(item);
            }
        }
        response.add("clubDetailsOffers", Json.array(offers));
        return response;
    }
}
