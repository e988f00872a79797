/*
 * Shows a LiveFragment inside the shared white content layout under a live title, and reloads the
 * ad banner each time the screen resumes.
 */
package com.rensatro.bmap.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.rensatro.bmap.databinding.ActivityContentWhiteBinding;
import com.rensatro.bmap.ui.fragment.LiveFragment;
import com.xuntusanwei.daohang.R;

/**
 * 直播界面
 */
public class BmapLiveActivity extends BaseActivity<ActivityContentWhiteBinding> implements View.OnClickListener {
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
        binding.titleText.setText("直播中...");
        LiveFragment liveFragment = new LiveFragment();
        // replace swaps out anything already in the container, so a recreated activity does not
        // keep two copies.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContent, liveFragment).commit();
    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so clicks routed here do nothing.
        switch (v.getId()) {
        }
    }
}
