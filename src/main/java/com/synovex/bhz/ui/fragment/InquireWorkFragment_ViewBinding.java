/*
 * Binds InquireWorkFragment's recycler_view and refresh_layout from source by id, as required
 * views of their types, and unbind sets both fields and its own target to null.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

public class InquireWorkFragment_ViewBinding implements Unbinder {
  private InquireWorkFragment target;

  public InquireWorkFragment_ViewBinding(InquireWorkFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InquireWorkFragment target = this.target;
    // Because target is nulled below, calling unbind twice throws here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.refresh_layout = null;
  }
}
