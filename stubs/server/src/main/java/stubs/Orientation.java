// Stand-in for the orientation GraphQL API (api.graphql-backend.example/graphql): graphql-java
// over content/orientation.graphqls and content/orientation.json; the leads it receives are kept.
package stubs;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import graphql.GraphQL;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the orientation GraphQL queries from orientation.json with graphql-java, using the
 * schema in orientation.graphqls. Name lookups keep the items whose name contains the argument
 * once both are stripped of accents and lowercased. The school search keeps schools that meet
 * every given criterion, skips null or empty ones, and compares a zipcode by its first two
 * characters. newUser keeps its arguments as a lead in memory, and replaceUser swaps a temporary
 * user id in those leads. Requests run one at a time under this instance's lock.
 */
@SuppressWarnings("unchecked")
public class Orientation implements Main.Host {
    private final Map<String, Object> content;
    private final List<Map<String, Object>> leads = new ArrayList<>();
    private final GraphQL graphQL;

    Orientation(Path dir) throws Exception {
        content = (Map<String, Object>) Graph.plain(JsonParser.parseString(Files.readString(dir.resolve("orientation.json"))));
        TypeRuntimeWiring.Builder query = TypeRuntimeWiring.newTypeWiring("Query")
                .dataFetcher("getAllInstituteTypes", env -> content.get("instituteTypes"))
                .dataFetcher("getSchools", this::schools);
        for (String[] field : new String[][]{{"diplomas", "diplomas"}, {"diplomasRegroupment", "diplomasRegroupment"},
                {"professions", "professions"}, {"structures", "schools"}, {"institutetypes", "instituteTypes"},
                {"sectors", "sectors"}}) {
            query.dataFetcher(field[0], env -> byName((List<Map<String, Object>>) content.get(field[1]), env.getArgument("name")));
        }
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(Graph.anyScalar("DateTime"))
                .type(query)
                .type(TypeRuntimeWiring.newTypeWiring("Mutation")
                        .dataFetcher("newUser", this::newUser)
                        .dataFetcher("replaceUser", this::replaceUser))
                .build();
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(
                new SchemaParser().parse(Files.readString(dir.resolve("orientation.graphqls"))), wiring)).build();
    }

    @Override
    public void handle(HttpExchange exchange) throws Exception {
        synchronized (this) {
            Graph.serve(exchange, graphQL, b -> { });
        }
    }

    static String fold(String text) {
        return Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    /** The items whose name holds the text, accents and case aside. */
    private static List<Map<String, Object>> byName(List<Map<String, Object>> items, String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (fold((String) item.get("name")).contains(fold(name))) {
                out.add(item);
            }
        }
        return out;
    }

    /** The schools that match every criterion given (a school lists what it offers). */
    private List<Map<String, Object>> schools(DataFetchingEnvironment env) {
        Map<String, Object> inputs = env.getArgument("inputs");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> school : (List<Map<String, Object>>) content.get("schools")) {
            if (matches(school, "schoolType", inputs.get("schoolType"))
                    && matches(school, "sectors", inputs.get("sector"))
                    && matches(school, "diplomas", inputs.get("diploma"))
                    && matches(school, "professions", inputs.get("job"))
                    && matches(school, "city", inputs.get("city"))
                    && (inputs.get("schoolName") == null || fold((String) school.get("name")).contains(fold((String) inputs.get("schoolName"))))
                    && (inputs.get("zipcode") == null || String.valueOf(school.get("zipcode")).startsWith(
                            ((String) inputs.get("zipcode")).substring(0, Math.min(2, ((String) inputs.get("zipcode")).length()))))) {
                out.add(school);
            }
        }
        return out;
    }

    private static boolean matches(Map<String, Object> school, String field, Object wanted) {
        if (wanted == null || String.valueOf(wanted).isEmpty()) {
            return true;
        }
        Object have = school.get(field);
        if (have instanceof List) {
            return ((List<Object>) have).stream().anyMatch(h -> fold(String.valueOf(h)).equals(fold(String.valueOf(wanted))));
        }
        return fold(String.valueOf(have)).equals(fold(String.valueOf(wanted)));
    }

    private boolean newUser(DataFetchingEnvironment env) {
        Map<String, Object> lead = new LinkedHashMap<>(env.getArguments());
        leads.add(lead);
        return true;
    }

    /** Gives the leads of the temporary user the signed-in user's id. */
    private boolean replaceUser(DataFetchingEnvironment env) {
        String temp = env.getArgument("idUser");
        for (Map<String, Object> lead : leads) {
            Map<String, Object> user = (Map<String, Object>) lead.get("user");
            if (user != null && temp.equals(user.get("id"))) {
                user.put("id", env.getArgument("idSsoUser"));
            }
        }
        return true;
    }
}
