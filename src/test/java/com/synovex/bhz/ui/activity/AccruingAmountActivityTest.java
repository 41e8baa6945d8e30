/*
 * Checks the accrued-amount screen of signed-in user 1 against the in-process test backend. Three
 * withdrawals are added to the backend state before the activity is built. The test then waits for
 * the list to bind and compares both totals with each row's amount, status text and status color.
 * setUp starts the backend and signs in, and tearDown stops it, so every test begins from the
 * backend's seeded data plus what it adds itself.
 */
package com.synovex.bhz.ui.activity;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
public class AccruingAmountActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("1");
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** Older than the seeded withdrawal of user 1 (status 2, 10.00, five days ago). */
    private static void addWithdrawal(double money, int payStatus, String createTime) {
        State.Withdrawal w = new State.Withdrawal();
        w.userId = 1;
        w.money = money;
        w.payStatus = payStatus;
        w.createTime = createTime;
        TestSupport.backend.state.withdrawals.add(w);
    }

    /**
     * Reads a view inside the bound row at adapter position row. findViewHolderForAdapterPosition
     * gives null for a row not yet laid out, which is why the test first waits for position 3 to
     * exist.
     */
    private static TextView cell(AccruingAmountActivity activity, int row, int id) {
        View item = activity.accruing_rv.findViewHolderForAdapterPosition(row).itemView;
        return item.findViewById(id);
    }

    @Test
    public void showsTotalsAndEachRecordStateText() {
        addWithdrawal(1, 0, "2024-01-03 10:00:00");
        addWithdrawal(2, 1, "2024-01-02 10:00:00");
        addWithdrawal(4, 3, "2024-01-01 10:00:00");
        AccruingAmountActivity activity = Robolectric.buildActivity(AccruingAmountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> activity.accruing_rv.getAdapter().getItemCount() == 4 && activity.accruing_rv.findViewHolderForAdapterPosition(3) != null);
        // Rejected withdrawals do not count towards the accrued total.
        assertEquals("13.00", activity.all_money_tv.getText().toString());
        assertEquals("35.60", activity.may_money_tv.getText().toString());
        // Rows run newest first: the seeded 10.00 (status 2), then 1.00 (status 0), 2.00 (status
        // 1) and 4.00 (status 3). Each expected color is color_withdraw_ plus the row's status,
        // and the total 13.00 is 10 + 1 + 2, leaving out the 4.00 in status 3.
        String[] texts = {"已到账", "审核中", "打款中", "已驳回"};
        String[] amounts = {"10.00", "1.00", "2.00", "4.00"};
        int[] colors = {R.color.color_withdraw_2, R.color.color_withdraw_0, R.color.color_withdraw_1, R.color.color_withdraw_3};
        for (int row = 0; row < 4; row++) {
            assertEquals(amounts[row], cell(activity, row, R.id.num_tv).getText().toString());
            assertEquals(texts[row], cell(activity, row, R.id.type_tv).getText().toString());
            assertEquals(ContextCompat.getColor(activity, colors[row]), cell(activity, row, R.id.type_tv).getCurrentTextColor());
        }
    }
}
