// Stand-in for the app's REST server (stubs/), written from the app's callers.
// Request/response plumbing shared by the route classes.
package localapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Api {
    private Api() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(ExplicitNull.class, new ExplicitNull.Adapter()).create();

    /** A value written as an explicit JSON null (GSON leaves null values out): a key the app reads as present. */
    static final class ExplicitNull {
        static final ExplicitNull INSTANCE = new ExplicitNull();

        static final class Adapter extends com.google.gson.TypeAdapter<ExplicitNull> {
            @Override
            public void write(com.google.gson.stream.JsonWriter out, ExplicitNull value) throws java.io.IOException {
                boolean nulls = out.getSerializeNulls();
                out.setSerializeNulls(true);
                out.nullValue();
                out.setSerializeNulls(nulls);
            }

            @Override
            public ExplicitNull read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
                in.skipValue();
                return null;
            }
        }
    }

    /** An error the app parses with ErrorParserUtils: {"errors":{key:[{"messageCode","message"}]}}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String key, messageCode;

        ApiError(int code, String key, String messageCode, String message) {
            super(message);
            this.code = code;
            this.key = key;
            this.messageCode = messageCode;
        }

        String json() {
            JsonObject item = new JsonObject();
            item.addProperty("messageCode", messageCode);
            item.addProperty("message", getMessage());
            JsonArray arr = new JsonArray();
            arr.add(item);
            JsonObject errors = new JsonObject();
            errors.add(key, arr);
            JsonObject root = new JsonObject();
            root.add("errors", errors);
            return root.toString();
        }
    }

    static ApiError bad(String key, String messageCode, String message) {
        return new ApiError(400, key, messageCode, message);
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "general", what + ".not_found", what + " not found.");
    }

    static ApiError unauthorized() {
        return new ApiError(401, "general", "session.invalid", "Session expired. Please log in again.");
    }

    /** A response with an explicit status, headers or raw bytes. */
    static final class Resp {
        int code = 200;
        Object body;
        byte[] raw;
        String contentType = "application/json; charset=utf-8";
        final Map<String, String> headers = new LinkedHashMap<>();

        static Resp json(Object body) { Resp r = new Resp(); r.body = body; return r; }
    }

    static final class Req {
        String method, path, rawBody, token;
        byte[] bytes;
        final Map<String, String> pathParams = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        Store.User user;
        private JsonElement parsed;

        String p(String name) { return pathParams.get(name); }

        String q(String name) { return query.get(name); }

        JsonElement json() {
            if (parsed == null) {
                try {
                    parsed = rawBody == null || rawBody.isBlank() ? new JsonObject() : JsonParser.parseString(rawBody);
                } catch (RuntimeException e) {
                    throw bad("general", "request.invalid", "Request body is not JSON.");
                }
            }
            return parsed;
        }

        JsonObject body() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String s(String field) { return str(body(), field); }
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long lng(JsonObject o, String field) {
        String s = str(o, field);
        if (s == null || s.isBlank()) return null;
        try { return (long) Double.parseDouble(s); } catch (NumberFormatException e) { return null; }
    }

    static Boolean bool(JsonObject o, String field) {
        String s = str(o, field);
        return s == null ? null : Boolean.valueOf(s);
    }

    static List<JsonObject> objects(JsonObject o, String field) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(field);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static String require(JsonObject o, String field) {
        String v = str(o, field);
        if (v == null || v.isBlank()) throw bad(field, field + ".required", field + " is required.");
        return v;
    }

    static Map<String, Object> success(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageCode", code);
        m.put("message", message);
        return m;
    }

    interface Handler {
        Object handle(Req r);
    }

    /** Path templates like "/api/v1/{tenantId}/users/{userId}"; "{name:.+}" may span slashes. */
    static final class Router {
        static final class Route {
            final String method;
            final Pattern pattern;
            final List<String> names;
            final boolean auth;
            final Handler handler;

            Route(String method, Pattern pattern, List<String> names, boolean auth, Handler handler) {
                this.method = method;
                this.pattern = pattern;
                this.names = names;
                this.auth = auth;
                this.handler = handler;
            }
        }

        final List<Route> routes = new ArrayList<>();

        void add(String method, String template, boolean auth, Handler h) {
            List<String> names = new ArrayList<>();
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{([a-zA-Z]+)(?::([^}]+))?}").matcher(template);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start())));
                names.add(m.group(1));
                re.append('(').append(m.group(2) != null ? m.group(2) : "[^/]+").append(')');
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last)));
            routes.add(new Route(method, Pattern.compile(re + "/?"), names, auth, h));
        }

        /** Returns the matching route with the path parameters filled in, or null. */
        Route match(String method, String path, Map<String, String> params, boolean[] pathKnown) {
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown[0] = true;
                if (!r.method.equals(method)) continue;
                for (int i = 0; i < r.names.size(); i++) params.put(r.names.get(i), m.group(i + 1));
                return r;
            }
            return null;
        }
    }
}
