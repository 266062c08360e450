/*
 * Binds an item with a checkbox, a game icon, account and game name texts, a recycle button text,
 * a consignment LinearLayout and a real charge text. bind looks up and checks the seven views one
 * at a time in a fixed order and throws at the first missing one, using missing to add the view's
 * full resource name. inflate creates the item unattached, attaches it on request and always ends
 * in bind.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Binding of holder_recycle_base_info. */
public final class HolderRecycleBaseInfoBinding {
    private final LinearLayout rootView;

    public final CheckBox checkboxCheese;

    public final TextView gameAccountName;

    /**
     * Found under recycle_account_detail_game_icon, an id that does not follow the field name.
     */
    public final CommonImageView gameIcon;

    public final TextView recycleButton;

    public final TextView recycleGameName;

    /**
     * Typed as LinearLayout; a view of another type under recycle_is_consignment fails at the
     * assignment with ClassCastException.
     */
    public final LinearLayout recycleIsConsignment;

    public final TextView recycleRealCharge;

    private HolderRecycleBaseInfoBinding(LinearLayout rootView, CheckBox checkboxCheese, TextView gameAccountName, CommonImageView gameIcon, TextView recycleButton, TextView recycleGameName, LinearLayout recycleIsConsignment, TextView recycleRealCharge) {
        this.rootView = rootView;
        this.checkboxCheese = checkboxCheese;
        this.gameAccountName = gameAccountName;
        this.gameIcon = gameIcon;
        this.recycleButton = recycleButton;
        this.recycleGameName = recycleGameName;
        this.recycleIsConsignment = recycleIsConsignment;
        this.recycleRealCharge = recycleRealCharge;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent is required when attachToParent is true. Inflating against it without attaching gives
     * the root the parent's layout params while still returning the item root for bind.
     */
    public static HolderRecycleBaseInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_recycle_base_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderRecycleBaseInfoBinding bind(View rootView) {
        // Checks follow the field order, so a layout missing both the checkbox and the charge text
        // reports checkbox_cheese.
        CheckBox checkboxCheese = rootView.findViewById(R.id.checkbox_cheese);
        if (checkboxCheese == null) {
            throw missing(rootView, R.id.checkbox_cheese);
        }
        TextView gameAccountName = rootView.findViewById(R.id.game_account_name);
        if (gameAccountName == null) {
            throw missing(rootView, R.id.game_account_name);
        }
        CommonImageView gameIcon = rootView.findViewById(R.id.recycle_account_detail_game_icon);
        if (gameIcon == null) {
            throw missing(rootView, R.id.recycle_account_detail_game_icon);
        }
        TextView recycleButton = rootView.findViewById(R.id.recycle_button);
        if (recycleButton == null) {
            throw missing(rootView, R.id.recycle_button);
        }
        TextView recycleGameName = rootView.findViewById(R.id.recycle_game_name);
        if (recycleGameName == null) {
            throw missing(rootView, R.id.recycle_game_name);
        }
        LinearLayout recycleIsConsignment = rootView.findViewById(R.id.recycle_is_consignment);
        if (recycleIsConsignment == null) {
            throw missing(rootView, R.id.recycle_is_consignment);
        }
        TextView recycleRealCharge = rootView.findViewById(R.id.recycle_real_charge);
        if (recycleRealCharge == null) {
            throw missing(rootView, R.id.recycle_real_charge);
        }
        // The LinearLayout cast is the final check, made after all seven views are found.
        return new HolderRecycleBaseInfoBinding((LinearLayout) rootView, checkboxCheese, gameAccountName, gameIcon, recycleButton, recycleGameName, recycleIsConsignment, recycleRealCharge);
    }

    /**
     * Builds but does not throw the exception, so each branch in bind ends in its own throw.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
