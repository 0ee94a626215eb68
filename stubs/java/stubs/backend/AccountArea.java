/*
 * Registers the account endpoints on the Router; each handler reads the call's JSON body or
 * headers, checks it against the shared BackendState and either returns a JSON object or throws
 * ApiError, which the server turns into an error reply. One-time codes are six random digits kept
 * in the member's pendingOtp and the state's lastSentCode; checkCode clears a matching one, so
 * validateOTP stores it again for the changeEmail that follows. A refused social join leaves a
 * merge token in the state's extra map, which a later login with the member's password uses to set
 * the member's social provider.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Accounts: register, login, logout, social and Okta sign-in, password reset, two-factor codes,
 * e-mail verification and change, device limits, the password check and account deletion.
 */
class AccountArea implements Router.Area {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int MIN_PASSWORD = 8;
    private static final Set<String> COMMON_PASSWORDS = Set.of("password", "password1", "12345678", "123456789", "qwertyui", "iloveyou1");
    private static final Random RANDOM = new Random();

    @Override
    public void register(Router r) {
        r.post("register", this::registerMember);
        r.post("login", this::login);
        r.post("logout", c -> {
            c.member();
            c.state().endSession(c.header("authorization"));
            return new JsonObject();
        });
        r.post("socialLogin", this::socialLogin);
        r.post("oktaAuth", this::oktaAuth);
        r.post("forgotPassword", this::forgotPassword);
        r.post("verificationStart", c -> {
            Member m = c.member();
            if (Json.isBlank(Json.str(m.profile, "smsPhoneNumber"))) {
                throw ApiError.badRequest("auth_error_invalid_phone_number");
            }
            m.pendingOtp = c.state().lastSentCode = newCode();
            System.out.println("backend stand-in: SMS to " + Json.str(m.profile, "smsPhoneNumber") + ": code " + m.pendingOtp);
            return new JsonObject();
        });
        r.post("verify", c -> {
            Member m = c.member();
            if (m.pendingOtp != null && !m.pendingOtp.equals(Json.str(c.json(), "code"))) {
                throw ApiError.badRequest("verification_code_invalid");
            }
            checkCode(m, Json.str(c.json(), "code"));
            m.phoneVerified = true;
            m.profile.addProperty("deviceVerified", true);
            return new JsonObject();
        });
        r.get("skip2FA", c -> {
            Member m = c.member();
            m.profile.addProperty("skip2FA", true);
            return Json.obj("skip2FA", true);
        });
        r.post("verifyEmail", this::verifyEmail);
        r.post("checkRegisteredUser", this::checkRegisteredUser);
        r.post("checkDeviceLimit", c -> {
            String device = Json.str(c.json(), "deviceId");
            return Json.obj("limitExceeded", membersOnDevice(c, device) >= c.state().accountsPerDevice);
        });
        r.post("passwordValidator", c -> Json.obj("isVulnerablePassword", isWeak(Json.str(c.json(), "password"))));
        r.post("deleteAccount", c -> {
            Member m = c.member();
            BackendState s = c.state();
            s.members.remove(m.id);
            s.tokenMember.values().removeIf(m.id::equals);
            return new JsonObject();
        });
        r.post("sendOTPNotification", c -> {
            Member m = c.member();
            m.pendingOtp = c.state().lastSentCode = newCode();
            // As at verificationStart, the code is printed rather than delivered to the member.
            System.out.println("backend stand-in: code for " + m.email + ": " + m.pendingOtp);
            return new JsonObject();
        });
        r.post("validateOTP", c -> {
            Member m = c.member();
            String code = Json.str(c.json(), "otpCode");
            checkCode(m, code);
            // The app sends the checked code again with the change itself (changeEmail).
            m.pendingOtp = code;
            return new JsonObject();
        });
        r.post("changeEmail", this::changeEmail);
        r.post("sessionCount", c -> {
            Member m = c.member();
            int count = m.profile.has("sessionCount") ? m.profile.get("sessionCount").getAsInt() : 0;
            m.profile.addProperty("sessionCount", count + 1);
            return new JsonObject();
        });
    }

