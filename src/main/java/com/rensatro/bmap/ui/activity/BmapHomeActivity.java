/*
 * Runs the home screen: one container holds a list fragment and a map fragment that is created on
 * first use, and a drawer on the END side shows login and membership state read from CacheUtils.
 * initView finds or creates each fragment by its class simple name as tag, wires the drawer
 * header's click targets to onClick and registers a drawer listener. refreshUserState re-reads
 * CacheUtils on resume, when the drawer opens and after the login, logout and account-removal
 * dialogs report back. A back press first hides a visible map, then closes the drawer, and only
 * then asks for a second press within 1500 ms before leaving. showMapFragment uses
 * fragmentManager, so it must not run before initView.
 */
package com.rensatro.bmap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rensatro.bmap.callback.DrawerCallbacks;
import com.rensatro.bmap.databinding.ActivityHomeBinding;
import com.rensatro.bmap.ui.dialog.LogoutDialog;
import com.rensatro.bmap.ui.dialog.LoginPromptDialog;
import com.rensatro.bmap.ui.dialog.MessageDialog;
import com.rensatro.bmap.ui.fragment.BaiduMapFragment;
import com.rensatro.bmap.ui.fragment.PanoramaAllListFragment;
import com.rensatro.net.net.CacheUtils;
import com.rensatro.net.net.constants.FeatureEnum;
import com.xuntusanwei.daohang.R;

/**
 * 首页
 */
public class BmapHomeActivity extends BaseActivity<ActivityHomeBinding> implements View.OnClickListener, DrawerCallbacks.DrawerSlideListener {
    /**
     * Assigned in initView; showMapFragment and onBackPressed both depend on it.
     */
    private FragmentManager fragmentManager;
    /**
     * Null until showMapFragment first adds the map, unless initView recovers a restored instance
     * by tag; onBackPressed treats null as "no map on screen".
     */
    private BaiduMapFragment mapFragment;
    private ImageView headIcon;
    private TextView nameText;
    private ImageView vipTypeIcon;
    private ImageView buyVipIcon;
    private View headContainer;
    /**
     * The logout and exit items are visible only while logged in; refreshUserState keeps them in
     * step.
     */
    private View logoutItem;
    private View exitItem;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    /**
     * 界面更新
     */
    private void refreshUserState() {
        // CacheUtils is queried again on every call, so the header always reflects the current
        // login state. The VIP icon needs both isNeedPay and usable MAP_VR.
        headIcon.setImageResource(CacheUtils.isLogin() ? R.mipmap.ic_head : R.mipmap.ic_head_n);
        nameText.setText(CacheUtils.isLogin() ? CacheUtils.getLoginData().getUserName() : "点击登录...");
        vipTypeIcon.setImageResource(CacheUtils.isNeedPay()&&CacheUtils.canUse(FeatureEnum.MAP_VR) ? R.mipmap.ic_vip_vip : R.mipmap.ic_vip_nomarl);
        // The header area is clickable only while logged out, so the login prompt in onClick is
        // reachable only when it makes sense.
        headContainer.setEnabled(!CacheUtils.isLogin());
        logoutItem.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
        exitItem.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
        // The buy icon depends only on isNeedPay, not on login; onClick sorts out the logged-out
        // and already-member cases.
        buyVipIcon.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
    }


