/*
 * Collects the ten required children of a RelativeLayout-rooted task item into final fields. bind
 * casts the root and runs the constructor, which looks up each id through need in declaration
 * order. The first absent id aborts construction with a NullPointerException that names it, so a
 * built binding has no null field. inflate creates the item and feeds it into the same path.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.widget.CircleProgress;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Views of R.layout.try_play_task_item by their ids, as TryPlayTaskHolder names them. */
public final class HolderTryPlayTaskItemBinding {
    private final RelativeLayout rootView;
    /**
     * Holds the very same object as rootView, not a child view.
     */
    public final RelativeLayout itemLayout;
    public final DiscountLabelView commonWidgetTryPlayGameItemDiscount;
    public final TextView itemTryPlayTaskAwardCoin;
    public final TextView itemTryPlayTaskAwardIncrease;
    public final TextView itemTryPlayTaskExpire;
    public final CommonImageView iconImage;
    public final TextView statusText;
    public final CircleProgress itemTryPlayTaskStatusIcon;
    public final TextView itemTryPlayTaskTag;
    public final TextView itemTryPlayTaskTitle;
    public final LinearLayout tryPlayTitleDiscountLabel;

    private HolderTryPlayTaskItemBinding(RelativeLayout root) {
        rootView = root;
        itemLayout = root;
        commonWidgetTryPlayGameItemDiscount = need(root, R.id.common_widget_try_play_game_item_discount);
        itemTryPlayTaskAwardCoin = need(root, R.id.item_try_play_task_award_coin);
        itemTryPlayTaskAwardIncrease = need(root, R.id.item_try_play_task_award_increase);
        itemTryPlayTaskExpire = need(root, R.id.item_try_play_task_expire);
        // The field names differ from their ids: iconImage is found by item_try_play_task_icon,
        // and statusText below by item_try_play_task_status.
        iconImage = need(root, R.id.item_try_play_task_icon);
        statusText = need(root, R.id.item_try_play_task_status);
        itemTryPlayTaskStatusIcon = need(root, R.id.item_try_play_task_status_icon);
        itemTryPlayTaskTag = need(root, R.id.item_try_play_task_tag);
        itemTryPlayTaskTitle = need(root, R.id.item_try_play_task_title);
        tryPlayTitleDiscountLabel = need(root, R.id.try_play_title_discount_label);
    }

    /**
     * The result type is inferred from the assignment target. A view of the wrong class therefore
     * fails with ClassCastException at the field assignment, not inside this method.
     */
    private static <T extends View> T need(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return v;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HolderTryPlayTaskItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.try_play_task_item, parent, false);
        // Attaching by addView after inflating with attach false keeps root equal to the item
        // itself, which bind needs for its cast.
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static HolderTryPlayTaskItemBinding bind(View root) {
        // A root that is not a RelativeLayout fails here with ClassCastException before any lookup
        // runs.
        return new HolderTryPlayTaskItemBinding((RelativeLayout) root);
    }
}
