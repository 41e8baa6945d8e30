/*
 * Lets the user enter an Alipay real name and account and bind them. The top bar's right-hand text
 * and the save button run the same checks: the trimmed account first, then the name, with a toast
 * for whichever is empty. When both pass, an AlipayDialog opens, and its confirm callback sends
 * the bind request. On success the screen shows a toast, posts UpdateWithdrawInfoEvent and closes.
 */
package com.synovex.bhz.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.synovex.bhz.R;
import com.synovex.bhz.adapter.simple.SimpleTextChangedAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.component.dialog.AlipayDialog;
import com.synovex.bhz.event.UpdateWithdrawInfoEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AlipayIDActivity extends BaseActivity {

    @BindView(R.id.alipay_name_et)
    EditText alipay_name_et;
    @BindView(R.id.alipay_id_et)
    EditText alipay_id_et;
    @BindView(R.id.alipay_id_save_btn)
    Button alipay_id_save_btn;


    /**
     * Each of these holds a field's text as it was just before its latest edit, so it lags one
     * change behind the field. The save paths read the EditTexts directly.
     */
    private String alipayAccount;
    private String alipayRealName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUI works on the bound views, so it is called only after super.onCreate.
        initUI();
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("支付宝账号");
        baseTopBar.setRightText("保存");
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void initUI() {
        alipay_id_save_btn.setEnabled(true);
        alipay_name_et.addTextChangedListener(new SimpleTextChangedAdapter() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                alipayRealName = s.toString();
            }
        });
        alipay_id_et.addTextChangedListener(new SimpleTextChangedAdapter() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                alipayAccount = s.toString();
            }
        });
    }


    @Override
    protected void topBarOnRightClick() {
        super.topBarOnRightClick();
        // Input is trimmed, so whitespace-only text counts as empty. The account is checked first,
        // so when both fields are empty only the account message appears.
        String name = alipay_name_et.getText().toString().trim();
        String account = alipay_id_et.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            baseToast.showToast("支付宝账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            baseToast.showToast("支付宝姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name)) {
            return;
        }
        // Nothing is sent until the dialog's confirm callback fires. That callback uses the name
        // and account as they were when the user clicked.
        AlipayDialog dialog = new AlipayDialog(this);
        dialog.setOnAlipayDialogListener(() -> invokeBindAlipay(name, account));
        dialog.show();
    }

    @OnClick({R.id.alipay_id_save_btn})
    void buttonClick(View v) {
        switch (v.getId()) {
            case R.id.alipay_id_save_btn:
                // This path repeats topBarOnRightClick's checks and dialog, so the two entry
                // points behave the same.
                String name = alipay_name_et.getText().toString().trim();
                String account = alipay_id_et.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    baseToast.showToast("支付宝账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    baseToast.showToast("支付宝姓名不能为空");
                    return;
                }
                AlipayDialog dialog = new AlipayDialog(this);
                dialog.setOnAlipayDialogListener(() -> invokeBindAlipay(name, account));
                dialog.show();
                break;
        }
    }


    private void invokeBindAlipay(String name, String account) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("account", account);

        BaseSubscribe.bindAlipay(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                baseToast.showToast("绑定成功");
                // The event is posted before finish, so subscribed screens can reload withdrawal
                // data as this one closes.
                EventBus.getDefault().post(new UpdateWithdrawInfoEvent());
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure the screen stays open with its input kept, so the user can confirm
                // again.
                baseToast.showToast(errorMsg);
            }
        }, this, false));
    }

}
