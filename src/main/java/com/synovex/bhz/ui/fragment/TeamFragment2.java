/*
 * Shows the invite-tips page in a WebView, loading the address saved in shared preferences under
 * guide_problem_url.
 */
package com.synovex.bhz.ui.fragment;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.util.SharedPreferencesUtil;

/**
 * @define 邀请技巧：显示启动时保存的常见问题页 guide_problem_url
 */
public class TeamFragment2 extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team2;
    }

    @Override
    protected void initView() {
        super.initView();
        WebView invite_way_wv = getView().findViewById(R.id.invite_way_wv);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        invite_way_wv.setWebViewClient(new WebViewClient());
        String guide_problem_url = SharedPreferencesUtil.getSharedPreferencesData(getActivity(), "guide_problem_url");
        // When nothing was saved the getter returns "", and the WebView stays blank.
        if (!TextUtils.isEmpty(guide_problem_url)) {
            invite_way_wv.loadUrl(guide_problem_url);
        }
    }
}
