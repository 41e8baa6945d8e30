/*
 * Displays the master's avatar, nickname and ID straight from Intent extras, with no network
 * request.
 */
package com.synovex.bhz.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.util.GlideUtil;

/**
 * 我的师傅：头像、昵称、ID（来自 extras "parent_head"、"parent_nickname"、"parent_id"）
 */
public class MyMasterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_master;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("我的师傅");
        TextView master_nickname_tv = findViewById(R.id.master_nickname_tv);
        TextView master_id_tv = findViewById(R.id.master_id_tv);
        ImageView master_head_iv = findViewById(R.id.master_head_iv);
        master_nickname_tv.setText(getIntent().getStringExtra("parent_nickname"));
        // A missing parent_id extra is formatted as the text null after the label.
        master_id_tv.setText(String.format("师傅ID：%s", getIntent().getStringExtra("parent_id")));
        // Glide is bound to the application context, so the load is not cancelled with this
        // activity's lifecycle; portraitOptions supplies the image options.
        Glide.with(BaseApplication.getApp())
                .load(getIntent().getStringExtra("parent_head"))
                .apply(GlideUtil.portraitOptions())
                .into(master_head_iv);
    }
}
