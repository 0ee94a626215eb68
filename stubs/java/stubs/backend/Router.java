package stubs.backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The route table. An Area registers its endpoints with get/post/patch/put/delete; a path is
 * written without a leading slash and may hold {name} segments, read with Call.pathParam. A
 * handler returns the JSON answer (sent with 200) or throws ApiError.
 */
public class Router {

    /** One group of endpoints, e.g. the account calls; listed in Areas. */
    public interface Area {
        void register(Router router);
    }

    public interface Handler {
        JsonElement handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    public void patch(String path, Handler handler) {
        routes.add(new Route("PATCH", path, handler));
    }

    public void put(String path, Handler handler) {
        routes.add(new Route("PUT", path, handler));
    }

    public void delete(String path, Handler handler) {
        routes.add(new Route("DELETE", path, handler));
    }

    /** The handler for the call, with its path parameters filled in; null when none matches. */
    Handler find(Call call) {
        String[] parts = call.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(call.method) || route.segments.length != parts.length) {
                continue;
            }
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String s = route.segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    call.pathParams.put(s.substring(1, s.length() - 1), parts[i]);
                } else {
                    match = s.equals(parts[i]);
                }
            }
            if (match) {
                return route.handler;
            }
            call.pathParams.clear();
        }
        return null;
    }
}
