/*
 * Lists live spots by title and opens the player for a tapped one. Each onCreateView sends a
 * scenic search tagged "live". The reply arrives as a LiveListMessageEvent on the main thread, and
 * onLiveList refills both the spots list and the adapter's titles. The fragment stays registered
 * on the event bus from onCreate to onDestroy.
 */
package com.rensatro.bmap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.rensatro.bmap.api.ScenicSearchApi;
import com.rensatro.bmap.event.StreetMessageEvent;
import com.rensatro.bmap.ui.activity.PlayLiveActivity;
import com.rensatro.net.net.common.dto.SearchScenicSpotDto;
import com.rensatro.net.net.common.vo.ScenicSpotVO;
import com.xuntusanwei.daohang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表: the backend's spots tagged "live"; a tap plays one.
 */
public class LiveFragment extends Fragment {
    /**
     * Kept in the same order as the adapter's titles, so a list position also indexes the tapped
     * spot here.
     */
    private final List<ScenicSpotVO> spots = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView, so it happens once per fragment
        // instance and pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_live_list, container, false);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> PlayLiveActivity.start(getContext(), spots.get(position)));
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setTag("live");
        ScenicSearchApi.searchScenicSpots(dto, new StreetMessageEvent.LiveListMessageEvent());
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveList(StreetMessageEvent.LiveListMessageEvent event) {
        // A reply with no response or no data leaves the current list untouched.
        if (event.response == null || event.response.getData() == null) {
            return;
        }
        // Replaced, not appended, so a repeated request does not double the entries.
        spots.clear();
        spots.addAll(event.response.getData().getContent());
        adapter.clear();
        for (ScenicSpotVO spot : spots) {
            adapter.add(spot.getTitle());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
