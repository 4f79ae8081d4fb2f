package com.kinda.alert;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the KAlertDialog library's alert: a platform AlertDialog showing the title, the
 * content, a confirm button and (when asked for) a cancel button. A button with no listener
 * dismisses the dialog; the confirm listener decides itself whether to dismiss it.
 */
public class KAlertDialog extends AlertDialog {

    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    /** Called when the confirm button is clicked. */
    public interface OnSweetClickListener {
        void onClick(KAlertDialog kAlertDialog);
    }

    private String confirmText = "OK";
    private String cancelText = "Cancel";
    private boolean showCancel;
    private OnSweetClickListener confirmListener;

    public KAlertDialog(Context context, int alertType) {
        super(context);
        setIcon(alertType == WARNING_TYPE ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info);
    }

    public KAlertDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public KAlertDialog setContentText(String text) {
        setMessage(text);
        return this;
    }

    public KAlertDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    /** Giving the cancel button a text also shows it. */
    public KAlertDialog setCancelText(String text) {
        cancelText = text;
        showCancel = true;
        return this;
    }

    public KAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        return this;
    }

    public KAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public void dismissWithAnimation() {
        dismiss();
    }

    @Override
    public void show() {
        setButton(BUTTON_POSITIVE, confirmText, (OnClickListener) null);
        if (showCancel) setButton(BUTTON_NEGATIVE, cancelText, (OnClickListener) null);
        super.show();
        // Replaces AlertDialog's own handlers, which would dismiss after any click.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onClick(this);
            else dismiss();
        });
        getButton(BUTTON_NEGATIVE).setOnClickListener(v -> dismiss());
    }
}
