/*
 * A RelativeLayout bar whose background opacity can be set directly or derived from a distance,
 * with title and right text written into child TextViews found by id.
 */
package com.synovex.bhz.component.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synovex.bhz.R;

public class GradientBar extends RelativeLayout {

  public GradientBar(Context context) {
    this(context, null);
  }

  public GradientBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setBackgroundAlpha(int alpha) {
    getBackground().mutate().setAlpha(alpha);
  }

  public void computeAndsetBackgroundAlpha(float distance, int offset) {
    // The ratio is clamped to 0..1 and scaled to 0..255; for example, distance 50 and offset 200
    // give 0.25 and an alpha of 63.
    float ratio = Math.max(0, Math.min(distance * 1.0f / offset, 1));
    setBackgroundAlpha((int) (ratio * 255));
  }

  // As BaseActivity's top bar: the title and the right text of activity_base.
  public void setTitle(String title) {
    ((TextView) findViewById(R.id.top_bar_title_tv)).setText(title);
  }

  public void setRightText(String text) {
    ((TextView) findViewById(R.id.top_bar_right_tv)).setText(text);
  }
}
