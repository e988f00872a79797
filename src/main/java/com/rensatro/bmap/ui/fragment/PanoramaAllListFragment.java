/*
 * Home menu in which every direct child of the root layout is a button, routed by id in onClick.
 * The four list buttons start BmapHometownListActivity with a source string and a flag, and live
 * and magnetic open their own screens. The map button asks the hosting BmapHomeActivity to show
 * the map fragment. Any other child opens the end drawer of the host's drawer layout.
 */
package com.rensatro.bmap.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.rensatro.bmap.ui.activity.BmapHomeActivity;
import com.rensatro.bmap.ui.activity.BmapHometownListActivity;
import com.rensatro.bmap.ui.activity.BmapLiveActivity;
import com.rensatro.bmap.ui.activity.BmapMagneticActivity;
import com.xuntusanwei.daohang.R;

/**
 * Home content: one button for each list, live spots, magnetic detection, the map and the drawer.
 */
public class PanoramaAllListFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_panorama_all_list, container, false);
        // Only direct children get the listener; views nested deeper inside them are not routed
        // here.
        for (int i = 0; i < root.getChildCount(); i++) {
            root.getChildAt(i).setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        Context c = requireContext();
        switch (v.getId()) {
            case R.id.btChina:
                BmapHometownListActivity.launch(c, "china", false);
                break;
            case R.id.btWorld:
                BmapHometownListActivity.launch(c, "google", false);
                break;
            case R.id.btVr:
                BmapHometownListActivity.launch(c, "720yun", false);
                break;
            case R.id.btHometown:
                // The only entry that passes an empty source and sets the flag to true.
                BmapHometownListActivity.launch(c, "", true);
                break;
            case R.id.btLive:
                startActivity(new Intent(c, BmapLiveActivity.class));
                break;
            case R.id.btMagnetic:
                startActivity(new Intent(c, BmapMagneticActivity.class));
                break;
            // Needs the host activity to be BmapHomeActivity, because of the cast on the next
            // line.
            case R.id.btMap:
                ((BmapHomeActivity) requireActivity()).showMapFragment();
                break;
            // Catches every child without a listed id, and needs a drawerLayout in the host
            // activity's view tree.
            default:
                ((DrawerLayout) requireActivity().findViewById(R.id.drawerLayout)).openDrawer(Gravity.END);
        }
    }
}
