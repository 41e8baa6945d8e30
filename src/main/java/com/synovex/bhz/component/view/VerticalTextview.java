/*
 * A TextSwitcher that cycles through a list of lines on the main thread. setText(size, padding)
 * installs the factory for the TextViews it switches between, and setAnimTime sets a slide-up in
 * and out. setTextList supplies the lines, and startAutoScroll shows the next line at once and
 * then one every textStillTime ms. The factory must be in place before startAutoScroll, because
 * each tick calls the switcher's setText. Detaching from the window stops the loop.
 */
package com.synovex.bhz.component.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.synovex.bhz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动的文字：setTextList 的各行依次向上滚动，每行停留 setTextStillTime 毫秒
 */
public class VerticalTextview extends TextSwitcher {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> textList = new ArrayList<>();
    private int currentId = -1;
    private long textStillTime = 3000;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                // Starting from -1 makes the first tick show index 0; with 3 lines the order is 0,
                // 1, 2, 0.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            // Reposts even when the list is empty, so lines set later appear without another call
            // to startAutoScroll.
            handler.postDelayed(this, textStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param textSize 字号（sp）
     * @param padding  文字内边距（dp）
     */
    public void setText(float textSize, String padding) {
        // padding must be a whole-number string; anything else makes Integer.parseInt throw
        // NumberFormatException.
        int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(padding), getResources().getDisplayMetrics());
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            return textView;
        });
    }

    public void setTextList(List<String> list) {
        textList = list;
        // Resetting to -1 makes the next tick show the first line of the new list.
        currentId = -1;
    }

    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    public void setAnimTime(long animDuration) {
        // The incoming line slides up from one of its own heights below; the outgoing line slides
        // up to one height above.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        // Removing the pending tick first keeps repeated calls from starting a second loop.
        handler.removeCallbacks(scrollRunnable);
        scrollRunnable.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
