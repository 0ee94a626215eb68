/*
 * Imitates the catalogue service's reward, order and coupon routes against the in-memory
 * BackendState, registering each route twice: once wrapped as {"data": ...} and once under a
 * legacy name. The rewards are seeded into the state's rewards map on the first call to rewards(),
 * guarded by the "catalogue.seeded" flag in extra; catalogue, redeem and couponRetailers each call
 * it first. redeem checks the delivery address, size, stock and points in that order, then lowers
 * the stock, books the points through BackendState.book and appends the order to the member's
 * orders. orders, updateCoupon and activeCoupons read those orders back; each pass through
 * expireTimer turns a coupon activated more than fifteen minutes earlier into "COUPON USED". sso
 * and ssa put a random token into the state's extra, mapped to the member id.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * The rewards catalogue of the club's catalogue service (module "catalogue", answers wrapped in
 * {"data": ...}) and its legacy endpoints: the catalogue with sizes and retailers, redeeming a
 * reward (points and stock are taken as PointsArea takes them, a physical reward's delivery
 * address is checked against its country's rules), the member's orders and their details, the
 * coupon timer of an activated coupon, coupon status, cash-out links, the cash-out page's signed
 * session (auth/ssa) and the postal code restrictions of the delivery form.
 */
class CatalogueArea implements Router.Area {
    /** How long an activated coupon stays usable. */
    static final long COUPON_TIMER_MILLIS = 15 * 60 * 1000;
    /** Postal code rules by country: the pattern a delivery address's zip must match. */
    static final Map<String, Pattern> ZIP_RULES = new LinkedHashMap<>();
    /** Postal code prefixes the catalogue does not deliver to, by country. */
    static final Map<String, List<String>> RESTRICTED_ZIPS = new LinkedHashMap<>();

    static {
        ZIP_RULES.put("PL", Pattern.compile("\\d{2}-\\d{3}"));
        ZIP_RULES.put("DE", Pattern.compile("\\d{5}"));
        ZIP_RULES.put("FR", Pattern.compile("\\d{5}"));
        ZIP_RULES.put("ES", Pattern.compile("\\d{5}"));
        ZIP_RULES.put("US", Pattern.compile("\\d{5}(-\\d{4})?"));
        ZIP_RULES.put("CA", Pattern.compile("[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d"));
        ZIP_RULES.put("JP", Pattern.compile("\\d{3}-?\\d{4}"));
        RESTRICTED_ZIPS.put("ES", List.of("35", "38", "51", "52"));
        RESTRICTED_ZIPS.put("FR", List.of("97", "98"));
    }

    @Override
    public void register(Router r) {
        r.get("catalogue/api/rewards", c -> Json.obj("data", catalogue(c)));
        r.get("catalogue/api/rewards/personalized", c -> Json.obj("data", catalogue(c)));
        r.get("catalogueRewards", this::catalogue);
        r.post("catalogue/api/redeem", c -> Json.obj("data", redeem(c)));
        r.post("catalogueRedeem", this::redeem);
        r.get("catalogue/api/orders", c -> Json.obj("data", orders(c, false)));
        r.get("catalogue/api/coupons/order/active", c -> Json.obj("data", orders(c, true)));
        r.get("catalogueOrderHistory", c -> orders(c, "true".equals(c.query("activeCoupon"))));
        r.patch("catalogue/api/coupons/order/update/{id}", c -> Json.obj("data", updateCoupon(c, c.pathParam("id"))));
        r.post("activateCoupon", c -> updateCoupon(c, Json.str(c.json(), "orderId")));
        r.post("updateCoupon", c -> updateCoupon(c, Json.str(c.json(), "orderId")));
        r.get("catalogue/api/orders/count", c -> Json.obj("data", Json.obj("rewardsCount", c.member().orders.size())));
        r.post("fetchContentByModel", this::postalCodeRestrictions);
        r.get("couponRetailers", this::couponRetailers);
        r.get("activeCoupons", this::activeCoupons);
        r.post("sso", this::sso);
        r.get("catalogue/api/auth/ssa", c -> Json.obj("data", ssa(c)));
    }

