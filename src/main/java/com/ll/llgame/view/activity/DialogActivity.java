package com.ll.llgame.view.activity;

/** A see-through host for dialogs shown when no page of the app is in front; the dialog finishes it. */
public class DialogActivity extends BaseActivity {
}
