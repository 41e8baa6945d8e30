package com.synovex.bhz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/**
 * For the share tests: a phone with the WeChat app installed, the requests the WeChat SDK sends to
 * it, and a tap on a text in a dialog or screen.
 */
public class WeChatPhone {

    /** Installs a package named like the WeChat app, so the SDK hands its requests to it. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        // The SDK sends its requests to this package name; awaitWeChatRequest matches on it too.
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0102")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The next request the SDK sent to WeChat (its extras hold the message), or null after 10 s. */
    public static Intent awaitWeChatRequest() {
        Intent[] sent = new Intent[1];
        TestSupport.await(() -> {
            // Each poll pops one started screen; those not aimed at WeChat are dropped for good.
            sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return sent[0] != null && sent[0].getComponent() != null && "com.tencent.mm".equals(sent[0].getComponent().getPackageName());
        });
        return sent[0];
    }

    /** Clicks the first view under root showing exactly this text; false if there is none. */
    public static boolean clickText(View root, String text) {
        // Exact match on the whole text; a match with no click listener returns false and the
        // search goes on.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        // Depth-first in child order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
