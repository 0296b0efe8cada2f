// Stand-in for RxPermissions 0.9 for RxJava 1 (not served by any registry): permissions already
// granted are answered at once; the others are asked for with the system dialog (through a
// headless fragment on the activity) and answered as the user decides.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.AsyncSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsRequest";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one value: true only if every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Func1<List<Permission>, Boolean>() {
            @Override
            public Boolean call(List<Permission> results) {
                for (Permission p : results) {
                    if (!p.granted) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** Emits one Permission per requested name: the granted ones first, then the asked ones. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                List<Permission> granted = new ArrayList<>();
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        granted.add(new Permission(permission, true));
                    } else {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.from(granted);
                }
                return Observable.from(granted).concatWith(requestFragment().ask(missing));
            }
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Asks for permissions and passes the user's answers on. A permission already being asked is not asked
     * again (the system would refuse a second dialog): its caller waits for the same answer.
     */
    public static class RequestFragment extends Fragment {
        private final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();
        private final Map<Integer, String[]> asked = new HashMap<>();
        private int nextRequestCode;

        Observable<Permission> ask(List<String> permissions) {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> unasked = new ArrayList<>();
            for (String permission : permissions) {
                AsyncSubject<Permission> answer = pending.get(permission);
                if (answer == null) {
                    answer = AsyncSubject.create();
                    pending.put(permission, answer);
                    unasked.add(permission);
                }
                answers.add(answer);
            }
            if (!unasked.isEmpty()) {
                String[] names = unasked.toArray(new String[0]);
                asked.put(nextRequestCode, names);
                requestPermissions(names, nextRequestCode++);
            }
            return Observable.concat(Observable.from(answers));
        }

        /** A dialog closed without an answer (empty results) counts as a denial of every permission asked. */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            String[] names = asked.remove(requestCode);
            if (names == null) {
                return;
            }
            for (int i = 0; i < names.length; i++) {
                AsyncSubject<Permission> answer = pending.remove(names[i]);
                answer.onNext(new Permission(names[i],
                        i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED));
                answer.onCompleted();
            }
        }
    }
}
