/*
 * Binds a phone number to the account using an SMS code. The user asks for a code in one of two
 * ways: tapping the code label, which also runs a format check, or passing the slider check on
 * dragView. Both paths call invokeSendCaptcha, and its success starts a 60-step countdown driven
 * by mHandler messages that re-enables the label at the end. Two text watchers share the captured
 * phone and code text and enable login_btn only for an 11-character phone and a non-empty code.
 * Submitting calls invokeBindPhone, whose success stores the bound flag and then, depending on the
 * type extra, opens MainActivity or posts UpdateUserInfoEvent before closing. A customer-service
 * QQ number loaded at start feeds the support dialog.
 */
package com.synovex.bhz.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synovex.bhz.R;
import com.synovex.bhz.adapter.simple.SimpleTextChangedAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.CustomerServiceBean;
import com.synovex.bhz.component.dialog.BaseDialog;
import com.synovex.bhz.component.view.DragImageView;
import com.synovex.bhz.constant.EnumType;
import com.synovex.bhz.event.UpdateUserInfoEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.MatchStringUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.synovex.bhz.util.UltimateTextSizeUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName BindPhoneActivity
 * @Description 登录 - 绑定手机号码
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.code_phone_tv)
    TextView code_phone_tv;
    @BindView(R.id.cell_phone_number_et)
    EditText cell_phone_number_et;
    @BindView(R.id.code_number_et)
    EditText code_number_et;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.dragView)
    DragImageView dragView;
    /**
     * Read from the return_type extra, 0 if absent; it only decides where the top bar's back
     * button leads.
     */
    private int returnType;

    /**
     * Text captured in each field's beforeTextChanged. Both watchers read both values, so an edit
     * in either field rechecks the pair; each is null until its field is first edited.
     */
    private CharSequence mPhoneStr;
    private CharSequence mCodeStr;

    /**
     * Stays empty until invokeCustomerServices succeeds with a non-empty list, so an earlier
     * dialog gets an empty string.
     */
    private String mQQNumber = "";

    /**
     * Created lazily on the main looper by runUIDelayed and used only for the delayed step after
     * the slider check.
     */
    private Handler handler;

    static final int HANDLER_TYPE_REFRESH_TIME = 0x01;
    /**
     * Number of one-second countdown steps before the code label can be tapped again.
     */
    static final int TIME = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("手机号绑定");

        dragView.setUp(BitmapFactory.decodeResource(getResources(), R.drawable.drag_cover),
                BitmapFactory.decodeResource(getResources(), R.drawable.drag_block),
                BitmapFactory.decodeResource(getResources(), R.drawable.drag_cover_c),
                0.377f);
    }

    @Override
    protected void initData() {
        super.initData();
        login_btn.setEnabled(false);
        returnType = getIntent().getIntExtra("return_type", 0);
        initEvent();
        //获取客服信息
        invokeCustomerServices();
    }

    @Override
    protected void topBarOnLeftClick() {
        // Only FINISH_TO_LOGIN_WECHAT opens the WeChat login screen first; every return type then
        // finishes this screen.
        if (returnType == EnumType.BindPhoneReturnType.FINISH_TO_LOGIN_WECHAT) {
            startActivity(new Intent(this, LoginWeChatActivity.class));
        }
        finish();
    }


    /**
     * Created on the thread that constructs the activity and handles only
     * HANDLER_TYPE_REFRESH_TIME; each message carries the seconds left in arg1.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_TYPE_REFRESH_TIME: //刷新验证码时间
                    //重新刷新验证码
                    updateGetCodeBtnText(msg.arg1);
                    break;
            }
        }
    };
    /**
     * 更新获取验证码按钮文案
     */
    private void updateGetCodeBtnText(int time) {
        // Example: a time of 42 gives "42秒后可重新获取", with the fixed suffix passed separately to
        // build the styled text.
        String countDownStr = time + "秒后可重新获取";
        String alwaysStr = "秒后可重新获取";
        CharSequence spannableString = UltimateTextSizeUtil.getEmphasizedSpannableString(countDownStr, alwaysStr, 0,
                getResources().getColor(R.color.colorButtonBack), 0);
        code_phone_tv.setText(spannableString);
        // Schedules the next step, so each displayed value queues the one after it.
        loopTime(time);
    }


    /**
     * 循环时间
     *
     * @param time
     */
    private void loopTime(int time) {
        // Trace: startTime sends 60, which is shown at once, and each step shows n and queues n−1
        // after 1000 ms. When 1 is shown, time drops to 0 here and the label switches to "重新获取" in
        // the same call, about 59 s after the start.
        time--;
        if (time > 0) {
            Message message = Message.obtain();
            message.what = HANDLER_TYPE_REFRESH_TIME;
            message.arg1 = time;
            mHandler.sendMessageDelayed(message, 1000);
        } else {
            code_phone_tv.setText("重新获取");

            code_phone_tv.setVisibility(View.VISIBLE);
            code_phone_tv.setTextColor(getResources().getColor(R.color.colorButtonBack));
            // Re-enabling lets a tap on the label request a new code.
            code_phone_tv.setEnabled(true);
        }
    }

    private void startTime() {
        // Disabled so that taps on the label cannot request another code while the countdown runs.
        code_phone_tv.setEnabled(false);
        Message message = Message.obtain();
        message.what = HANDLER_TYPE_REFRESH_TIME;
        message.arg1 = TIME;
        // Sent without delay so the first value appears at once; later steps wait 1000 ms each.
        // A countdown still running is dropped, so only one chain updates the label.
        mHandler.removeMessages(HANDLER_TYPE_REFRESH_TIME);
        mHandler.sendMessage(message);
    }

    @Override
    protected void onDestroy() {
        // Pending countdown and slider messages would go on updating the closed screen.
        mHandler.removeCallbacksAndMessages(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    protected void initEvent() {

        dragView.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(float progress) {
                // Accepts a slider position within 0.012 of 0.637: 0.63 is off by 0.007 and
                // passes, while 0.65 is off by 0.013 and fails.
                if (Math.abs(progress - 0.637) > 0.012) {
                    dragView.fail();
                } else {
                    dragView.ok();
                    // After 2000 ms the slider is reset and hidden, then a code is sent if the
                    // phone field is non-empty. This path checks only for emptiness, whereas the
                    // label click also runs MatchStringUtil.checkPhoneNumber.
                    runUIDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dragView.reset();
                            dragView.setVisibility(View.INVISIBLE);
                            String phone = cell_phone_number_et.getText().toString().trim();
                            if (TextUtils.isEmpty(phone)) {
                                baseToast.showToast("手机号不能为空");
                            } else {
                                invokeSendCaptcha(phone);
                            }
                        }
                    }, 2000);
                }
            }
        });
        cell_phone_number_et.addTextChangedListener(new SimpleTextChangedAdapter() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                mPhoneStr = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Enabled only when the phone text has exactly 11 characters and the code text is
                // non-empty. For example, 11 digits with an untouched code field leaves mCodeStr
                // null and the button disabled.
                if (mPhoneStr != null && mPhoneStr.length() == 11 && mCodeStr != null && mCodeStr.length() > 0) {
                    login_btn.setBackground(getResources().getDrawable(R.drawable.all_0076ff_8_bg));
                    login_btn.setTextColor(getResources().getColor(R.color.white));
                    login_btn.setEnabled(true);
                } else {
                    login_btn.setBackground(getResources().getDrawable(R.drawable.login_bg));
                    login_btn.setTextColor(getResources().getColor(R.color.color_333333));
                    login_btn.setEnabled(false);
                }
            }
        });
        code_number_et.addTextChangedListener(new SimpleTextChangedAdapter() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                mCodeStr = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Same rule as the phone watcher, so the result is the same whichever field
                // changed last.
                if (mPhoneStr != null && mPhoneStr.length() == 11 && mCodeStr != null && mCodeStr.length() > 0) {
                    login_btn.setBackground(getResources().getDrawable(R.drawable.all_0076ff_8_bg));
                    login_btn.setTextColor(getResources().getColor(R.color.white));
                    login_btn.setEnabled(true);
                } else {
                    login_btn.setBackground(getResources().getDrawable(R.drawable.login_bg));
                    login_btn.setTextColor(getResources().getColor(R.color.color_333333));
                    login_btn.setEnabled(false);
                }
            }
        });

    }

    public void runUIDelayed(Runnable runnable, int delayMillis) {
        // Created on first use and then reused; onDestroy clears its pending runnables.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delayMillis);
    }

    @OnClick({R.id.login_btn, R.id.customer_service_ll, R.id.code_phone_tv})
    void buttonClick(View view) {

        switch (view.getId()) {

            case R.id.login_btn:
                // Both values are trimmed, so these checks still matter after the watcher enabled
                // the button: a code of only spaces passes the length test there but gets the
                // toast here.
                String phone = cell_phone_number_et.getText().toString().trim();
                String code = code_number_et.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    baseToast.showToast("手机号不能为空");
                } else if (TextUtils.isEmpty(code)) {
                    baseToast.showToast("验证码不能为空");
                } else {
                    //绑定手机号
                    invokeBindPhone(phone, code);
                }
                break;

            case R.id.code_phone_tv:
                // A code is requested only for a non-empty trimmed number that passes
                // MatchStringUtil.checkPhoneNumber.
                String mobile = cell_phone_number_et.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    baseToast.showToast("请输入手机号");
                } else if (MatchStringUtil.checkPhoneNumber(mobile)) {
                    //发送验证码
                    invokeSendCaptcha(mobile);
                } else {
                    baseToast.showToast("请输入正确手机号");
                }
                break;
            case R.id.customer_service_ll:
                // Uses whatever QQ number has loaded so far, possibly the empty default.
                BaseDialog baseDialog = new BaseDialog(this, mQQNumber);
                baseDialog.show();
                break;
        }

    }

    /**
     * 绑定手机号
     */
    private void invokeBindPhone(String tel, String captcha) {
        HashMap<String, String> data = new HashMap<>();
        data.put("phone", tel);
        data.put("captcha", captcha);

        BaseSubscribe.bindPhone(data, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The type extra, 0 if absent, chooses what follows a successful bind; an
                // unmatched type just closes the screen.
                int type = getIntent().getIntExtra("type", 0);

                // Written on every successful bind, whichever type opened the screen.
                SharedPreferencesUtil.setSharedPreferencesData(BindPhoneActivity.this, "is_bind_phone", "1");
                if (type == EnumType.BindPhoneType.OPEN_FROM_LOGIN) {
                    Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                    startActivity(intent);
                } else if (type == EnumType.BindPhoneType.OPEN_FROM_MY) {
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                } else if (type == EnumType.BindPhoneType.OPEN_FROM_MY_PROFILE) {
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                }
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                // Failure leaves the screen open with both inputs kept.
                baseToast.showToast(errorMsg);
            }
        }, this, true));
    }


    /**
     * 发送验证码请求
     */
    private void invokeSendCaptcha(String phone) {
        Map<String, String> data = new HashMap<>();
        data.put("phone", phone);

        BaseSubscribe.sendCaptcha(data, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The countdown starts only after the server accepts the request; a failed send
                // leaves the label as it was.
                startTime();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, this, true));
    }



    /**
     * 获取客服
     */
    private void invokeCustomerServices() {
        BaseSubscribe.customerServices(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Only the first list entry's QQ is used; a null result or an empty list keeps the
                // previous value.
                CustomerServiceBean customerServiceBean = GsonUtil.fromJson(result, CustomerServiceBean.class);
                if (customerServiceBean != null) {
                    if (customerServiceBean.getList() != null && customerServiceBean.getList().size() > 0) {
                        mQQNumber = customerServiceBean.getList().get(0).getQq();
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, this, true));
    }
}
