/*
 * Inflates activity_gift_detail and looks up its fifteen views in the constructor. These are the
 * title bar, icon, title and type texts, the remaining bar and percent text, the gift button, code
 * text, four value texts, the condition title and content, and the download bar. inflate routes
 * through bind, which casts the root and builds the holder.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ll.llgame.R;

/** Views of R.layout.activity_gift_detail (the gift detail page). */
public final class ActivityGiftDetailBinding {
    private final LinearLayout rootView;
    public final com.ll.llgame.view.widget.GPGameTitleBar toolbar;
    public final com.veltevio.basic_lib.widget.CommonImageView giftIcon;
    public final android.widget.TextView giftTitle;
    public final android.widget.TextView giftType;
    public final com.ll.llgame.module.gift.view.widget.GiftRemainProgressBar remainProgressBar;
    public final com.ll.llgame.module.gift.view.widget.GiftPercentTextView percentTextView;
    public final com.ll.llgame.module.gift.view.widget.GameGiftButton giftButton;
    public final com.ll.llgame.module.gift.view.widget.GiftCodeTextView codeTextView;
    public final android.widget.TextView giftContentValue;
    public final android.widget.TextView giftHowToUseValue;
    public final android.widget.TextView giftGetTimeLimitValue;
    public final android.widget.TextView giftUseTimeLimitValue;
    public final android.widget.TextView giftConditionTitle;
    public final android.widget.TextView giftConditionContent;
    public final com.ll.llgame.view.widget.download.DownloadProgressBar giftDetailDownloadBtn;

    /**
     * Each field takes findViewById's result directly and no check follows. A view id absent from
     * the layout therefore leaves its field null, and the problem surfaces where that field is
     * used.
     */
    private ActivityGiftDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Ids use the gift_detail_ prefix and differ from the field names; for example, toolbar
        // reads gift_detail_toolbar. Match fields to the layout by id, not by name.
        this.toolbar = rootView.findViewById(R.id.gift_detail_toolbar);
        this.giftIcon = rootView.findViewById(R.id.gift_detail_icon);
        this.giftTitle = rootView.findViewById(R.id.gift_detail_title);
        this.giftType = rootView.findViewById(R.id.gift_detail_type);
        this.remainProgressBar = rootView.findViewById(R.id.gift_detail_remain_progress);
        this.percentTextView = rootView.findViewById(R.id.gift_detail_remain_percent);
        this.giftButton = rootView.findViewById(R.id.gift_detail_button);
        this.codeTextView = rootView.findViewById(R.id.gift_detail_code);
        this.giftContentValue = rootView.findViewById(R.id.gift_detail_content_value);
        this.giftHowToUseValue = rootView.findViewById(R.id.gift_detail_how_to_use_value);
        // The time fields read gift_detail_get_time_value and gift_detail_use_time_value. The
        // field names add Limit, which the ids lack.
        this.giftGetTimeLimitValue = rootView.findViewById(R.id.gift_detail_get_time_value);
        this.giftUseTimeLimitValue = rootView.findViewById(R.id.gift_detail_use_time_value);
        this.giftConditionTitle = rootView.findViewById(R.id.gift_detail_condition_title);
        this.giftConditionContent = rootView.findViewById(R.id.gift_detail_condition_content);
        this.giftDetailDownloadBtn = rootView.findViewById(R.id.gift_detail_download_btn);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGiftDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_gift_detail, null, false));
    }

    /**
     * root must be a LinearLayout or the cast throws ClassCastException.
     */
    public static ActivityGiftDetailBinding bind(View root) {
        return new ActivityGiftDetailBinding((LinearLayout) root);
    }
}
