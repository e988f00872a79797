/*
 * Lists scenic spots in two modes that share one adapter. A browse list builds up in panoramaList,
 * paged by pageIndex, and a keyword search is paged by searchPageIndex; isSearchMode decides which
 * one pull-to-refresh and load-more drive. Both go through ScenicSearchApi.searchScenicSpots with
 * an event object, and the reply reaches one of the two main-thread @Subscribe methods, chosen by
 * event type. Launch extras pick user uploads or scenic spots and set the tag both queries filter
 * on. Emptying the search box switches back to the browse list without a new request.
 */
package com.rensatro.bmap.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.rensatro.bmap.api.ScenicSearchApi;
import com.rensatro.bmap.databinding.ActivityHometownListBinding;
import com.rensatro.bmap.event.StreetMessageEvent;
import com.rensatro.bmap.ui.adapter.HometownListAdapter;
import com.rensatro.net.net.CacheUtils;
import com.rensatro.net.net.PagedList;
import com.rensatro.net.net.common.dto.SearchScenicSpotDto;
import com.rensatro.net.net.common.vo.ScenicSpotVO;
import com.rensatro.net.net.constants.FeatureEnum;
import com.rensatro.net.net.constants.SysConfigEnum;
import com.rensatro.net.net.util.PublicUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuntusanwei.daohang.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BmapHometownListActivity extends BaseActivity<ActivityHometownListBinding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {
    private HometownListAdapter adapter;
    /**
     * Browse page number. Page 0 makes the reply replace panoramaList instead of appending to it.
     */
    private int pageIndex = 0;
    /**
     * Search page number. Page 0 makes the reply replace the adapter data instead of appending to
     * it.
     */
    private int searchPageIndex = 0;
    private boolean isInternational = false;
    private boolean isUserUpload = false;
    /**
     * Whether the last browse page was full. refreshList uses it to restore load-more when leaving
     * search mode.
     */
    private boolean hasMore = true;
    private String searchTag;
    /**
     * True while a search request is in flight; searchScenic drops new searches until
     * getSearchStreetListEvent clears it.
     */
    private boolean isSearching;
    private boolean isSearchMode = false;
    /**
     * The same instance for the whole life of the activity. refreshList compares it by reference
     * with adapter.getData() to tell whether the browse list is already on screen.
     */
    private List<ScenicSpotVO> panoramaList = new ArrayList<>();
    private long countryId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hometown_list;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    private void openScenicDetail(ScenicSpotVO scenicSpotVO) {
        // The VIP dialog appears only for a VIP spot when payment is required and MAP_VR is not
        // usable. A VIP spot for a user who has MAP_VR opens straight away.
        if(scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)){
            showVipDialog();
        }else{
            ScenicWebViewActivity.start(this,scenicSpotVO);
        }
    }

    private void initRecyclerView() {
        adapter = new HometownListAdapter(this);
        adapter.setOnItemClickListener(scenicSpotVO -> {
            openScenicDetail(scenicSpotVO);
        });
        binding.recyclerView.setAdapter(adapter);
        // A grid with span 1 lays items out in a single column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        // With auto load off, a new page is requested only when the user pulls up.
        binding.refreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * 加载数据
     */
    private void loadPanoramaList() {
        showLoading();
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        // Marked international only when the tag made it international and countryId differs from
        // the configured China id. Only a positive countryId is sent.
        dto.setInternational(countryId != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID) && isInternational);
        dto.setUserUpload(isUserUpload);
        // The browse query ignores the search box text.
        dto.setKeyword("");
        dto.setTag(searchTag);
        dto.setPageIndex(pageIndex);
        if(countryId > 0){
            dto.setCountryId(countryId);
        }
        ScenicSearchApi.searchScenicSpots(dto, new StreetMessageEvent.PanoramaListMessageEvent());
    }

    private void initSearchInput() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button follows the text. Emptying the box, whether typed or through
                // clear/retry, brings the browse list back.
                binding.clearButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                if (editable.length() == 0) {
                    refreshList(false);
                }
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Enter is checked with a null guard because editor actions can arrive without a
                // key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(binding.searchInput, BmapHometownListActivity.this);
                    searchScenic(false);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索景点
     */
    private void searchScenic(boolean loadMore) {
        // The page is reset before the empty and in-flight checks, so it is reset even when no
        // request goes out.
        if(!loadMore){
            searchPageIndex = 0;
        }
        String keyWords = binding.searchInput.getText().toString();
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        if (isSearching) {
            return;
        }
        // Search mode is set before the request, so refresh and load-more go to search from now
        // on.
        isSearchMode = true;
        isSearching = true;
        showLoading();
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        // Unlike the browse query, no country id is sent and isInternational is used as it is.
        dto.setInternational(isInternational);
        dto.setUserUpload(isUserUpload);
        dto.setKeyword(keyWords);
        dto.setTag(searchTag);
        dto.setPageIndex(searchPageIndex);
        ScenicSearchApi.searchScenicSpots(dto, new StreetMessageEvent.SearchHometownListMessageEvent());
    }

    /**
     * 刷新列表
     */
    private void refreshList(boolean search) {
        // Search mode always allows load-more; browse mode allows it only if the last browse page
        // was full.
        binding.refreshLayout.setEnableLoadMore(search || hasMore);
        if (!search) {
            // If the browse list is already showing, nothing happens. Otherwise search mode ends
            // and the stored browse list comes back without a network call.
            if (adapter.getData() == panoramaList) {
                return;
            }
            isSearchMode = false;
            adapter.setData(panoramaList);
            binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    public static void launch(Context context, String searchTag, boolean isHometown) {
        Intent intent = new Intent(context, BmapHometownListActivity.class);
        // initView reads this extra into isUserUpload.
        intent.putExtra("isHometown", isHometown);
        intent.putExtra("searchTag", searchTag);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments the page of the active mode before asking for it.
        if (!isSearchMode) {
            pageIndex++;
            loadPanoramaList();
        } else {
            searchPageIndex++;
            searchScenic(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!isSearchMode) {
            // Resetting to page 0 makes the reply replace the list instead of appending to it.
            pageIndex = 0;
            loadPanoramaList();
        } else {
            searchPageIndex = 0;
            searchScenic(false);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.PanoramaListMessageEvent messageEvent) {
        hideLoading();
        if (messageEvent != null) {
            PagedList result = messageEvent.response.getData();
            if (result != null && result.getContent() != null) {
                List list = result.getContent();
                // The first page clears the accumulated list, so a refresh does not duplicate
                // items.
                if(pageIndex == 0){
                    panoramaList.clear();
                }
                if(list!=null && !list.isEmpty()){
                    panoramaList.addAll(list);
                    // The adapter is always given panoramaList itself, which keeps refreshList's
                    // reference check valid.
                    adapter.setData(panoramaList);
                }
                // A page with fewer than 20 items is taken as the last one: 13 items stops
                // paging, 20 keeps it open. An empty page stops paging and leaves the adapter
                // unchanged.
                hasMore = list.size() >= 20;
                binding.refreshLayout.setEnableLoadMore(hasMore);
            }
            // The list and the empty view swap on whether the adapter holds any items.
            binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            // Both indicators are finished, since either a refresh or a load-more may have started
            // the request.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent messageEvent) {
        hideLoading();
        // Cleared first, so the next search can go out even if this reply carries no data.
        isSearching = false;
        if (messageEvent != null) {
            PagedList result = messageEvent.response.getData();
            if (result != null && result.getContent() != null) {
                List list = result.getContent();
                if(searchPageIndex == 0){
                    adapter.setData(list);
                }else{
                    adapter.addData(list);
                }
                // Fewer than 20 items ends search paging. hasMore is left alone, so browse paging
                // state survives the search.
                binding.refreshLayout.setEnableLoadMore(list.size() >= 20);
            } else {
                // A missing result clears the adapter, so the empty view shows.
                adapter.setData(null);
            }
        }
        binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The retry button and VIP notice show when payment is required or MAP_VR is usable. The
        // banner reloads on every resume.
        binding.retryButton.setVisibility((CacheUtils.isNeedPay()||CacheUtils.canUse(FeatureEnum.MAP_VR))?View.VISIBLE:View.GONE);
        binding.vipNoticeView.setVisibility((CacheUtils.isNeedPay()||CacheUtils.canUse(FeatureEnum.MAP_VR))?View.VISIBLE:View.GONE);
        AdBannerHelper.loadBanner(binding.adContainer, this);
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            isUserUpload = getIntent().getBooleanExtra("isHometown", false);
            searchTag = getIntent().getStringExtra("searchTag");
            // The "google" tag, matched in any case, marks the list international. "720yun" below
            // must match exactly.
            isInternational = "google".equalsIgnoreCase(searchTag);
        }
        if (isUserUpload) {
            binding.titleText.setText("网友家乡街景列表");
        } else {
            if ("720yun".equals(searchTag)) {
                binding.titleText.setText("VR全景列表");
                binding.searchInput.setHint("请输入VR全景关键字");
            } else {
                binding.titleText.setText(isInternational?"世界景点列表":"国内景点列表");
                binding.searchInput.setHint(isInternational?"请输入世界景点关键字":"请输入国内景点关键字");
            }
        }
        binding.retryButton.setOnClickListener(this);
        binding.findHometownButton.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);
        initRecyclerView();
        initSearchInput();
        // The first page is requested last, after initRecyclerView has created the adapter that
        // the reply handler fills.
        loadPanoramaList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearch:
                PublicUtil.closeKeyboard(binding.searchInput, this);
                searchScenic(false);
                break;
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which switches back to the browse
                // list.
                binding.searchInput.setText("");
                break;
            case R.id.tvFindHometown:
                SearchAddressActivity.start(this);
                break;
            case R.id.btRetry:
                // Same as clear, and it also opens the keyboard so the user can type a new
                // keyword.
                binding.searchInput.setText("");
                PublicUtil.openKeyboard(binding.searchInput,this);
                break;
        }
    }
}
