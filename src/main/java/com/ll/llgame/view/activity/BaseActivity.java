/*
 * Gives every screen one lazily created loading dialog, reached through many alias methods that
 * all end in showLoading or hideLoading, plus helpers that build a title-bar page in code and show
 * a confirm dialog. Each screen attaches itself to AccountCenter on creation. isActive tells
 * request callbacks whether the screen is still usable, and showLoading checks it so nothing is
 * shown on a finishing screen.
 */
package com.ll.llgame.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.proto.net.ActivityHost;
import com.ll.llgame.backsdk.AccountCenter;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * Base of the app's screens: one loading dialog per screen (shown and hidden under the several names
 * the screens call it by), a confirm dialog helper, and the host state that request callbacks check.
 */
public class BaseActivity extends AppCompatActivity implements ActivityHost {

    /**
     * Created by the first showLoading and then reused, so a later call only updates its text,
     * cancelability and listener.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountCenter.getInstance().attach(this);
    }

    /** A plain page: a title bar whose back icon finishes, and a text under it. */
    protected final void setTitledTextContent(String title, CharSequence text) {
        TextView content = new TextView(this);
        // Raw pixels, not dp, so the margin looks smaller on denser screens.
        content.setPadding(32, 32, 32, 32);
        content.setText(text);
        setTitledContent(title, content);
    }

    /** A page of a title bar whose back icon finishes, over the given content. */
    protected final void setTitledContent(String title, View content) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle(title);
        // The back icon finishes the screen directly, without going through onBackPressed.
        titleBar.setLeftImgOnClickListener(v -> finish());
        root.addView(titleBar);
        // Added with the vertical LinearLayout's default params: full width, height wrapped to its
        // content.
        root.addView(content);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its window.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public boolean isActive() {
        // False from the moment finish is called, not only once the screen is destroyed.
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Shows the screen's loading dialog with the given text (empty text shows the default one). A
     * dialog already showing is reused with the new text.
     */
    public void showLoading(boolean cancelable, CharSequence text, DialogInterface.OnCancelListener cancelListener) {
        // Showing a dialog on a finishing or destroyed screen can fail, so the call is dropped.
        if (!isActive()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this);
        }
        // Null or empty text leaves the dialog's current text, so a reused dialog keeps whatever
        // text an earlier call set.
        if (!TextUtils.isEmpty(text)) {
            DialogUtils.setLoadingText(loadingDialog, text);
        }
        loadingDialog.setCancelable(cancelable);
        // Touching outside never cancels; only the back key does, and only when cancelable is
        // true.
        loadingDialog.setCanceledOnTouchOutside(false);
        // Set on every call, so a null listener removes the one an earlier call gave.
        loadingDialog.setOnCancelListener(cancelListener);
        // A dialog already showing is not shown again; its settings were updated above.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoading() {
        // Cancelable, keeping the current text, with no cancel listener.
        showLoading(true, null, null);
    }

    public void hideLoading() {
        // Nothing happens when no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void showLoadingDialog(boolean cancelable, CharSequence text, DialogInterface.OnCancelListener cancelListener) {
        showLoading(cancelable, text, cancelListener);
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void showProgressDialog(boolean cancelable, CharSequence text, DialogInterface.OnCancelListener cancelListener) {
        showLoading(cancelable, text, cancelListener);
    }

    public void dismissProgressDialog() {
        hideLoading();
    }

    public void hideGlobalProgress() {
        hideLoading();
    }

    /**
     * A two-button dialog: confirm and cancel texts, the listener gets both clicks.
     */
    public void showConfirmDialog(CharSequence title, CharSequence content, CharSequence confirmText,
                                  CharSequence cancelText, CommonDialog.ConfirmDialogListener listener) {
        // A new dialog per call, with the texts and listener handed over as given, nulls included.
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setConfirmText(confirmText);
        dialog.setCancelText(cancelText);
        dialog.setListener(listener);
        DialogUtils.showDialog(this, dialog);
    }
}
