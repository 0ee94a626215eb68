package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the club's backend (the endpoints of PgApis and the app's other Retrofit calls): a
 * small HTTP server on localhost that keeps members, profiles, babies, points, codes, rewards and
 * orders in memory (BackendState) and answers each call from that state through the areas listed
 * in Areas. It answers over HTTP on localhost:8089 (the Braze endpoint and the other service settings)
 * and over HTTPS on localhost:8443 (OktaTls), where the app's base_url and auth0_domain (the Okta
 * tenant, OktaArea) point.
 *
 * Started by the tests (Backend.startDefault()) and by the start runner; run alone with
 * java stubs.backend.Backend [port]. The port can also be set with -Dbackend.port.
 */
public final class Backend {
    public static final int DEFAULT_PORT = 8089;
    private static final String STOP_HOOK = "stubs.backend.stop";
    private static Backend running;

    private final HttpServer server;
    /** The HTTPS host: the app's base_url and the Okta tenant (OktaArea; auth0_domain). */
    private final HttpServer okta;
    private final Router router = new Router();
    private volatile BackendState state = new BackendState();

    private Backend(int port) throws IOException {
        for (Router.Area area : Areas.ALL) {
            area.register(router);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        try {
            okta = OktaTls.listen(Integer.getInteger("okta.port", 8443), this::serve);
        } catch (IOException | RuntimeException e) {
            // A start that fails must not leave the port bound for the next one.
            server.stop(0);
            throw e;
        }
    }

    /**
     * Starts the stand-in once on the configured port and returns it. A test sandbox loads its own
     * copy of this class; a copy from another class loader that still holds the port is stopped
     * through the hook it left in the system properties, and this one takes over. The stopped copy's
     * port can still be in use for a moment after its stop returns, so the bind is tried again for
     * up to 10 s.
     */
    public static synchronized Backend startDefault() {
        if (running == null) {
            Object previous = System.getProperties().get(STOP_HOOK);
            if (previous instanceof Runnable) {
                ((Runnable) previous).run();
            }
            long end = System.currentTimeMillis() + 10000;
            while (running == null) {
                try {
                    running = new Backend(Integer.getInteger("backend.port", DEFAULT_PORT));
                } catch (BindException e) {
                    if (System.currentTimeMillis() > end) {
                        throw new IllegalStateException("backend stand-in could not listen", e);
                    }
                    pause();
                } catch (IOException e) {
                    throw new IllegalStateException("backend stand-in could not listen", e);
                }
            }
            System.getProperties().put(STOP_HOOK, (Runnable) running::stop);
        }
        return running;
    }

    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("backend stand-in start interrupted", e);
        }
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("backend.port", args[0]);
        }
        Backend server = startDefault();
        System.out.println("backend stand-in listening on http://localhost:" + server.port() + "/ and https://localhost:"
                + server.okta.getAddress().getPort() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public BackendState state() {
        return state;
    }

    /** Forgets everything and starts again from the shipped catalogue. */
    public void reset() {
        state = new BackendState();
    }

    public void stop() {
        synchronized (Backend.class) {
            server.stop(0);
            okta.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            BackendState current = state;
            Call call = new Call(current, exchange.getRequestMethod(), path,
                    exchange.getRequestURI().getRawQuery(), headers, readAll(exchange.getRequestBody()));
            synchronized (current) {
                current.log.add(call.method + " " + path);
                if (current.maintenance) {
                    throw new ApiError(503, "server_maintenance");
                }
                Router.Handler handler = router.find(call);
                if (handler == null) {
                    throw new ApiError(404, "unknown_endpoint", call.method + " " + path, null);
                }
                answer = handler.handle(call);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = Json.obj("type", e.type, "data", e.data, "reason", e.reason, "remaining", e.remaining);
            JsonObject body = new JsonObject();
            body.add("errors", Json.array(List.of(error)));
            // The catalogue service's callers read the single "error" object.
            body.add("error", error);
            answer = body;
        } catch (Exception e) {
            status = 500;
            answer = new JsonObject();
        }
        byte[] bytes = Json.GSON.toJson(answer == null ? new JsonObject() : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