    /** The catalogue rewards, with the fields the app's CatalogueReward reads; seeded once. */
    static List<JsonObject> rewards(BackendState s) {
        if (!s.extra.containsKey("catalogue.seeded")) {
            s.extra.put("catalogue.seeded", true);
            decorate(s.rewards.get("R-100"), "pack", true, "Baby wipes pack", "Pack");
            s.rewards.get("R-100").add("sizes", Json.array(List.of(
                    size("S-3", "3", 60, 31), size("S-4", "4", 52, 32))));
            decorate(s.rewards.get("R-400"), "pack", true, "Diaper pack", "Pack");
            s.rewards.get("R-400").add("sizes", Json.array(List.of(size("S-5", "5", 44, 41))));
            decorate(s.rewards.get("R-900"), "coupon", false, "Shop voucher", "E-coupon");
            JsonObject retailer = Json.obj("id", "RT-1", "name", "Baby Store", "logo", "", "distributionId", "51",
                    "retailerId", "RT-1", "outOfStock", false);
            JsonObject online = Json.obj("type", "online", "displayType", "Online");
            online.add("retailersList", Json.array(List.of(retailer)));
            JsonObject shop = Json.obj("id", "RT-2", "name", "Corner Shop", "logo", "", "distributionId", "52",
                    "retailerId", "RT-2", "outOfStock", false);
            JsonObject store = Json.obj("type", "store", "displayType", "In store");
            store.add("retailersList", Json.array(List.of(shop)));
            s.rewards.get("R-900").add("retailers", Json.array(List.of(online, store)));
            JsonObject paper = Json.obj("id", "R-250", "price", 250, "stock", 8);
            decorate(paper, "coupon", true, "Paper coupon", "Coupon by post");
            s.rewards.put("R-250", paper);
            JsonObject draw = Json.obj("id", "R-50", "price", 50, "stock", 100);
            decorate(draw, "sweepstakes", false, "Monthly prize draw", "Prize draw");
            s.rewards.put("R-50", draw);
            JsonObject cashout = Json.obj("id", "R-CASH", "price", 500, "stock", 100);
            decorate(cashout, "cashout", false, "Cash-out", "Cash to PayPal");
            s.rewards.put("R-CASH", cashout);
        }
        return new ArrayList<>(s.rewards.values());
    }

    private static void decorate(JsonObject reward, String type, boolean physical, String name, String displayType) {
        reward.addProperty("name", name);
        reward.addProperty("displayName", name);
        reward.addProperty("displayType", displayType);
        reward.addProperty("description", name + ", delivered by the club.");
        reward.addProperty("type", type);
        reward.addProperty("rewardType", type);
        reward.addProperty("physical", physical);
        reward.addProperty("fpc", "FPC-" + reward.get("id").getAsString());
        reward.addProperty("image", "");
        reward.add("sizes", new JsonArray());
        reward.add("retailers", new JsonArray());
        JsonObject distribution = Json.obj("id", "D-" + reward.get("id").getAsString(), "distributionId", 61,
                "distributionDetails", "", "outOfStock", false);
        reward.add("distributions", Json.array(List.of(distribution)));
    }

    private static JsonObject size(String id, String display, int count, int distributionId) {
        return Json.obj("id", id, "sizeValue", display, "displaySize", display, "diaperCount", count,
                "fpc", "FPC-" + id, "distributionId", distributionId, "outOfStock", false);
    }

    private JsonObject catalogue(Call c) {
        c.member();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject reward : rewards(c.state())) {
            JsonObject copy = reward.deepCopy();
            copy.addProperty("outOfStock", reward.get("stock").getAsInt() <= 0);
            all.add(copy);
        }
        Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
        for (JsonObject reward : all) {
            byType.computeIfAbsent(Json.str(reward, "type"), k -> new ArrayList<>()).add(reward);
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byType.entrySet()) {
            JsonObject group = Json.obj("name", e.getKey(), "title", e.getKey(), "isUnlockedRewardSection", false);
            group.add("retailerRewards", Json.array(e.getValue()));
            groups.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.add("rewards", Json.array(all));
        answer.add("groupedRewards", Json.array(groups));
        answer.add("unlockedRewards", new JsonArray());
        answer.addProperty("personalizedRewardId", "");
        return answer;
    }

