package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The baby T-shirt gift (one printed T-shirt per baby, sent to the member's address) and the
 * products-and-points page: the club's products with the points each pack size is worth and the
 * product recommended for the baby's age in months.
 */
class GiftArea implements Router.Area {
    /** Product line, first month of age it suits, and points of its packs by size. */
    static final String[][] PRODUCTS = {
            {"Newborn", "0", "1:20", "2:25"},
            {"Active Baby", "3", "3:30", "4:35"},
            {"Pants", "12", "5:40", "6:45"},
    };

    @Override
    public void register(Router r) {
        r.post("tshirt", this::orderTShirt);
        r.post("parentingProducts", this::products);
    }

    @SuppressWarnings("unchecked")
    static Map<String, JsonObject> tshirts(BackendState s) {
        return (Map<String, JsonObject>) s.extra.computeIfAbsent("gift.tshirts", k -> new LinkedHashMap<String, JsonObject>());
    }

    /**
     * The profile's T-shirt block: scanned once the member has a product code or an approved
     * receipt, redeemable while a baby of theirs has no T-shirt yet.
     */
    static JsonObject tshirt(BackendState s, Member m) {
        boolean scanned = m.transactions.stream().anyMatch(t -> "transaction".equals(Json.str(t, "type"))
                || "receipt".equals(Json.str(t, "type")) && "approved".equals(Json.str(t, "status")));
        long ordered = tshirts(s).keySet().stream().filter(k -> k.startsWith(m.id + "/")).count();
        boolean redeemable = ordered < Math.max(1, m.dependents.size());
        return Json.obj("scanned", scanned, "redeemable", redeemable, "showActionCard", scanned && redeemable,
                "showProfilePromo", scanned && redeemable);
    }

    /**
     * Orders the T-shirt for one of the member's babies: every address field is required and a
     * baby gets one T-shirt only.
     */
    private JsonObject orderTShirt(Call c) {
        Member m = c.member();
        JsonObject body = c.json();
        JsonObject address = Json.child(body, "shippingAddress");
        for (String field : new String[]{"firstName", "lastName", "streetName", "houseNumber", "townName", "zip"}) {
            if (address == null || Json.isBlank(Json.str(address, field))) {
                throw new ApiError(400, "invalid_shipping_address", field, "missing");
            }
        }
        JsonObject baby = Json.child(body, "dependent");
        if (baby == null || Json.isBlank(Json.str(baby, "name")) || Json.isBlank(Json.str(baby, "birthday"))) {
            throw new ApiError(400, "invalid_dependent", "dependent", "missing");
        }
        String key = m.id + "/" + (Json.str(baby, "id") == null ? Json.str(baby, "name") : Json.str(baby, "id"));
        if (tshirts(c.state()).containsKey(key)) {
            throw ApiError.badRequest("tshirt_already_ordered");
        }
        JsonObject order = body.deepCopy();
        order.addProperty("time", BackendState.now());
        tshirts(c.state()).put(key, order);
        m.transactions.add(Json.obj("time", BackendState.now(), "points", 0, "type", "tshirt", "code", "",
                "title", Json.str(baby, "printFirstName"), "status", "approved", "transactionTypeCode", "tshirt"));
        return Json.obj("success", true);
    }

    private JsonObject products(Call c) {
        c.member();
        int month = 0;
        try {
            month = Integer.parseInt(Json.str(c.json(), "babyMonth"));
        } catch (RuntimeException ignored) {
            // no baby month: the first product line is recommended
        }
        List<JsonObject> products = new ArrayList<>();
        JsonObject recommended = null;
        for (int i = 0; i < PRODUCTS.length; i++) {
            JsonObject p = product(PRODUCTS[i], i);
            products.add(p);
            if (Integer.parseInt(PRODUCTS[i][1]) <= month || recommended == null) {
                recommended = p;
            }
        }
        JsonObject rec = Json.obj("image", "", "productName", Json.str(recommended, "title"),
                "productHighlight", Json.str(recommended, "description"), "productId", Json.str(recommended, "productId"),
                "product", Json.str(recommended, "product"), "productType", "diapers",
                "pointsRange", Json.str(recommended, "pointsRange"), "byScan", true);
        rec.add("sizePoints", recommended.get("sizePoints"));
        rec.add("buyNow", recommended.get("buyNow"));
        rec.add("featureHighlights", recommended.get("featureHighlights"));
        JsonObject answer = new JsonObject();
        answer.add("recommendedProduct", rec);
        answer.add("products", Json.array(products));
        return answer;
    }

    private static JsonObject product(String[] line, int order) {
        List<JsonObject> sizes = new ArrayList<>();
        int low = Integer.MAX_VALUE;
        int high = 0;
        for (int i = 2; i < line.length; i++) {
            String[] sizeAndPoints = line[i].split(":");
            int points = Integer.parseInt(sizeAndPoints[1]);
            low = Math.min(low, points);
            high = Math.max(high, points);
            JsonObject pack = Json.obj("package", "1 pack", "points", points, "id", line[0] + "-" + sizeAndPoints[0]);
            JsonObject size = Json.obj("id", sizeAndPoints[0], "sizeTitle", "Size " + sizeAndPoints[0],
                    "size", sizeAndPoints[0], "sizeValue", Integer.parseInt(sizeAndPoints[0]));
            size.add("packages", Json.array(List.of(pack)));
            sizes.add(size);
        }
        JsonObject store = Json.obj("name", "Baby Store", "url", "https://shop.example.com/" + line[0], "iconUrl", "");
        JsonObject pharmacy = Json.obj("name", "City Pharmacy", "url", "https://pharmacy.example.com/" + line[0], "iconUrl", "");
        JsonObject buyNow = new JsonObject();
        buyNow.add("retailers", Json.array(List.of(store, pharmacy)));
        JsonObject highlight = Json.obj("id", line[0] + "-fit", "title", "Fit", "subTitle", "Fits from month " + line[1]);
        highlight.add("featureDetailCarousel", Json.array(List.of(
                Json.obj("id", line[0] + "-1", "title", "Soft", "description", "Soft on skin", "order", 1, "image", ""))));
        JsonObject p = Json.obj("id", line[0], "title", line[0], "description", line[0] + " from month " + line[1],
                "order", order, "pointsRange", low + "-" + high, "product", line[0], "productId", "P-" + order,
                "productType", "diapers", "image", "", "size", line.length - 2, "sizeInfo", "", "learnMore", "");
        p.add("sizePoints", Json.array(sizes));
        p.add("buyNow", buyNow);
        p.add("featureHighlights", Json.array(List.of(highlight)));
        return p;
    }
}
