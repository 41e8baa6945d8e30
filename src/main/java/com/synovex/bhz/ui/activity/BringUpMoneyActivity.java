/*
 * Hosts the withdrawal screen: sets the top-bar title and adds a new WithdrawFragment into the
 * bring_up_money_fl container during initView, keeping no state or network logic of its own.
 */
package com.synovex.bhz.ui.activity;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.ui.fragment.WithdrawFragment;

/**
 * 我要提现：承载提现页面 WithdrawFragment
 */
public class BringUpMoneyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bring_up_money;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("我要提现");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.bring_up_money_fl, new WithdrawFragment())
                .commit();
    }
}
