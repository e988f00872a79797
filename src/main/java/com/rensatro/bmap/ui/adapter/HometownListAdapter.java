/*
 * RecyclerView adapter that shows scenic spots and reports the tapped spot to an optional
 * listener. setData replaces the backing list and addData appends to it; both redraw the whole
 * list. Because setData keeps the caller's list, later addData calls and any changes the caller
 * makes act on that same object.
 */
package com.rensatro.bmap.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatro.net.net.common.vo.ScenicSpotVO;
import com.xuntusanwei.daohang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Title and description of each spot. setData keeps the given list object itself.
 */
public class HometownListAdapter extends RecyclerView.Adapter<HometownListAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(ScenicSpotVO vo);
    }

    private final Context context;
    /**
     * Starts empty, so counting and binding work before setData is ever called.
     */
    private List<ScenicSpotVO> data = new ArrayList<>();
    private OnItemClickListener listener;

    public HometownListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ScenicSpotVO> list) {
        // null becomes a fresh empty list, so getItemCount never sees null.
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addData(List<ScenicSpotVO> list) {
        // Appends into the list last given to setData; the argument must not be null.
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; changing it without a notify call leaves the view
     * stale.
     */
    public List<ScenicSpotVO> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_hometown, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ScenicSpotVO vo = data.get(position);
        holder.title.setText(vo.getTitle());
        holder.desc.setText(vo.getDescription());
        // The spot is captured at bind time, but the listener is read at tap time, so a listener
        // set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(vo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, desc;

        Holder(View v) {
            super(v);
            title = v.findViewById(R.id.tvTitle);
            desc = v.findViewById(R.id.tvDesc);
        }
    }
}
