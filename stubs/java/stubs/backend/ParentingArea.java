package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The parenting content: greetings, topic tiles (parentingCategories), the articles of a topic and
 * an article with its related articles (parentingPL, parentingRecommendation,
 * parentingPLRecommendation), About my baby milestones (parentingMilestone), hugs
 * (parentingAboutMyBaby), daily high five cards, parents' picks, the home feed parenting card and
 * the visits the app reports (parentingVisit, kept per member in the state's extra under
 * "parentingVisits"). Content for a baby age is what the content below allows for that age.
 */
class ParentingArea implements Router.Area {

    private static final String[][] TOPICS = {
            {"1", "Sleep", "Calm nights for the whole family."},
            {"2", "Feeding", "Breast, bottle and first foods."},
            {"3", "Development", "How your baby grows, month by month."},
    };

    @Override
    public void register(Router r) {
        r.post("parentingGreeting", c -> Json.obj("greetings", greetings()));
        r.post("parentingCategories", this::categories);
        r.post("parentingPL", this::parentLife);
        r.post("parentingRecommendation", c -> related(Json.str(c.json(), "sourceArticleId")));
        r.post("parentingPLRecommendation", c -> Json.obj("relatedArticles", articlesForAge(intOr(c.json(), "babyAge", 0))));
        r.post("parentingMilestone", c -> Json.obj("milestoneData", milestoneData()));
        r.post("parentingAboutMyBaby", this::hugs);
        r.post("parentingDailyHighFive", this::dailyHighFive);
        r.post("parentingPicks", this::parentPicks);
        r.post("homeFeedParenting", this::homeFeedCard);
        r.get("parentingVisit", this::visit);
    }