    private JsonObject registerMember(Call c) {
        BackendState s = c.state();
        JsonObject body = c.json();
        JsonObject user = Json.child(body, "user");
        String email = Json.str(user, "email");
        String password = Json.str(user, "password");
        if (Json.isBlank(email) || Json.isBlank(password)) {
            throw ApiError.badRequest("auth_error_mandatory_field");
        }
        if (!EMAIL.matcher(email.trim()).matches()) {
            throw ApiError.badRequest("auth_error_invalid_email");
        }
        if (password.length() < MIN_PASSWORD) {
            throw ApiError.badRequest("err_invalid_password");
        }
        if (s.memberByEmail(email) != null) {
            throw new ApiError(409, "email_address_in_use");
        }
        JsonObject mobile = Json.child(user, "mobile");
        String phone = Json.str(mobile, "smsPhoneNumber");
        if (!Json.isBlank(phone) && s.memberByPhone(phone) != null) {
            throw new ApiError(409, "phone_number_in_use");
        }
        String device = Json.str(Json.child(user, "device"), "id");
        if (Json.bool(body, "checkNoOfAccounts") && membersOnDevice(c, device) >= s.accountsPerDevice) {
            throw ApiError.badRequest("user_accounts_exceeded_limit");
        }
        Member m = s.addMember(email.trim(), password);
        fillNewMember(s, m, user, body, device);
        if (!Json.isBlank(phone)) {
            m.profile.addProperty("smsPhoneNumber", phone);
            m.profile.addProperty("smsCountryCode", Json.str(mobile, "smsCountryCode"));
        }
        return Json.obj("id", m.id, "token", s.issueToken(m));
    }

    private static void fillNewMember(BackendState s, Member m, JsonObject user, JsonObject body, String device) {
        for (String field : new String[]{"firstName", "lastName", "zip", "dependentBirthday"}) {
            if (!Json.isBlank(Json.str(user, field))) {
                m.profile.addProperty(field, Json.str(user, field));
            }
        }
        boolean optIn = user == null || !user.has("optIn") || Json.bool(user, "optIn");
        m.profile.addProperty("emailOptIn", optIn);
        m.profile.add("optIns", Json.array(java.util.List.of(Json.obj("type", "email", "status", optIn))));
        m.profile.addProperty("isNewUser", true);
        if (!Json.isBlank(Json.str(body, "variant"))) {
            m.profile.addProperty("tag", Json.str(body, "variant"));
        }
        m.locale = Json.str(body, "locale");
        if (device != null) {
            m.devices.add(device);
        }
        String babyBirthday = Json.str(user, "dependentBirthday");
        if (!Json.isBlank(babyBirthday)) {
            m.dependents.add(Json.obj("id", s.nextDependentId(), "name", "", "gender", "", "birthday", babyBirthday));
        }
    }

    private JsonObject login(Call c) {
        BackendState s = c.state();
        JsonObject body = c.json();
        JsonObject user = Json.child(body, "user");
        String email = Json.str(user, "email");
        String emailOrPhone = Json.str(user, "emailOrPhone");
        String password = Json.str(user, "password");
        if ((Json.isBlank(email) && Json.isBlank(emailOrPhone)) || Json.isBlank(password)) {
            throw ApiError.badRequest("auth_error_mandatory_field");
        }
        Member m = !Json.isBlank(email) ? s.memberByEmail(email) : s.memberByEmail(emailOrPhone);
        if (m == null && Json.isBlank(email)) {
            m = s.memberByPhone(emailOrPhone);
        }
        if (m == null || m.password == null || !m.password.equals(password)) {
            throw new ApiError(401, "invalid_credentials");
        }
        if (m.suspendedReason != null) {
            throw new ApiError(403, "suspended", null, m.suspendedReason);
        }
        String mergeToken = String.valueOf(Json.str(body, "mergeToken"));
        String merge = mergeTokens(s).get(mergeToken);
        if (merge != null && merge.startsWith(m.id + " ")) {
            mergeTokens(s).remove(mergeToken);
            m.socialProvider = merge.substring(m.id.length() + 1);
        }
        String device = Json.str(Json.child(user, "device"), "id");
        if (device != null) {
            m.devices.add(device);
        }
        m.profile.addProperty("isNewUser", false);
        return Json.obj("token", s.issueToken(m));
    }

    /**
     * The provider's token names an identity the provider stand-in registered in
     * providerIdentities; an unknown token is refused. A first sign-in creates the account. Joining
     * (not signing in) with a provider whose e-mail a member already has, not through that provider,
     * is refused as email_address_in_use with a merge token: the member's password sent with it
     * to login connects the provider to the account.
     */
    private JsonObject socialLogin(Call c) {
        BackendState s = c.state();
        JsonObject body = c.json();
        String email = s.providerIdentities.get(Json.str(body, "token"));
        if (email == null) {
            throw new ApiError(401, "invalid_social_token");
        }
        Member m = s.memberByEmail(email);
        String provider = Json.str(body, "provider");
        if (m != null && !Json.bool(body, "isSigningIn") && !(provider != null && provider.equalsIgnoreCase(m.socialProvider))) {
            String merge = UUID.randomUUID().toString();
            mergeTokens(s).put(merge, m.id + " " + provider);
            throw new ApiError(409, "email_address_in_use", merge, null);
        }
        boolean isNew = m == null;
        if (isNew) {
            m = s.addMember(email, null);
            fillNewMember(s, m, null, body, Json.str(Json.child(body, "device"), "id"));
        }
        m.socialProvider = provider;
        return Json.obj("token", s.issueToken(m), "new", isNew, "referredBy", null);
    }

