/*
 * Binds one game list row: the icon, name, first category and a corner label, plus a click
 * listener on the whole row. The label shows a discount when it is positive. Otherwise it shows a
 * lottery marker if the reservation has lottery text, and otherwise stays hidden.
 */
package com.ll.llgame.module.guessyoulike.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.basic_lib.util.ImageUtils;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.common.proto.AppInfoProto;
import com.game.proto.GameProto2;
import com.proto.data.SoftProto;
import com.ll.llgame.binding.GuessGameListItemBinding;
import com.ll.llgame.binding.GuessYouLikeGridItemBinding;
import com.ll.llgame.module.common.utils.DiscountHelper;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem;

public final class GuessYouLikeViewHolder extends RecyclerView.ViewHolder {
    private GuessGameListItemBinding binding;

    public GuessYouLikeViewHolder(View view) {
        super(view);
        // The view must be inflated from the matching list-item layout, because the binding looks
        // up its child views by id.
        GuessGameListItemBinding viewBinding = GuessGameListItemBinding.bind(view);
        this.binding = viewBinding;
    }

    public final void bind(GuessYouLikeItem guessYouLikeItem) {
        // Throws if the item has no game data or no listener, since both getters reject unset
        // values.
        GameProto2.FuzzyData gameData = guessYouLikeItem.getGameData();
        CommonImageView commonImageView = this.binding.guessYouLikeGameIcon;
        SoftProto.SoftBase base = gameData.getBase();
        AppInfoProto.IconInfo thumbnail = base.getThumbnail();
        commonImageView.setImage(thumbnail.getUrl(), ImageUtils.getDefaultOptions());
        this.binding.getRoot().setOnClickListener(guessYouLikeItem.getListener());
        DiscountLabelView discountLabelView = this.binding.guessYouLikeDiscountLabel;
        // Hidden first so a recycled holder never keeps the previous row's label. The branches
        // below show it again only when needed.
        discountLabelView.setVisibility(View.GONE);
        float discount = DiscountHelper.instance.getDiscount(gameData);
        // A discount of 0 or below falls through to the lottery check. For example, 0.8 shows the
        // discount, while 0 checks for lottery text.
        if (discount > 0) {
            DiscountLabelView discountLabelView2 = this.binding.guessYouLikeDiscountLabel;
            discountLabelView2.setVisibility(View.VISIBLE);
            discountLabelView2.setDiscount(discount, 2);
        } else {
            GameProto2.ReservationInfo reservationInfo = guessYouLikeItem.getGameData().getReservationInfo();
            if (!TextUtils.isEmpty(reservationInfo.getLotteryInfo())) {
                DiscountLabelView discountLabelView3 = this.binding.guessYouLikeDiscountLabel;
                discountLabelView3.setVisibility(View.VISIBLE);
                discountLabelView3.setLotteryLabel(true);
            } else {
                this.binding.guessYouLikeDiscountLabel.setVisibility(View.GONE);
            }
        }
        TextView textView = this.binding.guessYouLikeGameName;
        SoftProto.SoftBase base2 = gameData.getBase();
        textView.setText(base2.getName());
        TextView textView2 = this.binding.guessYouLikeGameCategory;
        // Shows only the first category name, or an empty string when the game has none, so a
        // recycled row's old text is cleared.
        textView2.setText(gameData.getCategorysCount() > 0 ? gameData.getCategorys(0).getName() : "");
    }
}
