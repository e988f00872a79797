/*
 * Bridges a blocking backend call to the UI with RxJava: the call runs on the io scheduler, its
 * ApiResponse comes back on the main thread, and the outcome is split into a success callback or a
 * short toast.
 */
package com.rensatro.bmap.ui;

import android.content.Context;
import android.widget.Toast;

import com.rensatro.net.net.ApiResponse;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a blocking NetApi call on the io thread; back on the main thread a success goes to ok, a
 * failure is told with the server's message.
 */
public class ApiCall {
    public static <T> Disposable run(Context c, Callable<ApiResponse<T>> call, Consumer<ApiResponse<T>> ok) {
        // observeOn puts the result on the main thread, so both the toast and ok may touch views;
        // callers add the Disposable to their activity's disposables so no result arrives after
        // onDestroy.
        return Observable.fromCallable(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (r.isSuccess()) {
                        ok.accept(r);
                    } else {
                        // The server's message is shown as is; ok is not called on this path.
                        Toast.makeText(c, r.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
