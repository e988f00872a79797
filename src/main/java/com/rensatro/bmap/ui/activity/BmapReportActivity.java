/*
 * Collects a content report: a reason chosen from a spinner, a phone number, a description and an
 * optional photo. onClick checks the fields in order and stops at the first failure. When all
 * pass, submitReport shows a loading state for two seconds, then a confirmation toast, and closes
 * the activity. A photo goes from a storage-permission request through a gallery pick with request
 * code 900 to onActivityResult, which previews it.
 */
package com.rensatro.bmap.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.rensatro.bmap.utils.ImagePickUtils;
import com.rensatro.bmap.databinding.ActivityReportBinding;
import com.google.android.material.snackbar.Snackbar;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuntusanwei.daohang.R;

import io.reactivex.disposables.Disposable;

public class BmapReportActivity extends BaseActivity<ActivityReportBinding> implements View.OnClickListener {
    /**
     * Index 0 is a placeholder prompt, not a real reason; onClick rejects a report while it is
     * selected.
     */
    private String[] reasons = {"请选择", "色情", "违规", "诽谤", "侵权"};
    /**
     * Mirrors the spinner position through the listener in initReasonSpinner and starts at 0, the
     * placeholder.
     */
    private int selectedReasonIndex;
    /**
     * Set by onActivityResult from the picked image's URI and empty until a photo is chosen.
     */
    private String imagePath = "";

    private void submitReport() {
        showLoading();
        // No data is sent here; the 2000 ms timer only delays the success toast and finish(), and
        // onTick is empty because only the end matters.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                hideLoading();
                Toast.makeText(BmapReportActivity.this, "提交成功，我们会认真核实您的举报信息，如情况属实，将会在15个工作日以内联系您！", Toast.LENGTH_SHORT).show();
                finish();
            }
        }.start();
    }

    /*
    * 选择举报原因
    * */
    private void initReasonSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner, reasons);
        adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        mBinding.spinner.setSelection(0, true);
        mBinding.spinner.setAdapter(adapter);
        mBinding.spinner.setDropDownVerticalOffset(SmartUtil.dp2px(30));
        mBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedReasonIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * RxPermissions emits true only when both storage permissions are granted; on false nothing
     * happens and the gallery stays closed.
     */
    private void openGalleryIfGranted(Boolean granted) {
        if (granted) {
            Intent intent = ImagePickUtils.getPickImageIntent(new Intent());
            // 900 must match the request code checked in onActivityResult.
            startActivityForResult(intent, 900);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves imagePath and the preview unchanged.
        if (resultCode == RESULT_OK && requestCode == 900 && data != null) {
            imagePath = ImagePickUtils.getImagePath(this, data.getData());
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            mBinding.ivPhoto.setImageBitmap(bitmap);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btCommit:
                if (selectedReasonIndex == 0){
                    Toast.makeText(this, "请选择举报类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mBinding.etPhone.getEditableText().toString().trim())){
                    // An empty error string puts the field into its error state, while the
                    // Snackbar carries the message.
                    mBinding.etPhone.setError("");
                    Snackbar.make(mBinding.etPhone,"请输入手机号码", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                // Reached only for non-empty text; PhoneNumberUtils.isGlobalPhoneNumber then
                // checks the trimmed text's format.
                if (!PhoneNumberUtils.isGlobalPhoneNumber(mBinding.etPhone.getEditableText().toString().trim())){
                    mBinding.etPhone.setError("");
                    Snackbar.make(mBinding.etPhone,"请输入正确的手机号码", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mBinding.etContent.getEditableText().toString().trim())){
                    Snackbar.make(mBinding.etContent,"请输入举报内容", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                submitReport();
                break;
            case R.id.rlAddPhoto: {
                RxPermissions rxPermissions = new RxPermissions(this);
                Disposable d = rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(this::openGalleryIfGranted);
                // Keeps the permission subscription in the collection returned by getDisposables
                // rather than discarding the handle.
                getDisposables().add(d);
            }
            break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdBannerHelper.showBanner(mBinding.adLinearLayout,this);
    }

    @Override
    public void initView() {
        // Only click listeners are attached here; the spinner gets its adapter and selection
        // listener in initReasonSpinner.
        super.initView();
        mBinding.btCommit.setOnClickListener(this);
        mBinding.rlAddPhoto.setOnClickListener(this);
        initReasonSpinner();
    }
}
