/*
 * Modal popup list with one report item; tapping it closes the popup and then runs the report
 * callback, if one is set.
 */
package com.rensatro.bmap.ui.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

/**
 * 更多菜单 with the single item "举报".
 */
public class MoreMenuPopup extends ListPopupWindow {
    private Runnable reportListener;

    public MoreMenuPopup(Context context) {
        super(context);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"举报"}));
        // 120 dp converted to pixels, for example 360 px at density 3.0.
        setWidth((int) (120 * context.getResources().getDisplayMetrics().density));
        setModal(true);
        // With a single item, the tapped position is never checked.
        setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (reportListener != null) {
                reportListener.run();
            }
        });
    }

    public void setOnReportListener(Runnable listener) {
        reportListener = listener;
    }
}
