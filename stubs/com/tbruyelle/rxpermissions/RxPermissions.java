// Stand-in for RxPermissions 0.9 for RxJava 1 (not served by any registry): each permission is
// answered as Android's own checkSelfPermission answers it at subscription time; no dialog is shown.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one value: true only if every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        return Observable.just(false);
                    }
                }
                return Observable.just(true);
            }
        });
    }

    /** Emits one Permission per requested name, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                List<Permission> results = new ArrayList<>();
                for (String permission : permissions) {
                    results.add(new Permission(permission, isGranted(permission)));
                }
                return Observable.from(results);
            }
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
