/*
 * Wires TransmitMakeMoneyActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's matching field, and attaches a debounced click listener to
 * twelve of them, all forwarding to the activity's single buttonClick method. The click views are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind
 * may run once: it nulls every field it set on the activity and removes each listener, and a
 * second call throws.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synovex.bhz.R;

public class TransmitMakeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value here is how a repeated unbind is detected.
   */
  private TransmitMakeMoneyActivity target;

  /**
   * Each of these private fields holds a view that received a click listener, so unbind can remove
   * that listener later.
   */
  private View transmitIvClick;
  private View makeMoneyIvClick;
  private View backLlClick;
  private View wxLlClick;
  private View pyqLlClick;
  private View getLinkLlClick;
  private View transmitTextMinTvClick;
  private View transmitTextCentreTvClick;
  private View transmitTextMaxTvClick;
  private View transmitCollectIvClick;
  private View collectLlClick;
  private View solutionTvClick;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set or the required lookups below throw.
   */
  public TransmitMakeMoneyActivity_ViewBinding(TransmitMakeMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; an id missing from it, or a view whose type does not
   * match the field, makes the lookup throw with the quoted description in its message.
   */
  public TransmitMakeMoneyActivity_ViewBinding(final TransmitMakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.hand_iv = Utils.findRequiredViewAsType(source, R.id.hand_iv, "field 'hand_iv'", ImageView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.transmit_iv, "field 'transmit_iv' and method 'buttonClick'");
    target.transmit_iv = Utils.castView(view, R.id.transmit_iv, "field 'transmit_iv'", ImageView.class);
    transmitIvClick = view;
    // Every listener passes the clicked view to the same buttonClick, so the activity tells the
    // views apart by id; the debouncing base class drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_money_iv, "field 'make_money_iv' and method 'buttonClick'");
    target.make_money_iv = Utils.castView(view, R.id.make_money_iv, "field 'make_money_iv'", ImageView.class);
    makeMoneyIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    // back_ll is cast to LinearLayout; if its layout tag changes to another type without this cast
    // changing too, castView throws at bind time.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'back_ll' and method 'buttonClick'");
    target.back_ll = Utils.castView(view, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    backLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wx_ll' and method 'buttonClick'");
    target.wx_ll = Utils.castView(view, R.id.wx_ll, "field 'wx_ll'", LinearLayout.class);
    wxLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pyq_ll, "field 'pyq_ll' and method 'buttonClick'");
    target.pyq_ll = Utils.castView(view, R.id.pyq_ll, "field 'pyq_ll'", LinearLayout.class);
    pyqLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_link_ll, "field 'get_link_ll' and method 'buttonClick'");
    target.get_link_ll = Utils.castView(view, R.id.get_link_ll, "field 'get_link_ll'", LinearLayout.class);
    getLinkLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    // These four text views are display-only and get no listener.
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.transmit_title_tv = Utils.findRequiredViewAsType(source, R.id.transmit_title_tv, "field 'transmit_title_tv'", TextView.class);
    target.transmit_date_tv = Utils.findRequiredViewAsType(source, R.id.transmit_date_tv, "field 'transmit_date_tv'", TextView.class);
    target.transmit_number_tv = Utils.findRequiredViewAsType(source, R.id.transmit_number_tv, "field 'transmit_number_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transmit_text_min_tv, "field 'transmit_text_min_tv' and method 'buttonClick'");
    target.transmit_text_min_tv = Utils.castView(view, R.id.transmit_text_min_tv, "field 'transmit_text_min_tv'", TextView.class);
    transmitTextMinTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transmit_text_centre_tv, "field 'transmit_text_centre_tv' and method 'buttonClick'");
    target.transmit_text_centre_tv = Utils.castView(view, R.id.transmit_text_centre_tv, "field 'transmit_text_centre_tv'", TextView.class);
    transmitTextCentreTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transmit_text_max_tv, "field 'transmit_text_max_tv' and method 'buttonClick'");
    target.transmit_text_max_tv = Utils.castView(view, R.id.transmit_text_max_tv, "field 'transmit_text_max_tv'", TextView.class);
    transmitTextMaxTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transmit_collect_iv, "field 'transmit_collect_iv' and method 'buttonClick'");
    target.transmit_collect_iv = Utils.castView(view, R.id.transmit_collect_iv, "field 'transmit_collect_iv'", ImageView.class);
    transmitCollectIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_ll, "field 'collect_ll' and method 'buttonClick'");
    target.collect_ll = Utils.castView(view, R.id.collect_ll, "field 'collect_ll'", LinearLayout.class);
    collectLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    // The field name mWebView differs from the id webview_wv; the lookup goes by the id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_wv, "field 'mWebView'", WebView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    // solution_tv only gets a listener: it has no field on the activity, so unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.solution_tv, "method 'buttonClick'");
    solutionTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
  }

  /**
   * Detaches the activity first, so a later call fails fast instead of clearing the fields twice.
   */
  @Override
  public void unbind() {
    TransmitMakeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nineteen fields the constructor assigned; this list has to stay in step with
    // the constructor when a view is added or removed.
    target.hand_iv = null;
    target.transmit_iv = null;
    target.make_money_iv = null;
    target.back_ll = null;
    target.recycler_view = null;
    target.wx_ll = null;
    target.pyq_ll = null;
    target.get_link_ll = null;
    target.money_tv = null;
    target.transmit_title_tv = null;
    target.transmit_date_tv = null;
    target.transmit_number_tv = null;
    target.transmit_text_min_tv = null;
    target.transmit_text_centre_tv = null;
    target.transmit_text_max_tv = null;
    target.transmit_collect_iv = null;
    target.collect_ll = null;
    target.mWebView = null;
    target.refresh_layout = null;

    // Listeners are removed through the saved views rather than the activity fields, which are
    // already null by now; solution_tv is reachable only this way.
    transmitIvClick.setOnClickListener(null);
    transmitIvClick = null;
    makeMoneyIvClick.setOnClickListener(null);
    makeMoneyIvClick = null;
    backLlClick.setOnClickListener(null);
    backLlClick = null;
    wxLlClick.setOnClickListener(null);
    wxLlClick = null;
    pyqLlClick.setOnClickListener(null);
    pyqLlClick = null;
    getLinkLlClick.setOnClickListener(null);
    getLinkLlClick = null;
    transmitTextMinTvClick.setOnClickListener(null);
    transmitTextMinTvClick = null;
    transmitTextCentreTvClick.setOnClickListener(null);
    transmitTextCentreTvClick = null;
    transmitTextMaxTvClick.setOnClickListener(null);
    transmitTextMaxTvClick = null;
    transmitCollectIvClick.setOnClickListener(null);
    transmitCollectIvClick = null;
    collectLlClick.setOnClickListener(null);
    collectLlClick = null;
    solutionTvClick.setOnClickListener(null);
    solutionTvClick = null;
  }
}
