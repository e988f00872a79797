/*
 * Turns a typed address into coordinates and opens the panorama screen for them. search() checks
 * the input, shows loading and sends a geocoding request whose reply comes back as a
 * GeocodeMessageEvent. onGeocode runs on the main thread, hides loading, and then either starts
 * BmapPoiPanoramaActivity or shows a not-found toast. The address is kept in a field between the
 * two calls, so the panorama gets the text that was searched, not whatever the field holds when
 * the reply arrives.
 */
package com.rensatro.bmap.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.rensatro.bmap.event.StreetMessageEvent;
import com.rensatro.bmap.network.NetworkManager;
import com.xuntusanwei.daohang.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Geocodes the typed address and opens its street view.
 */
public class SearchAddressActivity extends BaseActivity<ViewDataBinding> {
    private EditText etAddress;
    private String address;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchAddressActivity.class));
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_address;
    }

    @Override
    public void initView() {
        etAddress = findViewById(R.id.etAddress);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnSearch).setOnClickListener(v -> search());
    }

    private void search() {
        // Trimmed, so input made only of spaces counts as empty and sends no request.
        address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        // Uri.encode escapes spaces and non-ASCII characters such as Chinese, so the whole address
        // survives as one query parameter.
        NetworkManager.getInstance().request("http://api.map.baidu.com/geocoding/v3/?address=" + Uri.encode(address)
                + "&output=json", new StreetMessageEvent.GeocodeMessageEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeocode(StreetMessageEvent.GeocodeMessageEvent event) {
        // Hidden first so the spinner goes away on every path, found or not.
        hideLoading();
        try {
            JSONObject json = new JSONObject(event.result);
            // A missing status reads as -1, so only an explicit 0 on a successful request counts
            // as found.
            if (event.success && json.optInt("status", -1) == 0) {
                // getJSONObject throws if result or location is missing; the catch below turns
                // that into the not-found toast.
                JSONObject location = json.getJSONObject("result").getJSONObject("location");
                BmapPoiPanoramaActivity.start(this, location.getDouble("lat"), location.getDouble("lng"), address);
                return;
            }
        } catch (Exception e) {
            // an unreadable reply counts as not found
        }
        Toast.makeText(this, "未找到该地址", Toast.LENGTH_SHORT).show();
    }
}
