package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The diaper size tracker: whether a member's babies can take the questionnaire
 * (diaperSurveyEligibility, with each baby's last recommendation and the my-baby section's texts), the questionnaire itself
 * (surveyQuestionsAnswers) and the recommendation for the answers sent (diaperSizeRecommendation).
 * The size follows the baby's weight, else its age, else the size it wears now, and goes one up
 * when the answers report that the diaper has become too small. Recommendations are kept per baby
 * in the state's extra under "dstRecommendations".
 */
class DiaperSizeArea implements Router.Area {
    static final String SURVEY_ID = "dst-1";
    static final int MAX_SIZE = 6;
    private static final Pattern NUMBER = Pattern.compile("\\d+(?:[.,]\\d+)?");

    @Override
    public void register(Router r) {
        r.post("diaperSurveyEligibility", this::eligibility);
        r.post("surveyQuestionsAnswers", this::questions);
        r.post("diaperSizeRecommendation", this::recommendation);
    }

    @SuppressWarnings("unchecked")
    static Map<String, JsonObject> recommendations(BackendState state) {
        return (Map<String, JsonObject>) state.extra.computeIfAbsent("dstRecommendations", k -> new HashMap<>());
    }

    private JsonElement eligibility(Call c) {
        Member m = c.member();
        JsonObject body = c.json();
        JsonArray ids = Json.list(body, "dependentIds");
        JsonArray births = Json.list(body, "dependentsBirthDate");
        boolean eligible = false;
        JsonArray dependents = new JsonArray();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            String id = ids.get(i).getAsString();
            Long months = births != null && i < births.size() ? monthsSince(births.get(i).getAsString()) : null;
            eligible |= months != null && months >= 0 && months < 48;
            JsonObject stored = recommendations(c.state()).get(m.id + "/" + id);
            if (stored != null) {
                dependents.add(stored.deepCopy());
            }
        }
        JsonObject answer = Json.obj("eligible", eligible, "surveyId", eligible ? SURVEY_ID : "",
                "surveyTitle", "Find the right diaper size", "surveyCardType", "dst", "surveyCtaDeeplinkUrl", "",
                "surveyCTAImageUrl", "", "surveyImageUrl", "");
        answer.add("dependents", dependents);
        // what the my-baby section shows after a survey and before a first recommendation
        answer.add("mbsCelebration", Json.obj("title", "Well done!", "description", "Your answers are in.",
                "imageUrl", "", "animationUrl", ""));
        answer.add("mbsFirstTimeNoReco", Json.obj("title", "Tell us about your baby", "description",
                "Answer a few questions to get the right size.", "imageUrl", "", "animationUrl", ""));
        return answer;
    }

    private JsonElement questions(Call c) {
        c.member();
        if (!SURVEY_ID.equals(Json.str(c.json(), "surveyId"))) {
            throw ApiError.notFound("survey_not_found");
        }
        JsonArray questions = new JsonArray();
        questions.add(question("q1", "1", "Does your baby's diaper leak?",
                answer("a1", "1", "Often", "up", "2"), answer("a2", "2", "Sometimes", "same", "1"),
                answer("a3", "3", "Never", "same", "0")));
        questions.add(question("q2", "2", "Does the diaper leave red marks?",
                answer("a4", "1", "Yes", "up", "2"), answer("a5", "2", "No", "same", "0")));
        JsonObject survey = Json.obj("surveyId", SURVEY_ID, "title", "Diaper size tracker", "variant", "", "currentJourneyType", "");
        survey.add("questions", questions);
        return survey;
    }

    private static JsonObject question(String id, String order, String title, JsonObject... answers) {
        JsonObject q = Json.obj("id", id, "order", order, "title", title, "eventTitle", title, "display", "singleOption",
                "description", "", "analyticsScreenName", title, "questionImageUrl", "");
        JsonArray list = new JsonArray();
        for (JsonObject a : answers) {
            list.add(a);
        }
        q.add("answers", list);
        JsonArray type = new JsonArray();
        type.add("all");
        q.add("type", type);
        return q;
    }

    private static JsonObject answer(String id, String order, String title, String sizing, String score) {
        return Json.obj("id", id, "order", order, "title", title, "eventTitle", title, "sizing", sizing,
                "sizingScore", score, "journeyType", "", "answerImageUrl", "", "isSelected", false);
    }

    private JsonElement recommendation(Call c) {
        Member m = c.member();
        JsonObject body = c.json();
        int current = sizeOf(Json.str(body, "currentSize"));
        Double weight = number(Json.str(body, "currentWeight"));
        Long months = monthsSince(Json.str(body, "birthDate"));
        int size;
        String model;
        if (weight != null) {
            size = sizeForWeight(weight);
            model = "absolute_model";
        } else if (months != null && months >= 0) {
            size = sizeForAge(months);
            model = "absolute_model";
        } else if (current > 0) {
            size = current;
            model = "relative_model";
        } else {
            throw ApiError.badRequest("dst_missing_baby_info");
        }
        int score = 0;
        JsonArray answers = Json.list(body, "questions");
        for (int i = 0; answers != null && i < answers.size(); i++) {
            Double s = number(Json.str(answers.get(i).getAsJsonObject(), "answerSizingScore"));
            score += s == null ? 0 : s.intValue();
        }
        if (score >= 3) {
            size = Math.min(MAX_SIZE, size + 1);
        }
        String direction = current == 0 || current == size ? "same" : (size > current ? "up" : "down");
        String dependentId = Json.str(body, "dependentId");
        JsonArray products = new JsonArray();
        products.add(product("P-DIAPER", "Diapers", "Diapers", size, 1, false));
        products.add(product("P-WIPES", "Baby wipes", "Wipes", size, 2, true));
        JsonObject answer = Json.obj("dependentId", dependentId, "surveyId", Json.str(body, "surveyId"),
                "currentSize", Json.str(body, "currentSize"), "recommendedSize", "Size " + size, "recommendedSizeInt", size,
                "recommendedSizeAlphanumeric", String.valueOf(size), "recommendedSizeType", direction,
                "recommendedSizeAbsolute", "Size " + size, "model", model, "cardType", "dst", "slider", false,
                "createdAt", BackendState.now(), "updatedAt", BackendState.now(), "userId", m.id,
                "gender", Json.str(body, "gender"), "date", Json.str(body, "date"), "locale", Json.str(body, "locale"));
        answer.add("products", products);
        recommendations(c.state()).put(m.id + "/" + dependentId, answer.deepCopy());
        return answer;
    }

    private static JsonObject product(String id, String title, String toggle, int size, int order, boolean wipes) {
        JsonObject p = Json.obj("productId", id, "title", title, "brand", "Club", "type", toggle, "toggleValue", toggle,
                "recommended", !wipes, "recommendedSize", wipes ? "" : "Size " + size, "recommendedSizeInt", wipes ? 0 : size,
                "order", order, "isWipesProduct", wipes, "productUrl", "https://shop.example.com/" + id, "productSizeUrl", "",
                "imageUrl", "", "doodle", "", "baseTheme", wipes ? "Light" : "Dark", "backgroundColor", wipes ? "#E8F4FA" : "#1A2B5C",
                "toggleBackgroundColor", wipes ? "#1A2B5C" : "#E8F4FA", "benefitTagColor", "", "benefitTextColor", "#FFFFFF");
        JsonArray benefits = new JsonArray();
        benefits.add(wipes ? "Gentle on skin" : "Up to 12 hours dry");
        p.add("productBenefits", benefits);
        return p;
    }

    static int sizeForWeight(double kg) {
        double[] upTo = {4, 6, 9, 12, 15};
        for (int i = 0; i < upTo.length; i++) {
            if (kg < upTo[i]) {
                return i + 1;
            }
        }
        return MAX_SIZE;
    }

    static int sizeForAge(long months) {
        long[] upTo = {1, 4, 8, 15, 24};
        for (int i = 0; i < upTo.length; i++) {
            if (months < upTo[i]) {
                return i + 1;
            }
        }
        return MAX_SIZE;
    }

    private static int sizeOf(String text) {
        Double n = number(text);
        return n == null ? 0 : Math.max(0, Math.min(MAX_SIZE, n.intValue()));
    }

    private static Double number(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = NUMBER.matcher(text);
        return matcher.find() ? Double.valueOf(matcher.group().replace(',', '.')) : null;
    }

    private static Long monthsSince(String date) {
        if (Json.isBlank(date)) {
            return null;
        }
        try {
            return ChronoUnit.MONTHS.between(LocalDate.parse(date.substring(0, Math.min(10, date.length()))), LocalDate.now());
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
