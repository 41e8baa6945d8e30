/*
 * Robolectric tests for TransmitActivity with user 1 signed in. They check its totals and rule
 * text, then follow the hand-off to MyEarningsActivity, where one packet is claimed, and the
 * ranking icon of a reused row holder. row() finds a list row by its reward text and is also used
 * by MyEarningsActivityTest.
 */
package com.synovex.bhz.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.synovex.bhz.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.backend.State;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransmitActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("1");
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** The row of the earnings list showing this reward. */
    static View row(RecyclerView list, String reward) {
        // Measures and lays the list out at 1080 by 3000 px so its rows exist as children without
        // a window pass. Only rows that fit in that height are searched, and null is returned when
        // no child's money text equals reward.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.money_tv).equals(reward)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void showsTodaysRewardsAndTheEarningsPageClaimsAPacketOnce() {
        TransmitActivity transmit = Robolectric.buildActivity(TransmitActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // Waits until the reward total shows 1.20 before reading the other labels.
        TestSupport.await(() -> text(transmit.getWindow().getDecorView(), R.id.number_tv).equals("1.20"));
        assertEquals("0.70", transmit.all_money_tv.getText().toString());
        assertTrue(transmit.rule_htv.getText().toString().startsWith("徒弟每天转发满5篇"));
        assertEquals(1, transmit.recycler_view.getAdapter().getItemCount());

        transmit.my_earnings_tv.performClick();
        Intent intent = shadowOf(transmit).getNextStartedActivity();
        assertEquals(MyEarningsActivity.class.getName(), intent.getComponent().getClassName());
        // MyEarningsActivity is built from the intent TransmitActivity started, just as that
        // navigation would launch it.
        MyEarningsActivity earnings = Robolectric.buildActivity(MyEarningsActivity.class, intent).setup().get();
        RecyclerView list = earnings.findViewById(R.id.recycler_view);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("已领取", text(row(list, "0.20"), R.id.state_tv));
        TextView claim = row(list, "0.50").findViewById(R.id.state_tv);
        assertEquals("立即领取", claim.getText().toString());
        // Claiming the 0.50 packet switches its label to the claimed text and disables it, so a
        // second tap cannot claim again. In the backend, packet 0 becomes received and user 0's
        // balance becomes 36.1.
        claim.performClick();
        TestSupport.await(() -> text(row(list, "0.50"), R.id.state_tv).equals("已领取"));
        assertEquals("已领取", text(row(list, "0.50"), R.id.state_tv));
        assertFalse(row(list, "0.50").findViewById(R.id.state_tv).isEnabled());
        assertTrue(TestSupport.backend.state.packets.get(0).received);
        assertEquals(36.1, TestSupport.backend.state.users.get(0).balance, 1e-9);
    }

    @Test
    public void aHolderReboundBelowTheThirdRowShowsNoRankingIcon() {
        // Adds four packets for user 1 from user 4, dated like seeded packet 0, so the list grows
        // from one row to five.
        for (int i = 0; i < 4; i++) {
            State.Packet packet = new State.Packet();
            packet.id = 10 + i;
            packet.userId = 1;
            packet.fromUserId = 4;
            packet.reward = 0.1;
            packet.createTime = TestSupport.backend.state.packets.get(0).createTime;
            TestSupport.backend.state.packets.add(packet);
        }
        TransmitActivity transmit = Robolectric.buildActivity(TransmitActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView.Adapter adapter = transmit.recycler_view.getAdapter();
        TestSupport.await(() -> adapter.getItemCount() == 5);
        // One holder is created by hand and bound twice, as RecyclerView does when it reuses a
        // holder. Position 0 sets a ranking drawable, and position 4, past the first three, must
        // clear it rather than keep the old one.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(transmit.recycler_view, 0);
        ImageView ranking = holder.itemView.findViewById(R.id.ranking_iv);
        adapter.onBindViewHolder(holder, 0);
        assertNotNull(ranking.getDrawable());
        adapter.onBindViewHolder(holder, 4);
        assertNull(ranking.getDrawable());
    }
}
