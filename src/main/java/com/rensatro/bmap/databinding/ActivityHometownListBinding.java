/*
 * Abstract binding for a searchable, refreshable list screen: the constructor resolves the title,
 * the search input with its clear and search buttons, a retry button, a notice view, the refresh
 * layout wrapping the recycler view, an empty-state view and an ad container. All lookups run once
 * against the given root, so every field is fixed for the binding's life.
 */
package com.rensatro.bmap.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuntusanwei.daohang.R;

public abstract class ActivityHometownListBinding extends SimpleBinding {
    public final TextView titleText;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final TextView searchButton;
    public final TextView findHometownButton;
    public final TextView retryButton;
    public final TextView vipNoticeView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final FrameLayout adContainer;

    protected ActivityHometownListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.titleText);
        searchInput = root.findViewById(R.id.searchInput);
        // From here on the field names differ from the layout ids, so a rename in the layout must
        // be matched by id, not by field name.
        clearButton = root.findViewById(R.id.iv_clear);
        searchButton = root.findViewById(R.id.btnSearch);
        findHometownButton = root.findViewById(R.id.tvFindHometown);
        retryButton = root.findViewById(R.id.btRetry);
        vipNoticeView = root.findViewById(R.id.tvVipNotice);
        // The declared type must match the view class in the layout; a mismatch throws
        // ClassCastException at this assignment.
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
