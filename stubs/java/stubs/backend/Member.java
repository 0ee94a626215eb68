package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One registered member as the stand-in keeps it. profile holds the free-form profile fields the
 * app sends (names, address, consents, screen flags); id, email, points, tier and dependents are
 * kept apart and always win when the profile is written out.
 */
public class Member {
    public final String id;
    public String email;
    public String password;
    public String socialProvider;
    public String socialToken;
    public double points;
    public boolean emailVerified;
    public boolean phoneVerified;
    public String pendingOtp;
    /** Why the club suspended the account (e.g. "multiple_accounts"); null while it is active. */
    public String suspendedReason;
    public String locale;
    public final String joined;
    public final JsonObject profile = new JsonObject();
    public final List<JsonObject> dependents = new ArrayList<>();
    public final List<JsonObject> transactions = new ArrayList<>();
    public final List<JsonObject> orders = new ArrayList<>();
    /** Ids of the devices the member registered or signed in from. */
    public final java.util.Set<String> devices = new java.util.LinkedHashSet<>();

    Member(String id, String email, String password, String joined) {
        this.id = id;
        this.email = email;
        this.password = password;
        this.joined = joined;
    }

    public String firstName() {
        return Json.str(profile, "firstName");
    }

    /** Copies every field of fields into the free-form profile, except the ones kept apart. */
    void mergeProfile(JsonObject fields) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            switch (e.getKey()) {
                case "id": case "email": case "points": case "tier": case "dependents": case "joined":
                    break;
                default:
                    if (!e.getValue().isJsonNull()) {
                        profile.add(e.getKey(), e.getValue());
                    }
            }
        }
    }

    /** The member in the shape of the app's Profile model. */
    public JsonObject toProfileJson(BackendState state) {
        JsonObject o = profile.deepCopy();
        o.addProperty("id", id);
        o.addProperty("email", email);
        o.addProperty("points", points);
        o.addProperty("joined", joined);
        o.addProperty("isSocial", socialProvider != null);
        o.addProperty("verified", emailVerified ? "true" : "false");
        JsonArray deps = new JsonArray();
        for (JsonObject d : dependents) {
            JsonObject dep = d.deepCopy();
            // the baby's age in whole months today (negative while the baby is due), as the app's Dependent reads it
            try {
                dep.addProperty("babyMonth", java.time.temporal.ChronoUnit.MONTHS.between(
                        java.time.LocalDate.parse(Json.str(d, "birthday").substring(0, 10)), java.time.LocalDate.now()));
            } catch (RuntimeException noBirthday) {
                // no or unreadable birthday: no age
            }
            deps.add(dep);
        }
        o.add("dependents", deps);
        o.add("tier", state.tierOf(points));
        o.add("cashback", CashbackArea.cashback(this).deepCopy());
        o.add("paypal", CashbackArea.paypal(this).deepCopy());
        o.add("tshirt", GiftArea.tshirt(state, this));
        return o;
    }
}