    private static int intOr(JsonObject o, String key, int fallback) {
        try {
            String v = Json.str(o, key);
            return v == null ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonArray greetings() {
        List<JsonObject> list = new ArrayList<>();
        list.add(Json.obj("id", "G-1", "dayTime", "morning", "minDayHour", 5, "maxDayHour", 11, "version", 1, "newUser", false,
                "titleWithNamePlaceholder", "Good morning, [USER_NAME]", "titleToName", "Good morning", "headline", "A new day with your little one", "doodleImageUrl", ""));
        list.add(Json.obj("id", "G-2", "dayTime", "day", "minDayHour", 12, "maxDayHour", 17, "version", 1, "newUser", false,
                "titleWithNamePlaceholder", "Good afternoon, [USER_NAME]", "titleToName", "Good afternoon", "headline", "Time for a little break", "doodleImageUrl", ""));
        list.add(Json.obj("id", "G-3", "dayTime", "evening", "minDayHour", 18, "maxDayHour", 23, "version", 1, "newUser", false,
                "titleWithNamePlaceholder", "Good evening, [USER_NAME]", "titleToName", "Good evening", "headline", "Wind down together", "doodleImageUrl", ""));
        return Json.array(list);
    }

    /** Articles of a topic: ids "PL-topic-n", for babies from minAge to maxAge months. */
    private static List<JsonObject> articles(int exploreId) {
        List<JsonObject> list = new ArrayList<>();
        String topic = TOPICS[exploreId - 1][1];
        for (int n = 1; n <= 3; n++) {
            int minAge = (n - 1) * 4;
            JsonObject a = Json.obj("id", "PL-" + exploreId + "-" + n, "articleId", "PL-" + exploreId + "-" + n,
                    "title", topic + " tip " + n, "description", "What to know about " + topic.toLowerCase() + " (" + n + ").",
                    "heading", topic, "content", "<p>" + topic + " guidance, part " + n + ".</p>", "image", "", "readTime", n + " min",
                    "type", "article", "order", n, "exploreId", exploreId, "minAge", String.valueOf(minAge),
                    "maxAge", String.valueOf(minAge + 3), "topicTags", topic.toLowerCase(), "new", n == 1,
                    "whatsInHeading", "In this article", "whatsInList", List.of("Why it matters", "What to try"));
            list.add(a);
        }
        return list;
    }

    private static JsonObject findArticle(String id) {
        for (int t = 1; t <= TOPICS.length; t++) {
            for (JsonObject a : articles(t)) {
                if (a.get("id").getAsString().equals(id)) {
                    return a;
                }
            }
        }
        return null;
    }

    private static List<JsonObject> articlesForAge(int babyAge) {
        List<JsonObject> list = new ArrayList<>();
        for (int t = 1; t <= TOPICS.length; t++) {
            for (JsonObject a : articles(t)) {
                if (babyAge >= a.get("minAge").getAsInt() && babyAge <= a.get("maxAge").getAsInt()) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    /** The other articles of the source article's topic; unknown ids answer 404. */
    private static JsonObject related(String sourceArticleId) {
        JsonObject source = findArticle(sourceArticleId);
        if (source == null) {
            throw ApiError.notFound("article_not_found");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles(source.get("exploreId").getAsInt())) {
            if (!a.get("id").getAsString().equals(sourceArticleId)) {
                list.add(a);
            }
        }
        return Json.obj("relatedArticles", list);
    }

    private JsonElement categories(Call c) {
        int babyAge = intOr(c.json(), "babyAge", 0);
        List<JsonObject> tiles = new ArrayList<>();
        for (String[] topic : TOPICS) {
            int id = Integer.parseInt(topic[0]);
            int count = 0;
            for (JsonObject a : articles(id)) {
                count += babyAge >= a.get("minAge").getAsInt() && babyAge <= a.get("maxAge").getAsInt() ? 1 : 0;
            }
            JsonObject tile = Json.obj("exploreId", id, "image", "", "name", topic[1], "newContent", count > 0,
                    "deepLinkUrl", "pampersclubplnotif://generic?screentoopen=parentingV3&type=parentLifeArticleListing&category_id=" + id,
                    "numberOfArticles", String.valueOf(articles(id).size()));
            tiles.add(Json.obj("order", id, "tile", tile, "highlighted", count > 0));
        }
        return Json.obj("categories", Json.obj("minAge", "0", "maxAge", "12", "title", "Explore topics",
                "description", "Articles picked for your baby's age", "headline", "Explore", "sortedTiles", tiles, "default", false));
    }

    /** With an articleId, that article and its related articles; else the listing of exploreId. */
    private JsonElement parentLife(Call c) {
        JsonObject body = c.json();
        String articleId = Json.str(body, "articleId");
        if (articleId != null) {
            JsonObject article = findArticle(articleId);
            if (article == null) {
                throw ApiError.notFound("article_not_found");
            }
            article.add("relatedArticles", related(articleId).get("relatedArticles"));
            String[] topic = TOPICS[article.get("exploreId").getAsInt() - 1];
            return Json.obj("exploreTitle", topic[1], "exploreIntro", topic[2], "explore", article);
        }
        int exploreId = intOr(body, "exploreId", 0);
        if (exploreId < 1 || exploreId > TOPICS.length) {
            throw ApiError.notFound("topic_not_found");
        }
        String[] topic = TOPICS[exploreId - 1];
        return Json.obj("exploreTitle", topic[1], "exploreIntro", topic[2], "explore", articles(exploreId));
    }

    private static JsonObject milestoneData() {
        List<JsonObject> milestones = new ArrayList<>();
        String[] steps = {"Lifting the head", "Following faces", "Smiling back", "Reaching out"};
        for (int age = 0; age < steps.length; age++) {
            List<JsonObject> arts = new ArrayList<>();
            for (int n = 1; n <= 2; n++) {
                String id = "AMB-" + age + "-" + n;
                arts.add(Json.obj("articleId", id, "id", age * 10 + n, "babyAge", age, "title", steps[age] + " (" + n + ")",
                        "icon", "", "headerImage", "", "minRead", "2 min", "content1", "<p>At " + age + " months: " + steps[age].toLowerCase() + ".</p>",
                        "content2", "<p>How you can help.</p>", "babySteps", "<ul><li>Play together</li></ul>",
                        "whatsInThisArticleHeading", "In this article", "whatsInThisArticle", List.of("What happens", "How to help"),
                        "topicTags", "development", "isVisited", false));
            }
            milestones.add(Json.obj("babyAge", age, "title", age + " months", "header", "Month " + age, "subTitle", steps[age],
                    "shortDescription", steps[age], "nextMonth", "Next month", "buttonTitle", "Read", "headerImage", "",
                    "articles", arts, "isViewed", false));
        }
        return Json.obj("screenTitle", "About my baby", "sectionTitle", "[BABY_NAME]'s milestones",
                "sectionSubTitle", "Month by month", "milestones", milestones);
    }

    private JsonElement hugs(Call c) {
        int babyAge = intOr(c.json(), "babyAge", 0);
        List<JsonObject> cards = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            cards.add(Json.obj("title", "A hug for month " + babyAge + " (" + n + ")", "doodleImage", "",
                    "deepLinkUrl", "pampersclubplnotif://generic?screentoopen=parentingV3&type=milestoneDetails&baby_age=" + babyAge + "&article_id=" + (n - 1) + "&entry_id=AMB-" + babyAge + "-1",
                    "contentType", "amb", "age", String.valueOf(babyAge), "version", "3", "articleId", "AMB-" + babyAge + "-" + n, "topic", "development"));
        }
        return Json.obj("amb", Json.obj("headline", "You're doing great", "AMBCards", cards,
                "cta1Text", "See milestones", "cta1DeepLinkUrl", "pampersclubplnotif://generic?screentoopen=parentingV3&type=milestoneListing&baby_age=" + babyAge,
                "cta2Text", "", "cta2DeepLinkUrl", ""));
    }

    /** The day's cards; the first one's kind (did you know, support, GPS) turns with the baby's age. */
    private JsonElement dailyHighFive(Call c) {
        int babyAge = intOr(c.json(), "babyAge", 0);
        String[] types = {"doYouKnow", "support", "parentingGps"};
        List<JsonObject> cards = new ArrayList<>();
        for (int n = 0; n < types.length; n++) {
            cards.add(Json.obj("CTADeeplinkUrl", "pampersclubplnotif://generic?screentoopen=parentingV3&type=parentLifeArticleDetails&article_id=PL-3-1&category_id=3",
                    "CTAText", "Read more", "articleId", "PL-3-1", "babyAge", babyAge, "doYouKnowContent", "Babies see faces best at 20-30 cm.",
                    "supportContent", "Ask for help when you need it.", "parentingGpsContent", "This week: tummy time.",
                    "imageUrl", "", "order", n + 1, "title", "High five " + (n + 1), "topicTags", "development", "type", types[(n + babyAge) % types.length]));
        }
        return Json.obj("dailyHighFive", Json.obj("dailyHighFiveCards", cards, "headline", "Your daily high five"));
    }

    private static JsonObject pick(int n) {
        List<JsonObject> items = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            items.add(Json.obj("order", String.valueOf(i), "itemTitle", "Product " + n + "." + i, "itemImage", "",
                    "itemPrice", (10 * i) + " zl", "itemPriceTitle", "Price", "buttonText", "Buy now", "buttonAction", "https://example.org/p" + n + i,
                    "itemAvailableOn", "Available online", "itemAvailableOnUrl", "https://example.org/p" + n + i,
                    "itemPickReasonTitle", "Why we picked it", "itemPickReasonDescription", "Parents liked it.",
                    "itemHighlightsTitle", "Highlights", "itemHighlightsDescriptions", "Soft and safe.",
                    "itemDetailsTitle", "Details", "itemDetails", List.of(Json.obj("title", "Size", "value", "M"))));
        }
        return Json.obj("id", "PP-" + n, "title", "Parents' pick " + n, "heading", "Our picks " + n, "subTitle", "Tested by parents",
                "description", "The products parents chose.", "shortDescription", "Top products", "image", "", "icon", "",
                "buttonText", "See picks", "items", items, "compare", List.of(), "minAge", "0", "maxAge", "12", "new", n == 1, "topicTags", "products");
    }

    private JsonElement parentPicks(Call c) {
        String articleId = Json.str(c.json(), "articleId");
        if (articleId != null) {
            for (int n = 1; n <= 2; n++) {
                if (("PP-" + n).equals(articleId)) {
                    return Json.obj("sectionTitle", "Parents' picks", "sectionSubTitle", "Chosen by parents", "parentpicks", pick(n));
                }
            }
            throw ApiError.notFound("pick_not_found");
        }
        return Json.obj("sectionTitle", "Parents' picks", "sectionSubTitle", "Chosen by parents", "parentpicks", List.of(pick(1), pick(2)));
    }

    /** The parenting card of the home feed, for the member's youngest baby. */
    private JsonElement homeFeedCard(Call c) {
        Member m = c.member();
        String name = m.dependents.isEmpty() ? "" : Json.str(m.dependents.get(m.dependents.size() - 1), "name");
        return Json.obj("id", "HF-1", "cardType", "parenting", "variant", "A", "questionVariant", "", "questions", List.of(),
                "headline", "Your baby this month", "subHeadline", "See what's new", "defaultBabyName", name == null ? "" : name,
                "cardImage", "", "cardImageText", "", "cardImageOverlay", "", "parentingCTA", "Open parenting",
                "parentingCTADeepLinkAMB", "pampersclubplnotif://generic?screentoopen=parentingV3&type=milestoneListing",
                "parentingCTADeepLinkPL", "pampersclubplnotif://generic?screentoopen=parentingV3&type=parentLifeCategoryListing",
                "ctaButtonDeeplinkUrl", "pampersclubplnotif://generic?screentoopen=parentingV3&type=homeFeedParenting", "ctaButtonIcon", "", "ctaButtonText", "Open",
                "youngestBabyAge", 0);
    }

    /** Records what the member read: the section, and the article and block when given. */
    @SuppressWarnings("unchecked")
    private JsonElement visit(Call c) {
        Member m = c.member();
        List<JsonObject> visits = (List<JsonObject>) c.state().extra.computeIfAbsent("parentingVisits", k -> new ArrayList<JsonObject>());
        visits.add(Json.obj("member", m.id, "section", c.query("parentingSection"), "articleId", c.query("articleId"), "type", c.query("type")));
        return new JsonObject();
    }
}
