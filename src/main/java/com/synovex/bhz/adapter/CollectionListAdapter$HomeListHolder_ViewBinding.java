/*
 * Connects a CollectionListAdapter.HomeListHolder to the views of one inflated row and disconnects
 * it again. The constructor fills each annotated holder field from the source view. unbind clears
 * those fields so the holder stops referencing the row's views.
 */
package com.synovex.bhz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class CollectionListAdapter$HomeListHolder_ViewBinding implements Unbinder {
  private CollectionListAdapter.HomeListHolder target;

  public CollectionListAdapter$HomeListHolder_ViewBinding(CollectionListAdapter.HomeListHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row or the view has another type, so the layout and the holder must agree.
    target.item_rl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'item_rl'", RelativeLayout.class);
    target.home_list_image_iv = Utils.findRequiredViewAsType(source, R.id.home_list_image_iv, "field 'home_list_image_iv'", ImageView.class);
    target.home_list_context_tv = Utils.findRequiredViewAsType(source, R.id.home_list_context_tv, "field 'home_list_context_tv'", TextView.class);
    target.home_list_money_tv = Utils.findRequiredViewAsType(source, R.id.home_list_money_tv, "field 'home_list_money_tv'", TextView.class);
    target.home_list_go_money_tv = Utils.findRequiredViewAsType(source, R.id.home_list_go_money_tv, "field 'home_list_go_money_tv'", TextView.class);
    // These two fields are plain View, so only the view's presence is checked, not its type.
    target.home_line_view = Utils.findRequiredView(source, R.id.home_line_view, "field 'home_line_view'");
    target.hot_flag_ll = Utils.findRequiredView(source, R.id.hot_flag_ll, "field 'hot_flag_ll'");
  }

  @Override
  public void unbind() {
    CollectionListAdapter.HomeListHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_rl = null;
    target.home_list_image_iv = null;
    target.home_list_context_tv = null;
    target.home_list_money_tv = null;
    target.home_list_go_money_tv = null;
    target.home_line_view = null;
    target.hot_flag_ll = null;
  }
}
