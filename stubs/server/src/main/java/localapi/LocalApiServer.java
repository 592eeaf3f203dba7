// Stand-in for the app's REST server (stubs/), written from the app's callers
// (com/pelraro/network/retrofit/**: the *ApiConstant classes, the Retrofit interfaces and the
// response models). Every proxy's base URL points at this one server, so all paths arrive here.
//
// Served paths ({t} = tenant id, any value; "auth" = needs "Authorization: Bearer <token>"):
//  masterdata proxy : GET /api/v1/1/versions/{appType}/{deviceType}/{version}
//                     GET /api/v1/{t}/static-content (auth)
//  account proxy    : GET /api/v1/{t}/organizations/organization-code/{orgCode}
//                     GET /api/v1/{t}/organizations/{orgId} (auth), GET /api/v1/{t}/org-consents/{orgId} (auth)
//                     GET /api/v1/1/countries, /api/v1/1/states, /api/v1/1/cities
//                     POST|DELETE /api/v1/{t}/users/sessions (login / logout), POST .../users/sessions/farmacias
//                     POST /api/v1/{t}/signup, POST /api/v1/{t}/providers-signup
//                     POST /api/v1/{t}/otps (auth, or none for a registered number), PUT /api/v1/{t}/otps/verify (auth; with
//                     ?projection=forgot-password no auth), POST /api/v1/{t}/forgot-password,
//                     POST /api/v1/{t}/reset-password, PUT /api/v1/{t}/users/{userId}/change-password (auth)
//                     POST /api/v1/{t}/verify-email, GET /api/v1/{t}/users/{userId}/verify-email (auth)
//                     GET|PUT /api/v1/{t}/patients/{patientUserId}, PUT .../patients/{id}/delete-patient (auth)
//                     GET /api/v1/{t}/providers/{providerUserId}, PUT /api/v1/{t}/providers (auth)
//                     GET|POST /api/v1/{t}/addresses..., PUT|DELETE /api/v1/{t}/addresses/{addressId} (auth)
//                     GET /api/v1/{t}/specializations, GET /api/v1/{t}/qualifications
//                     GET|PUT /api/v1/{t}/provider-appointment-types/{providerUserId} (auth)
//                     GET /api/v1/{t}/providerRatings/{providerUserId} (auth)
//                     GET|PUT /api/v1/{t}/provider-weekly-schedules/{providerUserId}, DELETE .../{id} (auth)
//                     GET /api/v1/{t}/provider-date-interval-schedules/{providerUserId} (auth)
//                     PUT /api/v1/{t}/provider-exception-schedules/{providerUserId}, DELETE .../{id} (auth)
//                     POST /api/v1/{t}/user-invitation, POST /api/v1/{t}/contact-us, PUT /api/v1/{t}/organizations (auth)
//                     PUT /api/v1/{t}/appointments/{appointmentId}/payment-success (auth; always 402: unpaid)
//  appointment proxy: GET|POST|PUT /api/v1/{t}/appointments, GET /api/v1/{t}/appointments/{id} (auth)
//                     PUT .../appointments/{id}/status|cancel-appointment|request-cancellation|
//                         cancel-due-to-payment-failure (auth), GET .../{id}/join-call (auth)
//                     GET|POST .../appointments/{id}/consents, GET .../{id}/data-consents (auth)
//                     DELETE .../appointments/{id}/files/{appointmentsFileId} (auth; files attach via PUT .../appointments)
//                     GET .../appointments/{id}/recordings/{appointmentFileId} (auth; none stored: 404)
//                     POST /api/v1/{t}/file/{type} (multipart "files" [+ "file" = name]), GET .../file/{fileId} (auth)
//                     GET /api/v1/{t}/payment-gateway/cusomers/cards, PUT|DELETE .../cusomers/card (auth)
//                     POST /api/v1/{t}/payment-gateway/payments (auth; always 402: nothing is charged)
//                     GET /api/v1/{t}/public/appointments/{id}/data-consents, PUT .../public/appointments/{id}/status
//                     GET /api/v1/{t}/public/providers, GET /api/v1/{t}/public/providers/{id} (auth)
//                     GET /api/v1/{t}/patients, GET /api/v1/{t}/patients/associated-with-provider (auth)
//                     POST /api/v1/{t}/providerRatings, POST /api/v1/{t}/appointment-rating (auth)
//                     GET /api/v1/{t}/pre-appointment-triages/questions|{appointmentId}|question-answers/{id},
//                     PUT /api/v1/{t}/pre-appointment-triages, POST .../pre-appointment-triages/submit-answers (auth)
//                     POST|GET /api/v1/{t}/appointment-prescriptions[/{appointmentId}] (auth)
//                     POST|GET|DELETE /api/v1/{t}/appointment-medications[/{id}] (auth)
//                     GET /api/v1/{t}/notifications/{userId}, .../{userId}/unread-count, PUT .../notifications/readall (auth)
//                     POST /api/v1/{t}/users/{userId}/user-devices (auth)
//                     POST /api/v1/{t}/video-sessions/users (auth)
//                     GET /api/v1/1/video-sessions/meeting-details/{meetingCode}
//                     PUT|GET /api/v1/{t}/public/appointment-sessions[/{meetingCode}]
//  newbooking proxy : GET /api/v1/{t}/provider-available-schedules[-tz-aware|-count]/{providerUserId} (auth)
//                     PUT /api/v1/{t}/appointments/{appointmentId}/insurance (auth)
//                     GET /api/v1/{t}/promotions/validate-promocode, GET .../promotions/promo-code/{code} (auth)
//  zoom proxy       : GET /v2/users/{userId}/token?type=token|zak, GET /v2/meetings/{meetingId},
//                     GET /v2/meetings/{meetingId}/recordings, GET /v2/past_meetings/{meetingId}[/participants]
//                     (its Retrofit interface is missing from the tree; see MODELS.md)
//  paymaya proxy    : POST /payments/v1/payment-tokens (a token for the typed card; nothing is charged)
// Not served: stripes/*, paymongo/*, and the template proxy's oauth2/token and
// activities paths.
package localapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalApiServer {

    public static final int DEFAULT_PORT = 8089;

    private final HttpServer http;
    private final Store store;
    private final Api.Router router = new Api.Router();
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "local-api");
        t.setDaemon(true);
        return t;
    });

    private LocalApiServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        MasterDataRoutes.register(router, store);
        AccountRoutes.register(router, store);
        AppointmentRoutes.register(router, store);
        BookingRoutes.register(router, store);
        ZoomRoutes.register(router, store);
        FileRoutes.register(router, store);
        CardRoutes.register(router, store);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts on 127.0.0.1 with the seeded store; port 0 picks a free port. */
    public static LocalApiServer start(int port) {
        return start(port, Store.seeded());
    }

    public static LocalApiServer start(int port, Store store) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
            LocalApiServer s = new LocalApiServer(http, store);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The in-memory data; lock on it when changing it while requests may run. */
    public Store store() { return store; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        LocalApiServer s = start(port);
        System.out.println("Local API server on " + s.baseUrl() + " (patient " + Store.PATIENT_EMAIL + " / "
                + Store.PATIENT_PASSWORD + ", physician " + Store.PHYSICIAN_EMAIL + " / " + Store.PHYSICIAN_PASSWORD + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Api.Resp resp;
        try {
            resp = dispatch(ex);
        } catch (Api.ApiError e) {
            resp = new Api.Resp();
            resp.code = e.code;
            resp.raw = e.json().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Api.ApiError err = new Api.ApiError(500, "general", "something.went_wrong", String.valueOf(e.getMessage()));
            resp = new Api.Resp();
            resp.code = 500;
            resp.raw = err.json().getBytes(StandardCharsets.UTF_8);
        }
        byte[] bytes = resp.raw != null ? resp.raw : Api.GSON.toJson(resp.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(resp.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Api.Resp dispatch(HttpExchange ex) throws IOException {
        Api.Req r = new Api.Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                // repeated keys (e.g. the fixed "search=" plus a map entry): a non-empty value wins
                if (!v.isEmpty() || !r.query.containsKey(k)) r.query.put(k, v);
            }
        }
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        try (InputStream in = ex.getRequestBody()) {
            r.bytes = in.readAllBytes();
            r.rawBody = new String(r.bytes, StandardCharsets.UTF_8);
        }
        boolean[] known = {false};
        Map<String, String> params = new LinkedHashMap<>();
        Api.Router.Route route = router.match(r.method, r.path, params, known);
        if (route == null) {
            throw known[0] ? new Api.ApiError(405, "general", "method.not_allowed", r.method + " not allowed on " + r.path)
                    : new Api.ApiError(404, "general", "path.not_found", "No such path: " + r.path);
        }
        r.pathParams.putAll(params);
        synchronized (store) {
            String auth = r.headers.get("authorization");
            if (auth != null) {
                String[] parts = auth.trim().split(" ");
                r.token = parts[parts.length - 1];
                String userId = store.sessions.get(r.token);
                r.user = userId == null ? null : store.user(userId);
            }
            if (route.auth && r.user == null) throw Api.unauthorized();
            Object out = route.handler.handle(r);
            return out instanceof Api.Resp ? (Api.Resp) out : Api.Resp.json(out);
        }
    }
}