    /**
     * Places the order the app's CatalogueRequestBuilder describes: the reward, its size or
     * retailer, and for a physical reward the delivery address, which must hold every required
     * field and a postal code of the member's country.
     */
    private JsonObject redeem(Call c) {
        Member m = c.member();
        BackendState s = c.state();
        rewards(s);
        JsonObject body = c.json();
        JsonObject sent = Json.child(body, "reward");
        JsonObject reward = s.rewards.get(Json.str(sent, "id"));
        if (reward == null) {
            throw ApiError.notFound("reward_not_found");
        }
        if (Json.bool(reward, "physical")) {
            checkAddress(Json.child(body, "user"), country(Json.str(body, "locale"), m));
        }
        JsonObject size = null;
        for (JsonElement e : reward.getAsJsonArray("sizes")) {
            if (e.getAsJsonObject().get("sizeValue").getAsString().equals(Json.str(sent, "size"))) {
                size = e.getAsJsonObject();
            }
        }
        if (reward.getAsJsonArray("sizes").size() > 0 && size == null) {
            throw new ApiError(400, "invalid_size", Json.str(sent, "size"), null);
        }
        int stock = reward.get("stock").getAsInt();
        int cost = reward.get("price").getAsInt();
        if (stock <= 0) {
            throw ApiError.badRequest("reward_out_of_stock");
        }
        if (m.points < cost) {
            throw new ApiError(400, "insufficient_points", String.valueOf(cost), null);
        }
        reward.addProperty("stock", stock - 1);
        s.book(m, -cost, "reward", Json.str(reward, "id"), Json.str(reward, "name"));
        long orderId = 100000L + m.orders.size() + 1;
        JsonObject history = history(reward, orderId, size, sent);
        JsonObject order = Json.obj("id", String.valueOf(orderId), "rewardId", Json.str(reward, "id"),
                "quantity", 1, "points", cost, "time", BackendState.now());
        order.add("reward", history);
        JsonObject user = Json.child(body, "user");
        if (user != null) {
            order.add("shippingDetails", user);
        }
        m.orders.add(order);
        JsonObject analytics = Json.obj("name", Json.str(reward, "name"), "item_type", Json.str(reward, "type"),
                "points", cost, "reward_order_id", orderId, "physical", Json.bool(reward, "physical"),
                "product_size", size == null ? "" : Json.str(size, "displaySize"),
                "diapers_count", size == null ? 0 : size.get("diaperCount").getAsInt(),
                "display_type", Json.str(reward, "displayType"), "image", "",
                "code", Json.str(history, "couponCode"), "codeFormat", Json.str(history, "couponFormat"),
                "couponRetailerName", Json.str(history, "retailerName"), "expiry_date", Json.str(history, "couponExpiry"));
        JsonObject answer = new JsonObject();
        answer.add("analytics", analytics);
        return answer;
    }

    /** The reward as the order history shows it (the app's CatalogueRewardHistory). */
    private static JsonObject history(JsonObject reward, long orderId, JsonObject size, JsonObject sent) {
        String type = Json.str(reward, "type");
        boolean physical = Json.bool(reward, "physical");
        JsonObject h = Json.obj("id", Json.str(reward, "id"), "name", Json.str(reward, "name"), "quantity", 1,
                "price", reward.get("price").getAsDouble(), "rewardType", type, "type", type, "orderID", orderId,
                "physical", physical, "displayType", Json.str(reward, "displayType"), "image", "",
                "size", size == null ? "" : Json.str(size, "displaySize"),
                "diapersCount", size == null ? 0 : size.get("diaperCount").getAsInt(), "isExpired", false,
                "couponExpiry", physical ? "" : day(30), "status", "cashout".equals(type) ? "PENDING" : "");
        if ("coupon".equals(type) && !physical) {
            // The in-store retailer's coupons are scanned at its till: a Code 128 barcode of the
            // code (sent in Base64), shown without an activation timer.
            boolean store = "RT-2".equals(Json.str(sent, "retailerId"));
            h.addProperty("couponCode", store ? Base64.getEncoder().encodeToString(("C" + orderId).getBytes(StandardCharsets.UTF_8))
                    : "C" + orderId);
            h.addProperty("couponFormat", store ? "BARCODE" : "ALPHANUMERIC");
            h.addProperty("barcodeFormat", "CODE_128");
            h.addProperty("isTimerRequired", !store);
            h.addProperty("retailerId", Json.str(sent, "retailerId"));
            h.addProperty("retailerName", store ? "Corner Shop" : "RT-1".equals(Json.str(sent, "retailerId")) ? "Baby Store" : "");
            h.addProperty("retailerType", store ? "store" : "online");
        }
        if ("coupon".equals(type) && physical) {
            h.addProperty("physicalCouponExpiry", day(60));
        }
        return h;
    }

