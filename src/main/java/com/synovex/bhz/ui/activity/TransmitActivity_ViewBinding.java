/*
 * Finds the forwarding reward screen's six views under the given root and stores them on the
 * activity. unbind nulls those fields and may run only once. No click listeners are set here,
 * since the activity sets its own.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synovex.bhz.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TransmitActivity_ViewBinding implements Unbinder {
  private TransmitActivity target;

  public TransmitActivity_ViewBinding(TransmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransmitActivity_ViewBinding(TransmitActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.my_earnings_tv = Utils.findRequiredViewAsType(source, R.id.my_earnings_tv, "field 'my_earnings_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.all_money_tv = Utils.findRequiredViewAsType(source, R.id.all_money_tv, "field 'all_money_tv'", TextView.class);
    target.rule_htv = Utils.findRequiredViewAsType(source, R.id.rule_htv, "field 'rule_htv'", HtmlTextView.class);
    // The view is cast to the RefreshLayout interface, so the layout element with this id must
    // implement it, or the lookup throws.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    TransmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.recycler_view = null;
    target.my_earnings_tv = null;
    target.number_tv = null;
    target.all_money_tv = null;
    target.rule_htv = null;
    target.refresh_layout = null;
  }
}
