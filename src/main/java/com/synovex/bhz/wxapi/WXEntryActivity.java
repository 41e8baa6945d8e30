/*
 * Receives WeChat SDK callbacks: each incoming intent goes to the IWXAPI, which calls back onReq
 * or onResp, and the activity then closes at once. Only a successful login authorization is passed
 * on, as a WxCodeEventBean carrying its code on the default EventBus.
 */
package com.synovex.bhz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.synovex.bhz.bean.WxCodeEventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调：微信把授权/分享结果交给这里，授权成功时把 code 发给登录页（WxCodeEventBean）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the activity is reused.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        api.handleIntent(intent, this);
        // Finishes right after the dispatch, so the activity shows nothing of its own.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Share results and failed or cancelled authorizations are dropped with no event.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WxCodeEventBean event = new WxCodeEventBean();
            event.code = ((SendAuth.Resp) resp).code;
            // Only subscribers registered on the default bus at this moment receive the code.
            EventBus.getDefault().post(event);
        }
    }
}
