/*
 * Looks up the search screen's eight views under one root view and stores them in the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set when it runs. The
 * two-argument form lets the caller pick any root. unbind works once: it nulls target, so a second
 * call throws.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Delegates with the decor view, so every id bound below must exist somewhere in the activity's
   * inflated window.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes Utils throw with the
    // quoted field name in its message.
    target.empty_ll = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'empty_ll'", LinearLayout.class);
    target.collect_seek_recyclerview = Utils.findRequiredViewAsType(source, R.id.collect_seek_recyclerview, "field 'collect_seek_recyclerview'", RecyclerView.class);
    target.grow_seek_et = Utils.findRequiredViewAsType(source, R.id.grow_seek_et, "field 'grow_seek_et'", EditText.class);
    target.seek_ok_ll = Utils.findRequiredViewAsType(source, R.id.seek_ok_ll, "field 'seek_ok_ll'", LinearLayout.class);
    target.seek_wod_ll = Utils.findRequiredViewAsType(source, R.id.seek_wod_ll, "field 'seek_wod_ll'", LinearLayout.class);
    target.collect_back_iv = Utils.findRequiredViewAsType(source, R.id.collect_back_iv, "field 'collect_back_iv'", ImageView.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    target.my_collect_collect_recyclerview = Utils.findRequiredViewAsType(source, R.id.my_collect_collect_recyclerview, "field 'my_collect_collect_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and fails here, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_ll = null;
    target.collect_seek_recyclerview = null;
    target.grow_seek_et = null;
    target.seek_ok_ll = null;
    target.seek_wod_ll = null;
    target.collect_back_iv = null;
    target.search_tv = null;
    target.my_collect_collect_recyclerview = null;
  }
}
