/*
 * Builds, but does not show, a bottom sheet whose content is a single horizontal row with one text
 * item per entry of CHANNELS. Each item's label comes from the sharing library. Its click closes
 * the sheet and hands the same content to the library's share call with that item's channel.
 * Showing the returned dialog is left to the caller.
 */
package com.ll.llgame.view.widget.share;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.veltevio.share.ShareManager;
import com.veltevio.share.model.ShareContent;

/**
 * The share sheet: one row of channels (WeChat, Moments, QQ, QZone, copy link); a tap hands the
 * content to the sharing library for that channel and closes the sheet.
 */
public final class ShareDialogHelper {
    private static final int[] CHANNELS = {ShareManager.CHANNEL_WECHAT, ShareManager.CHANNEL_MOMENTS,
            ShareManager.CHANNEL_QQ, ShareManager.CHANNEL_QZONE, ShareManager.CHANNEL_LINK};

    private ShareDialogHelper() {
    }

    public static Dialog create(Activity activity, final ShareContent content) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 20 dp of top and bottom padding: on a display of density 3.0 that is 60 pixels, with
        // fractions dropped by the cast.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                activity.getResources().getDisplayMetrics());
        row.setPadding(0, padding, 0, padding);
        for (final int channel : CHANNELS) {
            TextView item = new TextView(activity);
            item.setGravity(Gravity.CENTER);
            item.setText(ShareManager.getChannelName(channel));
            item.setOnClickListener(v -> {
                // Dismissing before share means the sheet is already closed whatever share then
                // does.
                dialog.dismiss();
                ShareManager.getInstance().share(content, channel);
            });
            // Width 0 with weight 1 gives each of the five items an equal fifth of the row.
            row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog.setContentView(row);
        return dialog;
    }
}
