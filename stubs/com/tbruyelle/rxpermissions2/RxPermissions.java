// Replacement for RxPermissions (com.tbruyelle.rxpermissions2, not on Maven Central for the support
// library), written from the calls this app makes: isGranted(permission) and request(permissions...),
// which asks the system for what is missing and, once the user has answered, emits whether all of them are granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On subscription: emits true when every permission is granted; else the missing ones are requested through a
     * headless fragment (as the library does), and whether all were granted is emitted when the user has answered.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            Answer fragment = (Answer) activity.getSupportFragmentManager().findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new Answer();
                activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.granted = AsyncSubject.create();
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            return fragment.granted;
        });
    }

    /** Receives the system's answer (the library's RxPermissionsFragment). */
    public static class Answer extends Fragment {
        AsyncSubject<Boolean> granted;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted != null) {
                granted.onNext(all);
                granted.onComplete();
            }
        }
    }
}
