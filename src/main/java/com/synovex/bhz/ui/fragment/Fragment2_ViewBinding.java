/*
 * Looks up Fragment2's list, refresh layout and two text views under a root view, stores them in
 * the fragment's fields, and clears them in unbind.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

public class Fragment2_ViewBinding implements Unbinder {
  private Fragment2 target;

  public Fragment2_ViewBinding(Fragment2 target, View source) {
    this.target = target;

    // All four ids are required: a missing id or a view of another class stops binding with an
    // exception that names the quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.disciple_tv = Utils.findRequiredViewAsType(source, R.id.disciple_tv, "field 'disciple_tv'", TextView.class);
    target.user_relation_tv = Utils.findRequiredViewAsType(source, R.id.user_relation_tv, "field 'user_relation_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment2 target = this.target;
    // target doubles as the bound flag, so a second unbind throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.disciple_tv = null;
    target.user_relation_tv = null;
  }
}
