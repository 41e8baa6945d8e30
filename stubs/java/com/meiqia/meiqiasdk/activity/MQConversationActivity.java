/*
 * Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk is not served): its chat
 * screen, which MQIntentBuilder.build() opens. The chat itself runs on Meiqia's servers, which
 * are not here, so the screen stays empty.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;

public class MQConversationActivity extends Activity {
}
