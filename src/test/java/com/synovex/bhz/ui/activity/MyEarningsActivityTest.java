/*
 * Robolectric test that opens MyEarningsActivity for signed-in user 1 against the started backend
 * and checks how an expired red packet row looks. Rows are found by their reward text through
 * TransmitActivityTest.row.
 */
package com.synovex.bhz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyEarningsActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("1");
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void anExpiredPacketIsNotClaimable() {
        MyEarningsActivity earnings = Robolectric.buildActivity(MyEarningsActivity.class).setup().get();
        RecyclerView list = earnings.findViewById(R.id.recycler_view);
        // Waits until all three of user 1's packets are in the adapter before searching the rows.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        // packet 2 was given yesterday
        TextView expired = TransmitActivityTest.row(list, "0.40").findViewById(R.id.state_tv);
        assertEquals("已过期", expired.getText().toString());
        // The expired row's state label is disabled, so it cannot be tapped to claim the packet.
        assertFalse(expired.isEnabled());
    }
}
