/*
 * Collects feedback text and an optional contact, checks that the text is not blank, and sends
 * both through ApiCall; the screen closes only after the backend reports success.
 */
package com.rensatro.bmap.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.rensatro.bmap.ui.ApiCall;
import com.rensatro.net.net.NetApi;
import com.xuntusanwei.daohang.R;

/**
 * Feedback text and an optional contact, sent to the backend.
 */
public class BmapOpinionActivity extends BaseActivity<ViewDataBinding> {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_opinion;
    }

    @Override
    public void initView() {
        EditText content = findViewById(R.id.etContent);
        EditText contact = findViewById(R.id.etContact);
        findViewById(R.id.btSubmit).setOnClickListener(v -> {
            // Trimmed first, so input of only spaces counts as empty and is rejected with a toast.
            String text = content.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // May be empty; it is sent as is, since only the feedback text is required.
            String tel = contact.getText().toString().trim();
            // Added to the screen's disposables, so a reply that arrives after the screen is
            // destroyed is dropped.
            getDisposables().add(ApiCall.run(this, () -> NetApi.feedback(text, tel), r -> {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                // Reached only on success; on failure ApiCall shows the message and the typed text
                // stays for another try.
                finish();
            }));
        });
    }
}
