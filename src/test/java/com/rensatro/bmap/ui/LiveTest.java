/*
 * One Robolectric scenario for the live-stream screens. It fetches the live spots from NetApi,
 * checks that BmapLiveActivity lists their titles, follows a row click into PlayLiveActivity, and
 * checks playback, the loading dialog's timing, pausing and the report menu. The player activity
 * is driven one lifecycle step at a time so a listener can be attached before playback starts.
 */
package com.rensatro.bmap.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.rensatro.bmap.TestUtil;
import com.rensatro.bmap.ui.activity.*;
import com.rensatro.net.net.NetApi;
import com.rensatro.net.net.common.dto.SearchScenicSpotDto;
import com.rensatro.net.net.common.vo.ScenicSpotVO;
import com.xuntusanwei.daohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.time.Duration;
import java.util.ArrayList;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    @Test
    public void listPlaysSpotAndReports() {
        StubServer.start();
        var dto = new SearchScenicSpotDto();
        dto.setTag("live");
        // Fetched here so the activity's list can be compared row by row against it.
        var spots = NetApi.searchScenicSpots(dto).getData().getContent();
        var live = Robolectric.buildActivity(BmapLiveActivity.class).setup().get();
        ListView list = live.findViewById(R.id.lvLive);
        TestUtil.await(() -> list.getCount() > 0);
        assertEquals(spots.get(2).getTitle(), list.getItemAtPosition(2));
        assertEquals(spots.size(), list.getCount());

        // Clicking row 1 starts an activity whose intent carries the whole ScenicSpotVO as the
        // Serializable extra "path".
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(live).getNextStartedActivity();
        ScenicSpotVO spot = spots.get(1);
        assertEquals(spot.getUrl(), ((ScenicSpotVO) intent.getSerializableExtra("path")).getUrl());

        // Only create runs now; start and resume wait until the listener below is registered, so
        // the first loading change is recorded.
        var c = Robolectric.buildActivity(PlayLiveActivity.class, intent).create();
        var play = c.get();
        Player player = ((StyledPlayerView) play.findViewById(R.id.playerView)).getPlayer();
        var shown = new ArrayList<String>(); // the dialog's state at each loading change
        player.addListener(new Player.Listener() {
            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                // Each entry pairs isLoading with whether the latest dialog is showing; for
                // example "true:true" means loading began with the dialog up.
                shown.add(isLoading + ":" + ShadowDialog.getLatestDialog().isShowing());
            }
        });
        c.start().postCreate(null).resume().visible();
        assertEquals(spot.getUrl(), player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(spot.getTitle(), ((TextView) play.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(spot.getDescription(), ((TextView) play.findViewById(R.id.tvDescription)).getText().toString());
        TestUtil.await(() -> {
            // Each poll advances the paused looper 50 ms so the player's queued messages can
            // progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Waits for ready and playing, and for a loading end that was seen after the dialog
            // had already closed.
            return player.getPlaybackState() >= Player.STATE_READY && player.getPlayWhenReady() && shown.contains("false:false");
        });
        // The very first change must be the start of loading with the dialog showing.
        assertEquals("true:true", shown.get(0));
        c.pause();
        // Pausing the activity must clear playWhenReady, not only hide the view.
        assertFalse(player.getPlayWhenReady());

        play.findViewById(R.id.ivMore).performClick();
        // The first item of the more-menu popup opens the report screen.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        assertEquals(BmapReportActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }
}
