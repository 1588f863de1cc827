/*
 * Runs OkGo requests against a local MockWebServer and records the order of the callbacks in
 * events. Each test enqueues one response and starts a request with the shared callback.
 * awaitFinish then pumps Robolectric's main looper until onFinish is recorded, because the
 * callbacks run on that looper and would not run without it. Only then does the test take the
 * recorded request and compare its method, path, headers and body, and the event order.
 */
package com.lzy.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The OkGo stand-in: requests reach the server as built, and the callbacks run in order on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class OkGoTest {
    private MockWebServer server;
    /**
     * Written by the callback and polled by awaitFinish. JUnit creates a new test instance for
     * each test method, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private final StringCallback callback = new StringCallback() {
        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onSuccess(Response<String> response) {
            // Records the body together with the outcome, so "success hello" shows both which
            // callback ran and which body reached it.
            events.add("success " + response.body());
        }

        @Override
        public void onError(Response<String> response) {
            events.add("error " + response.body());
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }
    };

    @Before
    public void setUp() throws Exception {
        // A new server for each test, listening on a free local port; server.url builds addresses
        // on that port.
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until onFinish has been called, for at most five seconds. */
    private void awaitFinish() throws InterruptedException {
        // After 5000 ms the loop stops without failing by itself, and the event assertion then
        // shows what did arrive.
        long end = System.currentTimeMillis() + 5000;
        while (!events.contains("finish") && System.currentTimeMillis() < end) {
            // Runs the tasks already posted to the main looper. The 10 ms sleep gives the network
            // thread time to post more between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void getSendsParamsAndHeadersAndDeliversTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("hello"));

        OkGo.<String>get(server.url("/api/items").toString())
                .headers("X-Auth-Token", "secret")
                .params("roomId", "r 1")
                .params("page", 2)
                .execute(callback);
        awaitFinish();

        // takeRequest waits for the request the server received; it has already arrived, because
        // onFinish came after the response.
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        // The space in "r 1" is sent as %20, and the params keep their insertion order: roomId
        // first, then page.
        assertEquals("/api/items?roomId=r%201&page=2", request.getPath());
        assertEquals("secret", request.getHeader("X-Auth-Token"));
        assertEquals("[start, success hello, finish]", events.toString());
    }

    @Test
    public void postSendsParamsAsAForm() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));

        OkGo.<String>post(server.url("/api/send").toString())
                .params("name", "a&b")
                .params("count", 3)
                .execute(callback);
        awaitFinish();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // The & in "a&b" is sent as %26 so that it is not read as a field separator, and the
        // integer 3 is sent as "3".
        assertEquals("name=a%26b&count=3", request.getBody().readUtf8());
        assertEquals("[start, success ok, finish]", events.toString());
    }

    @Test
    public void serverErrorGoesToOnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("broken"));

        OkGo.<String>get(server.url("/api/fail").toString()).execute(callback);
        awaitFinish();

        // A 500 response reaches onError rather than onSuccess, the error body "broken" is still
        // delivered, and onFinish follows.
        assertEquals("[start, error broken, finish]", events.toString());
    }
}