    /** Merge tokens a refused social join handed out, to the member's id and the provider. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> mergeTokens(BackendState s) {
        return (Map<String, String>) s.extra.computeIfAbsent("mergeTokens", k -> new HashMap<String, String>());
    }

    private JsonObject oktaAuth(Call c) {
        BackendState s = c.state();
        String email = s.providerIdentities.get(c.header("oktaidtoken"));
        if (email == null || Json.isBlank(c.header("oktaaccesstoken"))) {
            throw new ApiError(401, "invalid_credentials");
        }
        Member m = s.memberByEmail(email);
        if (m == null) {
            m = s.addMember(email, null);
            fillNewMember(s, m, null, c.json(), Json.str(Json.child(c.json(), "device"), "id"));
        } else {
            m.profile.addProperty("isNewUser", false);
        }
        m.socialProvider = "okta";
        return Json.obj("id", m.id, "token", s.issueToken(m));
    }

    private JsonObject forgotPassword(Call c) {
        BackendState s = c.state();
        String email = Json.str(c.json(), "email");
        if (Json.isBlank(email) || !EMAIL.matcher(email.trim()).matches()) {
            throw ApiError.badRequest("auth_error_invalid_email");
        }
        // Unknown addresses get the same answer, so the call can't tell who is a member.
        if (s.memberByEmail(email) != null) {
            s.passwordResets.add(email.trim());
        }
        return new JsonObject();
    }

    /** Without a body: send the verification e-mail. With {token, phone}: confirm the phone. */
    private JsonObject verifyEmail(Call c) {
        Member m = c.member();
        JsonObject body = c.json();
        if (!body.has("token")) {
            m.profile.addProperty("verificationEmailSent", true);
            return new JsonObject();
        }
        checkCode(m, Json.str(body, "token"));
        m.phoneVerified = true;
        if (!Json.isBlank(Json.str(body, "phone"))) {
            m.profile.addProperty("smsPhoneNumber", Json.str(body, "phone"));
        }
        return new JsonObject();
    }

    private JsonObject checkRegisteredUser(Call c) {
        String device = Json.str(c.json(), "deviceId");
        for (Member m : c.state().members.values()) {
            if (device != null && m.devices.contains(device)) {
                return Json.obj("status", "registered", "registeredUser", true, "userId", m.id,
                        "isSocialUser", m.socialProvider != null);
            }
        }
        return Json.obj("status", "not_registered", "registeredUser", false);
    }

    private JsonObject changeEmail(Call c) {
        BackendState s = c.state();
        Member m = c.member();
        JsonObject body = c.json();
        String email = Json.str(body, "email");
        if (Json.isBlank(email) || !EMAIL.matcher(email.trim()).matches()) {
            throw ApiError.badRequest("auth_error_invalid_email");
        }
        if (!Json.bool(body, "isSocialUser") && (m.password == null || !m.password.equals(Json.str(body, "password")))) {
            throw new ApiError(401, "invalid_credentials");
        }
        Member other = s.memberByEmail(email);
        if (other != null && other != m) {
            throw new ApiError(409, "email_address_in_use");
        }
        if (Json.bool(body, "checkLimitOnly")) {
            return new JsonObject();
        }
        checkCode(m, Json.str(body, "otpCode"));
        m.email = email.trim();
        m.emailVerified = false;
        return new JsonObject();
    }

    private static void checkCode(Member m, String code) {
        if (m.pendingOtp == null) {
            throw ApiError.badRequest("otp_request_expired");
        }
        if (!m.pendingOtp.equals(code)) {
            throw ApiError.badRequest("otp_request_invalid");
        }
        m.pendingOtp = null;
    }

    private static int membersOnDevice(Call c, String device) {
        int count = 0;
        for (Member m : c.state().members.values()) {
            if (device != null && m.devices.contains(device)) {
                count++;
            }
        }
        return count;
    }

    static boolean isWeak(String password) {
        return password == null || password.length() < MIN_PASSWORD
                || COMMON_PASSWORDS.contains(password.toLowerCase());
    }

    private static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }
}
