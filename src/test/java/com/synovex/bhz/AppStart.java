package com.synovex.bhz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.synovex.bhz.ui.activity.LoginWeChatActivity;
import com.synovex.bhz.ui.activity.MainActivity;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app from its start, as the README's start command runs it: the backend replacement in this
 * process, then the manifest's launcher activity, followed screen by screen, printing each. Run
 * only by that command (-Dtest=AppStart), not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        TestSupport.startBackend();
        try {
            System.out.println("backend replacement at " + System.getProperty("bhz.base_url"));
            // With no token stored, the first launch still ends on the main screen.
            assertEquals(MainActivity.class, walk(launch("first launch")).getClass());
            TestSupport.signIn("1");
            assertEquals(MainActivity.class, walk(launch("launch signed in as seeded user 1")).getClass());
            // a later launch after a logout: not the first one, and no token
            SharedPreferencesUtil.setSharedPreferencesData(app, "is_first_login", false);
            SharedPreferencesUtil.setSharedPreferencesData(app, "device_token_key", "");
            // Not walked: the login screen has none of the main screen's tabs.
            assertEquals(LoginWeChatActivity.class, launch("later launch without a token").getClass());
        } finally {
            TestSupport.stopBackend();
        }
    }

    /** Taps the four tabs of the main screen; prints the tab shown and any screen opened. */
    private static Activity walk(Activity main) {
        // Each tab gets 700 ms of looper time for its fragment and requests before the check.
        for (int id : new int[]{R.id.article_ll, R.id.video_ll, R.id.team_ll, R.id.my_ll}) {
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                // Only the visible fragment in the content container counts as the tab shown.
                if (f.getId() == R.id.ly_content && !f.isHidden()) {
                    System.out.println("  tab shown: " + f.getClass().getSimpleName());
                }
            }
            // Takes one started screen per tab, so a tab that opens two leaves the second queued
            // until the next drain.
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (opened != null) {
                System.out.println("  screen opened: " + opened.getComponent().getShortClassName());
            }
        }
        return main;
    }

    /** Starts the launcher activity, lets its second pass and opens the screen it asks for. */
    private Activity launch(String what) throws Exception {
        // The condition itself pops one started intent per turn, so screens from earlier can't be
        // mistaken for this launch's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the last run opened and nobody followed
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(intent);
        System.out.println(what + ": " + splash.getClass().getSimpleName());
        // One second of looper time lets the launcher start its next screen; start throws on a
        // null intent if it hasn't.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity next = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("  then: " + next.getClass().getSimpleName());
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The component must name an activity class on the classpath; setup then runs create,
        // start and resume.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return activity;
    }
}
