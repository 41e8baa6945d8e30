/*
 * Reward dialog that shows the amount from setMoney with a 元 suffix, so "1.50" becomes "1.50元".
 * The amount is read in onCreate, so it must be set before show, and the OK button only dismisses.
 */
package com.synovex.bhz.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.synovex.bhz.R;

/**
 * 奖励弹窗：显示到账金额
 */
public class TakeRewardDialog extends Dialog {
    private String money = "";

    public TakeRewardDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_take_reward);
        ((TextView) findViewById(R.id.money_tv)).setText(String.format("%s元", money));
        findViewById(R.id.ok_tv).setOnClickListener(v -> dismiss());
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
