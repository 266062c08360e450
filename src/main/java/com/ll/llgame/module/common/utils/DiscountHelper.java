/*
 * Turns a game's discount rate into a display label, and reads the rate from FuzzyData only when
 * one is present and the build channel is not the XX app store.
 */
package com.ll.llgame.module.common.utils;

import com.common.proto.AppInfoProto;
import com.game.proto.GameProto2;
import com.ll.llgame.R;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.NumberUtils;

import app.config.RankConfig;

import java.util.Arrays;

public final class DiscountHelper {

    public static final DiscountHelper instance = new DiscountHelper();
    public static final DiscountHelper INSTANCE = instance;

    private DiscountHelper() {
    }

    public final String formatDiscount(float discount) {
        String string = AppContext.getInstance().getString(R.string.common_game_list_discount);
        // The rate is scaled by ten before it is formatted, so a rate of 0.85 goes into the string
        // resource as 8.5.
        String format = String.format(string, Arrays.copyOf(new Object[]{NumberUtils.formatFloat(discount * 10)}, 1));
        return format;
    }

    public final float getDiscount(GameProto2.FuzzyData data) {
        float f = 0.0f;
        // Both conditions must hold; otherwise the result stays 0.0f.
        if (data.hasDiscount() && RankConfig.defaultChannel != AppInfoProto.PlatformId.PI_XXAppStore) {
            GameProto2.Discount discount = data.getDiscount();
            return discount.getRate();
        }
        return f;
    }
}
