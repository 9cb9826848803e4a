// Stand-in for the learning GraphQL API (graphql.learning.example/graphql): graphql-java over
// content/learning.graphqls and content/learning.json, with each signed-in user's state
// (profile, progress, time, flashcards) kept in memory; the bearer token names the user.
package stubs;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import graphql.GraphQL;
import graphql.GraphQLException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

@SuppressWarnings("unchecked")
public class Learning implements Main.Host {
    private static final Map<String, String> FLASHCARD_TYPES = Map.of(
            "BAC_FRENCH_STYLISTIC_DEVICE", "BacFrenchStylisticDeviceFlashcard",
            "BAC_HISTORY_LANDMARK", "BacHistoryLandmarkFlashcard",
            "BAC_PHILOSOPHY_QUOTE", "BacPhilosophyQuoteFlashcard",
            "BREVET_CHEMISTRY_MOLECULE", "BrevetChemistryMoleculeFlashcard",
            "BREVET_FRENCH_STYLISTIC_DEVICE", "BrevetFrenchStylisticDeviceFlashcard",
            "BREVET_HISTORY_LANDMARK", "BrevetHistoryLandmarkFlashcard");

    private final Auth auth;
    private final Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> lessons = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> quizzes = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> exercises = new LinkedHashMap<>();
    private final List<Map<String, Object>> flashcards;
    private final List<Map<String, Object>> pastPapers;
    private final Map<String, Object> content;
    private final Map<String, List<String>> parentsOf = new HashMap<>();

    /** The state of each user, by the token's {@code sub}. */
    private final Map<String, UserState> users = new HashMap<>();
    private final List<Map<String, Object>> contacts = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 1;
    private final GraphQL graphQL;

    static final class UserState {
        Map<String, Object> user;
        final List<Map<String, Object>> lessonProgress = new ArrayList<>();
        final List<Map<String, Object>> quizProgress = new ArrayList<>();
        final Map<String, Map<String, Object>> flashcardProgress = new HashMap<>();
        final List<Map<String, Object>> times = new ArrayList<>();
    }

    Learning(Path dir, Auth auth) throws Exception {
        this.auth = auth;
        content = (Map<String, Object>) Graph.plain(JsonParser.parseString(Files.readString(dir.resolve("learning.json"))));
        index(categories, "categories", "Category");
        index(lessons, "lessons", "Lesson");
        index(quizzes, "quizzes", "Quiz");
        index(exercises, "exercises", "Exercise");
        flashcards = (List<Map<String, Object>>) content.get("flashcards");
        pastPapers = (List<Map<String, Object>>) content.get("pastPapers");
        for (Map<String, Object> c : categories.values()) {
            for (String child : ids(c.get("children"))) {
                parentsOf.computeIfAbsent(child, k -> new ArrayList<>()).add((String) c.get("_id"));
            }
            for (String q : ids(c.get("quizzes"))) {
                parentsOf.computeIfAbsent(q, k -> new ArrayList<>()).add((String) c.get("_id"));
            }
            for (String l : ids(c.get("lessons"))) {
                parentsOf.computeIfAbsent(l, k -> new ArrayList<>()).add((String) c.get("_id"));
            }
        }
        for (Map<String, Object> p : pastPapers) {
            p.put("__kind", "PastPaper");
        }
        graphQL = GraphQL.newGraphQL(schema(dir.resolve("learning.graphqls"))).build();
    }

    private void index(Map<String, Map<String, Object>> into, String key, String kind) {
        for (Map<String, Object> item : (List<Map<String, Object>>) content.get(key)) {
            item.put("__kind", kind);
            into.put((String) item.get("_id"), item);
        }
    }

    private static List<String> ids(Object list) {
        return list == null ? List.of() : (List<String>) list;
    }

    @Override
    public void handle(HttpExchange exchange) throws Exception {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Auth.Claims caller = auth.verify(authorization);
        if (authorization != null && caller == null) {
            Main.send(exchange, 401, "application/json", "{\"message\":\"Unauthorized\"}");
            return;
        }
        synchronized (this) {
            Graph.serve(exchange, graphQL, b -> {
                if (caller != null) {
                    b.of("caller", caller);
                }
            });
        }
    }

