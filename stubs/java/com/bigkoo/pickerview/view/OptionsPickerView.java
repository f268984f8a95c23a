// Stand-in for Android-PickerView (com.bigkoo.pickerview): shows a list of options in a dialog; a tap picks one.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private List<String> items = new ArrayList<>();
    private int selected = -1;
    private AlertDialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        this.context = context;
        this.listener = listener;
        this.title = title;
    }

    public void setPicker(List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setSelectOptions(int option1) {
        selected = option1;
    }

    /**
     * The dialog is built on each show, so it lists the items of the last setPicker call.
     */
    public void show() {
        String[] names = items.toArray(new String[0]);
        int checked = selected >= 0 && selected < names.length ? selected : -1;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        // A tap on an item picks it and closes the dialog at once; the library's wheel picker
        // reports a choice only when its confirm button is pressed.
        builder.setSingleChoiceItems(names, checked, (d, which) -> {
            selected = which;
            dismiss();
            if (listener != null) {
                listener.onOptionsSelect(which, 0, 0, dialog.getListView());
            }
        });
        builder.setNegativeButton("取消", null);
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
