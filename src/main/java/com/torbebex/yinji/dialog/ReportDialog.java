/*
 * Shows a two-choice verdict in a window 4/5 of the screen width and passes 1 or 0 to one listener
 * on confirm; cancel only closes the dialog.
 */
package com.torbebex.yinji.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.torbebex.yinji.R;

/**
 * Chooses the verdict of a report: 1 true (属实) or 0 not true (不属实).
 */
public class ReportDialog extends Dialog {

    public interface ConfirmListener {
        void onConfirm(int type);
    }

    private ConfirmListener confirmListener;

    public ReportDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_dialog);
        getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        RadioButton rbTrue = findViewById(R.id.rbTrue);
        findViewById(R.id.btLeft).setOnClickListener(v -> dismiss());
        findViewById(R.id.btRight).setOnClickListener(v -> {
            dismiss();
            // Any state other than rbTrue checked, including no choice at all, gives 0. The dialog
            // closes before the listener is called.
            if (confirmListener != null) confirmListener.onConfirm(rbTrue.isChecked() ? 1 : 0);
        });
    }

    /**
     * Can be set before or after show, since the listener is read only when the button is clicked.
     */
    public void setConfirmBtnListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }
}
