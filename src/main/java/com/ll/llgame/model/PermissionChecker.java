package com.ll.llgame.model;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.xxlib.utils.AppContext;
import com.xxlib.utils.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Which runtime permissions the app still lacks, and a log line of what a request granted.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** The permissions of the list that are not granted (empty when all are). */
    public static List<String> getDeniedPermissions(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    public static List<String> check(String... permissions) {
        return getDeniedPermissions(permissions);
    }

    public static void reportResult(String page, List<String> denied, String[] granted) {
        Logger.log("PermissionChecker", page + " asked " + denied + ", granted " + Arrays.toString(granted));
    }

    public static void report(String page, List<String> denied, String[] granted) {
        reportResult(page, denied, granted);
    }
}
