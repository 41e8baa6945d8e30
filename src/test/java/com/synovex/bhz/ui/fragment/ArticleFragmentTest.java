/*
 * Exercises the article tab of MainActivity against the test backend, covering the category tag
 * list, the pager of per-category pages (list pages for some categories, waterfall pages for
 * others), pull-to-refresh of categories, and the dialogs shown on open. open() builds
 * MainActivity, advances the looper and finds the ArticleFragment. page() finds whichever
 * ArticleMediaFragment or ArticleVideoFragment currently holds the user-visible hint. tearDown
 * destroys the controller before stopping the backend, so every test must call open() first;
 * otherwise controller is still null.
 */
package com.synovex.bhz.ui.fragment;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.backend.State;
import com.synovex.bhz.component.dialog.NewRedEnvelopesDialog;
import com.synovex.bhz.component.dialog.PriceHikeDialog;
import com.synovex.bhz.component.dialog.TakeRewardDialog;
import com.synovex.bhz.ui.activity.LoginWeChatActivity;
import com.synovex.bhz.ui.activity.MainActivity;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.time.Duration;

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
public class ArticleFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by open() and destroyed in tearDown, which keeps one MainActivity per test.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // MainActivity stays subscribed to EventBus until it is destroyed
        controller.destroy();
        TestSupport.stopBackend();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ArticleFragment open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Advancing 700 ms of main-looper time lets pending startup work run, so the tab's
        // fragments exist before the search below.
        idle(700);
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ArticleFragment) return (ArticleFragment) f;
        }
        throw new AssertionError("no article tab");
    }

    /** The page that the pager shows. */
    private static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The pager marks only its current item with the user-visible hint, so at most one
            // page matches. The type argument is only a cast, so asking for the wrong page type
            // throws ClassCastException.
            if ((f instanceof ArticleMediaFragment || f instanceof ArticleVideoFragment) && f.getUserVisibleHint()) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void tagsGivePagesThatLoadMoreAndRefresh() {
        // With is_first_open_app already true, the red-envelope dialog that the second test
        // expects on a fresh start is not involved here.
        SharedPreferencesUtil.setSharedPreferencesData(app, "is_first_open_app", true);
        State state = TestSupport.backend.state;
        // Adds nine items to category 1 with ids 100 to 108, and nine to category 3 with ids 200
        // to 208.
        for (int i = 0; i < 9; i++) {
            State.Article a = new State.Article();
            a.id = 100 + i;
            a.categoryId = 1;
            a.title = "第" + i + "篇";
            state.articles.add(a);
            State.Article v = new State.Article();
            v.id = 200 + i;
            v.categoryId = 3;
            v.title = "第" + i + "个视频";
            state.articles.add(v);
        }
        ArticleFragment fragment = open();
        MainActivity activity = controller.get();
        // The backend's starting categories give three tags; adding a category further down raises
        // this to four.
        await(() -> fragment.mRecyclerView.getAdapter().getItemCount() == 3);
        ArticleMediaFragment list = page(activity, ArticleMediaFragment.class);
        await(() -> list.recycler_view.getAdapter().getItemCount() == 10);
        TestSupport.loadMoreFailingOnce(list.refresh_layout, list.recycler_view, 12);

        // Tapping the tag at position 2 moves the pager to item 2, whose page is the waterfall
        // ArticleVideoFragment.
        fragment.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, fragment.viewPager.getCurrentItem());
        ArticleVideoFragment waterfall = page(activity, ArticleVideoFragment.class);
        await(() -> waterfall.recycler_view.getAdapter().getItemCount() == 10);
        TestSupport.loadMoreFailingOnce(waterfall.refresh_layout, waterfall.recycler_view, 12);

        State.Category food = new State.Category();
        food.categoryId = 4;
        food.name = "美食";
        food.type = 1;
        state.categories.add(food);
        // autoRefresh reloads the categories. Idling 1000 ms lets the refresh and its request run
        // before the tag count is awaited.
        fragment.refreshLayout.autoRefresh();
        idle(1000);
        await(() -> fragment.mRecyclerView.getAdapter().getItemCount() == 4);
        assertEquals(4, fragment.viewPager.getAdapter().getCount());

        // reordered categories: the first tab shows the first category's page
        state.categories.add(0, state.categories.remove(2));
        fragment.viewPager.setCurrentItem(0);
        fragment.refreshLayout.autoRefresh();
        idle(1000);
        await(() -> page(activity, Fragment.class) == waterfall);
        assertEquals(0, fragment.viewPager.getCurrentItem());
        // assertSame shows that the existing page object was reused for its category's new
        // position rather than rebuilt.
        assertSame(waterfall, page(activity, Fragment.class));
    }

    @Test
    public void firstOpenRedEnvelopeLeadsToWeChatLogin() {
        // Without the first-open flag, opening the tab shows NewRedEnvelopesDialog. Back leaves it
        // open, and its WeChat button closes it, finishes MainActivity, starts LoginWeChatActivity
        // and stores the flag as true.
        open();
        MainActivity activity = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NewRedEnvelopesDialog);
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.we_chat_tv).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(LoginWeChatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedPreferencesUtil.getBooleanSharedPreferencesData(app, "is_first_open_app", false));
    }

    @Test
    public void popupsShowOneAfterAnotherInServerOrder() {
        // Signed in as user 1 with the flag set, the backend's popups appear one at a time. The
        // price-hike dialog comes first with its confirm button visible, and confirming it brings
        // the reward dialog with 0.30元.
        SharedPreferencesUtil.setSharedPreferencesData(app, "is_first_open_app", true);
        TestSupport.signIn("1");
        open();
        await(() -> ShadowDialog.getLatestDialog() instanceof PriceHikeDialog);
        Dialog priceHike = ShadowDialog.getLatestDialog();
        assertEquals("单价上调", ((TextView) priceHike.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, priceHike.findViewById(R.id.confirm_tv).getVisibility());

        priceHike.findViewById(R.id.confirm_tv).performClick();
        // The next dialog is created only after the confirm click, so the looper is advanced
        // before reading the latest dialog.
        idle(100);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof TakeRewardDialog);
        assertEquals("0.30元", ((TextView) reward.findViewById(R.id.money_tv)).getText().toString());
    }
}
