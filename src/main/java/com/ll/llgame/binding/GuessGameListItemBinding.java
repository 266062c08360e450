/*
 * Maps the guess_game_list_item layout, a ConstraintLayout row with icon, name, category and
 * discount label, onto typed fields. Only the three-argument inflate exists, so callers always
 * pass a parent and decide whether to attach. bind checks each view right after its lookup and
 * stops at the first gap, building the error text from the resource table via the shared missing
 * helper.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.veltevio.basic_lib.widget.CommonImageView;

import com.ll.llgame.R;

/** Binding of guess_game_list_item. */
public final class GuessGameListItemBinding {
    private final ConstraintLayout rootView;

    public final CommonImageView guessYouLikeGameIcon;
    public final TextView guessYouLikeGameName;
    public final TextView guessYouLikeGameCategory;
    public final DiscountLabelView guessYouLikeDiscountLabel;

    private GuessGameListItemBinding(ConstraintLayout rootView, CommonImageView guessYouLikeGameIcon, TextView guessYouLikeGameName, TextView guessYouLikeGameCategory, DiscountLabelView guessYouLikeDiscountLabel) {
        this.rootView = rootView;
        this.guessYouLikeGameIcon = guessYouLikeGameIcon;
        this.guessYouLikeGameName = guessYouLikeGameName;
        this.guessYouLikeGameCategory = guessYouLikeGameCategory;
        this.guessYouLikeDiscountLabel = guessYouLikeDiscountLabel;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating against the parent without attaching lets a list container receive the row with
     * the parent's layout params, while attaching stays an explicit choice; a null parent with
     * attachToParent true throws.
     */
    public static GuessGameListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.guess_game_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and each one is checked before the next starts, so the thrown
     * message always names the earliest missing view.
     */
    public static GuessGameListItemBinding bind(View rootView) {
        CommonImageView guessYouLikeGameIcon = rootView.findViewById(R.id.guess_you_like_game_icon);
        if (guessYouLikeGameIcon == null) {
            throw missing(rootView, R.id.guess_you_like_game_icon);
        }
        TextView guessYouLikeGameName = rootView.findViewById(R.id.guess_you_like_game_name);
        if (guessYouLikeGameName == null) {
            throw missing(rootView, R.id.guess_you_like_game_name);
        }
        TextView guessYouLikeGameCategory = rootView.findViewById(R.id.guess_you_like_game_category);
        if (guessYouLikeGameCategory == null) {
            throw missing(rootView, R.id.guess_you_like_game_category);
        }
        DiscountLabelView guessYouLikeDiscountLabel = rootView.findViewById(R.id.guess_you_like_discount_label);
        if (guessYouLikeDiscountLabel == null) {
            throw missing(rootView, R.id.guess_you_like_discount_label);
        }
        // The cast assumes the root is a ConstraintLayout; any other root type throws
        // ClassCastException after all four children were found.
        return new GuessGameListItemBinding((ConstraintLayout) rootView, guessYouLikeGameIcon, guessYouLikeGameName, guessYouLikeGameCategory, guessYouLikeDiscountLabel);
    }

    /**
     * Builds the exception instead of throwing it, so each call site can write throw and the
     * compiler sees the branch end; getResourceName yields the fully qualified name in
     * package:type/entry form, not just the short id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
