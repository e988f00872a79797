/*
 * Account deletion form. The user re-enters the password and NetApi.deleteUser sends it with the
 * cached user name. On success the local login is cleared, the dialog closes and the listener is
 * told.
 */
package com.rensatro.bmap.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import com.rensatro.bmap.ui.ApiCall;
import com.rensatro.net.net.CacheUtils;
import com.rensatro.net.net.NetApi;
import com.xuntusanwei.daohang.R;

/**
 * Login password → the account is removed on the backend, then the login is cleared.
 */
public class LogoutDialog extends InputDialog {
    private final EditText pwdEdit;
    private OnLogoutListener listener;

    public interface OnLogoutListener {
        void onLogout();
    }

    public LogoutDialog(Context context) {
        super(context, "注销账号", "注销");
        pwdEdit = addField(R.id.etPassword, "登录密码", true);
    }

    public void setOnLogoutListener(OnLogoutListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm() {
        String pwd = text(pwdEdit);
        if (pwd.isEmpty()) {
            toast("请输入密码");
            return;
        }
        ApiCall.run(getContext(), () -> NetApi.deleteUser(pwd), r -> {
            // Cleared before the listener runs, so it already sees the user as logged out; on
            // failure the login stays.
            CacheUtils.exitLogin();
            dismiss();
            listener.onLogout();
        });
    }
}
