// Shared helpers of the two stand-in GraphQL APIs: JSON content to plain maps and lists, the
// request/response shape of GraphQL over HTTP, and a scalar that passes any JSON value through.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.execution.CoercedVariables;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.GraphQLScalarType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

final class Graph {
    private Graph() {
    }

    /** Plain Java values of a JSON tree: maps, lists, strings, booleans, Integer/Long or Double. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(plain(item));
            }
            return list;
        }
        var p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE) {
                return (int) d;
            }
            return d;
        }
        return p.getAsString();
    }

    /**
     * Runs a POST body (one operation or a batch array) through the executor; the context gets
     * the request's values (such as the caller) from {@code context}.
     */
    static void serve(HttpExchange exchange, GraphQL graphQL, Consumer<GraphQLContext.Builder> context)
            throws Exception {
        if (!exchange.getRequestMethod().equals("POST")) {
            Main.send(exchange, 405, null, (byte[]) null);
            return;
        }
        JsonElement body = JsonParser.parseString(Main.body(exchange));
        if (body.isJsonArray()) {
            List<Object> results = new ArrayList<>();
            for (JsonElement one : body.getAsJsonArray()) {
                results.add(run(graphQL, one.getAsJsonObject(), context));
            }
            Main.send(exchange, 200, "application/json", Main.GSON.toJson(results));
        } else {
            Main.send(exchange, 200, "application/json", Main.GSON.toJson(run(graphQL, body.getAsJsonObject(), context)));
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> run(GraphQL graphQL, JsonObject request, Consumer<GraphQLContext.Builder> context) {
        Object variables = plain(request.get("variables"));
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query(request.get("query").getAsString())
                .operationName(request.has("operationName") && !request.get("operationName").isJsonNull()
                        ? request.get("operationName").getAsString() : null)
                .variables(variables == null ? Map.of() : (Map<String, Object>) variables)
                .graphQLContext(context)
                .build();
        ExecutionResult result = graphQL.execute(input);
        return result.toSpecification();
    }

    /** A custom scalar whose values are any JSON value. */
    static GraphQLScalarType anyScalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object dataFetcherResult, GraphQLContext context, Locale locale) {
                return dataFetcherResult;
            }

            @Override
            public Object parseValue(Object input, GraphQLContext context, Locale locale) {
                return input;
            }

            @Override
            public Object parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
                return graphql.language.AstPrinter.printAst(input);
            }
        }).build();
    }

    static JsonArray array(JsonObject o, String name) {
        return o.getAsJsonArray(name);
    }
}
