/*
 * Shows one goods listing in a RecyclerView row: icon, title, game name, a description with the
 * days since publishing and the original price, and the current price. a() stores the listing id
 * for the favorite button and puts the listing data in a_5's tag. onClick reads that tag back from
 * the clicked view to open the detail page and send a stat event. Item getters supply the row's
 * four margins.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.DefaultDrawables;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.favorite.manager.FavoriteManager;
import com.ll.llgame.module.main.item.GameTagItem;
import com.ll.llgame.util.MoneyFormat;
import com.ll.llgame.view.widget.PriceTextView;
import com.net.proto.AccountProto2;
import com.xxlib.utils.StringUtils2;
import com.xxlib.utils.TimeUtils;

/**
 * 商品Holder
 */
public class GoodsViewHolder extends d_2<GameTagItem> implements
        View.OnClickListener {

    private TextView titleView;
    private TextView appNameView;
    private PriceTextView priceView;
    private TextView descView;
    private CommonImageView iconView;
    /**
     * Set on each bind and read by the favorite button's listener, so it refers to the most
     * recently bound listing.
     */
    private long goodsId;
    private TextView favoriteView;

    public GoodsViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.goods_icon);
        titleView = itemView.findViewById(R.id.goods_title);
        appNameView = itemView.findViewById(R.id.goods_app_name);
        descView = itemView.findViewById(R.id.goods_desc);
        priceView = itemView.findViewById(R.id.goods_price);
        favoriteView = itemView.findViewById(R.id.goods_favorite);
        favoriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view
            ) {
                // Removes the current listing from favorites, then records the game name in a stat
                // event.
                FavoriteManager.Companion.getInstance().removeFavorite(goodsId, 2);
                StatManager.getInstance().createEvent().put("appName",t_3.getGameInfo().getGame().getBase().getAppName()).send(102177);

            }
        });
    }

    @Override
    public void a(GameTagItem item) {
        super.a(item);
        goodsId = item.getGameInfo().getId();
        iconView.setImage(item.getGameInfo().getGame().getBase().getThumbnail().getUrl(),
                DefaultDrawables.getCommonDrawable());

        // The favorite button appears only in mode 2.
        if (item.getMode() == 2) {
            favoriteView.setVisibility(View.VISIBLE);
        }else {
            favoriteView.setVisibility(View.GONE);
        }
        titleView.setText(item.getGameInfo().getTitle());
        appNameView.setText(s_4.getString(R.string.goods_app_name,
                item.getGameInfo().getGame().getBase().getAppName()));
        // Publish time is in seconds, hence the * 1000L to get milliseconds.
        int day = TimeUtils
                .getDaysBetween(item.getGameInfo().getTimeInfo().getPublishTime() * 1000L,
                        System.currentTimeMillis());
        // Anything published less than a day ago shows as 1 day rather than 0.
        day = day == 0 ? 1 : day;
        descView.setText(StringUtils2.fromHtml(s_4.getString(R.string.goods_desc,
                day, MoneyFormat.formatPrice(item.getGameInfo().getOriginalPrice(), 2))));
        priceView.setRMBSymbolSize(s_4.getResources()
                .getDimensionPixelSize(R.dimen.sp_12));
        priceView.setText(s_4.getString(R.string.price_with_rmb_symbol,
                MoneyFormat.formatPrice(item.getGameInfo().getPrice(), 2)));

        // Every margin is set in both branches, so a recycled row never keeps values from its
        // previous item; non-positive values become 0.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) a_5.getLayoutParams();
        if (item.getIconSize() > 0){
            layoutParams.leftMargin = item.getIconSize();
        }
        else {
            layoutParams.leftMargin = 0;
        }

        if (item.getSpacing() > 0){
            layoutParams.rightMargin = item.getSpacing();
        }
        else {
            layoutParams.rightMargin = 0;
        }

        if (item.getSelectedIndex() > 0){
            layoutParams.topMargin = item.getSelectedIndex();
        }
        else {
            layoutParams.topMargin = 0;
        }

        if (item.getPosition() > 0){
            layoutParams.bottomMargin = item.getPosition();
        }
        else {
            layoutParams.bottomMargin = 0;
        }


        // onClick casts this tag back to AccountDetailInfo, so the two must stay the same type.
        a_5.setTag(item.getGameInfo());
        a_5.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        AccountProto2.AccountDetailInfo accountDetailInfo = (AccountProto2.AccountDetailInfo) view.getTag();
        // A null tag, as before any bind, makes the click do nothing.
        if (accountDetailInfo != null){
            ViewJumpManager.openAccountDetail(accountDetailInfo.getId());
            StatManager.getInstance().createEvent().put("appName",accountDetailInfo.getGame().getBase().getAppName())
                    .put("pkgName",accountDetailInfo.getGame().getBase().getPackageName())
                    .put("page", t_3.getTag())
                    .send(102908);
        }
    }
}
