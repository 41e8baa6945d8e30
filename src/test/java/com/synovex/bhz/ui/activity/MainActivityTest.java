/*
 * Robolectric tests for MainActivity against the test backend that TestSupport starts before each
 * test and stops after it. start() builds the activity through its full setup and idles the main
 * looper so delayed posts run. shown() and tabs() then read the fragments in R.id.ly_content to
 * tell which tab is visible and how many tab fragments exist. The tests cover tab switching and
 * restore on recreate, an expired login, the guide URLs saved at start, and the optional and
 * forced update dialogs.
 */
package com.synovex.bhz.ui.activity;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.component.dialog.CheckVersionDialog;
import com.synovex.bhz.ui.fragment.ArticleFragment;
import com.synovex.bhz.ui.fragment.MyFragment;
import com.synovex.bhz.ui.fragment.TeamFragment;
import com.synovex.bhz.ui.fragment.VideoFragment;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set only by start(), while tearDown destroys it unconditionally, so every test must call
     * start() or tearDown throws a NullPointerException.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        // Replaces the backend's popups with an empty list before the activity is built, so
        // start-up gets none from it.
        TestSupport.backend.state.popups = new ArrayList<>();
        // not the first open: no red-envelope dialog
        SharedPreferencesUtil.setSharedPreferencesData(app, "is_first_open_app", true);
    }

    @After
    public void tearDown() {
        // MainActivity stays subscribed to EventBus until it is destroyed
        controller.destroy();
        TestSupport.stopBackend();
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by the given time and runs each task posted or
        // delayed into that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(700);
        return controller.get();
    }

    private static Fragment shown(MainActivity activity) {
        // Returns the first non-hidden fragment in the content container, or null if none is added
        // or all are hidden; switching tabs hides and shows fragments rather than replacing them.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.ly_content && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static int tabs(MainActivity activity) {
        int n = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.ly_content) n++;
        }
        return n;
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle(200);
    }

    private static CheckVersionDialog versionDialog() {
        // Searches every dialog shown during the test, not only the visible one, so a dismissed
        // update dialog is still found; returns null if no CheckVersionDialog was ever shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CheckVersionDialog) return (CheckVersionDialog) d;
        }
        return null;
    }

    @Test
    public void tabsAreKeptAndSwitched_myBannerOpensTeam() {
        TestSupport.signIn("1");
        MainActivity activity = start();
        Fragment article = shown(activity);
        assertTrue(article instanceof ArticleFragment);
        assertTrue(activity.findViewById(R.id.article_ll).isSelected());

        click(activity, R.id.video_ll);
        assertTrue(shown(activity) instanceof VideoFragment);
        assertTrue(article.isHidden());
        click(activity, R.id.my_ll);
        Fragment my = shown(activity);
        assertTrue(my instanceof MyFragment);
        click(activity, R.id.article_ll);
        assertSame(article, shown(activity));
        // Three tabs have been visited, so there are three fragments; going back to the article
        // tab reuses the first instance instead of adding a fourth.
        assertEquals(3, tabs(activity));

        click(activity, R.id.my_ll);
        assertSame(my, shown(activity));
        // The banner inside MyFragment switches the activity to the team tab, and the team tab's
        // bottom item becomes selected.
        my.getView().findViewById(R.id.banner_iv).performClick();
        idle(200);
        assertTrue(shown(activity) instanceof TeamFragment);
        assertTrue(activity.findViewById(R.id.team_ll).isSelected());
        // the seed's version code is the installed one: no update offered
        assertNull(versionDialog());

        // recreated, it keeps its four restored tabs and adds none
        controller.recreate();
        idle(700);
        // Four fragments exist by now (article, video, my and team); after recreate the count
        // stays four and the article tab is the one shown.
        assertEquals(4, tabs(controller.get()));
        assertTrue(shown(controller.get()) instanceof ArticleFragment);
    }

    @Test
    public void expiredLoginReturnsHomeAndOpensLogin() {
        TestSupport.signIn("1");
        MainActivity activity = start();
        click(activity, R.id.video_ll);
        TestSupport.backend.state.tokens.clear();

        click(activity, R.id.my_ll);
        // Polls until the activity is finishing, idling 50 ms each round so that main-thread
        // replies get handled.
        await(() -> {
            idle(50);
            return activity.isFinishing();
        });
        // When the token is refused, the activity returns to the article tab and starts the login
        // screen before finishing.
        assertTrue(shown(activity) instanceof ArticleFragment);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginWeChatActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void storesGuideUrlsAtStart() {
        start();
        String base = System.getProperty("bhz.base_url");
        // Waits for the last of the three keys. Each stored URL is the bhz.base_url system
        // property plus its guide path, for example base + "h5/guide/problem".
        await(() -> !SharedPreferencesUtil.getSharedPreferencesData(app, "guide_problem_url").isEmpty());
        assertEquals(base + "h5/guide/beginner", SharedPreferencesUtil.getSharedPreferencesData(app, "guide_beginner_guide_url"));
        assertEquals(base + "h5/guide/make-money", SharedPreferencesUtil.getSharedPreferencesData(app, "guide_makemoney_url"));
        assertEquals(base + "h5/guide/problem", SharedPreferencesUtil.getSharedPreferencesData(app, "guide_problem_url"));
    }

    @Test
    public void newerVersionOffersUpdateThatDownloadsApk() throws Exception {
        // Version code 2 in the backend is above the installed one, so an optional update is
        // offered with its cancel button visible.
        TestSupport.backend.state.version.versionCode = 2;
        TestSupport.signIn("1");
        start();
        await(() -> versionDialog() != null);
        CheckVersionDialog dialog = versionDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_tv).getVisibility());

        dialog.findViewById(R.id.update_tv).performClick();
        assertFalse(dialog.isShowing());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(R.mipmap.logo, notification.getSmallIcon().getResId());
        // The APK is saved in the external cache dir under a name built from the offered version
        // code, so code 2 gives bhz-2.apk.
        File apk = new File(app.getExternalCacheDir(), "bhz-2.apk");
        assertEquals("download/bhz.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        TestSupport.backend.state.version.versionCode = 2;
        // With isForce set, the dialog hides cancel, ignores back and stays open after update,
        // while the download still posts a notification.
        TestSupport.backend.state.version.isForce = true;
        TestSupport.signIn("1");
        start();
        await(() -> versionDialog() != null);
        CheckVersionDialog dialog = versionDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_tv).getVisibility());

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.update_tv).performClick();
        assertTrue(dialog.isShowing());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
    }
}
