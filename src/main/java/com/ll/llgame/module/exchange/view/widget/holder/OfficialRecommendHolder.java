/*
 * Binds one recommended goods item: thumbnail, title, game name set through a format string, and
 * the price with a 10dp currency symbol. Unlike the other holders it extends
 * RecyclerView.ViewHolder directly and is filled through its own bindData. Tapping the row opens
 * the account detail for that goods id.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.basic_lib.util.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.exchange.model.ExchangeListItem;
import com.ll.llgame.util.MoneyFormat;
import com.ll.llgame.view.widget.PriceTextView;
import com.xxlib.utils.DensityUtils;

public class OfficialRecommendHolder extends RecyclerView.ViewHolder {

  private CommonImageView iconView;

  private TextView titleView;

  private TextView gameNameView;

  private PriceTextView priceView;

  public OfficialRecommendHolder(View itemView) {
    super(itemView);
    iconView = itemView.findViewById(R.id.holder_exchange_official_recommend_item_icon);
    titleView = itemView.findViewById(R.id.holder_exchange_official_recommend_item_title);
    gameNameView = itemView.findViewById(R.id.holder_exchange_official_recommend_item_game_name);
    priceView = itemView.findViewById(R.id.holder_exchange_official_recommend_item_price);
  }

  public void bindData(final ExchangeListItem item) {
    // A null item or null goods data returns before any view changes, so a recycled row keeps its
    // old content and its old click target.
    if (item == null || item.getGoodsData() == null) {
      return;
    }
    iconView.loadImage(item.getGoodsData().getSoftData().getBase().getThumbnail().getUrl(),
        ImageOptions.getDefault());
    titleView.setText(item.getGoodsData().getGoodsInfo().getTitle());
    gameNameView.setText(itemView.getContext().getString(R.string.goods_app_name,
        item.getGoodsData().getSoftData().getBase().getAppName()));
    // The currency symbol is sized at 10dp here, converted to pixels with the view's own context.
    priceView.setRMBSymbolSize(DensityUtils.dpToPx(priceView.getContext(), 10f));
    priceView.setText(itemView.getContext().getString(R.string.price_with_rmb_symbol,
        MoneyFormat.formatPrice(item.getGoodsData().getPrice(), 2)));
    // A new listener replaces the previous one on each bind and captures this call's item, so a
    // tap always opens the goods id that was bound last.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ViewJumpManager.openAccountDetail(item.getGoodsData().getGoodsId());
      }
    });
  }
}
