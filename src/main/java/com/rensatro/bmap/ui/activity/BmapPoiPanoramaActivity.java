/*
 * Shows a street-view panorama for a place inside an AgentWeb view. initView registers the
 * activity on the default EventBus and chooses a path. If the "url" extra is set, it loads that
 * panorama URL directly. Otherwise it turns the latitude and longitude extras into Mercator x/y
 * and asks the street-view service for the nearest panorama. The reply reaches
 * processBaiduLocationData, which extracts the panorama id and builds the page URL for
 * loadPanorama; onDestroy tears down the web view, if one was built, and the EventBus
 * registration.
 */
package com.rensatro.bmap.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rensatro.bmap.network.NetworkManager;
import com.rensatro.bmap.utils.CoordinateConverter;
import com.rensatro.bmap.databinding.ActivityPoiPanoramaBinding;
import com.rensatro.bmap.event.StreetMessageEvent;
import com.rensatro.net.net.util.SharePreferenceUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.xuntusanwei.daohang.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BmapPoiPanoramaActivity extends BaseActivity<ActivityPoiPanoramaBinding> implements View.OnClickListener {

    /**
     * Built by loadPanorama and still null when no panorama page was loaded, for example after a
     * failed location lookup, which is why onDestroy checks it.
     */
    private AgentWeb agentWeb;

    /**
     * Returns the "ID" of the first element of the "content" array. Returns "" when the JSON
     * doesn't parse, the array is missing or empty, or the first element isn't an object. The
     * caller then shows the error toast.
     */
    private String parseContentId(String data){
        String id = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.optJSONArray("content");
            if (jsonArray!=null && jsonArray.length()>0){
                // 获取第一个元素
                JSONObject object = jsonArray.optJSONObject(0);
                if (object!=null){
                    id = object.optString("ID");
                }
            }
        } catch (JSONException e) {
        }
        return id;
    }


    /**
     * Builds a fresh AgentWeb inside web_layout and starts loading url; the link handler below
     * captures the same url so it can load it again.
     */
    private void loadPanorama(String url){
        System.out.println("-----" + url);
        LinearLayout webLayout = findViewById(R.id.web_layout);

        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();

        builder.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                final String uriStr = request.getUrl().toString();
                if (TextUtils.isEmpty(uriStr)) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                // Links with the baidumap scheme are always consumed, so the WebView never tries
                // to open them. The panorama page is reloaded only while the stored isFirstLoad
                // flag is still true, its default, and the flag is then written false. After that,
                // such links are simply dropped.
                if (uriStr.startsWith("baidumap")) {
                    if ((boolean) SharePreferenceUtils.get("isFirstLoad",true)){
                        // This handler only runs once navigation is under way, after go() at the
                        // end of this method has stored agentWeb.
                        agentWeb.getUrlLoader().loadUrl(url);
                        SharePreferenceUtils.put("isFirstLoad",false);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // 高度安全的 WebView 设置模式
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);

        AbsAgentWebSettings agentWebSettings = new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                // The library's default settings are applied to the WebView first; the lines after
                // it override only the chosen fields.
                super.toSetting(agentWeb.getWebCreator().getWebView()); //设置 IAgentWebSettings。
                WebSettings webSetting = getWebSettings();
//支持 js
                webSetting.setJavaScriptEnabled(true);
                webSetting.setDomStorageEnabled(true);	         //DOM Storage
                webSetting.setLoadsImagesAutomatically(true);    //支持自动加载图片
                webSetting.setBlockNetworkImage(false);
                webSetting.setUseWideViewPort(true); //将图片调整到适合WebView的大小
                webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
//缓存
                webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);    //关闭webview中缓存

                // A fixed mobile-browser user-agent string replaces the WebView's default for
                // every request made from this view.
                webSetting.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        };

        // createAgentWeb, ready and go run in this order: ready finishes setup, and go starts
        // loading and returns the AgentWeb kept in the field.
        AgentWeb.PreAgentWeb preAgentWeb = builder.setAgentWebWebSettings(agentWebSettings).createAgentWeb();
        preAgentWeb.ready();
        agentWeb = preAgentWeb.go(url);
    }

    private void loadStreetViewByLocation(double lat, double lon){

        // The converter takes longitude first, so the arguments are swapped relative to this
        // method's lat, lon order.
        Map<String,Double> map = CoordinateConverter.lngLatToMercator(lon, lat);

        // intValue drops the fraction toward zero, so a Mercator x of 12958123.8 is sent as
        // 12958123.
        int y =  map.get("y").intValue();
        int x =  map.get("x").intValue();

        String sURL = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1",x,y);
        // processBaiduLocationData subscribes to this event type to receive the outcome of the
        // request.
        NetworkManager.getInstance().request(sURL,new StreetMessageEvent.BaiduLocationMessageEvent());
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_poi_panorama;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    /**
     * Puts only the coordinates and the title, never "url", so every activity started here goes
     * through the location lookup.
     */
    public static void start(Context context, double lat, double lon, String name){
        Intent intent = new Intent(context, BmapPoiPanoramaActivity.class);
        intent.putExtra("longitude", lon);
        intent.putExtra("latitude", lat);
        intent.putExtra("title", name);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(agentWeb!=null){
            agentWeb.destroy();
        }
        // The isRegistered check keeps unregister from running for an activity that never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdBannerHelper.showBanner(findViewById(R.id.adLinearLayout),this);
    }

    /**
     * Runs on the main thread because it shows toasts and builds views. A failed request, an
     * empty body and a reply without a panorama id all show the same error toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBaiduLocationData(StreetMessageEvent.BaiduLocationMessageEvent event) {
        if (event.success){
            String content = event.result;
            String id = TextUtils.isEmpty(content) ? "" : parseContentId(content);
            // parseContentId returns "" for every kind of unusable reply, so this single check
            // covers them all.
            if (id.isEmpty()){
                // 加载街景出错
                Toast.makeText(this,"加载街景出错",Toast.LENGTH_SHORT).show();
            } else {
                // 加载
                String url = "https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid="+id;
                // Only the pid parameter varies; the heading, pitch and other query values are
                // fixed in the string above.
                loadPanorama(url);
            }
        } else {
            // 加载街景出错
            Toast.makeText(this,"加载街景出错",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initView() {
        // Registration happens before the lookup below is started, so the reply event has a
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        // A missing extra yields 0.0, which is still sent to the lookup as a real coordinate.
        double lat = intent.getDoubleExtra("latitude", 0.0);
        double lon = intent.getDoubleExtra("longitude", 0.0);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        // 标题
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        // A non-empty url extra skips the network lookup entirely.
        if (!TextUtils.isEmpty(url)){
            loadPanorama(url);
        } else {
            loadStreetViewByLocation(lat,lon);
        }
    }
}
