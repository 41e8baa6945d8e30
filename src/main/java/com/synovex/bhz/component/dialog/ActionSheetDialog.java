/*
 * Builds a bottom-anchored menu of text rows. builder() inflates the layout and creates the
 * Dialog, so it must run before setCancelable, setCanceledOnTouchOutside or show, which all use
 * that dialog. addSheetItem only records items; show() turns each recorded item into a row, in
 * order, and then shows the dialog.
 */
package com.synovex.bhz.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synovex.bhz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项菜单：builder() 建好对话框，addSheetItem 依次加选项，show() 显示；
 * 点选项先关闭菜单再回调，点“取消”只关闭
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout sheet_items_ll;
    private List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null);
        sheet_items_ll = view.findViewById(R.id.sheet_items_ll);
        // dialog is read only when the cancel row is tapped, after builder() has assigned it
        // below, so setting the listener first works.
        view.findViewById(R.id.sheet_cancel_tv).setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        // The window spans the screen width, grows only to its rows' height and sits at the
        // bottom.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(name, color, listener));
        return this;
    }

    public void show() {
        for (int i = 0; i < sheetItemList.size(); i++) {
            SheetItem sheetItem = sheetItemList.get(i);
            // Copies the index into a variable the lambda can capture, since the loop counter i
            // keeps changing.
            int which = i;
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor(sheetItem.color.color));
            float density = context.getResources().getDisplayMetrics().density;
            // Row height is 48 dp in pixels: at density 2.0 that is 96 px, at 3.0 it is 144 px;
            // the cast truncates any fraction.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            textView.setOnClickListener(v -> {
                // Dismisses first, so the menu is already closing when the listener runs; an item
                // added with a null listener just closes the menu.
                dialog.dismiss();
                if (sheetItem.listener != null) {
                    sheetItem.listener.onClick(which);
                }
            });
            sheet_items_ll.addView(textView);
        }
        dialog.show();
    }

    public enum SheetItemColor {
        Blue("#037BFF");

        private String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which 选项的位置，从 0 开始
         */
        void onClick(int which);
    }

    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
