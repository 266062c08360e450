/*
 * Fills one grid cell for a recommended game: icon, name, first category and a corner label. The
 * whole cell uses the click listener supplied with the data. The label shows a discount when
 * DiscountHelper reports one above 0. Otherwise it shows a lottery label when the reservation has
 * lottery text, and otherwise it stays hidden.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.util.DefaultDrawables;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.binding.GuessYouLikeGridItemBinding;
import com.ll.llgame.module.common.utils.DiscountHelper;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem;
import com.common.proto.AppInfoProto;
import com.game.proto.GameProto2;
import com.proto.data.SoftProto;

/**
 * 猜你喜欢单个游戏view
 */
public final class GuessYouLikeItemView extends FrameLayout {

    private Context context;
    private GuessYouLikeGridItemBinding binding;

    public GuessYouLikeItemView(Context context) {
        super(context);
        this.context = context;

        this.initBinding();
    }

    private void initBinding() {
        // attachToRoot is true, so the inflated layout becomes a child of this view without a
        // separate addView.
        this.binding = GuessYouLikeGridItemBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
    }

    public final void setData(GuessYouLikeItem data) {
        GameProto2.FuzzyData gameItem = data.getGameData();

        CommonImageView gameIcon = this.binding.gameIcon;
        SoftProto.SoftBase base = gameItem.getBase();
        AppInfoProto.IconInfo thumbnail = base.getThumbnail();
        String iconUrl = thumbnail.getUrl();
        gameIcon.setImage(iconUrl, DefaultDrawables.getIconDrawable());

        this.binding.getRoot().setOnClickListener(data.getListener());

        DiscountLabelView discountTextView = this.binding.discountLabel;
        // Hidden first, then shown only when there is a discount or lottery info.
        discountTextView.setVisibility(GONE);
        float discount = DiscountHelper.instance.getDiscount(gameItem);
        float discountTypeFloat;
        if (discount > 0) {
            // The discount label uses style 2; the float is cast to int when passed.
            discountTypeFloat = 2.0F;
            DiscountLabelView discountLabelView = this.binding.discountLabel;
            discountLabelView.setVisibility(VISIBLE);
            discountLabelView.setDiscount(discount, (int) discountTypeFloat);
        } else {
            GameProto2.ReservationInfo reservationInfo = data.getGameData().getReservationInfo();
            if (!TextUtils.isEmpty(reservationInfo.getLotteryInfo())) {
                discountTextView = this.binding.discountLabel;
                discountTextView.setVisibility(VISIBLE);
                discountTextView.setLotteryLabel(true);
            } else {
                discountTextView = this.binding.discountLabel;
                discountTextView.setVisibility(GONE);
            }
        }

        TextView gameNameView = this.binding.gameName;
        base = gameItem.getBase();
        gameNameView.setText(base.getAppName());

        TextView categoryView = this.binding.category;
        CharSequence categoryText;
        // Only the first category is shown; a game with no categories gets empty text.
        if (gameItem.getCategorysCount() > 0) {
            GameProto2.Category firstCategory = gameItem.getCategorys(0);
            categoryText = firstCategory.getName();
        } else {
            categoryText = "";
        }

        categoryView.setText(categoryText);
    }
}
