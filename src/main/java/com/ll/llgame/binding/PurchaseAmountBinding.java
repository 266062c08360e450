/*
 * Gives typed access to the thirteen child views of game_detail_purchase_amount, a
 * LinearLayout-rooted tree. inflate creates the tree, detached by default through the one-argument
 * overload, and hands it to bind. bind resolves the IDs one by one in a fixed order and throws a
 * NullPointerException carrying the resource name of the first ID not found, so no field of a
 * returned binding is null.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class PurchaseAmountBinding {
    private final LinearLayout rootView;

    public final ImageView animationPic;

    public final TextView bottomTip;

    public final ImageView closeButton;

    /**
     * Looked up by its own ID, so it is a different view from rootView unless the root itself
     * carries that ID.
     */
    public final LinearLayout contentRoot;

    public final LinearLayout descLayout;

    public final TextView gameDiscount;

    public final CommonImageView gameIcon;

    public final FrameLayout gameIconWithDiscount;

    public final TextView gameTitle;

    public final TextView playCount;

    /**
     * Bound as a plain View, so a view of any class under purchase_amount_line passes the type
     * check.
     */
    public final View line;

    public final TextView openTime;

    public final TextView startButton;

    private PurchaseAmountBinding(
            LinearLayout rootView,
            ImageView animationPic, TextView bottomTip, ImageView closeButton,
            LinearLayout contentRoot, LinearLayout descLayout, TextView gameDiscount,
            CommonImageView gameIcon, FrameLayout gameIconWithDiscount, TextView gameTitle,
            TextView playCount, View line, TextView openTime, TextView startButton) {
        this.rootView = rootView;
        this.animationPic = animationPic;
        this.bottomTip = bottomTip;
        this.closeButton = closeButton;
        this.contentRoot = contentRoot;
        this.descLayout = descLayout;
        this.gameDiscount = gameDiscount;
        this.gameIcon = gameIcon;
        this.gameIconWithDiscount = gameIconWithDiscount;
        this.gameTitle = gameTitle;
        this.playCount = playCount;
        this.line = line;
        this.openTime = openTime;
        this.startButton = startButton;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static PurchaseAmountBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, so the caller attaches it; no
        // container supplies its layout params.
        return inflate(inflater, null, false);
    }

    public static PurchaseAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false gives the root layout params from it; addView
        // attaches only when attachToParent is true, and a null parent in that case throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.game_detail_purchase_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurchaseAmountBinding bind(View rootView) {
        int id;
        // Every branch first writes its ID into id, so whichever check fails, leaving this block
        // carries that ID to the error message.
        missingId:
        {
            id = R.id.purchase_amount_animation_pic;
            ImageView animationPic = rootView.findViewById(id);
            if (animationPic != null) {
                id = R.id.purchase_amount_bottom_tip;
                TextView bottomTip = rootView.findViewById(id);
                if (bottomTip != null) {
                    id = R.id.purchase_amount_close_bt;
                    ImageView closeButton = rootView.findViewById(id);
                    if (closeButton != null) {
                        id = R.id.purchase_amount_content_root;
                        // The assignment casts to LinearLayout, so a view with this ID of another
                        // class throws ClassCastException instead of the missing-view error.
                        LinearLayout contentRoot = rootView.findViewById(id);
                        if (contentRoot != null) {
                            id = R.id.purchase_amount_desc;
                            LinearLayout descLayout = rootView.findViewById(id);
                            if (descLayout != null) {
                                id = R.id.purchase_amount_game_discount;
                                TextView gameDiscount = rootView.findViewById(id);
                                if (gameDiscount != null) {
                                    id = R.id.purchase_amount_game_icon;
                                    CommonImageView gameIcon = rootView.findViewById(id);
                                    if (gameIcon != null) {
                                        id = R.id.purchase_amount_game_icon_with_discount;
                                        FrameLayout gameIconWithDiscount = rootView.findViewById(id);
                                        if (gameIconWithDiscount != null) {
                                            // playCount is checked before gameTitle, so when both
                                            // are absent the message names
                                            // purchase_amount_game_play_count.
                                            id = R.id.purchase_amount_game_play_count;
                                            TextView playCount = rootView.findViewById(id);
                                            if (playCount != null) {
                                                id = R.id.purchase_amount_game_title;
                                                TextView gameTitle = rootView.findViewById(id);
                                                if (gameTitle != null) {
                                                    id = R.id.purchase_amount_line;
                                                    View line = rootView.findViewById(id);
                                                    if (line != null) {
                                                        id = R.id.purchase_amount_open_time;
                                                        TextView openTime = rootView.findViewById(id);
                                                        if (openTime != null) {
                                                            id = R.id.purchase_amount_start_bt;
                                                            TextView startButton = rootView.findViewById(id);
                                                            if (startButton != null) {
                                                                // The arguments follow constructor order, gameTitle
                                                                // before playCount, which differs from the lookup
                                                                // order above; the root cast throws
                                                                // ClassCastException if the top view is not a
                                                                // LinearLayout.
                                                                return new PurchaseAmountBinding(
                                                                        (LinearLayout) rootView, animationPic, bottomTip, closeButton,
                                                                        contentRoot, descLayout, gameDiscount, gameIcon,
                                                                        gameIconWithDiscount, gameTitle, playCount, line,
                                                                        openTime, startButton);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: a layout missing only purchase_amount_open_time passes the first eleven checks,
        // and the thrown message ends with that ID's full resource name.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
