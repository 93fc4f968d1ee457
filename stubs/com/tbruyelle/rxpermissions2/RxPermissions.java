/*
 * Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2): RxPermissions, written from
 * this app's callers (WelComeActivity).
 * Answers from what the platform has granted: on subscribe it reads checkSelfPermission for each
 * permission, asks the platform (ActivityCompat.requestPermissions) for those not yet granted so
 * the user is prompted, and emits at once the state it read. The user's answer to that prompt is
 * seen by the next request.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * One Permission for all of them: granted when every one is granted; rationale when any
     * not granted one should show a rationale; the name joins the names.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.fromCallable(new Callable<Permission>() {
            @Override
            public Permission call() {
                List<String> missing = new ArrayList<>();
                boolean rationale = false;
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                        rationale |= ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
                    }
                }
                if (!missing.isEmpty()) {
                    ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), REQUEST_CODE);
                }
                return new Permission(String.join(", ", permissions), missing.isEmpty(), rationale);
            }
        });
    }
}
