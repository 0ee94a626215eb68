package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request as a handler sees it: method, path (no leading slash, no query), query and path
 * parameters, headers (lower-case names), the raw body and, on demand, the body as JSON or as
 * multipart form parts. member() finds the signed-in member from the authorization header.
 */
public class Call {
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> headers;
    public final byte[] body;
    final Map<String, String> pathParams = new HashMap<>();
    private final BackendState state;

    Call(BackendState state, String method, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        this.state = state;
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.body = body;
    }

    /** The stand-in's state this call works on. */
    public BackendState state() {
        return state;
    }

    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** The body parsed as a JSON object; an empty or non-object body gives an empty object. */
    public JsonObject json() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw ApiError.badRequest("invalid_request_body");
        }
    }

    /** The signed-in member; answers 401 missing_token or user_session_ended otherwise. */
    public Member member() {
        return state.memberForToken(header("authorization"));
    }

    /**
     * The parts of a multipart/form-data body by name. File parts keep their bytes as ISO-8859-1
     * text, so their length is the file's size.
     */
    public Map<String, String> parts() {
        Map<String, String> parts = new LinkedHashMap<>();
        String type = header("content-type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            boolean isFile = head.contains("filename=");
            String key = name.group(1);
            // Several file parts may share one name; later ones get a numbered key.
            while (parts.containsKey(key)) {
                key = key + "+";
            }
            parts.put(key, isFile ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return parts;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> result = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }
}
