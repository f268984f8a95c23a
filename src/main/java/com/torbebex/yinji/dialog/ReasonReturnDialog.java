/*
 * Collects a non-empty reason and passes it, with the current type, to a single listener. onCreate
 * builds the views, so setType and show depend on it having run.
 */
package com.torbebex.yinji.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;

/**
 * Asks for the reason of a return (type 0) or of not filing (type 1). An empty reason is refused.
 */
public class ReasonReturnDialog extends Dialog {

    public interface DialogListener {
        void doClickButton(String content, int type);
    }

    /**
     * Starts at 0, so without setType the listener gets type 0.
     */
    private int type;
    private DialogListener rightListener;
    private TextView tvTitle;
    private EditText etContent;

    public ReasonReturnDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reason_dialog);
        getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = findViewById(R.id.tvTitle);
        etContent = findViewById(R.id.etContent);
        findViewById(R.id.btLeft).setOnClickListener(v -> dismiss());
        findViewById(R.id.btRight).setOnClickListener(v -> {
            // The text is trimmed first, so input of only spaces counts as empty; the toast
            // appears and the dialog stays open.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入原因");
                return;
            }
            dismiss();
            if (rightListener != null) rightListener.doClickButton(content, type);
        });
    }

    @Override
    public void show() {
        super.show();
        // Cleared after super.show(), which runs onCreate on the first call and so creates
        // etContent; each showing starts with an empty field.
        etContent.setText("");
    }

    /**
     * tvTitle is assigned in onCreate, so call this after the dialog has been created or shown. 0
     * selects the return title; any other value selects the not-filing title.
     */
    public void setType(int type) {
        this.type = type;
        tvTitle.setText(type == 0 ? "退回原因" : "不予立案原因");
    }

    public void setRightBtnListener(DialogListener listener) {
        this.rightListener = listener;
    }
}
