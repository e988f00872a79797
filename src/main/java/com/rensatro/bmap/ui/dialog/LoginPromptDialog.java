/*
 * Login form with name and password fields. On confirm it rejects blank input, then runs
 * NetApi.login through ApiCall; when that succeeds it closes and tells the listener. NetApi.login
 * itself stores the returned login data, so listeners can read it from CacheUtils.
 */
package com.rensatro.bmap.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import com.rensatro.bmap.ui.ApiCall;
import com.rensatro.net.net.NetApi;
import com.xuntusanwei.daohang.R;

/**
 * Name and password → login; the net module keeps the login in CacheUtils.
 */
public class LoginPromptDialog extends InputDialog {
    private final EditText nameEdit;
    private final EditText pwdEdit;
    private OnLoginListener listener;

    public interface OnLoginListener {
        void onLogin();
    }

    public LoginPromptDialog(Context context) {
        super(context, "登录", "登录");
        nameEdit = addField(R.id.etName, "用户名", false);
        pwdEdit = addField(R.id.etPassword, "密码", true);
    }

    public void setOnLoginListener(OnLoginListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm() {
        String name = text(nameEdit);
        String pwd = text(pwdEdit);
        // Checked after trimming, so spaces alone are refused here without any request.
        if (name.isEmpty() || pwd.isEmpty()) {
            toast("请输入用户名和密码");
            return;
        }
        ApiCall.run(getContext(), () -> NetApi.login(name, pwd), r -> {
            // Dismissed only from the success callback; a failed login leaves the form open with
            // its text.
            dismiss();
            listener.onLogin();
        });
    }
}
