/*
 * Builds an Android Dialog from a CommonDialog by inflating view_common_dialog, binding each text
 * view and frame so that empty parts collapse, and wiring the two buttons to the description's
 * listener. The stock dialogs fill a CommonDialog from string resources plus a listener that
 * dismisses and then acts, and all of them pass through the same showDialog. Contexts are
 * unwrapped to their Activity by findActivity; a null context falls back to AccountCenter's top
 * activity. Pages are opened by class name through startByName, which swallows start failures.
 */
package com.ll.llgame.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ll.llgame.R;
import com.ll.llgame.backsdk.AccountCenter;

/**
 * Shows CommonDialog descriptions as dialogs, the loading dialog, and the stock dialogs the screens
 * share (log in, session expired, money not enough, QQ chat). Screens call the same job under
 * several names; each name here is one of them.
 */
public final class DialogUtils {

    /** The login page; started by name so this class does not pull the account screens in. */
    static final String LOGIN_ACTIVITY = "com.ll.llgame.module.account.view.activity.AccountLoginActivity";
    /**
     * Opened by startByName from the money-not-enough dialog; the context's package name is paired
     * with this class name exactly as written.
     */
    static final String WALLET_ACTIVITY = "module.pay.RechargeActivity";

    private DialogUtils() {
    }

    // ---- common dialog -------------------------------------------------------------------------

    /**
     * Builds and shows the dialog on the given context's activity. Returns null (nothing shown) when
     * there is no live activity to show it on.
     */
    public static Dialog showDialog(Context context, final CommonDialog commonDialog) {
        // A null context is not an error here: findActivity then returns AccountCenter's top
        // activity, which may itself be null.
        final Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || commonDialog == null) {
            return null;
        }
        // The dialog is bound to the unwrapped activity, not to the context passed in, and
        // callbacks later receive that same activity.
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because Android refuses window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(activity).inflate(R.layout.view_common_dialog, null);
        dialog.setContentView(root);
        dialog.setCancelable(commonDialog.cancelable);
        // A tap outside closes the dialog only when it is also cancelable; for example, cancelable
        // false with canceledOnTouchOutside true gives false.
        dialog.setCanceledOnTouchOutside(commonDialog.cancelable && commonDialog.canceledOnTouchOutside);

        TextView titleView = root.findViewById(R.id.common_dialog_title);
        // Passing null here makes bindText hide the title view.
        bindText(titleView, commonDialog.showTitle ? commonDialog.title : null);
        bindText((TextView) root.findViewById(R.id.common_dialog_subtitle), commonDialog.subtitle);

        FrameLayout iconFrame = root.findViewById(R.id.common_dialog_icon);
        attach(iconFrame, commonDialog.iconView);

        FrameLayout customFrame = root.findViewById(R.id.common_dialog_custom);
        TextView contentView = root.findViewById(R.id.common_dialog_content);
        TextView messageView = root.findViewById(R.id.common_dialog_message);
        // Three layouts are possible: custom view alone, custom view with the texts, or the texts
        // alone with the custom frame collapsed.
        if (commonDialog.customView != null && commonDialog.useCustomView) {
            attach(customFrame, commonDialog.customView);
            contentView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
        } else if (commonDialog.customView != null) {
            // the text above the custom view (a form's hint over its input)
            attach(customFrame, commonDialog.customView);
            bindText(contentView, commonDialog.content);
            bindText(messageView, commonDialog.message);
        } else {
            customFrame.setVisibility(View.GONE);
            bindText(contentView, commonDialog.content);
            bindText(messageView, commonDialog.message);
        }

