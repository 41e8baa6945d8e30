/*
 * Robolectric test for MyUpLoadingActivity. addUpload appends uploads for user 1 to the backend
 * state before the activity is built. The test checks that the list shows one audit label per
 * upload and that the top bar's right button opens the upload screen.
 */
package com.synovex.bhz.ui.activity;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.backend.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyUpLoadingActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("1");
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    private static void addUpload(String url, boolean audited) {
        State.Upload u = new State.Upload();
        // Ids follow the list size, so with n uploads already stored the new one gets n + 1. User
        // id 1 matches the signed-in user, so the upload appears in that user's list.
        u.id = TestSupport.backend.state.uploads.size() + 1;
        u.userId = 1;
        u.url = url;
        u.isAudit = audited;
        TestSupport.backend.state.uploads.add(u);
    }

    /**
     * Reads a row's audit label through its view holder, which is null until that position has
     * been laid out; the await below checks for this first.
     */
    private static String auditText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.home_list_go_money_tv)).getText().toString();
    }

    @Test
    public void listsUploadsWithAuditState() {
        addUpload("https://a.example/1", true);
        addUpload("https://a.example/2", false);
        MyUpLoadingActivity activity = Robolectric.buildActivity(MyUpLoadingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("审核中", auditText(list, 0));
        // The two uploads differ in isAudit and their rows must show two different labels, so a
        // change to the list order or to the label mapping fails here.
        assertEquals("审核通过", auditText(list, 1));

        activity.findViewById(R.id.top_bar_right_tv).performClick();
        Intent upload = shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadingActivity.class.getName(), upload.getComponent().getClassName());
        // The upload screen is started with myType "1" as a String extra.
        assertEquals("1", upload.getStringExtra("myType"));
    }
}
