/*
 * Wraps Toast around the context given at construction; the one-argument form shows a short toast.
 */
package com.synovex.bhz.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class EasyToast {

    /**
     * Used for every toast this instance shows.
     */
    private Context mContext;

    public EasyToast(Context context) {
        this.mContext = context;
    }

    public void showToast(String msg) {
        showToast(msg, false);
    }

    /**
     * @param longDuration true 时显示较长时间
     */
    public void showToast(String msg, boolean longDuration) {
        Toast.makeText(mContext, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