        TextView confirm = root.findViewById(R.id.common_dialog_confirm);
        TextView cancel = root.findViewById(R.id.common_dialog_cancel);
        CharSequence confirmText = commonDialog.confirmButtonText();
        // A null from confirmButtonText means every confirm field was empty, so the stock confirm
        // string is shown instead.
        confirm.setText(confirmText != null ? confirmText : activity.getString(R.string.mainui_dialog_confirm));
        confirm.setOnClickListener(v -> {
            // The listener is read at click time rather than when the dialog is built, so a
            // listener set after show is the one called.
            CommonDialog.ConfirmDialogListener listener = commonDialog.listener;
            if (listener == null) {
                dialog.dismiss();
                return;
            }
            listener.onConfirm(dialog, activity);
            listener.onPositiveClick(dialog, activity);
            listener.onRightClick(dialog, activity);
        });
        // Decided by hasCancelButton: singleButton hides the button, while showCancel or a
        // non-empty leftText keeps it.
        if (commonDialog.hasCancelButton()) {
            CharSequence cancelText = commonDialog.cancelButtonText();
            cancel.setText(cancelText != null ? cancelText : activity.getString(R.string.mainui_dialog_cancel));
            cancel.setOnClickListener(v -> {
                CommonDialog.ConfirmDialogListener listener = commonDialog.listener;
                if (listener == null) {
                    dialog.dismiss();
                    return;
                }
                listener.onCancel(dialog, activity);
                listener.onNegativeClick(dialog, activity);
                listener.onLeftClick(dialog, activity);
            });
        } else {
            cancel.setVisibility(View.GONE);
            // The divider is hidden together with the cancel button, so no separator is left
            // beside a single confirm button.
            root.findViewById(R.id.common_dialog_button_divider).setVisibility(View.GONE);
        }
        dialog.show();
        return dialog;
    }

    public static Dialog showDialog(CommonDialog commonDialog) {
        // With no top activity this returns null and shows nothing.
        return showDialog(AccountCenter.getInstance().getTopActivity(), commonDialog);
    }

    public static Dialog show(Context context, CommonDialog commonDialog) {
        return showDialog(context, commonDialog);
    }

    public static Dialog show(CommonDialog commonDialog) {
        return showDialog(commonDialog);
    }

    public static Dialog showCommonDialog(Context context, CommonDialog commonDialog) {
        return showDialog(context, commonDialog);
    }

    /** Shows nothing, instead of failing, when the activity is already gone. */
    public static Dialog showDialogSafely(Context context, CommonDialog commonDialog) {
        // Any RuntimeException thrown while building or showing becomes a null return; a dialog
        // that was already created is not dismissed here.
        try {
            return showDialog(context, commonDialog);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The dialog cannot be closed by back or a tap outside, only by its buttons. */
    public static Dialog showWithoutCancel(Context context, CommonDialog commonDialog) {
        // This changes the caller's CommonDialog, so the object stays non-cancelable if it is
        // shown again later.
        commonDialog.setCancelable(false);
        return showDialog(context, commonDialog);
    }

    // ---- loading -------------------------------------------------------------------------------

    /** A loading dialog, not shown yet. */
    /** A tip dialog on the top screen: title, message, confirm text, cancel text (null: none). */
    public static Dialog showTipDialog(CharSequence title, CharSequence message, CharSequence confirmText,
                                       CharSequence cancelText, CommonDialog.ConfirmDialogListener listener) {
        // Shown on the top activity. A null cancelText removes the cancel button, while an empty
        // cancelText keeps it with the stock cancel label, because cancelButtonText skips empty
        // texts; a null confirmText likewise falls back to the stock confirm label.
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setConfirmText(confirmText);
        if (cancelText == null) {
            dialog.setShowCancelButton(false);
        } else {
            dialog.setCancelText(cancelText);
        }
        dialog.setListener(listener);
        return showDialog(dialog);
    }

    /**
     * Built but not shown. Only touches outside are blocked; setCancelable is not called, so the
     * back key keeps Dialog's default behaviour.
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_loading_dialog);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void setLoadingText(Dialog loadingDialog, CharSequence text) {
        // Does nothing when the layout has no loading_dialog_text view.
        TextView textView = loadingDialog.findViewById(R.id.loading_dialog_text);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /** Shows a loading dialog; the caller dismisses the returned dialog. Null without an activity. */
    public static Dialog showLoadingDialog(Context context) {
        // Unwraps the context the same way showDialog does, and returns null when there is no
        // activity or it is finishing.
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = createLoadingDialog(activity);
        dialog.show();
        return dialog;
    }

    public static Dialog showLoading(Context context) {
        return showLoadingDialog(context);
    }

    // ---- stock dialogs -------------------------------------------------------------------------

    /** Not logged in: asks the user to log in and opens the login page on confirm. */
    public static Dialog showLoginDialog(Context context) {
        // Both login prompts share one builder and differ only in the content string.
        return showLoginPrompt(context, R.string.mainui_dialog_login_tip);
    }

    /** The login has expired (result code 1001): asks the user to log in again. */
    public static Dialog showReLoginDialog(Context context) {
        return showLoginPrompt(context, R.string.mainui_dialog_relogin_tip);
    }

    public static Dialog showReloginDialog(Context context) {
        return showReLoginDialog(context);
    }

    public static Dialog showRelogin(Context context) {
        return showReLoginDialog(context);
    }

    public static Dialog showSessionExpired(Context context) {
        return showReLoginDialog(context);
    }

    public static Dialog handleLoginInvalid(Context context) {
        return showReLoginDialog(context);
    }

    public static Dialog show(Context context) {
        return showReLoginDialog(context);
    }

    /** The account is abnormal: a one-button notice. */
    public static Dialog showAccountErrorDialog(Context context) {
        // Has no listener, so its only button just dismisses the dialog.
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(string(context, R.string.mainui_dialog_title));
        dialog.setContent(string(context, R.string.mainui_dialog_account_error));
        dialog.setConfirmText(string(context, R.string.mainui_dialog_got_it));
        // Set directly because CommonDialog has no setter for it; it removes the cancel button
        // even though showCancel stays at its default of true.
        dialog.singleButton = true;
        return showDialog(context, dialog);
    }

    /** The wallet balance is not enough: confirm opens the top-up page. */
    public static Dialog showMoneyNotEnoughDialog(Context context) {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(string(context, R.string.mainui_dialog_title));
        dialog.setContent(string(context, R.string.mainui_dialog_money_not_enough));
        dialog.setConfirmText(string(context, R.string.mainui_dialog_recharge));
        dialog.setCancelText(string(context, R.string.mainui_dialog_cancel));
        // Each callback dismisses first, because a set listener stops the buttons from closing the
        // dialog on their own.
        dialog.setListener(new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog d, Context c) {
                d.dismiss();
                startByName(c, WALLET_ACTIVITY);
            }

            @Override
            public void onCancel(Dialog d, Context c) {
                d.dismiss();
            }
        });
        return showDialog(context, dialog);
    }

    /**
     * QQ is not installed: shows the QQ number (way 1: a person, way 2: a group) and copies it to the
     * clipboard on confirm.
     */
    public static Dialog showQqChatDialog(Context context, final String qq, int way) {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(string(context, R.string.mainui_dialog_title));
        // Any way other than 2 (for example 0 or 1) uses the person text, and the number is
        // appended straight after the resource string.
        dialog.setContent(string(context, way == 2 ? R.string.mainui_dialog_qq_group : R.string.mainui_dialog_qq_chat) + qq);
        dialog.setConfirmText(string(context, R.string.mainui_dialog_copy));
        dialog.setCancelText(string(context, R.string.mainui_dialog_cancel));
        dialog.setListener(new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog d, Context c) {
                d.dismiss();
                ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
                // With no clipboard service the dialog still closes, but nothing is copied and no
                // toast appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("qq", qq));
                    Toast.makeText(c, R.string.mainui_dialog_copied, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(Dialog d, Context c) {
                d.dismiss();
            }
        });
        return showDialog(context, dialog);
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static Dialog showLoginPrompt(Context context, int contentRes) {
        // The context is resolved before any getString call, because string resources need a
        // non-null context.
        Context target = context != null ? context : AccountCenter.getInstance().getTopActivity();
        if (target == null) {
            return null;
        }
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(string(target, R.string.mainui_dialog_title));
        dialog.setContent(string(target, contentRes));
        dialog.setConfirmText(string(target, R.string.mainui_dialog_login));
        dialog.setCancelText(string(target, R.string.mainui_dialog_cancel));
        dialog.setListener(new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog d, Context c) {
                // c is the activity showDialog resolved, so the login page is started from an
                // Activity and needs no new-task flag.
                d.dismiss();
                startByName(c, LOGIN_ACTIVITY);
            }

            @Override
            public void onCancel(Dialog d, Context c) {
                d.dismiss();
            }
        });
        // showDialog may still return null if the resolved activity is finishing or destroyed.
        return showDialog(target, dialog);
    }

    static void startByName(Context context, String className) {
        Intent intent = new Intent().setClassName(context.getPackageName(), className);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // The page is not declared in this build.
        }
    }

    /**
     * Walks the ContextWrapper chain down to an Activity; for example, a theme wrapper around an
     * activity yields that activity. An application context ends the walk without finding one and
     * gives null, and only a null context falls back to the top activity.
     */
    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return context == null ? AccountCenter.getInstance().getTopActivity() : null;
    }

    private static String string(Context context, int res) {
        return context.getString(res);
    }

    /**
     * Uses GONE rather than INVISIBLE, so an empty field takes no space in the dialog.
     */
    private static void bindText(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A view that already has a parent is detached first, because Android's addView rejects a
     * child that is still attached elsewhere; this lets the same view be shown again in a new
     * dialog.
     */
    private static void attach(FrameLayout frame, View child) {
        if (child == null) {
            frame.setVisibility(View.GONE);
            return;
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        frame.addView(child);
        frame.setVisibility(View.VISIBLE);
    }
}
