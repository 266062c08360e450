package com.veltevio.module.pretender;

/**
 * Stand-in for the outside veltevio pretender module registered with the module registry; it holds nothing.
 */
public class PretenderModule {
}
