/*
 * A dialog for entering a numeric parent ID. A text watcher enables the OK button only while the
 * trimmed input is all digits. OK checks for empty input, hands the trimmed ID to an optional
 * listener and closes the dialog. Cancel closes without calling the listener. Window sizing,
 * background and the fade animation follow the same steps as the sibling dialogs.
 */
package com.synovex.bhz.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.synovex.bhz.R;
import com.synovex.bhz.adapter.simple.SimpleTextChangedAdapter;
import com.synovex.bhz.util.EasyToast;

public class BindParentDialog extends Dialog {
    private Context context;
    private EditText parent_id_et;
    private Button ok_btn,cancel_btn;
    private EasyToast baseToast;
    private CharSequence parentIdStr;

    public BindParentDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bind_parent);
        init();
        baseToast=new EasyToast(getContext());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth =
                ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 1;
        lp.width = screenWidth;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setWindowAnimations(R.style.dialog_animation_fade);
    }

    private void init() {
        ok_btn = (Button) findViewById(R.id.ok_btn);
        cancel_btn = (Button) findViewById(R.id.cancel_btn);
        parent_id_et=(EditText) findViewById(R.id.parent_id_et);
        // OK is not disabled at the start, so a click before any typing reaches the empty check
        // below.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness test uses the untrimmed text, while the listener gets the trimmed
                // text; for input "12 " the listener receives "12".
                if (TextUtils.isEmpty(parent_id_et.getText().toString())){
                    baseToast.showToast("师傅ID不能为空");
                    return;
                }
                if (null != onBindParentClickListener) {
                    onBindParentClickListener.onBtnClick(parent_id_et.getText().toString().trim());
                }
                // The dialog closes after the listener returns, so the listener runs while the
                // dialog is still showing.
                BindParentDialog.this.dismiss();
            }
        });
        parent_id_et.addTextChangedListener(new SimpleTextChangedAdapter(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                parentIdStr = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Trimming first means surrounding spaces do not block the digit check.
                String parentId = s.toString().trim();
                // matches() must cover the whole string, and [0-9]+ needs at least one digit. So
                // "123" enables OK, while "12a", "-1" or an empty string disables it.
                boolean isInt = parentId.matches("[0-9]+");
                if (!TextUtils.isEmpty(parentId) && isInt) {
                    ok_btn.setEnabled(true);
                }else {
                    ok_btn.setEnabled(false);
                }
            }
        });


        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               BindParentDialog.this.dismiss();
            }
        });
    }


    private OnBindParentClickListener onBindParentClickListener;

    public void setOnBindParentDialogListener(
            OnBindParentClickListener onBindParentClickListener) {
        this.onBindParentClickListener = onBindParentClickListener;
    }

    public interface OnBindParentClickListener {
        void onBtnClick(String parentId);
    }
}
