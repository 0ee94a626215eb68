package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Points: scanning a product code (each code is worth its points once), the points history, the
 * rewards catalogue and ordering a reward, which takes its price in points and one from stock;
 * how tiering works (howTieringWorks: each tier above member with the points it starts at and its
 * benefits).
 */
class PointsArea implements Router.Area {

    @Override
    public void register(Router r) {
        r.post("redeem", c -> ScanArea.credit(c, Json.str(c.json(), "code")));
        r.get("transactionHistory", this::history);
        r.get("rewards", c -> Json.obj("rewards", new ArrayList<>(c.state().rewards.values())));
        r.post("order", this::order);
        r.get("howTieringWorks", this::howTieringWorks);
    }

    /** The tiers above member (1 bronze, 2 silver, 3 gold), from the points each starts at. */
    private JsonObject howTieringWorks(Call c) {
        List<JsonObject> tiers = new ArrayList<>();
        for (int level = 1; level < BackendState.TIER_POINTS.length; level++) {
            String name = BackendState.TIER_LEVELS[level];
            tiers.add(Json.obj("tier", level, "points", BackendState.TIER_POINTS[level],
                    "title", Character.toUpperCase(name.charAt(0)) + name.substring(1) + " from " + BackendState.TIER_POINTS[level] + " points",
                    "benefits", List.of("The catalogue's " + name + " rewards")));
        }
        return Json.obj("title", "Member benefits", "description", "Collect points to reach the next tier.",
                "subDescription", "Each tier keeps the benefits of the one before.", "benefits", tiers);
    }

    /** The member's transactions, newest first, in one section per month (title "yyyy-MM"). */
    private JsonObject history(Call c) {
        Member m = c.member();
        Map<String, List<JsonObject>> byMonth = new LinkedHashMap<>();
        for (int i = m.transactions.size() - 1; i >= 0; i--) {
            JsonObject t = m.transactions.get(i);
            byMonth.computeIfAbsent(Json.str(t, "time").substring(0, 7), k -> new ArrayList<>()).add(t);
        }
        List<JsonObject> sections = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byMonth.entrySet()) {
            sections.add(Json.obj("title", e.getKey(), "items", e.getValue()));
        }
        return Json.obj("transactions", sections);
    }

    private JsonObject order(Call c) {
        Member m = c.member();
        BackendState s = c.state();
        JsonObject sentReward = Json.child(c.json(), "reward");
        JsonObject reward = s.rewards.get(Json.str(sentReward, "id"));
        if (reward == null) {
            throw ApiError.notFound("reward_not_found");
        }
        int quantity = sentReward.has("quantity") ? Math.max(1, sentReward.get("quantity").getAsInt()) : 1;
        int stock = reward.get("stock").getAsInt();
        if (stock < quantity) {
            throw ApiError.badRequest("reward_out_of_stock");
        }
        int cost = reward.get("price").getAsInt() * quantity;
        if (m.points < cost) {
            throw new ApiError(400, "insufficient_points", String.valueOf(cost), null);
        }
        reward.addProperty("stock", stock - quantity);
        s.book(m, -cost, "reward", Json.str(reward, "id"), Json.str(reward, "name"));
        JsonObject order = Json.obj("id", "O-" + (m.orders.size() + 1) + "-" + m.id, "rewardId", Json.str(reward, "id"),
                "quantity", quantity, "points", cost, "time", BackendState.now());
        JsonObject shipping = Json.child(c.json(), "shippingDetails");
        if (shipping != null) {
            order.add("shippingDetails", shipping);
        }
        m.orders.add(order);
        JsonObject analytics = new JsonObject();
        analytics.add("points", Json.obj("available", m.points, "deducted", cost, "used", cost));
        JsonObject answer = new JsonObject();
        answer.add("order", order);
        answer.add("analytics", analytics);
        return answer;
    }
}
