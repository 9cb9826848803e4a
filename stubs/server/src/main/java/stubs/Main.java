// Stand-in for every server the app names (see README "Stand-ins"): one HTTPS server on
// 127.0.0.1:443 that answers for each host by the request's Host header.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Main {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one request whose host it serves. */
    interface Host {
        void handle(HttpExchange exchange) throws Exception;
    }

    public static void main(String[] args) throws Exception {
        Path content = Path.of(args[0]);
        String keyStore = args[1];
        String password = args[2];
        int port = args.length > 3 ? Integer.parseInt(args[3]) : 443;

        Auth auth = new Auth(content);
        Learning learning = new Learning(content, auth);
        Orientation orientation = new Orientation(content);
        Files files = new Files(content, learning);
        Map<String, Host> hosts = new HashMap<>();
        hosts.put("auth.example", auth);
        hosts.put("graphql.learning.example", learning);
        hosts.put("api.graphql-backend.example", orientation);
        // AgentSmith's purchase verification: every purchase is refused (an empty list).
        Host payment = exchange -> send(exchange, 200, "application/json", "[]");
        hosts.put("payment.example", payment);
        hosts.put("preprod.payment.example", payment);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.createContext("/", exchange -> {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            try {
                hosts.getOrDefault(host, files).handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "application/json", GSON.toJson(Map.of("error", String.valueOf(e))));
            } finally {
                System.out.println(exchange.getResponseCode() + " " + exchange.getRequestMethod() + " https://" + host
                        + exchange.getRequestURI());
                exchange.close();
            }
        });
        server.start();
        System.out.println("stub server listening on 127.0.0.1:" + port);
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static Map<String, String> query(HttpExchange exchange) {
        String q = exchange.getRequestURI().getRawQuery();
        return q == null ? new HashMap<>() : form(q);
    }

    static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        send(exchange, code, type, text == null ? null : text.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the body with its Content-Length; a null body sends none. */
    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        if (body == null || body.length == 0 || code == 204) {
            // -1: no body, sent with "Content-length: 0" (none for 204); 0 would mean chunked.
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
