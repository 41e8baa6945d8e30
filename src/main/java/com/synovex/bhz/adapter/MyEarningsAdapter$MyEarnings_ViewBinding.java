/*
 * Binds the four views of an earnings row into the holder's fields by resource id and clears them
 * again on unbind. The three text views are type-checked, while the divider line is kept as a
 * plain View.
 */
package com.synovex.bhz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class MyEarningsAdapter$MyEarnings_ViewBinding implements Unbinder {
  private MyEarningsAdapter.MyEarnings target;

  public MyEarningsAdapter$MyEarnings_ViewBinding(MyEarningsAdapter.MyEarnings target,
      View source) {
    this.target = target;

    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.earnings_line_v = Utils.findRequiredView(source, R.id.earnings_line_v, "field 'earnings_line_v'");
  }

  @Override
  public void unbind() {
    MyEarningsAdapter.MyEarnings target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_tv = null;
    target.state_tv = null;
    target.money_tv = null;
    target.earnings_line_v = null;
  }
}