    static String country(String locale, Member m) {
        String tag = locale == null || locale.isEmpty() ? m.locale : locale;
        if (tag == null || tag.length() < 2) {
            return "PL";
        }
        return tag.substring(tag.length() - 2).toUpperCase(Locale.ROOT);
    }

    /** Answers invalid_shipping_address with the first bad field, or restricted_postal_code. */
    static void checkAddress(JsonObject user, String country) {
        for (String field : new String[]{"firstName", "lastName", "addressLineOne", "city", "zip"}) {
            if (user == null || Json.isBlank(Json.str(user, field))) {
                throw new ApiError(400, "invalid_shipping_address", field, "missing");
            }
        }
        if (("US".equals(country) || "CA".equals(country)) && Json.isBlank(Json.str(user, "state"))) {
            throw new ApiError(400, "invalid_shipping_address", "state", "missing");
        }
        String zip = Json.str(user, "zip").trim();
        Pattern rule = ZIP_RULES.get(country);
        if (rule != null && !rule.matcher(zip).matches()) {
            throw new ApiError(400, "invalid_shipping_address", "zip", country);
        }
        for (String prefix : RESTRICTED_ZIPS.getOrDefault(country, List.of())) {
            if (zip.replace(" ", "").startsWith(prefix)) {
                throw new ApiError(400, "restricted_postal_code", zip, country);
            }
        }
    }

    private JsonObject orders(Call c, boolean activeOnly) {
        Member m = c.member();
        OktaArea.checkAccessToken(c);
        List<JsonObject> list = new ArrayList<>();
        for (int i = m.orders.size() - 1; i >= 0; i--) {
            JsonObject order = m.orders.get(i);
            JsonObject reward = Json.child(order, "reward");
            if (reward == null) {
                continue;
            }
            expireTimer(reward);
            if (activeOnly && !"COUPON ACTIVATED".equals(Json.str(reward, "couponTimerStatus"))) {
                continue;
            }
            JsonObject shown = Json.obj("time", Json.str(order, "time"));
            shown.add("reward", reward.deepCopy());
            list.add(shown);
        }
        JsonObject answer = new JsonObject();
        answer.add("orders", Json.array(list));
        answer.addProperty("rewardsCount", list.size());
        answer.addProperty("currentTime", BackendState.now());
        return answer;
    }

    /** An activated coupon whose timer ran out counts as used. */
    private static void expireTimer(JsonObject reward) {
        String activated = Json.str(reward, "couponActivationMillis");
        if (activated != null && "COUPON ACTIVATED".equals(Json.str(reward, "couponTimerStatus"))
                && System.currentTimeMillis() - Long.parseLong(activated) > COUPON_TIMER_MILLIS) {
            reward.addProperty("couponTimerStatus", "COUPON USED");
        }
    }

    /**
     * Activates a coupon's timer ("activate": true; false cancels a running one) or marks it used
     * ("couponUsed"), and answers with the order as the history shows it.
     */
    private JsonObject updateCoupon(Call c, String orderId) {
        Member m = c.member();
        JsonObject body = c.json();
        JsonObject reward = null;
        for (JsonObject order : m.orders) {
            JsonObject r = Json.child(order, "reward");
            if (r != null && String.valueOf(r.get("orderID").getAsLong()).equals(orderId)) {
                reward = r;
            }
        }
        if (reward == null) {
            throw ApiError.notFound("order_not_found");
        }
        if (!"coupon".equals(Json.str(reward, "type")) || Json.bool(reward, "physical")) {
            throw ApiError.badRequest("not_a_digital_coupon");
        }
        expireTimer(reward);
        if (body.has("couponUsed")) {
            reward.addProperty("couponStatus", Json.bool(body, "couponUsed") ? "USED" : "");
            reward.addProperty("couponStatusChangedDate", BackendState.now());
        } else if (Json.bool(body, "activate")) {
            if ("COUPON USED".equals(Json.str(reward, "couponTimerStatus"))) {
                throw ApiError.badRequest("coupon_already_used");
            }
            if (!"COUPON ACTIVATED".equals(Json.str(reward, "couponTimerStatus"))) {
                reward.addProperty("couponTimerStatus", "COUPON ACTIVATED");
                reward.addProperty("couponActivationMillis", String.valueOf(System.currentTimeMillis()));
                reward.addProperty("couponActivationDate", timer(new Date()));
                reward.addProperty("couponActivationDateLocalized", BackendState.now());
            }
        } else {
            reward.addProperty("couponTimerStatus", "COUPON USED");
        }
        JsonObject answer = orders(c, false);
        answer.addProperty("orderID", reward.get("orderID").getAsLong());
        answer.addProperty("couponTimerStatus", Json.str(reward, "couponTimerStatus"));
        answer.addProperty("couponActivationDate", Json.str(reward, "couponActivationDate"));
        answer.addProperty("couponActivationDateLocalized", Json.str(reward, "couponActivationDateLocalized"));
        return answer;
    }

