package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * The member's profile and babies: profile read, updateProfile (names, address, consents, screen
 * flags and the babies list, where a baby without id is added and one marked remove is dropped).
 */
class ProfileArea implements Router.Area {
    private static final int MAX_NAME = 255;

    @Override
    public void register(Router r) {
        r.get("profile", c -> Json.obj("profile", c.member().toProfileJson(c.state())));
        r.post("updateProfile", this::updateProfile);
    }

    private JsonElement updateProfile(Call c) {
        Member m = c.member();
        JsonObject body = c.json();
        JsonObject user = Json.child(body, "user");
        if (user != null) {
            String id = Json.str(user, "id");
            if (id != null && !id.equals(m.id)) {
                throw new ApiError(403, "user_not_found");
            }
            for (String field : new String[]{"firstName", "lastName"}) {
                String value = Json.str(user, field);
                if (value != null && value.length() > MAX_NAME) {
                    throw ApiError.badRequest("err_invalid_name");
                }
            }
            List<JsonObject> babies = Json.list(user, "dependents") != null ? checkedDependents(c, Json.list(user, "dependents")) : null;
            boolean consents = Json.bool(body, "updateOptIns") || Json.bool(body, "changeOptIns") || Json.bool(user, "changeOptIns");
            JsonObject fields = user.deepCopy();
            if (!consents) {
                fields.remove("optIns");
                fields.remove("emailOptIn");
            }
            m.mergeProfile(fields);
            if (babies != null) {
                // the list sent changes the babies it names by id (replaced, or dropped when marked remove); the others stay
                List<String> named = new ArrayList<>();
                Json.list(user, "dependents").forEach(d -> named.add(Json.str(d.getAsJsonObject(), "id")));
                m.dependents.removeIf(d -> named.contains(Json.str(d, "id")));
                m.dependents.addAll(babies);
            }
        }
        if (Json.bool(body, "optInConsent")) {
            m.profile.addProperty("dataConsent", true);
            m.profile.addProperty("showTcConsent", false);
        }
        return Json.obj("profile", m.toProfileJson(c.state()));
    }

    /** The babies as they will be stored; answers 400 when a birthday isn't a yyyy-MM-dd date. */
    private static List<JsonObject> checkedDependents(Call c, JsonArray list) {
        List<JsonObject> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (JsonElement e : list) {
            if (!e.isJsonObject()) {
                throw ApiError.badRequest("invalid_request_body");
            }
            JsonObject d = e.getAsJsonObject().deepCopy();
            if (Json.bool(d, "remove")) {
                continue;
            }
            String birthday = Json.str(d, "birthday");
            LocalDate date;
            try {
                date = LocalDate.parse(birthday == null ? "" : birthday.substring(0, Math.min(10, birthday.length())));
            } catch (DateTimeParseException ex) {
                throw ApiError.badRequest("invalid_dependent_birthday");
            }
            if (!d.has("id") || d.get("id").isJsonNull()) {
                d.addProperty("id", c.state().nextDependentId());
            }
            long months = ChronoUnit.MONTHS.between(date, LocalDate.now());
            d.addProperty("babyMonth", Math.max(0, months));
            d.remove("remove");
            result.add(d);
        }
        return result;
    }
}
