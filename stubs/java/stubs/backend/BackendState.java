package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Everything the stand-in knows, in memory: members and their session tokens, product codes and
 * who scanned them, the rewards catalogue, translations and whatever the feature areas keep in
 * extra. Handlers run on several threads, so they lock this object (synchronized (state)) around
 * each change; Backend does that for every call.
 */
public class BackendState {
    /** Points at which each tier starts: member, bronze, silver, gold (LoyaltyLevel's codes). */
    static final int[] TIER_POINTS = {0, 500, 1500, 3000};
    static final String[] TIER_LEVELS = {"member", "bronze", "silver", "gold"};

    public final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> tokenMember = new HashMap<>();
    final Map<String, Long> tokenIssued = new HashMap<>();
    /** How long a session token lives; a call with an older token gets user_session_ended. */
    public long tokenLifetimeMillis = 24L * 60 * 60 * 1000;
    /** Product codes and the points each is worth; a code is worth its points once. */
    public final Map<String, Integer> productCodes = new LinkedHashMap<>();
    /** Code to the id of the member who scanned it. */
    public final Map<String, String> scannedCodes = new HashMap<>();
    /** Reward id to the reward (id, name, price in points, stock, type). */
    public final Map<String, JsonObject> rewards = new LinkedHashMap<>();
    /** Project id to locale to key to text. */
    public final Map<String, Map<String, Map<String, String>>> translations = new HashMap<>();
    /** Sign-in provider tokens (social, Okta) to the e-mail address of the account they stand for. */
    public final Map<String, String> providerIdentities = new HashMap<>();
    /** While true the servers are down for maintenance: every call is answered 503 server_maintenance. */
    public volatile boolean maintenance;
    /** How many accounts one device may register. */
    public int accountsPerDevice = 3;
    /** E-mail addresses that asked for a password reset, in order. */
    public final List<String> passwordResets = new ArrayList<>();
    /** Room for the feature areas' own records, by name. */
    public final Map<String, Object> extra = new HashMap<>();
    /** The last code sent to a member (two-factor's SMS, the change of e-mail's e-mail), as their phone shows it. */
    public volatile String lastSentCode;
    /** Every call received, as "METHOD path", for a run to read back. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    private int nextMemberId = 1000;
    private long nextDependentId = 1;

    BackendState() {
        seed();
        String file = System.getProperty("backend.extra");
        if (file != null) {
            putExtra(file);
        }
    }

    /**
     * A run's own extra (-Dbackend.extra=FILE): each top-level key of the file's JSON object goes into
     * extra as the areas keep it, an array as a list of its items, true or false as a Boolean, an
     * object as it is (e.g. brazeCards, brazeFeed, brazeTriggers, inAppMediaStories, homeContent, ltvOffer).
     */
    private void putExtra(String file) {
        try (Reader in = Files.newBufferedReader(Paths.get(file))) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                List<JsonElement> items = new ArrayList<>();
                if (value.isJsonArray()) {
                    value.getAsJsonArray().forEach(items::add);
                }
                extra.put(e.getKey(), value.isJsonArray() ? items
                        : value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean() : value);
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend.extra: " + file, e);
        }
    }

    /** The shipped catalogue: a few product codes, rewards and texts to start from. */
    private void seed() {
        productCodes.put("PCLUB0000001", 50);
        productCodes.put("PCLUB0000002", 50);
        productCodes.put("PCLUB0000003", 100);
        productCodes.put("PCLUB0000004", 250);
        productCodes.put("PCLUB0000005", 500);
        rewards.put("R-100", Json.obj("id", "R-100", "name", "Baby wipes pack", "price", 100, "stock", 20, "rewardType", "pack"));
        rewards.put("R-400", Json.obj("id", "R-400", "name", "Diaper pack", "price", 400, "stock", 10, "rewardType", "pack"));
        rewards.put("R-900", Json.obj("id", "R-900", "name", "Shop voucher", "price", 900, "stock", 5, "rewardType", "coupon"));
        Map<String, String> en = new LinkedHashMap<>();
        en.put("invalid_credentials", "The e-mail address or the password is wrong.");
        en.put("email_address_in_use", "This e-mail address already has an account.");
        en.put("code_already_used", "This code has already been used.");
        en.put("invalid_code", "This code is not valid.");
        en.put("parenting_top_bar_add_another_baby_button", "Add another baby");
        en.put("profile_menu_about_pampers_cash_tnc_cta", "Cash back terms and conditions");
        en.put("unlock_rewards_region_placeholder", "Choose your region");
        en.put("unlock_rewards_retailer_placeholder", "Choose your retailer");
        en.put("common_cancel", "Cancel");
        en.put("common_done", "Done");
        en.put("two_factor_auth_verify_email_title", "Check your e-mail");
        en.put("two_factor_auth_verify_email_sub_title", "We sent a link to");
        en.put("two_factor_auth_verify_email_message", "Open the link in the e-mail to confirm your address.");
        en.put("two_factor_auth_add_phone_number_message", "Open the link in the e-mail to confirm your address, then add your phone number.");
        Map<String, String> pl = new LinkedHashMap<>();
        pl.put("invalid_credentials", "Adres e-mail lub hasło jest nieprawidłowe.");
        pl.put("email_address_in_use", "Ten adres e-mail ma już konto.");
        pl.put("code_already_used", "Ten kod został już wykorzystany.");
        pl.put("invalid_code", "Ten kod jest nieprawidłowy.");
        pl.put("parenting_top_bar_add_another_baby_button", "Dodaj kolejne dziecko");
        pl.put("profile_menu_about_pampers_cash_tnc_cta", "Regulamin zwrotu gotówki");
        pl.put("unlock_rewards_region_placeholder", "Wybierz województwo");
        pl.put("unlock_rewards_retailer_placeholder", "Wybierz sklep");
        pl.put("common_cancel", "Anuluj");
        pl.put("common_done", "Gotowe");
        pl.put("two_factor_auth_verify_email_title", "Sprawdź e-mail");
        pl.put("two_factor_auth_verify_email_sub_title", "Wysłaliśmy link na adres");
        pl.put("two_factor_auth_verify_email_message", "Otwórz link z wiadomości, aby potwierdzić adres.");
        pl.put("two_factor_auth_add_phone_number_message", "Otwórz link z wiadomości, aby potwierdzić adres, a potem dodaj numer telefonu.");
        TranslationArea.seedProductsAndPointsTexts(en, pl);
        TranslationArea.seedCashBackTexts(en, pl);
        TranslationArea.seedReferralCodeTexts(en, pl);
        TranslationArea.seedValueTexts(en, pl);
        Map<String, Map<String, String>> project = new HashMap<>();
        project.put("en-PL", en);
        project.put("pl-PL", pl);
        translations.put("", project);
    }

    public synchronized Member memberByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Member m : members.values()) {
            if (m.email != null && m.email.equalsIgnoreCase(email.trim())) {
                return m;
            }
        }
        return null;
    }

    public Member memberByPhone(String phone) {
        for (Member m : members.values()) {
            if (phone != null && phone.equals(Json.str(m.profile, "smsPhoneNumber"))) {
                return m;
            }
        }
        return null;
    }

    Member addMember(String email, String password) {
        Member m = new Member(String.valueOf(nextMemberId++), email, password, now());
        members.put(m.id, m);
        return m;
    }

    long nextDependentId() {
        return nextDependentId++;
    }

    /** Starts a session for the member and returns its token. */
    public String issueToken(Member member) {
        String token = UUID.randomUUID().toString();
        tokenMember.put(token, member.id);
        tokenIssued.put(token, System.currentTimeMillis());
        return token;
    }

    void endSession(String token) {
        tokenMember.remove(token);
        tokenIssued.remove(token);
    }

    /** Makes every current token older than its lifetime, as if the sessions had run out. */
    public void expireSessions() {
        for (Map.Entry<String, Long> e : tokenIssued.entrySet()) {
            e.setValue(e.getValue() - tokenLifetimeMillis - 1);
        }
    }

    Member memberForToken(String token) {
        if (token == null || token.isEmpty()) {
            throw new ApiError(401, "missing_token");
        }
        String id = tokenMember.get(token);
        Long issued = tokenIssued.get(token);
        if (id == null || issued == null || System.currentTimeMillis() - issued > tokenLifetimeMillis) {
            throw new ApiError(401, "user_session_ended");
        }
        Member m = members.get(id);
        if (m == null) {
            throw new ApiError(401, "user_not_found");
        }
        return m;
    }

    /** The tier block of a profile or scan answer for a balance: current and next tier. */
    JsonObject tierOf(double points) {
        int level = 0;
        for (int i = 0; i < TIER_POINTS.length; i++) {
            if (points >= TIER_POINTS[i]) {
                level = i;
            }
        }
        JsonObject tier = new JsonObject();
        tier.add("current", Json.obj("id", level, "level", TIER_LEVELS[level], "points", TIER_POINTS[level], "requiredPoints", 0));
        if (level + 1 < TIER_POINTS.length) {
            int next = TIER_POINTS[level + 1];
            tier.add("next", Json.obj("id", level + 1, "level", TIER_LEVELS[level + 1], "points", next,
                    "requiredPoints", (int) Math.ceil(next - points)));
        }
        tier.addProperty("points", (int) points);
        return tier;
    }

    /**
     * Adds (or with a negative amount, takes) points and writes the transaction down; a scanned
     * code's entry ("transaction") carries its points as the pack's base points.
     */
    public void book(Member member, double amount, String type, String code, String title) {
        member.points += amount;
        JsonObject entry = Json.obj("time", now(), "points", amount, "type", type, "code", code,
                "title", title, "status", "approved", "transactionTypeCode", type);
        if ("transaction".equals(type)) {
            entry.addProperty("basePoints", amount);
        }
        member.transactions.add(entry);
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
