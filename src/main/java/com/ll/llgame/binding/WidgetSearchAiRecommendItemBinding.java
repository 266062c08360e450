package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.veltevio.basic_lib.widget.CommonImageView;

import com.ll.llgame.R;

/** Binding of widget_search_ai_recommend_item. */
public final class WidgetSearchAiRecommendItemBinding {
    private final LinearLayout rootView;

    public final CommonImageView gameIcon;
    public final TextView gameName;
    public final DiscountLabelView gameDiscount;

    private WidgetSearchAiRecommendItemBinding(LinearLayout rootView, CommonImageView gameIcon, TextView gameName, DiscountLabelView gameDiscount) {
        this.rootView = rootView;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameDiscount = gameDiscount;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetSearchAiRecommendItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_search_ai_recommend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetSearchAiRecommendItemBinding bind(View rootView) {
        CommonImageView gameIcon = rootView.findViewById(R.id.game_icon);
        if (gameIcon == null) {
            throw missing(rootView, R.id.game_icon);
        }
        TextView gameName = rootView.findViewById(R.id.game_name);
        if (gameName == null) {
            throw missing(rootView, R.id.game_name);
        }
        DiscountLabelView gameDiscount = rootView.findViewById(R.id.game_discount);
        if (gameDiscount == null) {
            throw missing(rootView, R.id.game_discount);
        }
        return new WidgetSearchAiRecommendItemBinding((LinearLayout) rootView, gameIcon, gameName, gameDiscount);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
