/*
 * Common base for the app's screens: onCreate applies optional window styling, sets up an optional
 * swipe-to-close detector, binds the layout from getLayoutId, registers with EventBus when needed,
 * and only then calls initView. Subclasses turn features on by overriding the boolean hooks, all
 * off by default. Async work added to getDisposables and any open loading dialog are cleaned up in
 * onDestroy, together with the EventBus registration.
 */
package com.rensatro.bmap.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensatro.bmap.ui.dialog.MessageDialog;

import java.lang.reflect.Method;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Binds the layout of getLayoutId, keeping the binding as both binding and mBinding, then calls
 * initView. An activity with @Subscribe methods is on EventBus from before initView until onDestroy.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Set in onCreate; binding and mBinding always hold the same object, so either name works.
     */
    protected T binding;
    protected T mBinding;
    /**
     * At most one loading dialog at a time; null when none is showing.
     */
    private ProgressDialog loadingDialog;
    /**
     * Cleared and disposed in onDestroy, which cancels pending ApiCall results for this screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null unless isSwipeEnabled returned true during onCreate.
     */
    private GestureDetector swipeDetector;

    /**
     * The savedInstanceState is passed through so a subclass can pick its layout from restored
     * state.
     */
    protected abstract int getLayoutId(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hooks are read once, here, before the content is set; overriding them later has no
        // effect on a created screen.
        if (isImmersive()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (isStatusBarTransparent()) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (isSwipeEnabled()) {
            // A fling to the right closes the screen.
            swipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Example: a fling from x=100 to x=350 moves 250 px right, over 200, and with
                    // velocityX 1500 against velocityY 300 it is mostly horizontal, so the screen
                    // finishes; a leftward or mostly vertical fling is ignored, and a null first
                    // event is skipped.
                    if (e1 != null && e2.getX() - e1.getX() > 200 && Math.abs(velocityX) > Math.abs(velocityY)) {
                        finish();
                        return true;
                    }
                    return false;
                }
            });
        }
        // The content is bound before registering and before initView, so subscribers and initView
        // can use binding safely.
        binding = mBinding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        // EventBus.register throws for a class with no @Subscribe methods, so registration is done
        // only when one is found.
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private boolean hasSubscriber() {
        // getMethods lists public methods, inherited ones included.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hook run once at the end of onCreate, after the binding exists.
     */
    public void initView() {
    }

    public boolean isImmersive() {
        return false;
    }

    public boolean isStatusBarTransparent() {
        return false;
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every touch first; when it reports the event handled, as with the
        // fling that finishes the screen, the views never receive it.
        return (swipeDetector != null && swipeDetector.onTouchEvent(ev)) || super.dispatchTouchEvent(ev);
    }

    public void showLoading() {
        showLoadingDialog("", "加载中...", true);
    }

    public void showLoadingDialog(String title, String msg, boolean cancelable) {
        // Dismisses any dialog already shown, so a second call never leaves an older dialog on
        // screen with no reference to close it.
        hideLoading();
        // The true makes the progress indeterminate; cancelable decides whether back dismisses it.
        loadingDialog = ProgressDialog.show(this, title, msg, true, cancelable);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Tells that the content is for members and offers the pay screen.
     */
    public void showVipDialog() {
        // A new dialog each call; cancelling does nothing beyond closing it.
        MessageDialog dialog = new MessageDialog(this);
        dialog.setTitleText("会员专享");
        dialog.setMessageText("该内容为会员专享，是否开通会员？");
        dialog.setOnDialogListener(new MessageDialog.DialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Confirming opens the pay screen; this screen stays open underneath.
                startActivity(new Intent(BaseActivity.this, BmapPayVipActivity.class));
            }
        });
        dialog.show();
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and pending calls disposed before super.onDestroy, so no result
        // or dialog outlives the screen.
        hideLoading();
        disposables.dispose();
        // Checked first because registration in onCreate depends on the class having subscribers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
