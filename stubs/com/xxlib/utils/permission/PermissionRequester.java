package com.xxlib.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the outside xxlib permission requester: asks the system for the permissions not yet
 * granted (through the activity's result registry) and reports granted and denied ones.
 */
public final class PermissionRequester {
    private static final AtomicInteger SEQ = new AtomicInteger();

    private PermissionRequester() {
    }

    public static void request(Activity activity, PermissionRequest request, final PermissionResultCallback callback) {
        final String[] all = request.getPermissions();
        List<String> missing = new ArrayList<>();
        for (String p : all) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
            report(activity, all, callback);
            return;
        }
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        final Activity act = activity;
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "xxlib_permission_" + SEQ.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    report(act, all, callback);
                });
        holder[0].launch(missing.toArray(new String[0]));
    }

    private static void report(Activity activity, String[] all, PermissionResultCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : all) {
            (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(p);
        }
        if (callback != null) {
            callback.onResult(granted.toArray(new String[0]), denied.toArray(new String[0]));
        }
    }
}
