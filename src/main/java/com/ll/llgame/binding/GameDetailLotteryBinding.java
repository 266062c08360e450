/*
 * Wraps the game_detail_lottery layout: inflate builds it and bind finds its single image view,
 * throwing a NullPointerException with the resource name of game_detail_lottery_img when it is
 * absent.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ll.llgame.R;

public final class GameDetailLotteryBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView lotteryImage;

    private GameDetailLotteryBinding(
            LinearLayout rootView,
            AppCompatImageView lotteryImage) {
        this.rootView = rootView;
        this.lotteryImage = lotteryImage;
    }

    public static GameDetailLotteryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it just when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.game_detail_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GameDetailLotteryBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.game_detail_lottery_img;
            // The typed assignment casts the result, so a view found under this ID but of another
            // class throws ClassCastException.
            AppCompatImageView lotteryImage = rootView.findViewById(id);
            if (lotteryImage != null) {
                return new GameDetailLotteryBinding((LinearLayout) rootView, lotteryImage);
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
