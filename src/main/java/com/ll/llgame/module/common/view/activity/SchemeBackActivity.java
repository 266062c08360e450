/*
 * Closes itself at once in onCreate, so opening it just returns to the screen below.
 */
package com.ll.llgame.module.common.view.activity;

import android.os.Bundle;

import com.ll.llgame.view.activity.BaseActivity;

public final class SchemeBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
