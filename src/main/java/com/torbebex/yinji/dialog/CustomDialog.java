/*
 * Shows a message with one or two buttons in a window 4/5 of the screen width. Callers set the
 * model, message and button texts and listeners before show(). onCreate wires the views once, and
 * onStart copies the stored fields into them, so values set while the dialog is showing appear
 * only at its next start.
 */
package com.torbebex.yinji.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torbebex.yinji.R;

/**
 * A confirm dialog: a message with a left and a right button. Model 2 shows the right button
 * only. A click closes the dialog, then calls the button's listener.
 */
public class CustomDialog extends Dialog {

    public interface DialogListener {
        void doClickButton(Button button, CustomDialog dialog);
    }

    /**
     * 1 shows both buttons; 2 hides the left button and the divider. Any other value behaves like
     * 1.
     */
    private int model = 1;
    private String message = "";
    /**
     * These default labels are used when setLeftBtnListener or setRightBtnListener is never
     * called.
     */
    private String leftText = "取消";
    private String rightText = "确定";
    private DialogListener leftListener;
    private DialogListener rightListener;

    private TextView tvMessage;
    private Button btLeft;
    private Button btRight;
    private View vLine;

    public CustomDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        Window window = getWindow();
        if (window != null) {
            // Uses integer math: a 1080 px wide screen gives 1080 * 4 / 5 = 864 px.
            int width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvMessage = findViewById(R.id.tvMessage);
        btLeft = findViewById(R.id.btLeft);
        btRight = findViewById(R.id.btRight);
        vLine = findViewById(R.id.vLine);
        // dismiss() runs before the listener, so a listener that shows this dialog again is not
        // undone by the dismiss.
        btLeft.setOnClickListener(v -> {
            dismiss();
            if (leftListener != null) leftListener.doClickButton(btLeft, CustomDialog.this);
        });
        btRight.setOnClickListener(v -> {
            dismiss();
            if (rightListener != null) rightListener.doClickButton(btRight, CustomDialog.this);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        tvMessage.setText(message);
        btLeft.setText(leftText);
        btRight.setText(rightText);
        btLeft.setVisibility(model == 2 ? View.GONE : View.VISIBLE);
        vLine.setVisibility(model == 2 ? View.GONE : View.VISIBLE);
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A null listener is allowed; the button then only closes the dialog.
     */
    public void setLeftBtnListener(String text, DialogListener listener) {
        leftText = text;
        leftListener = listener;
    }

    public void setRightBtnListener(String text, DialogListener listener) {
        rightText = text;
        rightListener = listener;
    }
}
