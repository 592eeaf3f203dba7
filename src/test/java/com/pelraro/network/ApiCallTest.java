/*
 * Drives the app's two call wrappers end to end. setUp starts a loopback server, points a Retrofit
 * StatusApi at it and seeds the stored token. Each test sends one status code through the call
 * helper, which hands the wrapper a supplier of fresh Calls and a callback that records into
 * outcome, waits, then drains the main looper. Tests then read outcome, the stored token and the
 * next started activity. The base URL test works on the static client configuration, which later
 * test classes share, and restores it at the end.
 */
package com.pelraro.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.pelraro.BuildConfig;
import com.pelraro.application.ApplicationController;
import com.pelraro.network.retrofit.masterdataproxy.MasterDataApiProxy;
import com.pelraro.network.retrofit.proxy.ApiConstant;
import com.pelraro.network.retrofit.utils.ApiCall;
import com.pelraro.network.retrofit.utils.ApiClient;
import com.pelraro.network.retrofit.utils.DataCallbackHelper;
import com.pelraro.network.retrofit.utils.DataSupplyHelper;
import com.pelraro.network.retrofit.utils.NonSslApiCall;
import com.pelraro.network.utils.models.ErrorResponseModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.util.PreferenceStore;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * ApiCall (and NonSslApiCall) against a small HTTP server on loopback (/status/{code} answers with that code; 500 with no body), and
 * the base URL (ApiClient's, and a proxy's) filled with the tenant id stored under "4321".
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallTest {

    interface StatusApi {
        @GET("status/{code}")
        Call<ResponseBody> status(@Path("code") int code);
    }

    private HttpServer server;
    private StatusApi api;
    private Application app;
    /**
     * Null means no callback has fired; the AtomicReference makes a write from the callback's
     * thread visible to the polling loop in call.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which setUp reads back when it builds the base
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context matches every path under /status/, and the tail is parsed as the code to
        // answer with, e.g. /status/422 gives 422; a non-numeric tail would throw inside the
        // handler.
        server.createContext("/status/", exchange -> {
            int code = Integer.parseInt(exchange.getRequestURI().getPath().substring("/status/".length()));
            byte[] body = code == 422
                    ? "{\"errors\":{\"email\":[{\"messageCode\":\"email.invalid\",\"message\":\"Invalid email\"}]}}".getBytes(StandardCharsets.UTF_8)
                    : code == 500 ? new byte[0] : "{}".getBytes(StandardCharsets.UTF_8);
            // Every response, errors included, carries this header; the success test expects the
            // stored token to become fresh-token, without the Bearer prefix.
            exchange.getResponseHeaders().add("Authorization", "Bearer fresh-token");
            // A length of -1 tells HttpServer that no body follows, which is how the 500 reply
            // goes out empty; other replies send their exact length.
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Retrofit rejects a base URL whose path does not end in a slash; no converter is added
        // because ResponseBody needs none.
        api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .build().create(StatusApi.class);
        app = RuntimeEnvironment.getApplication();
        // A non-empty starting token lets the tests tell a cleared session (empty string) from a
        // refreshed one (fresh-token).
        PreferenceStore.Companion.putString(app, "token", "old-token");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void call(int code) throws InterruptedException {
        call(code, false);
    }

    private void call(int code, boolean nonSsl) throws InterruptedException {
        // The lambda builds a new Call each time it is invoked.
        DataSupplyHelper<Call<ResponseBody>> supplier = () -> api.status(code);
        // Whichever method fires stores its argument, so a test tells success from error by the
        // stored type: ResponseBody or List.
        DataCallbackHelper<ResponseBody> callback = new DataCallbackHelper<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        outcome.set(data);
                    }

                    @Override
                    public void onError(List<ErrorResponseModel> errors) {
                        outcome.set(errors);
                    }
                };
        if (nonSsl) NonSslApiCall.Companion.getInstance().call(app, supplier, callback);
        else ApiCall.Companion.getInstance().call(app, supplier, callback);
        // The logout path calls back nothing; give any callback time to come, then let the main looper run.
        long end = System.currentTimeMillis() + 2000;
        // Polls every 20 ms; when nothing arrives, as expected after 401 or 403, the loop runs the
        // full 2000 ms, about 100 sleeps.
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Runs what is queued on Robolectric's main looper plus tasks due within 100 ms, so
        // main-thread work triggered by the call finishes before the assertions.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private void assertLoggedOut() {
        assertNull("no callback after 401/403", outcome.get());
        // The empty-string default lets both a removed key and an empty stored value pass.
        assertEquals("", PreferenceStore.Companion.getString(app, "token", ""));
        // This also takes the intent off the shadow's queue, so a second call would return the
        // next one or null.
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.meltalin.link.view.login.LoginActivity", next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void unauthorized_logsOut() throws Exception {
        call(401);
        assertLoggedOut();
    }

    @Test
    public void forbidden_logsOut() throws Exception {
        call(403);
        assertLoggedOut();
    }

    @Test
    public void success_keepsTheSessionAndSavesTheNewToken() throws Exception {
        call(200);
        assertTrue(outcome.get() instanceof ResponseBody);
        assertEquals("fresh-token", PreferenceStore.Companion.getString(app, "token", ""));
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void errorBody_reachesOnError() throws Exception {
        call(422);
        // Had the success callback fired, this cast throws ClassCastException; had none fired,
        // get(0) throws NullPointerException.
        List<ErrorResponseModel> errors = (List<ErrorResponseModel>) outcome.get();
        assertEquals("email.invalid", errors.get(0).getMessageCode());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void errorWithoutBody_reachesOnErrorWithAMessage() throws Exception {
        call(500);
        List<ErrorResponseModel> errors = (List<ErrorResponseModel>) outcome.get();
        assertEquals("Something went wrong. Please try again.", errors.get(0).getMessage());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void nonSslCall_errorWithoutBody_reachesOnErrorWithAMessage() throws Exception {
        call(500, true);
        List<ErrorResponseModel> errors = (List<ErrorResponseModel>) outcome.get();
        assertEquals("Something went wrong. Please try again.", errors.get(0).getMessage());
    }

    @Test
    public void baseUrl_isFilledWithTheStoredTenantId() {
        // The preference writes below go through app, so this first checks that it is the object
        // ApplicationController hands out.
        assertSame(app, ApplicationController.getInstance());
        PreferenceStore.AuthTokenHelper.putString(app, "4321", "acme");
        ApiClient.Companion.initBaseUrl("http://127.0.0.1:8089/%s/");
        assertEquals("http://127.0.0.1:8089/acme/", ApiClient.Companion.initRetrofit().baseUrl().toString());

        PreferenceStore.AuthTokenHelper.remove(app, "4321");
        ApiClient.Companion.initBaseUrl("https://%s.api.service.example/");
        // With the key removed, the expected URL carries the key name 4321 itself in place of %s.
        assertEquals("https://4321.api.service.example/", ApiClient.Companion.initRetrofit().baseUrl().toString());

        // A proxy sets the base URL again when the stored tenant id changes.
        String template = BuildConfig.API_BASE_URL.isEmpty() ? ApiConstant.BASE_URL : BuildConfig.API_BASE_URL;
        MasterDataApiProxy proxy = MasterDataApiProxy.Companion.getInstance();
        PreferenceStore.AuthTokenHelper.putString(app, "4321", "t1");
        // The same proxy is read after each write, so moving the tenant from t1 to t2 must change
        // its client's base URL.
        assertEquals(String.format(template, "t1"), proxy.getClient().baseUrl().toString());
        PreferenceStore.AuthTokenHelper.putString(app, "4321", "t2");
        assertEquals(String.format(template, "t2"), proxy.getClient().baseUrl().toString());
        // The client is shared with later test classes: leave it on the configured server.
        ApiClient.Companion.initBaseUrl(template);
    }
}
