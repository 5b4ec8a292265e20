/*
 * Stand-in for the app's backend server, which can't be had here. Every URL in the app is one
 * backend under /precision/..., written with several made-up host names over http and https;
 * stubs/server/hosts maps them all to 127.0.0.1, where this server listens on port 80 (http)
 * and 443 (https, with the key pair the build makes). It does the real work on a small data
 * model seeded from stubs/server/seed.json: each endpoint (in the *Routes classes beside this
 * file) reads the request's form fields or query, computes its answer from the model and
 * changes the model where the job changes something.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    /** One endpoint: computes the answer to a request from the model. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A request's fields (query and form or JSON body together), headers and session. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> responseHeaders = new HashMap<>();
        public final String session;
        final HttpExchange exchange;

        Request(HttpExchange exchange, String body) throws IOException {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery());
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                for (Map.Entry<String, Object> field : JSON.parseObject(trimmed).entrySet()) {
                    params.put(field.getKey(), String.valueOf(field.getValue()));
                }
            } else {
                parseForm(body);
            }
            String id = null;
            // every Cookie header: xUtils sends its own cookie store's (often empty) before the app's
            for (String cookie : exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
                for (String part : cookie.trim().split("\\s*;\\s*")) {
                    if (part.startsWith("JSESSIONID=")) {
                        id = part.substring("JSESSIONID=".length());
                    }
                }
            }
            if (id == null) {
                id = "s" + System.nanoTime();
                responseHeaders.put("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
            }
            session = id;
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        }

        public String get(String key) {
            return params.get(key);
        }

        public int getInt(String key, int otherwise) {
            String value = params.get(key);
            try {
                return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    /** A body that is not JSON: bytes with their content type. */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static Backend running;
    private final Map<String, Route> routes = new HashMap<>();
    private JSONObject model;

    /** Starts the server once per JVM, on 127.0.0.1 ports 80 and 443. */
    public static synchronized Backend start() throws Exception {
        if (running == null) {
            Backend backend = new Backend();
            backend.reset();
            WalletRoutes.install(backend);
            StocktakeRoutes.install(backend);
            InStockRoutes.install(backend);
            OutStockRoutes.install(backend);
            StockRoutes.install(backend);
            AccountRoutes.install(backend);
            LoginRoutes.install(backend);
            backend.listen();
            running = backend;
        }
        return running;
    }

    /** Reloads the model from the seed file, undoing every change. */
    public synchronized void reset() throws IOException {
        byte[] seed = Files.readAllBytes(seedFile().toPath());
        model = JSON.parseObject(new String(seed, StandardCharsets.UTF_8));
    }

    /** The model: the seed file's JSON, changed by the requests since the last reset. */
    public JSONObject model() {
        return model;
    }

    public JSONArray table(String name) {
        return model.getJSONArray(name);
    }

    public JSONObject account() {
        return model.getJSONObject("account");
    }

    public void route(String path, Route route) {
        routes.put("/precision/" + path, route);
    }

    /** The endpoint installed so far for a path (or null), for an area that answers part of a path another area serves. */
    public Route installed(String path) {
        return routes.get("/precision/" + path);
    }

    static File seedFile() {
        File here = new File("stubs/server/seed.json");
        return here.exists() ? here : new File(System.getProperty("backend.seed", "seed.json"));
    }

    // ---------------------------------------------------------------- answers

    /** state 1, with its data. */
    public static JSONObject ok(Object data) {
        JSONObject answer = answer(1, "成功");
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    /** Any state with its message. */
    public static JSONObject answer(int state, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("state", state);
        answer.put("msg", msg);
        return answer;
    }

    /** The page of a list that pageindex (from 1) and pagesize (default 10) name. */
    public static JSONArray page(JSONArray list, Request request) {
        int size = request.getInt("pagesize", 10);
        int index = Math.max(1, request.getInt("pageindex", 1));
        JSONArray page = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    /** The first row of a table whose field has the value, or null. */
    public JSONObject find(String table, String field, Object value) {
        for (Object row : table(table)) {
            JSONObject object = (JSONObject) row;
            if (String.valueOf(object.get(field)).equals(String.valueOf(value))) {
                return object;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- serving

    private void listen() throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverTls()));
        http.createContext("/", this::serve);
        https.createContext("/", this::serve);
        http.start();
        https.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        try {
            Request request = new Request(exchange, new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            Route route = routes.get(request.path);
            if (route == null) {
                status = 404;
                body = ("no such endpoint: " + request.path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain;charset=UTF-8";
            } else {
                Object answer;
                synchronized (this) {
                    answer = route.handle(request);
                }
                if (answer instanceof Raw) {
                    type = ((Raw) answer).contentType;
                    body = ((Raw) answer).body;
                } else {
                    body = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
            // after the route, which may set its own headers (a login's new session cookie)
            for (Map.Entry<String, String> header : request.responseHeaders.entrySet()) {
                exchange.getResponseHeaders().add(header.getKey(), header.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain;charset=UTF-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Server TLS from the key pair the build made (the file that is also the client trust store),
     * from the default provider: under Robolectric that is Conscrypt, with which the JDK's own
     * SunJSSE cannot handshake in the same JVM.
     */
    private static SSLContext serverTls() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/tls.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }
}
