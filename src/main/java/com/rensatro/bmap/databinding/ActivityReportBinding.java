/*
 * Abstract binding for the report form: a spinner, phone and content inputs, a photo preview, a
 * commit button, an add-photo frame and an ad layout, each found once in the constructor against
 * the given root.
 */
package com.rensatro.bmap.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.xuntusanwei.daohang.R;

public abstract class ActivityReportBinding extends SimpleBinding {
    public final Spinner spinner;
    public final EditText etPhone;
    public final EditText etContent;
    public final ImageView ivPhoto;
    public final TextView btCommit;
    public final FrameLayout rlAddPhoto;
    public final LinearLayout adLinearLayout;

    protected ActivityReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each declared type must match the view class in the layout; a mismatch throws
        // ClassCastException at the assignment, and a missing id leaves the field null.
        spinner = root.findViewById(R.id.spinner);
        etPhone = root.findViewById(R.id.etPhone);
        etContent = root.findViewById(R.id.etContent);
        ivPhoto = root.findViewById(R.id.ivPhoto);
        btCommit = root.findViewById(R.id.btCommit);
        rlAddPhoto = root.findViewById(R.id.rlAddPhoto);
        // The ad holder is a LinearLayout, the type AdBannerHelper.showBanner accepts.
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
    }
}
