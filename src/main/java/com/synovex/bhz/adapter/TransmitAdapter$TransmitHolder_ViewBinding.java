/*
 * Fills the five view fields of TransmitAdapter.TransmitHolder from a row view by id, and clears
 * them again in unbind.
 */
package com.synovex.bhz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class TransmitAdapter$TransmitHolder_ViewBinding implements Unbinder {
  private TransmitAdapter.TransmitHolder target;

  @UiThread
  public TransmitAdapter$TransmitHolder_ViewBinding(TransmitAdapter.TransmitHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view is not of the given class.
    target.ranking_iv = Utils.findRequiredViewAsType(source, R.id.ranking_iv, "field 'ranking_iv'", ImageView.class);
    target.user_iv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'user_iv'", ImageView.class);
    target.user_id_tv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'user_id_tv'", TextView.class);
    target.transmit_money_tv = Utils.findRequiredViewAsType(source, R.id.transmit_money_tv, "field 'transmit_money_tv'", TextView.class);
    target.transmit_view = Utils.findRequiredView(source, R.id.transmit_view, "field 'transmit_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TransmitAdapter.TransmitHolder target = this.target;
    // Nulling target before clearing the fields makes a second unbind call throw instead of
    // running again. @CallSuper requires any subclass override to call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ranking_iv = null;
    target.user_iv = null;
    target.user_id_tv = null;
    target.transmit_money_tv = null;
    target.transmit_view = null;
  }
}
