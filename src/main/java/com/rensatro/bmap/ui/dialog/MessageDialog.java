/*
 * Wraps an AlertDialog.Builder. Title and message go straight to the builder, and show() attaches
 * both buttons and opens a new dialog from it each time it is called.
 */
package com.rensatro.bmap.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Title, message and the cancel and confirm buttons, each reported to the DialogListener.
 */
public class MessageDialog {
    private final AlertDialog.Builder builder;
    private DialogListener listener;

    public interface DialogListener {
        void onCancel();

        void onConfirm();
    }

    public MessageDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void setTitleText(String title) {
        builder.setTitle(title);
    }

    public void setMessageText(String message) {
        builder.setMessage(message);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The listener field is read when a button is tapped, so setting or replacing it after
        // show() still takes effect. With no listener set, either button just closes the dialog.
        builder.setNegativeButton("取消", (d, which) -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        builder.setPositiveButton("确定", (d, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        builder.show();
    }
}
