/*
 * Shows the user's balance, the withdrawal rules and the bound payout accounts, and submits a
 * withdrawal to WeChat or Alipay. initData fetches capital info, the rule text and user info. Each
 * callback stores its parsed bean in a field and refreshes the matching views. onClick reads
 * isWechatPay, userInfoBean and capitalInfoBean to decide whether to open the Alipay bind dialog,
 * change the selected method or send the withdrawal. A successful binding or withdrawal posts
 * UpdateWithdrawInfoEvent, which this fragment receives while registered on EventBus between
 * onCreate and onDestroy, so all three requests run again.
 */
package com.synovex.bhz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.umcrash.UMCrash;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.CapitalInfoBean;
import com.synovex.bhz.bean.UserInfoBean;
import com.synovex.bhz.bean.WithdrawDescriptionBean;
import com.synovex.bhz.component.dialog.BringAlipayDialog;
import com.synovex.bhz.event.UpdateUserInfoEvent;
import com.synovex.bhz.event.UpdateWithdrawInfoEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.ui.activity.AlipayIDActivity;
import com.synovex.bhz.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlAssetsImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class WithdrawFragment extends BaseFragment {

    @BindView(R.id.at_present_tv)
    TextView at_present_tv;          //当前金额

    @BindView(R.id.wx_rl)
    RelativeLayout wx_rl;            //微信区域

    @BindView(R.id.al_rl)
    RelativeLayout al_rl;            //支付宝区域

    @BindView(R.id.select_iv)
    ImageView select_iv;             //微信选中指示

    @BindView(R.id.select1_iv)
    ImageView select1_iv;            //支付宝选中指示

    @BindView(R.id.is_binding_tv)
    TextView is_binding_tv;         //是否绑定微信

    @BindView(R.id.binding_tv)
    TextView binding_tv;            //是否绑定支付宝

    @BindView(R.id.ok_tv)
    TextView ok_tv;                 //确定

    @BindView(R.id.switch_account_tv)
    TextView switch_account_tv;      //切换支付宝账号按钮

    @BindView(R.id.current_alipay_account_tv)
    TextView current_alipay_account_tv; //当前支付宝账号

    @BindView(R.id.withdraw_rule_htv)
    HtmlTextView withdraw_rule_htv;     //提现规则说明

    @BindView(R.id.switch_account_rl)
    RelativeLayout switch_account_rl;   //切换支付宝账号区域

    @BindView(R.id.et_money)
    EditText et_money;                  //提现金额


    /**
     * Selected payout method, where false means Alipay. It starts false, so a withdrawal submitted
     * before either option is tapped goes to Alipay and first requires a bound Alipay account.
     */
    private Boolean isWechatPay = false;            //是否选择的微信提现

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check stops a second registration of the same instance, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The three requests start 300 ms later on a Handler tied to the calling thread's looper.
        // They are independent, so their callbacks can arrive in any order.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                invokeCapitalInfo();
                invokeWithdrawDescription();
                invokeUserInfo();
            }
        }, 300);
    }

    @OnClick({R.id.wx_rl, R.id.al_rl, R.id.ok_tv, R.id.switch_account_tv, R.id.switch_account_iv})
    public void onClick(View v) {
        // WithdrawFragment_ViewBinding attaches the listener for these ids; switch_account_iv has
        // no field in this class and is handled only as a click.
        switch (v.getId()) {
            case R.id.wx_rl:
                // Choosing WeChat runs no binding check here, and the account switcher is hidden
                // because it applies only to Alipay.
                isWechatPay = true;
                wx_rl.setBackground(getResources().getDrawable(R.drawable.all_0076ff_null_8_bg));
                al_rl.setBackground(getResources().getDrawable(R.drawable.all_c8c8c8_null_8_bg));
                select_iv.setVisibility(View.VISIBLE);
                select1_iv.setVisibility(View.GONE);
                switch_account_rl.setVisibility(View.INVISIBLE);
                break;
            case R.id.al_rl:
                // Until user info has loaded, a tap on Alipay is ignored, so the binding state is
                // never guessed.
                if (userInfoBean == null) {
                    return;
                }
                // A null or false binding flag counts as unbound. Instead of selecting Alipay, the
                // bind dialog opens, and the selection changes only when invokeBindAlipay
                // succeeds.
                if(userInfoBean.isIsBindAlipay() == null || !userInfoBean.isIsBindAlipay()){
                    switch_account_rl.setVisibility(View.INVISIBLE);
                    BringAlipayDialog dialog = new BringAlipayDialog(getActivity());
                    dialog.setOnAlipayDialogListener(new BringAlipayDialog.OnAlipayClickListener() {
                        @Override
                        public void onBtnClick(String alipayName, String alipayId) {
                            invokeBindAlipay(alipayName, alipayId);
                        }
                    });
                    dialog.show();
                    return;
                }
                isWechatPay = false;
                al_rl.setBackground(getResources().getDrawable(R.drawable.all_0076ff_null_8_bg));
                wx_rl.setBackground(getResources().getDrawable(R.drawable.all_c8c8c8_null_8_bg));
                select1_iv.setVisibility(View.VISIBLE);
                select_iv.setVisibility(View.GONE);
                switch_account_rl.setVisibility(View.VISIBLE);
                break;
            case R.id.ok_tv:
                if(userInfoBean == null){
                    baseToast.showToast("用户数据加载异常，请刷新后重试...");
                    return;
                }
                // A withdrawal to Alipay needs a bound account, so this repeats the bind-dialog
                // path of the al_rl case. That path is reached even without any tap, because
                // isWechatPay starts false.
                if(!isWechatPay && (userInfoBean.isIsBindAlipay() == null || !userInfoBean.isIsBindAlipay())) {
                    switch_account_rl.setVisibility(View.INVISIBLE);
                    BringAlipayDialog dialog = new BringAlipayDialog(getActivity());
                    dialog.setOnAlipayDialogListener(new BringAlipayDialog.OnAlipayClickListener() {
                        @Override
                        public void onBtnClick(String alipayName, String alipayId) {
                            invokeBindAlipay(alipayName, alipayId);
                        }
                    });
                    dialog.show();
                    return;
                }
                try {
                    // parseInt on the trimmed text accepts whole numbers only. For example, "50"
                    // gives 50, while "", "12.5" or a value above Integer.MAX_VALUE throw, which
                    // is logged to UMCrash and shown as a toast.
                    mExpectMoney = Integer.parseInt(et_money.getText().toString().trim());
                }catch (Exception e){
                    UMCrash.generateCustomLog(e,Exception.class.getSimpleName());
                    baseToast.showToast("输入的金额格式不正确");
                    return;
                }
                // Only the presence of capitalInfoBean is checked; the amount is not compared with
                // the balance here.
                if(capitalInfoBean == null) {
                    baseToast.showToast("资金数据加载异常，请刷新后重试...");
                    return;
                }
                // Zero and negative input such as "-3" parse without error, so they are rejected
                // separately.
                if(mExpectMoney <= 0){
                    baseToast.showToast("请输入正确的提现金额");
                    return;
                }
                String type;
                // The type code sent with the request is "2" when Alipay is selected and "1" when
                // WeChat is selected.
                if(!isWechatPay){
                    type = "2";
                }else{
                    type = "1";
                }
                invokeWithdrawApply(String.valueOf(mExpectMoney),type);
                break;
            case R.id.switch_account_iv:
            case R.id.switch_account_tv:
                // Switching accounts applies only to Alipay, so the tap does nothing while WeChat
                // is selected.
                if(isWechatPay){
                    return;
                }
                startActivity(new Intent(getActivity(), AlipayIDActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread and reloads capital info, the rule text and user info. It fires for
     * the events this fragment posts after a binding or a withdrawal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateWithdrawInfoEvent event) {
        invokeCapitalInfo();
        invokeWithdrawDescription();
        invokeUserInfo();
    }

    /**资金信息**/
    private CapitalInfoBean capitalInfoBean;

    private void invokeCapitalInfo() {
        BaseSubscribe.capitalInfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Each successful response replaces the bean. If parsing yields null, the field
                // becomes null and ok_tv then stops at the capital check, while the old balance
                // text stays on screen.
                capitalInfoBean = GsonUtil.fromJson(result, CapitalInfoBean.class);
                if(capitalInfoBean != null){
                    at_present_tv.setText(String.format("￥%s",capitalInfoBean.getBalance()));
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, getActivity(), true));
    }

    /**用户信息**/
    private UserInfoBean userInfoBean;

    private void invokeUserInfo() {
        BaseSubscribe.userinfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                userInfoBean = GsonUtil.fromJson(result, UserInfoBean.class);
                if (userInfoBean != null) {
                    // A null binding flag is treated as not bound, the same way onClick treats it.
                    if (userInfoBean.isIsBindAlipay() != null && userInfoBean.isIsBindAlipay()) {
                        switch_account_rl.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(userInfoBean.getAlipayAccount())) {
                            current_alipay_account_tv.setText(String.format("提现支付宝账号：%s", userInfoBean.getAlipayName()));
                        } else {
                            current_alipay_account_tv.setText(String.format("提现支付宝账号：%s", ""));
                        }
                    } else {
                        switch_account_rl.setVisibility(View.INVISIBLE);
                    }
                    // This label reflects getBindWechat only; onClick does not read that flag
                    // before a WeChat withdrawal.
                    if (userInfoBean.getBindWechat() != null && userInfoBean.getBindWechat()) {
                        is_binding_tv.setText("已绑定");
                        is_binding_tv.setBackground(getResources().getDrawable(R.drawable.up_money_is_binding_bg));
                    } else {
                        is_binding_tv.setText("待绑定");
                        is_binding_tv.setBackground(getResources().getDrawable(R.drawable.up_money_binding_bg));
                    }
                    if (userInfoBean.isIsBindAlipay() != null && userInfoBean.isIsBindAlipay()) {
                        binding_tv.setText("已绑定");
                        binding_tv.setBackground(getResources().getDrawable(R.drawable.up_money_is_binding_bg));
                    } else {
                        binding_tv.setText("待绑定");
                        binding_tv.setBackground(getResources().getDrawable(R.drawable.up_money_binding_bg));
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }

    /**绑定支付宝**/
    private void invokeBindAlipay(String alipayName,String alipayID){
        // The dialog's two values are sent under the keys name and account.
        HashMap<String,String> parameterMap = new HashMap<>();
        parameterMap.put("name",alipayName);
        parameterMap.put("account",alipayID);
        BaseSubscribe.bindAlipay(parameterMap, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Alipay is selected in the UI at once. switch_account_rl and the bound labels
                // change only when the posted event reloads user info.
                isWechatPay = false;
                al_rl.setBackground(getResources().getDrawable(R.drawable.all_0076ff_null_8_bg));
                wx_rl.setBackground(getResources().getDrawable(R.drawable.all_c8c8c8_null_8_bg));
                select1_iv.setVisibility(View.VISIBLE);
                select_iv.setVisibility(View.GONE);
                EventBus.getDefault().post(new UpdateWithdrawInfoEvent());
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        },getActivity(),false));
    }

    /**提现规则*/
    private void invokeWithdrawDescription() {
        BaseSubscribe.withdrawDescription(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                WithdrawDescriptionBean withdrawDescriptionBean = GsonUtil.fromJson(result,WithdrawDescriptionBean.class);
                // When parsing yields null, the previous rule text stays shown.
                if(withdrawDescriptionBean == null) return;
                // The rule is rendered as HTML, and images in it are loaded from the app's assets.
                withdraw_rule_htv.setHtml(withdrawDescriptionBean.getRule(), new HtmlAssetsImageGetter(withdraw_rule_htv));
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, getActivity(), false));
    }

    /**提现申请*/
    private int mExpectMoney = 0;
    /**
     * money is the parsed whole-number amount as a decimal string, so 50 becomes "50". type comes
     * from the selection in onClick.
     */
    private void invokeWithdrawApply(String money,String type) {
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("money", money);
        parameterMap.put("type", type);
        BaseSubscribe.withdrawApply(parameterMap, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // On success the input is cleared, and UpdateWithdrawInfoEvent reloads this
                // screen's data. UpdateUserInfoEvent is posted as well, though this fragment does
                // not subscribe to it.
                baseToast.showToast("提交成功");
                et_money.setText("");
                EventBus.getDefault().post(new UpdateWithdrawInfoEvent());
                EventBus.getDefault().post(new UpdateUserInfoEvent());
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, getActivity(), true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops holding and calling this
        // fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