    private GraphQLSchema schema(Path sdl) throws Exception {
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(Graph.anyScalar("Json"))
                .scalar(Graph.anyScalar("DateTime"))
                .type(TypeRuntimeWiring.newTypeWiring("Query")
                        .dataFetcher("category", env -> category(env.getArgument("idOrPath")))
                        .dataFetcher("categories", this::categories)
                        .dataFetcher("lesson", env -> lessons.get(env.<String>getArgument("id")))
                        .dataFetcher("lessons", env -> byLearningId(lessons.values(), env.getArgument("learningIds")))
                        .dataFetcher("quiz", env -> quizzes.get(env.<String>getArgument("id")))
                        .dataFetcher("quizzes", env -> byLearningId(quizzes.values(), env.getArgument("learningIds")))
                        .dataFetcher("exercise", env -> exercises.get(env.<String>getArgument("id")))
                        .dataFetcher("randomQuizzes", this::randomQuizzes)
                        .dataFetcher("customGeneratedQuiz", this::customGeneratedQuiz)
                        .dataFetcher("flashcardsV2", this::flashcards)
                        .dataFetcher("trainingPapersFromCategory", this::trainingPapers)
                        .dataFetcher("situationConstraints", env -> content.get("situationConstraints"))
                        .dataFetcher("user", env -> state(env).user)
                        .dataFetcher("timev2", this::time)
                        .dataFetcher("reasons", env -> content.get("reasons"))
                        .dataFetcher("lessonProgress", env -> progressPage(env, state(env).lessonProgress, "updated_at", "updated_after"))
                        .dataFetcher("quizProgress", env -> progressPage(env, state(env).quizProgress, "created_at", "created_after")))
                .type(TypeRuntimeWiring.newTypeWiring("Mutation")
                        .dataFetcher("userPatchv2", this::userPatch)
                        .dataFetcher("userDelete", this::userDelete)
                        .dataFetcher("contactPost", env -> {
                            Map<String, Object> input = env.getArgument("input");
                            contacts.add(input);
                            return Map.of("email", input.get("email"));
                        })
                        .dataFetcher("reportPost", env -> {
                            Map<String, Object> input = env.getArgument("input");
                            reports.add(input);
                            return Map.of("id", reports.size(), "contentId", input.get("contentId"));
                        })
                        .dataFetcher("timePost", this::timePost)
                        .dataFetcher("lessonProgressPostBulk", this::lessonProgressPost)
                        .dataFetcher("quizProgressPostBulk", this::quizProgressPost)
                        .dataFetcher("flashcardProgressPost", this::flashcardProgressPost))
                .type(TypeRuntimeWiring.newTypeWiring("Category")
                        .dataFetcher("childrensData", env -> lookup(categories, source(env).get("children")))
                        .dataFetcher("lessons", env -> lookup(lessons, source(env).get("lessons")))
                        .dataFetcher("quizzes", env -> lookup(quizzes, source(env).get("quizzes")))
                        .dataFetcher("parent", env -> parent((String) source(env).get("_id")))
                        .dataFetcher("platformAvailability", env -> Map.of("mobile", source(env).getOrDefault("mobile", "AVAILABLE"))))
                .type(TypeRuntimeWiring.newTypeWiring("Lesson")
                        .dataFetcher("relatedActivitiesData", this::related))
                .type(TypeRuntimeWiring.newTypeWiring("PastPaper")
                        .dataFetcher("relatedActivitiesData", this::related))
                .type(TypeRuntimeWiring.newTypeWiring("Quiz")
                        .dataFetcher("relatedActivitiesData", this::related)
                        .dataFetcher("exerciseListData", env -> lookup(exercises, source(env).get("exerciseList")))
                        .dataFetcher("parentCategories", env -> lookup(categories, parentsOf.get(source(env).get("_id"))))
                        .dataFetcher("questionCount", env -> questions(source(env)).size())
                        .dataFetcher("maximalScore", env -> maximalScore(source(env))))
                .type(TypeRuntimeWiring.newTypeWiring("QuizProgress")
                        .dataFetcher("quiz", env -> quizzes.get(source(env).get("gutenberg_uuid"))))
                .type(TypeRuntimeWiring.newTypeWiring("RelatedActivitiesData")
                        .typeResolver(env -> env.getSchema().getObjectType((String) ((Map<String, Object>) env.getObject()).get("__kind"))))
                .type(TypeRuntimeWiring.newTypeWiring("FlashcardV2")
                        .typeResolver(env -> env.getSchema().getObjectType(
                                FLASHCARD_TYPES.get(((Map<String, Object>) env.getObject()).get("flashcardType")))));
        for (String type : FLASHCARD_TYPES.values()) {
            wiring.type(TypeRuntimeWiring.newTypeWiring(type).dataFetcher("bookmark", env -> {
                UserState state = env.getGraphQlContext().hasKey("caller") ? state(env) : null;
                Map<String, Object> progress = state == null ? null : state.flashcardProgress.get(source(env).get("_id"));
                return progress == null ? List.of() : List.of(progress);
            }));
        }
        return new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(Files.readString(sdl)), wiring.build());
    }

    private static Map<String, Object> source(DataFetchingEnvironment env) {
        return env.getSource();
    }

    private static List<Map<String, Object>> lookup(Map<String, Map<String, Object>> from, Object idList) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids(idList)) {
            if (from.containsKey(id)) {
                out.add(from.get(id));
            }
        }
        return out;
    }

    /** By id, else by slug, else by the last segment of a slug path. */
    private Map<String, Object> category(String idOrPath) {
        if (idOrPath == null) {
            return null;
        }
        if (categories.containsKey(idOrPath)) {
            return categories.get(idOrPath);
        }
        String slug = idOrPath.substring(idOrPath.lastIndexOf('/') + 1);
        return categories.values().stream().filter(c -> slug.equals(c.get("slug"))).findFirst().orElse(null);
    }

    private Map<String, Object> parent(String id) {
        List<String> parents = parentsOf.get(id);
        return parents == null ? null : categories.get(parents.get(0));
    }

    private List<Map<String, Object>> categories(DataFetchingEnvironment env) {
        Map<String, Object> filter = env.getArgument("filter");
        List<Integer> learningIds = env.getArgument("learningIds");
        Integer perPage = env.getArgument("per_page");
        Integer page = env.getArgument("page");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : categories.values()) {
            if (filter != null && filter.get("topic") != null && !filter.get("topic").equals(c.get("topic"))) {
                continue;
            }
            if (filter != null && filter.get("parentId") != null
                    && !ids(parentsOf.get(c.get("_id"))).contains(filter.get("parentId"))) {
                continue;
            }
            if (learningIds != null && !learningIds.contains(c.get("learningId"))) {
                continue;
            }
            out.add(c);
        }
        return page(out, page == null ? 1 : page, perPage == null ? out.size() : perPage);
    }

    private static List<Map<String, Object>> byLearningId(Iterable<Map<String, Object>> from, List<Integer> learningIds) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : from) {
            if (learningIds == null || learningIds.contains(item.get("learningId"))) {
                out.add(item);
            }
        }
        return out;
    }

    private static <T> List<T> page(List<T> all, int page, int perPage) {
        int from = Math.max(0, (page - 1) * perPage);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + perPage));
    }

    private List<Map<String, Object>> related(DataFetchingEnvironment env) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids(source(env).get("related"))) {
            Map<String, Object> item = quizzes.containsKey(id) ? quizzes.get(id) : lessons.get(id);
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }

    private List<Map<String, Object>> questions(Map<String, Object> quiz) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> exercise : lookup(exercises, quiz.get("exerciseList"))) {
            out.addAll((List<Map<String, Object>>) exercise.get("questionsData"));
        }
        return out;
    }

    private int maximalScore(Map<String, Object> quiz) {
        double total = 0;
        for (Map<String, Object> question : questions(quiz)) {
            total += ((Number) ((Map<String, Object>) question.get("score")).get("success")).doubleValue();
        }
        return (int) Math.round(total);
    }

    /** The quizzes of a category and of every category under it. */
    private Set<String> quizzesUnder(String categoryId, Set<String> out) {
        Map<String, Object> c = categories.get(categoryId);
        if (c != null) {
            out.addAll(ids(c.get("quizzes")));
            for (String child : ids(c.get("children"))) {
                quizzesUnder(child, out);
            }
        }
        return out;
    }

    private List<Map<String, Object>> randomQuizzes(DataFetchingEnvironment env) {
        Integer size = env.getArgument("size");
        Set<String> pool = new LinkedHashSet<>();
        for (String id : ids(env.getArgument("categoryIds"))) {
            quizzesUnder(id, pool);
        }
        List<Map<String, Object>> out = lookup(quizzes, new ArrayList<>(pool));
        Collections.shuffle(out, random);
        return out.subList(0, Math.min(out.size(), size == null ? 1 : size));
    }

    /** Exercises drawn from the quizzes under the constraint's categories (or all), up to size questions. */
    private Map<String, Object> customGeneratedQuiz(DataFetchingEnvironment env) {
        Map<String, Object> criteria = env.getArgument("criteria");
        int size = ((Number) criteria.get("size")).intValue();
        Set<String> pool = new LinkedHashSet<>();
        Map<String, Object> constraints = (Map<String, Object>) criteria.get("constraints");
        List<Map<String, Object>> byCategory = constraints == null ? null : (List<Map<String, Object>>) constraints.get("categories");
        if (byCategory == null || byCategory.isEmpty()) {
            pool.addAll(quizzes.keySet());
        } else {
            for (Map<String, Object> constraint : byCategory) {
                for (String id : ids(constraint.get("categories"))) {
                    quizzesUnder(id, pool);
                }
            }
        }
        List<Map<String, Object>> candidates = new ArrayList<>();
        for (String quizId : pool) {
            candidates.addAll(lookup(exercises, quizzes.get(quizId).get("exerciseList")));
        }
        Collections.shuffle(candidates, random);
        List<Map<String, Object>> chosen = new ArrayList<>();
        int count = 0;
        for (Map<String, Object> exercise : candidates) {
            if (count >= size) {
                break;
            }
            if (!chosen.contains(exercise)) {
                chosen.add(exercise);
                count += ((List<?>) exercise.get("questionsData")).size();
            }
        }
        Map<String, Object> quiz = new HashMap<>();
        quiz.put("title", criteria.get("title") != null ? criteria.get("title") : "Quiz personnalisé");
        quiz.put("maximalScore", count);
        quiz.put("exerciseListData", chosen);
        return quiz;
    }

    private Map<String, Object> flashcards(DataFetchingEnvironment env) {
        String type = env.getArgument("flashcardType");
        int page = Objects.requireNonNullElse(env.<Integer>getArgument("page"), 1);
        int perPage = Objects.requireNonNullElse(env.<Integer>getArgument("per_page"), 30);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> card : flashcards) {
            if (type == null || type.equals(card.get("flashcardType"))) {
                all.add(card);
            }
        }
        return Map.of("data", page(all, page, perPage),
                "meta", Map.of("currentPage", page, "totalPages", Math.max(1, (all.size() + perPage - 1) / perPage)));
    }

    private Map<String, Object> trainingPapers(DataFetchingEnvironment env) {
        Map<String, Object> root = category(env.getArgument("idOrPath"));
        Boolean official = env.getArgument("isOfficial");
        int page = Objects.requireNonNullElse(env.<Integer>getArgument("page"), 1);
        int perPage = Objects.requireNonNullElse(env.<Integer>getArgument("per_page"), 50);
        Set<String> under = new LinkedHashSet<>();
        if (root != null) {
            categoriesUnder((String) root.get("_id"), under);
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> paper : pastPapers) {
            if (under.contains(paper.get("category")) && (official == null || official.equals(paper.get("isOfficial")))) {
                all.add(paper);
            }
        }
        return Map.of("data", page(all, page, perPage),
                "meta", Map.of("currentPage", page, "totalPages", Math.max(1, (all.size() + perPage - 1) / perPage)));
    }

    private void categoriesUnder(String id, Set<String> out) {
        if (out.add(id) && categories.containsKey(id)) {
            for (String child : ids(categories.get(id).get("children"))) {
                categoriesUnder(child, out);
            }
        }
    }

    /** The caller's state, made on first use; a call without a valid token fails. */
    private UserState state(DataFetchingEnvironment env) {
        if (!env.getGraphQlContext().hasKey("caller")) {
            throw new GraphQLException("Unauthorized: a signed-in user is required");
        }
        Auth.Claims caller = env.getGraphQlContext().get("caller");
        return users.computeIfAbsent(caller.sub(), sub -> {
            UserState state = new UserState();
            state.user = new LinkedHashMap<>();
            state.user.put("id", sub);
            state.user.put("email", caller.email());
            state.user.put("newsletters", new LinkedHashMap<>(Map.of("garriNo", false, "partners", false)));
            return state;
        });
    }

    private Map<String, Object> userPatch(DataFetchingEnvironment env) {
        Map<String, Object> user = state(env).user;
        merge(user, env.getArgument("input"));
        return user;
    }

    private static void merge(Map<String, Object> into, Map<String, Object> patch) {
        for (Map.Entry<String, Object> e : patch.entrySet()) {
            if (e.getValue() instanceof Map && into.get(e.getKey()) instanceof Map) {
                merge((Map<String, Object>) into.get(e.getKey()), (Map<String, Object>) e.getValue());
            } else if (e.getValue() instanceof Map) {
                Map<String, Object> copy = new LinkedHashMap<>();
                merge(copy, (Map<String, Object>) e.getValue());
                into.put(e.getKey(), copy);
            } else {
                into.put(e.getKey(), e.getValue());
            }
        }
    }

    private Object userDelete(DataFetchingEnvironment env) {
        Auth.Claims caller = env.getGraphQlContext().get("caller");
        state(env);
        if (auth.subscribed(caller.email())) {
            throw graphql.GraphqlErrorException.newErrorException()
                    .message("A user with a running subscription can't be deleted")
                    .extensions(Map.of("code", "SUBSCRIBED_USER_ERROR")).build();
        }
        users.remove(caller.sub());
        auth.delete(caller.email());
        return true;
    }

    private Map<String, Object> timePost(DataFetchingEnvironment env) {
        UserState state = state(env);
        Map<String, Object> time = new LinkedHashMap<>();
        time.put("_id", UUID.randomUUID().toString());
        time.put("product", env.getArgument("learningProduct"));
        time.put("type", env.getArgument("learningType"));
        time.put("start", env.<Integer>getArgument("startTimestamp"));
        time.put("duration", Math.max(0, env.<Integer>getArgument("endTimestamp") - env.<Integer>getArgument("startTimestamp")));
        state.times.add(time);
        return time;
    }

    /** The seconds spent in the product (and type, if given) since the start of the timescale. */
    private Map<String, Object> time(DataFetchingEnvironment env) {
        UserState state = state(env);
        Map<String, Object> input = env.getArgument("input");
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        ZonedDateTime start = switch (String.valueOf(input.get("timescale"))) {
            case "TODAY" -> now.truncatedTo(ChronoUnit.DAYS);
            case "THIS_WEEK" -> now.truncatedTo(ChronoUnit.DAYS).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            case "THIS_MONTH" -> now.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1);
            default -> Instant.EPOCH.atZone(ZoneOffset.UTC);
        };
        int total = 0;
        for (Map<String, Object> t : state.times) {
            if (Objects.equals(t.get("product"), input.get("learningProduct"))
                    && (input.get("learningType") == null || input.get("learningType").equals(t.get("type")))
                    && ((Integer) t.get("start")) >= start.toEpochSecond()) {
                total += (Integer) t.get("duration");
            }
        }
        return Map.of("_id", state.user.get("id") + ":" + input.get("timescale"), "duration", total);
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    private List<Map<String, Object>> lessonProgressPost(DataFetchingEnvironment env) {
        UserState state = state(env);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> input : (List<Map<String, Object>>) env.getArgument("data")) {
            Map<String, Object> row = state.lessonProgress.stream()
                    .filter(p -> Objects.equals(p.get("product"), input.get("product"))
                            && Objects.equals(p.get("gutenberg_uuid"), input.get("gutenberg_uuid"))
                            && Objects.equals(p.get("learning_id"), input.get("learning_id")))
                    .findFirst().orElse(null);
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("id", nextId++);
                state.lessonProgress.add(row);
            }
            row.putAll(input);
            row.put("updated_at", now());
            out.add(row);
        }
        return out;
    }

    private List<Map<String, Object>> quizProgressPost(DataFetchingEnvironment env) {
        UserState state = state(env);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> input : (List<Map<String, Object>>) env.getArgument("data")) {
            Map<String, Object> row = new LinkedHashMap<>(input);
            row.put("id", nextId++);
            row.put("created_at", now());
            state.quizProgress.add(row);
            out.add(row);
        }
        return out;
    }

    private Map<String, Object> flashcardProgressPost(DataFetchingEnvironment env) {
        UserState state = state(env);
        Map<String, Object> input = env.getArgument("input");
        Map<String, Object> row = state.flashcardProgress.computeIfAbsent((String) input.get("gutenberg_uuid"), k -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", nextId++);
            return r;
        });
        row.putAll(input);
        return row;
    }

    /** The caller's rows of the product changed on or after the date argument, one page of them. */
    private List<Map<String, Object>> progressPage(DataFetchingEnvironment env, List<Map<String, Object>> rows,
                                                   String dateField, String afterArgument) {
        String after = env.getArgument(afterArgument);
        String product = env.getArgument("product");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if ((product == null || product.equals(row.get("product")))
                    && (after == null || ((String) row.get(dateField)).compareTo(after) >= 0)) {
                out.add(row);
            }
        }
        return page(out, Objects.requireNonNullElse(env.<Integer>getArgument("page"), 1),
                Objects.requireNonNullElse(env.<Integer>getArgument("perPage"), 20));
    }

    /**
     * The likely-subjects file of a level (by its file suffix, such as "TG"): one entry per
     * subject, listing its chapters; null when no level has that suffix.
     */
    synchronized List<Map<String, Object>> likelySubjects(String suffix) {
        Map<String, Object> level = categories.values().stream()
                .filter(c -> suffix.equals(c.get("likelySubjectsSuffix"))).findFirst().orElse(null);
        if (level == null) {
            return null;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> subject : lookup(categories, level.get("children"))) {
            List<Map<String, Object>> chapters = new ArrayList<>();
            int i = 0;
            for (Map<String, Object> chapter : lookup(categories, subject.get("children"))) {
                chapters.add(Map.of("name", chapter.get("title"), "level", 3 - (i++ % 3)));
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("category_name", subject.get("title"));
            entry.put("category_image", "https://media.example/subjects/" + subject.get("slug") + ".png");
            entry.put("comment", "Chapitres classés du plus au moins probable pour " + level.get("title") + ".");
            entry.put("subjects", chapters);
            out.add(entry);
        }
        return out;
    }

    /** The title of the past paper whose document has that asset id (an extension aside); else null. */
    synchronized String pastPaperTitle(String assetId) {
        String id = assetId.replaceFirst("\\.pdf$", "");
        for (Map<String, Object> paper : pastPapers) {
            Map<String, Object> document = (Map<String, Object>) paper.get("document");
            Map<String, Object> asset = document == null ? null : (Map<String, Object>) document.get("okulusAsset");
            if (asset != null && id.equals(asset.get("_id"))) {
                return (String) paper.get("title");
            }
        }
        return null;
    }
}
