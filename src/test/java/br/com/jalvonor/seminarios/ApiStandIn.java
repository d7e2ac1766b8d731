package br.com.jalvonor.seminarios;

import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The API for the tests: one MockWebServer on this machine for the whole run, because APIClient
 * reads its base URL once. Each test calls reset() before the app touches the API, then says what
 * each route answers; any other route answers 404.
 */
public final class ApiStandIn {

    private static MockWebServer server;
    private static final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    public static synchronized void reset() throws IOException {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    MockResponse answer = answers.get(request.getPath());
                    return answer != null ? answer : new MockResponse().setResponseCode(404);
                }
            });
            server.start(InetAddress.getLoopbackAddress(), 0);
            System.setProperty("seminarios.api.url", server.url("/api/").toString());
        }
        answers.clear();
    }

    /** route is relative to the API base, e.g. "events/1/speakers". */
    public static void answer(String route, String json) {
        answers.put("/api/" + route, new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    public static void fail(String route) {
        answers.put("/api/" + route, new MockResponse().setResponseCode(500));
    }

    /**
     * Runs the main looper, where the app's requests deliver, until the condition holds. Each turn
     * also moves the clock past the next frame, when bindings and layout run.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
