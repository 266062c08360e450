/*
 * Gift button for the heavy-recommend screen that restyles itself from an integer state by
 * choosing a background drawable, a label string and a text color. setDisplay first resets the
 * color to opaque white and the gravity to centered, so each state sets only what differs from
 * that.
 */
package com.ll.llgame.module.heavy_recommend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ll.llgame.R;
import com.ll.llgame.module.gift.view.widget.GameGiftButton;

import java.util.Objects;

public final class HeavyGiftButton extends GameGiftButton {
    @Override
    protected  void setDisplay(int state) {
        // Reset before the switch so that states 1 and 4, which set no color, show white text
        // rather than a color left over from an earlier state.
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        // 1 get account, 2 copy, 3 none remaining, 4 search account, 5 and others out of date
        switch (state) {
            case 1: {
                setBackgroundResource(R.drawable.bg_heavy_recommend_blue_round);
                setText(R.string.gift_btn_get_account);
                break;
            }
            case 2: {
                setBackgroundResource(R.drawable.bg_gift_btn_expire);
                setText(R.string.gift_btn_copy);
                setTextColor(getResources().getColor(R.color.font_gray_666));
                break;
            }
            case 3: {
                setBackgroundResource(R.drawable.bg_gift_btn_no_remain);
                setText(R.string.gift_btn_none_account);
                setTextColor(getResources().getColor(R.color.font_gray_999));
                break;
            }
            case 4: {
                setBackgroundResource(R.drawable.ll_game_gift_btn_tao_hao_selector);
                setText(R.string.gift_btn_search_account);
                break;
            }
            // Gives the same appearance as default; only the order of setText and setTextColor
            // differs.
            case 5:

                setBackgroundResource(R.drawable.bg_gift_btn_out_of_date);
                setText(R.string.gift_btn_out_of_date);
                setTextColor(getResources().getColor(R.color.font_gray_999));
                break;
            default: {
                setBackgroundResource(R.drawable.bg_gift_btn_out_of_date);
                setTextColor(getResources().getColor(R.color.font_gray_999));
                setText(R.string.gift_btn_out_of_date);
                break;
            }
        }
    }

    public HeavyGiftButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // requireNonNull runs before the super constructor, so a null context throws
        // NullPointerException instead of reaching GameGiftButton.
        super(Objects.requireNonNull(context), attrs, defStyleAttr);
    }

}
