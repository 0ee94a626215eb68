package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Surveys and polls: the next survey a member hasn't answered (or the one asked for by id) and the
 * answers sent back (surveyResult). The state's extra keeps the surveys offered ("surveys": id to
 * survey) and the answers sent ("surveyAnswers": id to the submitted requests, in order); a poll
 * (Poll=1) is answered with the counts and shares of every answer given so far.
 */
class SurveyArea implements Router.Area {

    @SuppressWarnings("unchecked")
    static Map<String, JsonObject> surveys(BackendState state) {
        return (Map<String, JsonObject>) state.extra.computeIfAbsent("surveys", k -> seed());
    }

    @SuppressWarnings("unchecked")
    static Map<String, List<JsonObject>> answers(BackendState state) {
        return (Map<String, List<JsonObject>>) state.extra.computeIfAbsent("surveyAnswers", k -> new LinkedHashMap<>());
    }

    private static Map<String, JsonObject> seed() {
        Map<String, JsonObject> surveys = new LinkedHashMap<>();
        add(surveys, survey("feed-rating", "How do you like the club?", "message", "single",
                question("q1", "Rate the club", "stars", 1, 1, "1", "2", "3", "4", "5")));
        add(surveys, survey("feed-poll", "Quick poll", "poll", "single",
                question("q1", "Which size does your baby wear?", "singleOption", 1, 1, "Size 1", "Size 2", "Size 3", "Size 4")));
        add(surveys, survey("multi-habits", "Your baby's habits", "message", "multiple",
                question("q1", "How old is your baby?", "simpleDropMenu", 1, 1, "0-6 months", "6-12 months", "1-2 years"),
                question("q2", "Which products do you use?", "multipleOptions", 1, 3, "Diapers", "Wipes", "Pants"),
                question("q3", "Which country do you live in?", "searchDropMenu", 1, 1, "Poland", "Portugal", "Spain"),
                question("q4", "Rate these features", "stars", 3, 3, "Scanning", "Rewards", "Articles"),
                question("q5", "Pick your favourite designs", "multipleOptionsWithImage", 1, 2, "Stars", "Stripes")));
        return surveys;
    }

    private static void add(Map<String, JsonObject> surveys, JsonObject survey) {
        surveys.put(Json.str(survey, "surveyId"), survey);
    }

    private static JsonObject survey(String id, String title, String feedback, String viewType, JsonObject... questions) {
        JsonArray list = new JsonArray();
        for (JsonObject q : questions) {
            list.add(q);
        }
        JsonObject s = Json.obj("_id", id, "surveyId", id, "surveyTitle", title, "feedback", feedback,
                "feedbackTitle", "Thank you!", "feedbackSubTitle", "", "viewType", viewType,
                "numberOfQuestions", questions.length, "resultscta1text", "", "resultscta2text", "",
                "resultsDeeplink1", "", "resultsDeeplink2", "");
        s.add("questions", list);
        return s;
    }

    private static JsonObject question(String id, String title, String display, int minLimit, int limit, String... answers) {
        JsonArray a = new JsonArray();
        JsonArray images = new JsonArray();
        for (String answer : answers) {
            a.add(answer);
            images.add("");
        }
        JsonObject q = Json.obj("id", id, "title", title, "eventTitle", title, "display", display,
                "minLimit", minLimit, "limit", limit, "limitMessage", limitMessage(minLimit));
        q.add("answers", a);
        q.add("answersImageUrl", images);
        return q;
    }

    /** What the app shows when fewer answers than the question's minimum are picked. */
    private static String limitMessage(int minLimit) {
        return "Choose at least " + minLimit + (minLimit == 1 ? " answer" : " answers");
    }

    @Override
    public void register(Router r) {
        r.post("survey", this::survey);
        r.post("surveyResult", this::surveyResult);
    }

    private JsonElement survey(Call c) {
        Member m = c.member();
        String id = Json.str(c.json(), "surveyId");
        JsonObject found = null;
        if (!Json.isBlank(id)) {
            found = surveys(c.state()).get(id);
        } else {
            for (JsonObject s : surveys(c.state()).values()) {
                if (found == null && !answered(c.state(), m, Json.str(s, "surveyId"))) {
                    found = s;
                }
            }
        }
        if (found == null) {
            throw ApiError.notFound("survey_not_found");
        }
        JsonObject copy = found.deepCopy();
        copy.addProperty("surveyCount", count(c.state(), m) + 1);
        copy.addProperty("locale", Json.str(c.json(), "locale"));
        return Json.obj("survey", copy);
    }

    private static boolean answered(BackendState state, Member m, String surveyId) {
        for (JsonObject request : answers(state).getOrDefault(surveyId, new ArrayList<>())) {
            if (m.id.equals(Json.str(request, "memberId"))) {
                return true;
            }
        }
        return false;
    }

    private static int count(BackendState state, Member m) {
        int n = 0;
        for (String id : surveys(state).keySet()) {
            n += answered(state, m, id) ? 1 : 0;
        }
        return n;
    }

    private JsonElement surveyResult(Call c) {
        Member m = c.member();
        JsonObject request = c.json();
        String id = Json.str(request, "surveyId");
        JsonObject survey = surveys(c.state()).get(id);
        if (survey == null) {
            throw ApiError.notFound("survey_not_found");
        }
        JsonArray sent = Json.list(request, "questions");
        if (sent == null || sent.size() == 0) {
            throw ApiError.badRequest("survey_answers_missing");
        }
        request.addProperty("memberId", m.id);
        answers(c.state()).computeIfAbsent(id, k -> new ArrayList<>()).add(request);
        if (!"1".equals(c.query("Poll"))) {
            return new JsonObject();
        }
        JsonArray questions = new JsonArray();
        for (JsonElement e : survey.getAsJsonArray("questions")) {
            questions.add(pollQuestion(answers(c.state()).get(id), e.getAsJsonObject(), sent));
        }
        return Json.obj("poll", Json.obj("questions", questions));
    }

    /** A question's answers with how often each was given and its share, and the member's picks. */
    private static JsonObject pollQuestion(List<JsonObject> given, JsonObject question, JsonArray mine) {
        String qid = Json.str(question, "id");
        JsonArray options = question.getAsJsonArray("answers");
        int[] counts = new int[options.size()];
        int total = 0;
        for (JsonObject request : given) {
            for (JsonElement a : request.getAsJsonArray("questions")) {
                JsonObject answer = a.getAsJsonObject();
                int index = indexOf(options, answer);
                if (qid.equals(Json.str(answer, "id")) && index >= 0) {
                    counts[index]++;
                    total++;
                }
            }
        }
        JsonArray countList = new JsonArray();
        JsonArray shares = new JsonArray();
        JsonArray selected = new JsonArray();
        for (int i = 0; i < counts.length; i++) {
            countList.add(counts[i]);
            shares.add(total == 0 ? "0%" : Math.round(counts[i] * 100f / total) + "%");
            boolean picked = false;
            for (JsonElement a : mine) {
                picked |= qid.equals(Json.str(a.getAsJsonObject(), "id")) && indexOf(options, a.getAsJsonObject()) == i;
            }
            selected.add(picked);
        }
        JsonObject q = Json.obj("id", qid, "title", Json.str(question, "title"));
        q.add("answers", options);
        q.add("answersPollCount", countList);
        q.add("answersPollPercentage", shares);
        q.add("selectedAnswers", selected);
        return q;
    }

    private static int indexOf(JsonArray options, JsonObject answer) {
        String text = Json.str(answer, "answer");
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getAsString().equals(text)) {
                return i;
            }
        }
        return -1;
    }
}
