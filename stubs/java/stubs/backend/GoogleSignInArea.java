package stubs.backend;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in for Google's sign-in page, which the app opens in its own web view when the remote
 * config's googleLogin.loginFlow is WEBVIEW (googleLogin.loginURL points here, with the page's
 * redirect_uri in its query). The member picks their Google account by its e-mail (POST
 * google/signin {email}); the page shows the account's e-mail and sends the browser on to
 * redirect_uri with a token=... that names that e-mail in providerIdentities, so the backend's
 * socialLogin signs the member in (and makes the account on a first sign-in).
 */
class GoogleSignInArea implements Router.Area {

    @Override
    public void register(Router r) {
        r.post("google/signin", c -> {
            String email = Json.str(c.json(), "email");
            String redirect = c.query("redirect_uri");
            if (Json.isBlank(email) || Json.isBlank(redirect)) {
                throw ApiError.badRequest("invalid_request");
            }
            String token = UUID.randomUUID().toString();
            c.state().providerIdentities.put(token, email.trim());
            JsonObject page = Json.obj("email", email.trim());
            page.addProperty("location", redirect + (redirect.contains("?") ? "&" : "?") + "token=" + token);
            return page;
        });
    }
}
