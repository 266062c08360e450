/*
 * Binds a caller-inflated tree with a ConstraintLayout at the top to five typed child views. bind
 * looks them up in a fixed order and gives up at the first null, reporting that ID's resource name
 * in a NullPointerException. A returned binding therefore never holds a null field.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class GuessYouLikeBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout iconLayout;

    public final DiscountLabelView discountLabel;

    public final TextView category;

    public final CommonImageView gameIcon;

    public final TextView gameName;

    private GuessYouLikeBinding(
            ConstraintLayout rootView,
            FrameLayout iconLayout, DiscountLabelView discountLabel, TextView category,
            CommonImageView gameIcon, TextView gameName) {
        this.rootView = rootView;
        this.iconLayout = iconLayout;
        this.discountLabel = discountLabel;
        this.category = category;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static GuessYouLikeBinding bind(View rootView) {
        int id;
        // The label marks the block a failed check falls out of; since id is reassigned before
        // every findViewById, it then names the missing view.
        missingId:
        {
            id = R.id.guess_game_label_icon;
            FrameLayout iconLayout = rootView.findViewById(id);
            if (iconLayout != null) {
                id = R.id.guess_you_like_discount_label;
                DiscountLabelView discountLabel = rootView.findViewById(id);
                if (discountLabel != null) {
                    id = R.id.guess_you_like_game_category;
                    // Example: if the icon frame and discount label exist but
                    // guess_you_like_game_category does not, the two remaining lookups are skipped
                    // and the exception names guess_you_like_game_category.
                    TextView category = rootView.findViewById(id);
                    if (category != null) {
                        id = R.id.guess_you_like_game_icon;
                        CommonImageView gameIcon = rootView.findViewById(id);
                        if (gameIcon != null) {
                            id = R.id.guess_you_like_game_name;
                            TextView gameName = rootView.findViewById(id);
                            if (gameName != null) {
                                // A root of any class other than ConstraintLayout makes this cast
                                // throw ClassCastException.
                                return new GuessYouLikeBinding(
                                        (ConstraintLayout) rootView, iconLayout, discountLabel, category,
                                        gameIcon, gameName);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
