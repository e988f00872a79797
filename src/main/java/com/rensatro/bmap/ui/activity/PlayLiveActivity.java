/*
 * Plays a scenic spot's video with ExoPlayer. start passes the ScenicSpotVO under the "path"
 * extra, and initView reads it to fill the title, description and media URL. initView then builds
 * the player, which starts at once with its controls hidden and a loading dialog shown until
 * loading ends. Playback pauses in onPause, resumes in onResume, and the player is released in
 * onDestroy. The more button opens a popup whose report action starts BmapReportActivity.
 */
package com.rensatro.bmap.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.rensatro.bmap.databinding.ActivityPlayLiveBinding;
import com.rensatro.bmap.ui.view.MoreMenuPopup;
import com.rensatro.net.net.common.vo.ScenicSpotVO;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.xuntusanwei.daohang.R;

public class PlayLiveActivity extends BaseActivity<ActivityPlayLiveBinding> implements View.OnTouchListener {

    /**
     * Replaced by the spot's URL in bindScenicSpot before initPlayer reads it.
     */
    private String url = "/storage/emulated/0/duoduo/cache/333.mp4";
    /**
     * Null until initPlayer runs, hence the null checks in the lifecycle callbacks.
     */
    private ExoPlayer player;

    public static void start(Context context, ScenicSpotVO scenicSpot) {
        Intent intent = new Intent(context, PlayLiveActivity.class);
        intent.putExtra("path", scenicSpot);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_play_live;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.play();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current media URL under "path", the same key the intent uses for the spot
        // object.
        outState.putString("path", url);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void openReport() {
        startActivity(new Intent(this, BmapReportActivity.class));
    }

    private void showMoreMenu(View v) {
        MoreMenuPopup popup = new MoreMenuPopup(this);
        popup.setOnReportListener(this::openReport);
        popup.setAnchorView(v);
        popup.show();
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.ivBack.setOnClickListener(this::onBackClicked);
        mBinding.ivMore.setOnClickListener(this::showMoreMenu);
        // bindScenicSpot must run before initPlayer because it sets url, from which the player's
        // media item is built.
        bindScenicSpot();
        initPlayer();
    }

    private void bindScenicSpot(){
        // start is the entry point that supplies this extra; the cast and the getters below rely
        // on it being present.
        ScenicSpotVO scenicSpot = (ScenicSpotVO) getIntent().getSerializableExtra("path");
        url = scenicSpot.getUrl();
        mBinding.tvTitle.setText(scenicSpot.getTitle());
        if (!TextUtils.isEmpty(scenicSpot.getDescription())){
            mBinding.tvDescription.setText(scenicSpot.getDescription());
        }
    }

    private void initPlayer() {
        // 创建ExoPlayer实例
        player = new ExoPlayer.Builder(this).build();
        // 绑定view
        mBinding.playerView.setPlayer(player);
        // 屏蔽控制条
        mBinding.playerView.setUseController(false);
        MediaItem mediaItem = MediaItem.fromUri(url);
        // 添加播放内容
        player.setMediaItem(mediaItem);
        // 准备播放
        player.prepare();
        // 开始播放
        player.play();
        // The dialog is shown after play() and hidden by the listener below once loading has ended.
        showLoadingDialog("","加载中...",true);
        player.addListener(new Player.Listener() {
            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.Listener.super.onIsLoadingChanged(isLoading);
                // The dialog is hidden on each switch to not-loading, including the end of any
                // later loading phase.
                if (!isLoading){
                    hideLoading();
                }
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so any touch routed here is left for the view's own handling.
        return false;
    }
}
