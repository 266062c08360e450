package com.xxlib.utils.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the outside xxlib permission request: the runtime permissions to ask for.
 */
public class PermissionRequest {
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest addPermissions(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public String[] getPermissions() {
        return permissions.toArray(new String[0]);
    }
}
