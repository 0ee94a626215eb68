package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Okta (Auth0) tenant the app signs in with through the served Auth0 library,
 * served over HTTPS by OktaTls: the hosted login page's form (POST authorize with the authorize
 * query, played by a test or run in place of the browser page; answers where the page redirects),
 * the token endpoint (authorization code with PKCE, refresh token), the signing keys
 * (.well-known/jwks.json) and the password-change e-mail. The page signs in a club member with
 * their own e-mail and password, or (screen_hint=signup) takes a new e-mail and password. The ID
 * token it issues names that e-mail in providerIdentities, so the backend's oktaAuth signs the
 * member in (and makes the account on a first sign-in). The access tokens it issued are kept with
 * when they expire ("okta.access": token -> epoch seconds), so the backend can check one.
 */
class OktaArea implements Router.Area {
    private static final long TOKEN_SECONDS = 86400;

    @Override
    public void register(Router r) {
        r.post("authorize", this::hostedLogin);
        r.post("oauth/token", this::token);
        r.get(".well-known/jwks.json", c -> {
            RSAPublicKey key = OktaTls.publicKey();
            JsonObject jwk = Json.obj("kty", "RSA", "use", "sig", "alg", "RS256", "kid", OktaTls.KEY_ID,
                    "n", base64(unsigned(key.getModulus())), "e", base64(unsigned(key.getPublicExponent())));
            JsonArray keys = new JsonArray();
            keys.add(jwk);
            JsonObject answer = new JsonObject();
            answer.add("keys", keys);
            return answer;
        });
        r.post("dbconnections/change_password", c -> {
            String email = Json.str(c.json(), "email");
            if (email != null && c.state().memberByEmail(email) != null) {
                c.state().passwordResets.add(email.trim());
            }
            return new JsonObject();
        });
    }

    /** The page's form: {email, password}; answers {location: redirect_uri?code=...&state=...}. */
    private JsonObject hostedLogin(Call c) {
        BackendState s = c.state();
        String email = Json.str(c.json(), "email");
        String password = Json.str(c.json(), "password");
        if (Json.isBlank(email) || Json.isBlank(password) || Json.isBlank(c.query("redirect_uri"))) {
            throw ApiError.badRequest("invalid_request");
        }
        email = email.trim();
        Map<String, String> accounts = table(s, "okta.accounts");
        Member m = s.memberByEmail(email);
        String known = m != null && m.password != null ? m.password : accounts.get(email);
        if ("signup".equals(c.query("screen_hint"))) {
            if (m != null || known != null) {
                throw ApiError.badRequest("user_exists");
            }
            accounts.put(email, password);
        } else if (known == null || !known.equals(password)) {
            throw new ApiError(401, "invalid_grant");
        }
        String code = UUID.randomUUID().toString();
        Map<String, String> grant = new HashMap<>(c.query);
        grant.put("email", email);
        table(s, "okta.codes").put(code, Json.GSON.toJson(grant));
        String redirect = c.query("redirect_uri");
        return Json.obj("location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + "&state=" + c.query("state"));
    }

    private JsonObject token(Call c) throws Exception {
        BackendState s = c.state();
        JsonObject body = c.json();
        String email;
        String nonce = null;
        String clientId = Json.str(body, "client_id");
        if ("authorization_code".equals(Json.str(body, "grant_type"))) {
            String saved = table(s, "okta.codes").remove(String.valueOf(Json.str(body, "code")));
            if (saved == null) {
                throw new ApiError(403, "invalid_grant");
            }
            JsonObject grant = Json.GSON.fromJson(saved, JsonObject.class);
            String verifier = String.valueOf(Json.str(body, "code_verifier"));
            String challenge = base64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
            if (!challenge.equals(Json.str(grant, "code_challenge"))
                    || !String.valueOf(Json.str(grant, "redirect_uri")).equals(Json.str(body, "redirect_uri"))
                    || !String.valueOf(Json.str(grant, "client_id")).equals(clientId)) {
                throw new ApiError(403, "invalid_grant");
            }
            email = Json.str(grant, "email");
            nonce = Json.str(grant, "nonce");
        } else if ("refresh_token".equals(Json.str(body, "grant_type"))) {
            email = table(s, "okta.refresh").get(String.valueOf(Json.str(body, "refresh_token")));
            if (email == null) {
                throw new ApiError(403, "invalid_grant");
            }
        } else {
            throw new ApiError(403, "unsupported_grant_type");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = Json.obj("iss", "https://" + c.header("host") + "/", "sub", "auth0|" + email,
                "aud", clientId, "iat", now, "exp", now + TOKEN_SECONDS, "email", email);
        if (nonce != null) {
            claims.addProperty("nonce", nonce);
        }
        String idToken = sign(claims);
        String refresh = UUID.randomUUID().toString();
        String access = UUID.randomUUID().toString();
        table(s, "okta.refresh").put(refresh, email);
        table(s, "okta.access").put(access, String.valueOf(now + TOKEN_SECONDS));
        s.providerIdentities.put(idToken, email);
        return Json.obj("id_token", idToken, "access_token", access, "token_type", "Bearer",
                "refresh_token", refresh, "expires_in", TOKEN_SECONDS, "scope", "openid profile offline_access");
    }

    /**
     * Refuses (401 invalid_token) an Okta access token sent in the oktaaccesstoken header that the
     * tenant did not issue or that has expired; a call without one is left to its handler.
     */
    static void checkAccessToken(Call c) {
        String token = c.header("oktaaccesstoken");
        String expires = Json.isBlank(token) ? null : table(c.state(), "okta.access").get(token);
        if (!Json.isBlank(token) && (expires == null || Long.parseLong(expires) <= System.currentTimeMillis() / 1000)) {
            throw new ApiError(401, "invalid_token");
        }
    }

    private static String sign(JsonObject claims) throws Exception {
        String header = Json.obj("alg", "RS256", "typ", "JWT", "kid", OktaTls.KEY_ID).toString();
        String content = base64(header.getBytes(StandardCharsets.UTF_8)) + "."
                + base64(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature rsa = Signature.getInstance("SHA256withRSA");
        rsa.initSign(OktaTls.signingKey());
        rsa.update(content.getBytes(StandardCharsets.US_ASCII));
        return content + "." + base64(rsa.sign());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> table(BackendState s, String name) {
        return (Map<String, String>) s.extra.computeIfAbsent(name, k -> new HashMap<String, String>());
    }

    private static byte[] unsigned(BigInteger n) {
        byte[] bytes = n.toByteArray();
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
