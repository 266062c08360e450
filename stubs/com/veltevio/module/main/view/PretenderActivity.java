package com.veltevio.module.main.view;

import android.app.Activity;

/**
 * Stand-in for the outside veltevio "pretender" (disguise) page: an empty activity.
 */
public class PretenderActivity extends Activity {
}