    /**
     * The first call adds a new map tagged with its class simple name so initView can find it
     * after recreation; later calls show the same instance that onBackPressed hid.
     * commitAllowingStateLoss lets this run after state is saved, but such a change can be lost if
     * the activity is then restored.
     */
    public void showMapFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (mapFragment == null) {
            mapFragment = new BaiduMapFragment();
            ft.add(R.id.fragmentContent, mapFragment, BaiduMapFragment.class.getSimpleName());
        } else {
            ft.show(mapFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initView() {
        super.initView();
        fragmentManager = getSupportFragmentManager();
        // A recreated activity gets its fragments back from the fragment manager.
        mapFragment = (BaiduMapFragment) fragmentManager.findFragmentByTag(BaiduMapFragment.class.getSimpleName());
        // The list fragment is added only when none exists under its tag, so a recreated activity
        // does not stack a second copy over the restored one. The map is not created here; it
        // waits for showMapFragment.
        if (fragmentManager.findFragmentByTag(PanoramaAllListFragment.class.getSimpleName()) == null) {
            Fragment fragment = new PanoramaAllListFragment();
            fragmentManager.beginTransaction().add(R.id.fragmentContent, fragment, PanoramaAllListFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Opening the drawer refreshes the header, so login changes made on other screens
                // show up without a resume.
                refreshUserState();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // refreshUserState dereferences these header views, so they must be assigned before it
        // first runs.
        View header = binding.navigationView.getHeaderView(0);
        nameText = header.findViewById(R.id.tvName);
        headIcon = header.findViewById(R.id.ivHead);
        vipTypeIcon = header.findViewById(R.id.tvVipType);
        buyVipIcon = header.findViewById(R.id.ivBuyVip);
        headContainer = header.findViewById(R.id.llHeadContainer);
        header.findViewById(R.id.llSettingFeedback).setOnClickListener(this);
        header.findViewById(R.id.llSettingPrivacy).setOnClickListener(this);
        header.findViewById(R.id.llSettingAgreement).setOnClickListener(this);
        header.findViewById(R.id.llSettingShare).setOnClickListener(this);
        header.findViewById(R.id.llSettingAbout).setOnClickListener(this);
        header.findViewById(R.id.ivBack).setOnClickListener(this);
        logoutItem = header.findViewById(R.id.llSettingLogout);
        exitItem = header.findViewById(R.id.llSettingExit);
        logoutItem.setOnClickListener(this);
        exitItem.setOnClickListener(this);
        buyVipIcon.setOnClickListener(this);

        headContainer.setOnClickListener(this);

    }

    @Override
    public void onSlide(float slideOffset) {

    }

    /**
     * Starts at 0, so the first back press always shows the toast rather than exiting.
     */
    long lastBackPressTime;

    @Override
    public void onBackPressed() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // While the map is visible, back only hides it. If canHide returns false, the press is
        // swallowed and nothing else happens.
        if (mapFragment != null && mapFragment.isVisible()) {
            if(!mapFragment.canHide()){
                return;
            }
            ft.hide(mapFragment);
            ft.commitAllowingStateLoss();
            return;
        }
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawer(Gravity.END);
            return;
        }

        // The 1500 ms window: a second press 1000 ms after the toast exits, but one 2000 ms later
        // shows the toast again and restarts the timer.
        if (System.currentTimeMillis() - lastBackPressTime > 1500) {
            Toast.makeText(this, "再按一次返回退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserState();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llHeadContainer:
                // Extra guard, since the header area is already disabled while logged in.
                if (!CacheUtils.isLogin()) {
                    LoginPromptDialog promptDialog = new LoginPromptDialog(this);
                    promptDialog.setOnLoginListener(() -> refreshUserState());
                    promptDialog.show();
                }
                break;
            case R.id.ivBuyVip:
                // A logged-in member with MAP_VR only gets a toast; any other logged-in user goes
                // to the pay screen.
                if (CacheUtils.isLogin()) {
                    if(CacheUtils.canUse(FeatureEnum.MAP_VR)){
                        Toast.makeText(this,"尊敬的用户，您当前已是会员!",Toast.LENGTH_SHORT).show();
                    }else{
                        startActivity(new Intent(this, BmapPayVipActivity.class));
                    }
                } else {
                    MessageDialog dialog = new MessageDialog(this);
                    dialog.setTitleText("登录享有更多体验");
                    dialog.setMessageText("你还未登录，是否立即登录？");
                    dialog.setOnDialogListener(new MessageDialog.DialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            LoginPromptDialog promptDialog = new LoginPromptDialog(BmapHomeActivity.this);
                            // After a successful login the header is refreshed and the pay screen
                            // opens at once, without checking membership again.
                            promptDialog.setOnLoginListener(() -> {
                                refreshUserState();
                                startActivity(new Intent(BmapHomeActivity.this, BmapPayVipActivity.class));
                            });
                            promptDialog.show();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.ivBack:
                if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                    binding.drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.llSettingLogout:
                // Removing the account takes two steps: a confirmation MessageDialog, then
                // LogoutDialog. The header refreshes only from LogoutDialog's success callback.
                MessageDialog dialog = new MessageDialog(this);
                dialog.setTitleText("输入登录密码注销此账号");
                dialog.setMessageText("是否确定注销该账号？\n注销后将会清除该账号所有数据！");
                dialog.setOnDialogListener(new MessageDialog.DialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        LogoutDialog dialog = new LogoutDialog(BmapHomeActivity.this);
                        dialog.setOnLogoutListener(() -> {
                            Toast.makeText(BmapHomeActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
                            refreshUserState();
                        });
                        dialog.show();
                    }
                });
                dialog.show();
                break;
            case R.id.llSettingExit:
                // This reuses the dialog variable declared in the previous case, which Java switch
                // scoping keeps visible here.
                dialog = new MessageDialog(this);
                dialog.setMessageText("是否退出登录状态？");
                dialog.setOnDialogListener(new MessageDialog.DialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        Toast.makeText(BmapHomeActivity.this, "已退出登录状态", Toast.LENGTH_SHORT).show();
                        // exitLogin must run before refreshUserState so the header reads the
                        // logged-out state.
                        CacheUtils.exitLogin();
                        refreshUserState();
                    }
                });
                dialog.show();
                break;
            case R.id.llSettingPrivacy:
                PrivacyPolicyActivity.start(this, 2);
                break;
            case R.id.llSettingAgreement:
                PrivacyPolicyActivity.start(this, 1);
                break;
            case R.id.llSettingShare:
                startActivity(new Intent(this, ShareActivity.class));
                break;
            case R.id.llSettingAbout:
                startActivity(new Intent(this, BmapAboutActivity.class));
                break;
            case R.id.llSettingFeedback:
                startActivity(new Intent(this, BmapOpinionActivity.class));
                break;
        }
    }
}
