/*
 * Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk is not served): chat service.
 * The builder answers an Intent for its chat screen, MQConversationActivity.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQIntentBuilder {
    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        return new Intent(context, MQConversationActivity.class);
    }
}
