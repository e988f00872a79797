/*
 * Robolectric tests for BmapReportActivity's form. submit clicks the commit button and returns the
 * snackbar message, or null when no snackbar appeared. Validation runs in a fixed order: report
 * type, phone, phone format, then content. A complete form toasts success and finishes after a
 * delay. A second test picks a photo from a returned image file.
 */
package com.rensatro.bmap.ui;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static android.Manifest.permission.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.*;

import com.rensatro.bmap.ui.activity.BmapReportActivity;
import com.xuntusanwei.daohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * A field initializer, so each test method gets a freshly set-up activity.
     */
    private final BmapReportActivity a = Robolectric.buildActivity(BmapReportActivity.class).setup().get();

    private String submit(Duration wait) {
        a.findViewById(R.id.btCommit).performClick();
        shadowOf(getMainLooper()).idle();
        // The snackbar view is looked up right after the click. The looper then runs for wait so
        // the snackbar times out before the next submit, while its text stays readable from the
        // held reference.
        TextView bar = a.findViewById(com.google.android.material.R.id.snackbar_text);
        shadowOf(getMainLooper()).idleFor(wait);
        return bar == null ? null : bar.getText().toString();
    }

    @Test
    public void checksInOrderThenSubmits() {
        Duration gone = Duration.ofSeconds(10);
        // With no type chosen the error is a toast rather than a snackbar, so submit returns null.
        assertNull(submit(gone));
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(2);
        assertEquals("请输入手机号码", submit(gone));
        var phone = a.<EditText>findViewById(R.id.etPhone);
        phone.setText("abc");
        assertEquals("请输入正确的手机号码", submit(gone));
        phone.setText("13800138000");
        assertEquals("请输入举报内容", submit(gone));
        ((EditText) a.findViewById(R.id.etContent)).setText("盗图");
        // Success finishes only after a delay between 1.9 s and 2 s. At 1.9 s the activity is
        // still open; 100 ms later it has toasted and is finishing.
        assertNull(submit(Duration.ofMillis(1900)));
        assertFalse(a.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("提交成功") && a.isFinishing());
    }

    @Test
    public void picksPhotoOncePermitted() throws Exception {
        // Storage permissions are granted first so the click goes straight to the picker intent
        // instead of a permission request.
        shadowOf(a.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.rlAddPhoto).performClick();
        var pick = shadowOf(a).getNextStartedActivityForResult().intent;
        var f = File.createTempFile("pic", ".png");
        try (var out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A real 4×4 PNG is returned as the picker result; a shown bitmap width of 4 proves the
        // image was decoded from that file.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        assertEquals(4, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.ivPhoto)).getDrawable()).getBitmap().getWidth());
    }
}
