package com.veltevio.listener;

/**
 * Stand-in for the outside veltevio app lifecycle listener that the SDK event registry holds; it reacts to nothing.
 */
public class AppLifecycleListener {
}
