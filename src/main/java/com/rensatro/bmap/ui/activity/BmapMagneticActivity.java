/*
 * Shows a MagneticFragment inside the shared white content layout under its title, and reloads the
 * ad banner each time the screen resumes.
 */
package com.rensatro.bmap.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.rensatro.bmap.databinding.ActivityContentWhiteBinding;
import com.rensatro.bmap.ui.fragment.MagneticFragment;
import com.xuntusanwei.daohang.R;

/**
 * 电磁探测界面
 */
public class BmapMagneticActivity extends BaseActivity<ActivityContentWhiteBinding> implements View.OnClickListener {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_content_white;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        AdBannerHelper.loadBanner(binding.adContainer, this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleText.setText("电磁探测");
        // replace swaps out anything already in the container, so recreation does not stack
        // fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContent, new MagneticFragment()).commit();
    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so clicks routed here do nothing.
        switch (v.getId()) {
        }
    }
}
