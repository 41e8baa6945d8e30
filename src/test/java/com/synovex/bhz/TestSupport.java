package com.synovex.bhz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.synovex.bhz.backend.Backend;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the tests: the backend replacement on a free port, a signed-in seeded user, and
 * waiting for answers that arrive on the main looper.
 */
public class TestSupport {
    public static Backend backend;

    /** Starts the backend replacement; the app's base URL points at it until stopBackend. */
    public static Backend startBackend() {
        backend = Backend.start();
        return backend;
    }

    /**
     * Also ends what a test's screens leave behind in static state: ButterKnife re-enables clicks
     * through a task on the main looper, and screens not destroyed stay subscribed to EventBus.
     */
    public static void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (backend != null) {
            backend.shutdown();
            backend = null;
        }
    }

    /** Signs a seeded user in: stores a valid token under "device_token_key". */
    public static String signIn(String userId) {
        String token = backend.tokenFor(userId);
        SharedPreferencesUtil.setSharedPreferencesData(RuntimeEnvironment.getApplication(), "device_token_key", token);
        return token;
    }

    /** Idles the main looper until cond holds or 10 s pass. */
    public static void await(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean() || System.currentTimeMillis() > deadline) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
