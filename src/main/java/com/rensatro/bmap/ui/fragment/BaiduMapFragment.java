/*
 * Fragment whose view is the map layout, which the Fragment base inflates from the layout id
 * passed to the constructor.
 */
package com.rensatro.bmap.ui.fragment;

import androidx.fragment.app.Fragment;

import com.xuntusanwei.daohang.R;

/**
 * The Baidu map view over the home content.
 */
public class BaiduMapFragment extends Fragment {

    public BaiduMapFragment() {
        super(R.layout.fragment_baidu_map);
    }

    /** The map keeps no state that a back press must settle first. */
    public boolean canHide() {
        return true;
    }
}
