/*
 * Hands the app's name as plain text to whatever app the user picks in the system share sheet,
 * which opens when the share button is tapped.
 */
package com.rensatro.bmap.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.rensatro.net.net.util.PublicUtil;
import com.xuntusanwei.daohang.R;

/**
 * Shares the app's name through the system chooser.
 */
public class ShareActivity extends BaseActivity<ViewDataBinding> {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        // createChooser makes the picker appear every time instead of reusing a default share
        // target.
        findViewById(R.id.btShare).setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, PublicUtil.getAppName(this)), "分享到")));
    }
}