    private JsonObject postalCodeRestrictions(Call c) {
        String country = country(Json.str(c.json(), "locale"), c.member());
        List<JsonObject> patterns = new ArrayList<>();
        for (String prefix : RESTRICTED_ZIPS.getOrDefault(country, List.of())) {
            patterns.add(Json.obj("regionOrStateName", country + "-" + prefix, "postalCodePattern", prefix));
        }
        List<JsonObject> streets = new ArrayList<>();
        for (String street : new String[]{"Calle", "Avenida", "Plaza", "Paseo"}) {
            streets.add(Json.obj("streetType", street, "id", street.toLowerCase(Locale.ROOT)));
        }
        JsonObject answer = Json.obj("postalCodeRestrictionForCountry", country, "id", "restriction-" + country);
        answer.add("postalCodePatternAndRegion", Json.array(patterns));
        answer.add("streets", Json.array(streets));
        return answer;
    }

    private JsonObject couponRetailers(Call c) {
        c.member();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject reward : rewards(c.state())) {
            for (JsonElement group : reward.getAsJsonArray("retailers")) {
                for (JsonElement retailer : group.getAsJsonObject().getAsJsonArray("retailersList")) {
                    list.add(retailer.getAsJsonObject());
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("retailers", Json.array(list));
        return answer;
    }

    /** The member's digital coupons that are still usable, newest first, as the offers tab lists them. */
    private JsonObject activeCoupons(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : orders(c, false).getAsJsonArray("orders")) {
            JsonObject reward = e.getAsJsonObject().getAsJsonObject("reward");
            if ("coupon".equals(Json.str(reward, "type")) && !Json.bool(reward, "physical")
                    && !"COUPON USED".equals(Json.str(reward, "couponTimerStatus"))
                    && !"USED".equals(Json.str(reward, "couponStatus"))) {
                list.add(Json.obj("expiry", Json.str(reward, "couponExpiry"), "image", "", "name", Json.str(reward, "name"),
                        "orderID", String.valueOf(reward.get("orderID").getAsLong()), "rewardCategory", Json.str(reward, "type"),
                        "rewardID", Json.str(reward, "id")));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("activeCoupons", Json.array(list));
        return answer;
    }

    /** Signs a partner reward's address for the member: the address with a one-time sign-on token. */
    private JsonObject sso(Call c) {
        Member m = c.member();
        String url = Json.str(c.json(), "url");
        if (Json.isBlank(url)) {
            throw ApiError.badRequest("invalid_url");
        }
        String token = java.util.UUID.randomUUID().toString();
        c.state().extra.put("sso." + token, m.id);
        return Json.obj("url", url + (url.contains("?") ? "&" : "?") + "sso_token=" + token);
    }

    /**
     * The signed session a cash-out page is opened with (the app posts postData to its cash-out
     * address): asked for with the member's Okta access token; kept as "ssa.TOKEN" -> member id.
     */
    private JsonObject ssa(Call c) {
        Member m = c.member();
        if (Json.isBlank(c.header("oktaaccesstoken"))) {
            throw new ApiError(401, "invalid_token");
        }
        String token = java.util.UUID.randomUUID().toString();
        c.state().extra.put("ssa." + token, m.id);
        return Json.obj("postData", "ssa=" + token + "&rewardId=" + c.query("rewardId"));
    }

    private static String day(int daysAhead) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + daysAhead * 86400000L));
    }

    /** The 12-hour timestamp the app's coupon timer parses. */
    private static String timer(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS'Z'", Locale.US).format(date);
    }
}
