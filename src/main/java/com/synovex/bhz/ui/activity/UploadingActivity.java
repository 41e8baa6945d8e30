/*
 * Lets the user submit an article link. buttonClick either opens WebActivity at a fixed URL, or
 * validates the typed link and hands it to invokeUploadArticle, which posts it and, on success,
 * moves on to MyUpLoadingActivity. The top bar's right button reads myType, which initData takes
 * from the launching intent, to decide between closing and opening MyUpLoadingActivity.
 */
package com.synovex.bhz.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.MatchStringUtil;

import java.util.HashMap;

public class UploadingActivity extends BaseActivity {
    @BindView(R.id.connect_et)
    EditText connect_et;
    /**
     * Starts empty, but initData replaces it with the intent extra, which is null when the extra
     * is absent.
     */
    private String myType="";
    @Override
    protected void topBarOnRightClick() {
        super.topBarOnRightClick();
        if(myType!=null&&myType.equals("1")){// myType "1": just close this screen
            finish();
        }else {
            Intent intent = new Intent(this, MyUpLoadingActivity.class);
            intent.putExtra("type","1");
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_loading;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("上传");
        baseTopBar.setRightText("我的上传");
    }

    @Override
    protected void initData() {
        super.initData();
        myType=getIntent().getStringExtra("myType");
    }
    @OnClick({R.id.start_up_Loading_btn,R.id.start_seek_btn})
    void buttonClick(View v) {
        switch (v.getId()){
            case R.id.start_seek_btn:{
                Intent intent=new Intent(this, WebActivity.class);
                intent.putExtra("url","https://weixin.sogou.com");
                startActivity(intent);
            }
            break;
            case R.id.start_up_Loading_btn:
                // The text is trimmed before the URL check, so surrounding spaces do not fail
                // validation; an invalid link shows a toast and sends nothing.
                String connect=connect_et.getText().toString().trim();
                if (!MatchStringUtil.isUrl(connect)){
                    baseToast.showToast("链接格式不正确");
                    return;
                }
                invokeUploadArticle(connect);
                break;

        }
    }
    private void invokeUploadArticle(String webPage) {
        // The link is sent under the single key url.
        HashMap<String, String> map = new HashMap<>();
        map.put("url",webPage);
        BaseSubscribe.uploadArticle(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        baseToast.showToast("上传成功");
                        // finish only schedules the close, so starting MyUpLoadingActivity right
                        // after it still works; unlike the top-bar path, no type extra is passed.
                        finish();
                        Intent intent=new Intent(UploadingActivity.this,MyUpLoadingActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        baseToast.showToast(errorMsg);
                    }
                }, this, false));
    }
}
