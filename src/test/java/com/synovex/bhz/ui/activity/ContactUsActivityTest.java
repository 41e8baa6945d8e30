/*
 * Opens the contact screen against the test backend without signing in and waits for the list to
 * show two rows. It then checks that the second row shows its service ID, and that the row's copy
 * button puts the bare ID on the clipboard and shows a toast.
 */
package com.synovex.bhz.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void listsServiceIdsAndCopiesOne() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waiting on the child count rather than the adapter count ensures the rows are laid out
        // and can be read by index.
        TestSupport.await(() -> list.getChildCount() == 2);
        View second = list.getChildAt(1);
        assertEquals("客服微信号：800000002", ((TextView) second.findViewById(R.id.qq_tv)).getText().toString());

        second.findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard receives only the ID, without the label text shown in the row.
        assertEquals("800000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
