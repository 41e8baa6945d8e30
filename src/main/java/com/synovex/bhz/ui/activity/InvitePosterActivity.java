/*
 * Lets the user pick one of three built-in posters and share their invite link to WeChat. initView
 * loads the drawable ids into posterList, shows the one at selectedPos and wires a horizontal
 * picker that updates it. initData fetches the share info into mTeamShareInfoBean, and each share
 * button then combines that bean with the selected poster bitmap.
 */
package com.synovex.bhz.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.adapter.InvitePosterAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.bean.TeamShareInfoBean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.WeChatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请海报：选一张海报，把自己的邀请链接分享给微信好友或朋友圈，选中的海报做分享缩略图
 */
public class InvitePosterActivity extends BaseActivity {

    private ImageView poster_iv;
    private TextView poster_title_tv;
    /**
     * Drawable resource ids in picker order; selectedPos and the adapter's click positions index
     * into it.
     */
    private List<Integer> posterList = new ArrayList<>();
    /**
     * Starts at 0, so the first poster is previewed and shared until the user picks another.
     */
    private int selectedPos = 0;
    private TeamShareInfoBean mTeamShareInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_poster;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("邀请海报");
        poster_iv = findViewById(R.id.poster_iv);
        poster_title_tv = findViewById(R.id.poster_title_tv);
        posterList.add(R.drawable.invite_poster_1);
        posterList.add(R.drawable.invite_poster_2);
        posterList.add(R.drawable.invite_poster_3);
        poster_iv.setImageResource(posterList.get(selectedPos));

        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        InvitePosterAdapter invitePosterAdapter = new InvitePosterAdapter(this);
        invitePosterAdapter.addData(posterList);
        // The click only updates selectedPos and the preview; nothing is sent until a share button
        // is pressed.
        invitePosterAdapter.setOnInvitePosterClick(pos -> {
            selectedPos = pos;
            poster_iv.setImageResource(posterList.get(pos));
        });
        recycler_view.setAdapter(invitePosterAdapter);

        findViewById(R.id.invite_wx_tv).setOnClickListener(v -> share("2"));
        findViewById(R.id.invite_pyq_tv).setOnClickListener(v -> share("1"));
    }

    @Override
    protected void initData() {
        super.initData();
        invokeUserShareInfo();
    }

    /**
     * @param target "1" 朋友圈，"2" 微信好友
     */
    private void share(String target) {
        // Guards shares made before the response arrives, after it failed, or when it parsed to
        // null or carried no URL.
        if (mTeamShareInfoBean == null || TextUtils.isEmpty(mTeamShareInfoBean.getUrl())) {
            baseToast.showToast("获取分享信息失败");
            return;
        }
        // The bitmap is decoded from the selected drawable on every share rather than cached.
        Bitmap poster = BitmapFactory.decodeResource(getResources(), posterList.get(selectedPos));
        // getInstallList runs on every share, before shareAppURL, with the application context, an
        // app id string and this package name.
        WeChatUtil.getInstallList(BaseApplication.getApp(), "YOUR_WECHAT_APP_ID", getPackageName());
        WeChatUtil.shareAppURL(mTeamShareInfoBean.getUrl(), target, mTeamShareInfoBean.getTitle(), mTeamShareInfoBean.getContent(), poster);
    }

    /**
     * 获取分享信息
     */
    private void invokeUserShareInfo() {
        BaseSubscribe.userShareInfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Assigned even when parsing yields null; then the title stays unchanged and share
                // shows its failure toast.
                mTeamShareInfoBean = GsonUtil.fromJson(result, TeamShareInfoBean.class);
                if (mTeamShareInfoBean != null) {
                    poster_title_tv.setText(mTeamShareInfoBean.getTitle());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, this, false));
    }
}
