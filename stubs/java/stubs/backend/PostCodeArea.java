package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The postcode lookup of the delivery form (postCode): the address the backend knows for a postal
 * code, taken from the delivery addresses members have saved; 404 when none has it.
 */
class PostCodeArea implements Router.Area {

    @Override
    public void register(Router r) {
        r.get("postCode", this::lookup);
    }

    private JsonElement lookup(Call c) {
        c.member();
        String wanted = normalized(c.query("postCode"));
        JsonObject found = null;
        for (Member m : c.state().members.values()) {
            JsonObject address = Json.child(m.profile, "shippingAddress");
            if (address != null && !wanted.isEmpty() && wanted.equals(normalized(Json.str(address, "zip")))) {
                found = address;
            }
        }
        if (found == null) {
            throw ApiError.notFound("postcode_not_found");
        }
        return Json.obj("state", Json.str(found, "state"), "city", Json.str(found, "city"),
                "addressLineOne", Json.str(found, "addressLineOne"), "addressLineTwo", Json.str(found, "addressLineTwo"));
    }

    private static String normalized(String postCode) {
        return postCode == null ? "" : postCode.replaceAll("[\\s-]", "").toUpperCase();
    }
}
