/*
 * Abstract binding for the live-play screen: back and more icons, title and description texts, and
 * the player view, each looked up once in the constructor.
 */
package com.rensatro.bmap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.xuntusanwei.daohang.R;

public abstract class ActivityPlayLiveBinding extends SimpleBinding {
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final StyledPlayerView playerView;

    protected ActivityPlayLiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        ivMore = root.findViewById(R.id.ivMore);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvDescription = root.findViewById(R.id.tvDescription);
        // Only the lookup happens here; no player is attached to the view by the binding.
        playerView = root.findViewById(R.id.playerView);
    }
}
