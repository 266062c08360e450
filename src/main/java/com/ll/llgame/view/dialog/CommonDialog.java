/*
 * Holds the settings of one two-button dialog and draws nothing itself. Callers set the public
 * fields directly or through setters, and several setters write the same field (three write
 * canceledOnTouchOutside, four write listener), so the last call among them wins.
 * DialogUtils.showDialog reads texts and flags once, when it builds the dialog, and settles the
 * button labels through confirmButtonText, cancelButtonText and hasCancelButton. The listener is
 * read again at each click, so replacing it after the dialog is shown still takes effect.
 */
package com.ll.llgame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * What a common dialog shows: title, optional icon, content and message texts or a custom view, a
 * confirm and a cancel button, and who hears the clicks. DialogUtils turns it into a shown Dialog.
 * Screens fill it under several names (confirm / positive / ok / right text for the confirm button,
 * cancel / negative / left text for the cancel button); the first one set wins.
 */
public class CommonDialog {

    public CharSequence title;
    /**
     * Has no setter and is shown even when showTitle is false, because showDialog binds it
     * separately from the title.
     */
    public CharSequence subtitle;
    public CharSequence content;
    /**
     * Content and message go to two separate text views, and each one is hidden while it is null
     * or empty.
     */
    public CharSequence message;

    public CharSequence confirmText;
    public CharSequence positiveText;
    public CharSequence okText;
    /**
     * Has no setter and comes last for the confirm label, after confirmText, positiveText and
     * okText.
     */
    public CharSequence rightText;

    public CharSequence cancelText;
    public CharSequence negativeText;
    /**
     * Has no setter and comes last for the cancel label, after cancelText and negativeText.
     */
    public CharSequence leftText;

    /**
     * While this is null, either button only dismisses the dialog. Once it is set, the buttons no
     * longer dismiss on their own, so the listener has to call dismiss itself.
     */
    public ConfirmDialogListener listener;

    /** Back key closes the dialog. */
    public boolean cancelable = true;
    /** A tap outside closes the dialog (only when cancelable). */
    public boolean canceledOnTouchOutside = false;
    /** Only the confirm button. */
    public boolean singleButton = false;
    /**
     * Defaults to true, so a dialog gets a cancel button unless this is cleared; singleButton
     * overrides it either way.
     */
    public boolean showCancel = true;
    /**
     * False hides the title view even when title holds text.
     */
    public boolean showTitle = true;
    /**
     * Only matters while customView is non-null: true shows the custom view alone, and false shows
     * it beneath content and message.
     */
    public boolean useCustomView = false;

    /**
     * Placed in the icon frame, and first removed from any parent it already has.
     */
    public View iconView;
    public View customView;

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setContentText(CharSequence content) {
        this.content = content;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setConfirmText(CharSequence text) {
        this.confirmText = text;
    }

    public void setPositiveText(CharSequence text) {
        this.positiveText = text;
    }

    public void setOkText(CharSequence text) {
        this.okText = text;
    }

    public void setCancelText(CharSequence text) {
        this.cancelText = text;
    }

    public void setNegativeText(CharSequence text) {
        this.negativeText = text;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    public void setOutsideCancelable(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    public void setShowCancel(boolean show) {
        this.showCancel = show;
    }

    public void setShowCancelButton(boolean show) {
        this.showCancel = show;
    }

    public void setShowNegative(boolean show) {
        this.showCancel = show;
    }

    public void setShowTitle(boolean show) {
        this.showTitle = show;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setUseCustomView(boolean use) {
        this.useCustomView = use;
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setConfirmListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setClickListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setDialogListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null when all four are null or empty, and showDialog then falls back to its default
     * confirm string; for example, confirmText "" with okText "OK" gives "OK".
     */
    CharSequence confirmButtonText() {
        return firstSet(confirmText, positiveText, okText, rightText);
    }

    /**
     * Same priority rule as the confirm label: null means showDialog uses its default cancel
     * string.
     */
    CharSequence cancelButtonText() {
        return firstSet(cancelText, negativeText, leftText);
    }

    boolean hasCancelButton() {
        // A dialog given a left text keeps its left button.
        return !singleButton && (showCancel || !TextUtils.isEmpty(leftText));
    }

    /**
     * The argument order is the priority order, and TextUtils.isEmpty skips null and "" alike.
     */
    private static CharSequence firstSet(CharSequence... texts) {
        for (CharSequence text : texts) {
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return null;
    }

    /**
     * Hears the two buttons. Screens implement either onConfirm/onCancel or
     * onPositiveClick/onNegativeClick or onRightClick/onLeftClick; the dialog calls each.
     */
    public interface ConfirmDialogListener {
        /**
         * All six callbacks default to no-ops. showDialog calls all three callbacks for a button
         * on every click (onConfirm, then onPositiveClick, then onRightClick), so an implementer
         * that overrides two of them gets both run.
         */
        default void onConfirm(Dialog dialog, Context context) {
        }

        default void onCancel(Dialog dialog, Context context) {
        }

        default void onPositiveClick(Dialog dialog, Context context) {
        }

        default void onNegativeClick(Dialog dialog, Context context) {
        }

        /** The left (cancel) button, for dialogs filled by leftText/rightText. */
        default void onLeftClick(Dialog dialog, Context context) {
        }

        /** The right (confirm) button. */
        default void onRightClick(Dialog dialog, Context context) {
        }
    }

    /**
     * Neither sub-interface adds a method, so either can be passed wherever a
     * ConfirmDialogListener is taken.
     */
    public interface ClickListener extends ConfirmDialogListener {
    }

    public interface OnButtonClickListener extends ConfirmDialogListener {
    }
}
