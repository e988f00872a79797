// Stands in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): checks the runtime
// permissions, asks for the missing ones through a headless fragment and emits whether all are granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            boolean granted = true;
            for (String p : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            // Adds a new fragment for each request and removes it once the answer arrives, whereas
            // RxPermissions keeps one tagged fragment attached to the activity.
            Requester f = new Requester();
            f.emitter = emitter;
            activity.getSupportFragmentManager().beginTransaction().add(f, null).commitNow();
            f.requestPermissions(permissions, 1);
        });
    }

    public static class Requester extends Fragment {
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            boolean granted = results.length > 0;
            for (int r : results) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            if (emitter != null) {
                emitter.onNext(granted);
                emitter.onComplete();
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
