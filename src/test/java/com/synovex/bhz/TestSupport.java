package com.synovex.bhz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.synovex.bhz.backend.Backend;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared by the tests: the backend replacement on a free port, a signed-in seeded user, and
 * waiting for answers that arrive on the main looper.
 */
public class TestSupport {
    public static Backend backend;
    private static String backendUrl;
    private static MockWebServer otherServer;

    /** Starts the backend replacement; the app's base URL points at it until stopBackend. */
    public static Backend startBackend() {
        backend = Backend.start();
        // Saved so useBackend can restore it after answerEveryCall has pointed the app elsewhere.
        backendUrl = System.getProperty("bhz.base_url");
        return backend;
    }

    /**
     * Also ends what a test's screens leave behind in static state: ButterKnife re-enables clicks
     * through a task on the main looper, and screens not destroyed stay subscribed to EventBus.
     */
    public static void stopBackend() {
        // Runs pending main-looper tasks first, so leftover ButterKnife tasks finish before the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            // Clearing the static lets the next getDefault build a fresh bus, dropping every stale
            // subscriber.
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Either server may be null when the test never started it.
        if (otherServer != null) {
            try {
                otherServer.shutdown();
            } catch (IOException ignored) {
            }
            otherServer = null;
        }
        if (backend != null) {
            backend.shutdown();
            backend = null;
        }
    }

    /** Points the app at a server that answers every call with this status and body, until useBackend. */
    public static void answerEveryCall(int status, String body) {
        otherServer = new MockWebServer();
        otherServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Connection: close ends each connection after its response, so none stays pooled.
                return new MockResponse().setResponseCode(status).setBody(body).addHeader("Connection", "close");
            }
        });
        try {
            otherServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // url("/") ends in a slash, so paths like "h5/share/5" append directly.
        System.setProperty("bhz.base_url", otherServer.url("/").toString());
    }

    /** Points the app back at the backend replacement. */
    public static void useBackend() {
        System.setProperty("bhz.base_url", backendUrl);
    }

    /** A load-more that fails, then one that asks for the same page again and gets it. */
    public static void loadMoreFailingOnce(SmartRefreshLayout refresh, RecyclerView list, int count) {
        // Status 500 with an empty body must show the generic server toast, which the await below
        // waits for.
        answerEveryCall(500, "");
        refresh.autoLoadMore();
        await(() -> "服务器开了小差，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        useBackend();
        // the footer's finish animation ends before the next load-more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // await returns quietly on timeout, so the assertion that follows is what fails with the
        // counts.
        await(() -> list.getAdapter().getItemCount() == count);
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /** Signs a seeded user in: stores a valid token under "device_token_key". */
    public static String signIn(String userId) {
        String token = backend.tokenFor(userId);
        SharedPreferencesUtil.setSharedPreferencesData(RuntimeEnvironment.getApplication(), "device_token_key", token);
        return token;
    }

    /** Idles the main looper until cond holds or 10 s pass. */
    public static void await(BooleanSupplier cond) {
        // Wall-clock deadline: 10 000 ms from now, checked after each idle.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle runs only tasks already due; the 10 ms sleep lets network threads post their
            // results.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean() || System.currentTimeMillis() > deadline) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting without checking cond again.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view with this id under root: the screen it started, or null. */
    public static Intent click(View root, int id) {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first screen started is returned; any more stay queued.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The link that signed-in user 1 shares for an article. */
    public static String shareUrl(String articleId) {
        // Valid only while user 1 is signed in; for article "5" it is the base URL followed by
        // "h5/share/5?uid=1".
        return System.getProperty("bhz.base_url") + "h5/share/" + articleId + "?uid=1";
    }

    /** Whether user 1's favourites in the backend replacement hold the article. */
    public static boolean isFavourite(int articleId) {
        synchronized (backend) {
            return backend.state.favourites.stream().anyMatch(f -> f.userId == 1 && f.articleId == articleId);
        }
    }
}
