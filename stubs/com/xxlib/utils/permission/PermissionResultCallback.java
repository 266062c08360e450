package com.xxlib.utils.permission;

/**
 * Stand-in for the outside xxlib permission callback: the granted and the denied permissions.
 */
public interface PermissionResultCallback {
    void onResult(String[] granted, String[] denied);
}
