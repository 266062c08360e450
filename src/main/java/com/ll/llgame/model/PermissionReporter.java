package com.ll.llgame.model;

import com.xxlib.utils.log.Logger;

import java.util.Arrays;
import java.util.List;

/**
 * Records the outcome of a permission request (asked, granted).
 */
public final class PermissionReporter {
    private PermissionReporter() {
    }

    public static void report(List<String> asked, String[] granted) {
        Logger.log("PermissionReporter", asked + " -> " + Arrays.toString(granted));
    }
}
