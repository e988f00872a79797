/*
 * Base for form dialogs. Subclasses add fields with addField and implement onConfirm. onConfirm
 * runs on every tap of the confirm button until the subclass calls dismiss.
 */
package com.rensatro.bmap.ui.dialog;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Text fields and a confirm button that leaves the dialog open; the subclass dismisses it once
 * its call succeeds.
 */
abstract class InputDialog extends AlertDialog {
    private final LinearLayout box;

    InputDialog(Context context, String title, String confirm) {
        super(context);
        setTitle(title);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        setView(box);
        // A null listener still creates the button, and the negative one keeps AlertDialog's
        // default of closing the dialog.
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, confirm, (OnClickListener) null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Replacing the listener bypasses the dialog's auto-dismiss, so a failed check keeps the
        // form open. This is done here because the buttons exist only once the dialog has been
        // created.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> onConfirm());
    }

    EditText addField(int id, String hint, boolean password) {
        EditText et = new EditText(getContext());
        et.setId(id);
        et.setHint(hint);
        if (password) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        box.addView(et);
        return et;
    }

    static String text(EditText et) {
        // Trimmed, so a value made only of spaces reads as empty to the subclasses' checks.
        return et.getText().toString().trim();
    }

    void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    abstract void onConfirm();
}
