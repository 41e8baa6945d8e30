/*
 * Lets the user type an ID into master_id_et and bind it to their account as parentId. A text
 * watcher on the field switches the save button between an enabled, highlighted style and a
 * disabled, grey style. A click on the button trims the input and rejects an empty value with a
 * toast. Otherwise it sends the value through BaseSubscribe.bindParent. On success it shows a
 * toast, posts UpdateUserInfoEvent and closes the screen.
 */
package com.synovex.bhz.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.synovex.bhz.R;
import com.synovex.bhz.adapter.simple.SimpleTextChangedAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.event.UpdateUserInfoEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindParentActivity extends BaseActivity {

    @BindView(R.id.master_id_et)
    EditText master_id_et;
    @BindView(R.id.master_id_save_btn)
    Button master_id_save_btn;


    /**
     * Written in beforeTextChanged and read in afterTextChanged of the same edit, so it is the
     * only state the two callbacks share; null until the first edit.
     */
    private CharSequence textBeforeEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_parent;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("师傅ID");
    }

    @Override
    protected void initData() {
        super.initData();

        master_id_et.addTextChangedListener(new SimpleTextChangedAdapter() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                textBeforeEdit = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Decides from the sequence saved in beforeTextChanged, not from s. A non-empty
                // one gives the all_0076ff_8_bg background, white text and an enabled button;
                // otherwise login_bg, dark text and disabled.
                if (textBeforeEdit != null && textBeforeEdit.length() > 0) {
                    master_id_save_btn.setBackground(getResources().getDrawable(R.drawable.all_0076ff_8_bg));
                    master_id_save_btn.setTextColor(getResources().getColor(R.color.white));
                    master_id_save_btn.setEnabled(true);
                } else {
                    master_id_save_btn.setBackground(getResources().getDrawable(R.drawable.login_bg));
                    master_id_save_btn.setTextColor(getResources().getColor(R.color.color_333333));
                    master_id_save_btn.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.master_id_save_btn})
    void buttonClick(View view) {
        switch (view.getId()) {

            case R.id.master_id_save_btn:
                // Trimmed, so an ID made only of spaces counts as empty and never reaches the
                // request.
                String parentId = master_id_et.getText().toString().trim();
                if (TextUtils.isEmpty(parentId)) {
                    baseToast.showToast("师傅ID不能为空");
                } else {
                    //绑定师傅
                    invokeBindParent(parentId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绑定师傅
     */
    private void invokeBindParent(String parentId) {
        Map<String, String> data = new HashMap<>();
        // The only request field; the trimmed text is sent with no format check in this class.
        data.put("parentId", parentId);

        BaseSubscribe.bindParent(data, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                baseToast.showToast("绑定成功");
                // Posted before finish so listeners holding user info can reload it once this
                // screen closes.
                EventBus.getDefault().post(new UpdateUserInfoEvent());
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure the screen stays open with the input kept, so the user can retry.
                baseToast.showToast(errorMsg);
            }
        }, this, false));
    }
}
