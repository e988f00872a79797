/*
 * Entry screen that gates the app on consent. Once the stored isReadPrivacy flag is true, it goes
 * straight home. Until then it offers the agreement and privacy pages and closes on disagree. On
 * agree it stores the flag, starts the deferred SDKs and goes home.
 */
package com.rensatro.bmap.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.rensatro.bmap.util.AppInitializer;
import com.rensatro.net.net.util.SharePreferenceUtils;
import com.xuntusanwei.daohang.R;

/**
 * Launcher: asks once for consent to the agreement and privacy policy, then opens home.
 */
public class SplashActivity extends BaseActivity<ViewDataBinding> {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // When consent is already stored, the buttons are never wired because the screen finishes
        // at once.
        if ((boolean) SharePreferenceUtils.get("isReadPrivacy", false)) {
            goHome();
            return;
        }
        findViewById(R.id.tvAgreement).setOnClickListener(v -> PrivacyPolicyActivity.start(this, 1));
        findViewById(R.id.tvPrivacy).setOnClickListener(v -> PrivacyPolicyActivity.start(this, 2));
        findViewById(R.id.btDisagree).setOnClickListener(v -> finish());
        findViewById(R.id.btAgree).setOnClickListener(v -> {
            // Must be written before AppInitializer.init, which does nothing while this flag is
            // false.
            SharePreferenceUtils.put("isReadPrivacy", true);
            // The SDKs that wait for consent start now.
            AppInitializer.init(getApplication());
            goHome();
        });
    }

    private void goHome() {
        startActivity(new Intent(this, BmapHomeActivity.class));
        // Finished so that Back from home does not return to the consent screen.
        finish();
    }
}
