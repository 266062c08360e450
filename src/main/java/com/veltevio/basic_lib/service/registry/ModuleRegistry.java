/*
 * A single eagerly created instance that keeps registered modules in a list, in first-registration
 * order.
 */
package com.veltevio.basic_lib.service.registry;

import java.util.ArrayList;
import java.util.List;

/**
 * The feature modules registered at start, in registration order.
 */
public final class ModuleRegistry {
    private static final ModuleRegistry INSTANCE = new ModuleRegistry();
    private final List<Object> modules = new ArrayList<>();

    private ModuleRegistry() {
    }

    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Object module) {
        // Duplicates are found by equals and skipped, so registering a module again keeps its
        // first position; each check scans the whole list.
        if (!modules.contains(module)) {
            modules.add(module);
        }
    }
}
