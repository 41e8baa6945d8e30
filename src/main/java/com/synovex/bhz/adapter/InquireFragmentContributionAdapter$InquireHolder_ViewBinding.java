/*
 * Looks up each required child view of a contribution row by resource id and stores it, cast to
 * its expected type, in the matching field of the row holder. The unbind method later clears those
 * fields and this binding's own reference.
 */
package com.synovex.bhz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class InquireFragmentContributionAdapter$InquireHolder_ViewBinding implements Unbinder {
  private InquireFragmentContributionAdapter.InquireHolder target;

  public InquireFragmentContributionAdapter$InquireHolder_ViewBinding(
      InquireFragmentContributionAdapter.InquireHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type. The quoted field name is put into that error message, so a broken layout names the
    // field at fault.
    target.user_icon_iv = Utils.findRequiredViewAsType(source, R.id.user_icon_iv, "field 'user_icon_iv'", ImageView.class);
    target.user_id_tv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'user_id_tv'", TextView.class);
    target.user_date_tv = Utils.findRequiredViewAsType(source, R.id.user_date_tv, "field 'user_date_tv'", TextView.class);
    target.share_bonuses_tv = Utils.findRequiredViewAsType(source, R.id.share_bonuses_tv, "field 'share_bonuses_tv'", TextView.class);
    target.accept_apprentice_award_tv = Utils.findRequiredViewAsType(source, R.id.accept_apprentice_award_tv, "field 'accept_apprentice_award_tv'", TextView.class);
    target.ranking_iv = Utils.findRequiredViewAsType(source, R.id.ranking_iv, "field 'ranking_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    InquireFragmentContributionAdapter.InquireHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_icon_iv = null;
    target.user_id_tv = null;
    target.user_date_tv = null;
    target.share_bonuses_tv = null;
    target.accept_apprentice_award_tv = null;
    target.ranking_iv = null;
  }
}
