/*
 * Shows the app name and, on a second line, its version name taken from the package manager.
 */
package com.rensatro.bmap.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rensatro.net.net.util.PublicUtil;
import com.xuntusanwei.daohang.R;

/**
 * App name and version.
 */
public class BmapAboutActivity extends BaseActivity<ViewDataBinding> {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        String version;
        try {
            // The installed package's own versionName is read; the lookup of the app's own package
            // name is expected to succeed.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string, so the second line is only the label with no number
            // after it.
            version = "";
        }
        ((TextView) findViewById(R.id.tvAbout)).setText(PublicUtil.getAppName(this) + "\n版本 " + version);
    }
}
