/*
 * Signs a user in with a phone number and a one-time code, which is requested either by passing
 * the slider check or by tapping the code label. Both paths end in invokeSendCaptcha, and its
 * success starts a 60-step countdown that mHandler runs by passing the remaining seconds from one
 * message to the next until the label is clickable again. Text watchers on the two inputs keep the
 * login button enabled only while the phone holds 11 characters and the code is non-empty. A login
 * tap first asks OpenInstall for install data to choose a parentId, then posts the login and, on
 * success, stores the token and opens MainActivity. The customer-service lookup run at start-up
 * fills mQQNumber for the help dialog.
 */
package com.synovex.bhz.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.simple.SimpleTextChangedAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.bean.BindDataBean;
import com.synovex.bhz.bean.CustomerServiceBean;
import com.synovex.bhz.bean.LoginBean;
import com.synovex.bhz.component.dialog.BaseDialog;
import com.synovex.bhz.component.view.DragImageView;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.MatchStringUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.synovex.bhz.util.UltimateTextSizeUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPhoneActivity extends BaseActivity {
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
     * Latest text seen by each field's watcher in beforeTextChanged; both start null, so the login
     * button stays disabled until each field has been edited at least once.
     */
    private CharSequence mPhoneStr, mCodeStr;

    /**
     * Countdown length in seconds; startTime sends it as the first arg1, so the label counts 60
     * down to 1 before resetting.
     */
    static final int TIME = 60;
    static final int HANDLER_TYPE_REFRESH_TIME = 1;

    /**
     * Main-looper handler for runUIDelayed, created on first use; it stays null if the slider
     * never passes, which is why onDestroy checks it for null.
     */
    private Handler handler;

    /**
     * Contact shown by the customer-service dialog; it keeps its initial value until
     * invokeCustomerServices gets a non-empty list.
     */
    private String mQQNumber = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("手机号登录");

        dragView.setUp(BitmapFactory.decodeResource(getResources(), R.drawable.drag_cover),
                BitmapFactory.decodeResource(getResources(), R.drawable.drag_block),
                BitmapFactory.decodeResource(getResources(), R.drawable.drag_cover_c), 0.377f);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts disabled until the watchers added by initEvent see a full phone number and a
        // code; initEvent runs here so the watchers exist before the user types.
        login_btn.setEnabled(false);
        initEvent();

        // Loads the help contact in the background; until it answers, a dialog opened from
        // customer_service_ll gets the initial mQQNumber.
        invokeCustomerServices();
    }

    /**
     * Each handled countdown message paints one value here and then queues the next step through
     * loopTime.
     */
    private void updateGetCodeBtnText(int left) {
        code_phone_tv.setText(UltimateTextSizeUtil.getEmphasizedSpannableString(left + "秒后可重新获取", "秒后可重新获取",
                0, getResources().getColor(R.color.colorButtonBack), 0));
        loopTime(left);
    }

    /**
     * Decrements first, so left=1 paints "1", reaches 0 here and takes the reset branch instead of
     * posting again; a run from 60 therefore posts 59 delayed messages, one second apart.
     */
    private void loopTime(int left) {
        left--;
        if (left > 0) {
            Message msg = Message.obtain();
            msg.what = HANDLER_TYPE_REFRESH_TIME;
            msg.arg1 = left;
            mHandler.sendMessageDelayed(msg, 1000);
        } else {
            code_phone_tv.setText("重新获取");
            code_phone_tv.setVisibility(View.VISIBLE);
            code_phone_tv.setTextColor(getResources().getColor(R.color.colorButtonBack));
            code_phone_tv.setEnabled(true);
        }
    }

    /**
     * Called only after a code was sent successfully; disabling the label blocks a second tap
     * request while the countdown runs.
     */
    private void startTime() {
        code_phone_tv.setEnabled(false);
        Message msg = Message.obtain();
        msg.what = HANDLER_TYPE_REFRESH_TIME;
        msg.arg1 = TIME;
        // A countdown still running is dropped, so only one chain updates the label.
        mHandler.removeMessages(HANDLER_TYPE_REFRESH_TIME);
        // Sent without delay, so the full 60 shows at once.
        mHandler.sendMessage(msg);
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

    /**
     * Routes countdown steps to updateGetCodeBtnText; any other what value is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_TYPE_REFRESH_TIME:
                    updateGetCodeBtnText(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Wires the slider check and the two input watchers; called once from initData.
     */
    protected void initEvent() {
        dragView.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(float progress) {
                // Passes only when progress lies within 0.012 of 0.637: 0.64 differs by 0.003 and
                // passes, 0.66 differs by 0.023 and fails.
                if (Math.abs(progress - 0.637) > 0.012) {
                    dragView.fail();
                } else {
                    dragView.ok();
                    // The 2000 ms delay leaves the success state on screen before the slider is
                    // reset and hidden; the code request then follows only if the phone field is
                    // non-empty, and this path skips the format check that a code_phone_tv tap
                    // performs.
                    runUIDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dragView.reset();
                            dragView.setVisibility(View.INVISIBLE);

                            String mobile = cell_phone_number_et.getText().toString().trim();
                            if (TextUtils.isEmpty(mobile)) {
                                baseToast.showToast("手机号不能为空");
                                return;
                            }

                            invokeSendCaptcha(mobile);
                        }
                    }, 2000);
                }
            }
        });

        cell_phone_number_et.addTextChangedListener(new SimpleTextChangedAdapter() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Records the phone text so this watcher and the code field's watcher can test
                // both fields together.
                mPhoneStr = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Enable rule: phone exactly 11 characters and code at least one; a 10-character
                // phone with code "1234" leaves the button disabled. The code watcher repeats this
                // test so that editing either field re-evaluates it.
                if (mPhoneStr != null && mPhoneStr.length() == 11
                        && mCodeStr != null && mCodeStr.length() > 0) {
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
                // Records the code text for the shared enable rule.
                mCodeStr = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (mPhoneStr != null && mPhoneStr.length() == 11
                        && mCodeStr != null && mCodeStr.length() > 0) {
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

    /**
     * 在主线程中以delayMillis毫秒延迟执行
     *
     * @param runnable    runnable
     * @param delayMillis delayMillis
     */
    public void runUIDelayed(Runnable runnable, int delayMillis) {
        // Created lazily on the main looper, so the runnable runs on the UI thread whichever
        // thread calls this.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Taps on the three bound views, delivered through the binding class's debounced listeners.
     */
    @OnClick({R.id.customer_service_ll, R.id.code_phone_tv, R.id.login_btn})
    void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.customer_service_ll:
                // Shows whatever mQQNumber holds at tap time, which is still its initial value if
                // the lookup has not finished or found nothing.
                new BaseDialog(LoginPhoneActivity.this, mQQNumber).show();
                break;
            case R.id.code_phone_tv:
                String mobile = cell_phone_number_et.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    baseToast.showToast("请输入手机号");
                    return;
                }

                // Unlike the slider path, a tap checks the format with MatchStringUtil before
                // asking for a code.
                if (!MatchStringUtil.checkPhoneNumber(mobile)) {
                    baseToast.showToast("请输入正确手机号");
                    return;
                }

                invokeSendCaptcha(mobile);
                break;
            case R.id.login_btn:
                final String phone = cell_phone_number_et.getText().toString().trim();
                final String captcha = code_number_et.getText().toString().trim();

                // These checks only catch empty input; the button itself is enabled by the
                // watchers' length rule.
                if (TextUtils.isEmpty(phone)) {
                    baseToast.showToast("手机号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(captcha)) {
                    baseToast.showToast("验证码不能为空");
                    return;
                }

                // 获取安装参数，匹配成功后会获得设置的携带参数
                OpenInstall.getInstall(new AppInstallAdapter() {
                    @Override
                    public void onInstall(AppData appData) {
                        // 获取设置的携带参数
                        String data = appData.getData();
                        Log.d("OpenInstall", "getInstall : bindData = " + data);

                        // parentId is myid from the install data; an unparseable payload or an
                        // empty myid falls back to "0", and every branch sends the login once
                        // OpenInstall calls onInstall.
                        BindDataBean bean = GsonUtil.fromJson(data, BindDataBean.class);
                        if (bean != null) {
                            if (!TextUtils.isEmpty(bean.getMyid())) {
                                invokeLoginPhone(phone, captcha, bean.getMyid());
                            } else {
                                invokeLoginPhone(phone, captcha, "0");
                            }
                        } else {
                            invokeLoginPhone(phone, captcha, "0");
                        }
                    }
                });

                break;
        }
    }

    /**
     * Posts the phone login with type "2" (the WeChat screen sends "1"); on success it saves the
     * token, clears the first-login flag and replaces this screen with MainActivity.
     */
    private void invokeLoginPhone(String phone, String code, String parentId) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("phone", phone);
        map.put("captcha", code);
        map.put("parentId", parentId);

        BaseSubscribe.login(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                LoginBean bean = GsonUtil.fromJson(result, LoginBean.class);
                SharedPreferencesUtil.setSharedPreferencesData(BaseApplication.getApp(),
                        "device_token_key", bean.getToken());
                SharedPreferencesUtil.setSharedPreferencesData(BaseApplication.getApp(),
                        "is_first_login", false);
                Intent intent = new Intent(LoginPhoneActivity.this, MainActivity.class);
                startActivity(intent);
                // finish removes the login screen, so going back from MainActivity does not return
                // here.
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, LoginPhoneActivity.this, true));
    }

    /**
     * Only a successful reply starts the countdown; a failure just shows the error and leaves the
     * label state as it was.
     */
    private void invokeSendCaptcha(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        BaseSubscribe.sendCaptcha(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                startTime();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, LoginPhoneActivity.this, true));
    }

    private void invokeCustomerServices() {
        BaseSubscribe.customerServices(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                CustomerServiceBean bean = GsonUtil.fromJson(result, CustomerServiceBean.class);
                // A null bean, a null list or an empty list keeps the current mQQNumber; otherwise
                // the first entry's QQ is used.
                if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
                    return;
                }

                mQQNumber = bean.getList().get(0).getQq();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }
}
