/*
 * Shows the user's invite code and invite link. initView decides the code's source from the "type"
 * extra: OPEN_FROM_MY fills it at once from the "id" extra, while any other value, 0 when absent,
 * leaves it to the share-info response. initData then requests that response, which supplies the
 * link.
 */
package com.synovex.bhz.ui.activity;

import android.widget.TextView;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.TeamShareInfoBean;
import com.synovex.bhz.constant.EnumType;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

/**
 * 面对面邀请：显示自己的邀请码（用户ID）和邀请链接，好友填写邀请码或打开链接即成为徒弟
 */
public class FaceToFaceInvitationActivity extends BaseActivity {

    private TextView invite_code_tv;
    private TextView invite_url_tv;
    /**
     * Set in initView and read in the response callback, so initView must run before that callback
     * fires.
     */
    private boolean openFromMy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_to_face_invitation;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("面对面邀请");
        invite_code_tv = findViewById(R.id.invite_code_tv);
        invite_url_tv = findViewById(R.id.invite_url_tv);
        //从“我的”打开时带着用户ID，从“团队”打开时用接口返回的邀请码
        openFromMy = getIntent().getIntExtra("type", 0) == EnumType.FaceToFaceType.OPEN_FROM_MY;
        if (openFromMy) {
            invite_code_tv.setText(getIntent().getStringExtra("id"));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        invokeUserShareInfo();
    }

    /**
     * @define 请求接口获取邀请信息
     */
    private void invokeUserShareInfo() {
        BaseSubscribe.userShareInfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                TeamShareInfoBean bean = GsonUtil.fromJson(result, TeamShareInfoBean.class);
                // A null parse result leaves both fields as they were and only shows a toast.
                if (bean == null) {
                    baseToast.showToast("获取邀请信息失败");
                    return;
                }
                // Example: type 1 keeps the id taken from the Intent; a missing type (0) shows
                // getInviteCode from the response.
                if (!openFromMy) {
                    invite_code_tv.setText(bean.getInviteCode());
                }
                invite_url_tv.setText(bean.getUrl());
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, this, true));
    }
}
