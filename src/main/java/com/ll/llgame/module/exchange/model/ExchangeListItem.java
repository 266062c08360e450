/*
 * Describes one strip row by its view type and, for a goods row, a GoodsData over the account.
 * Both are fixed at construction and never change.
 */
package com.ll.llgame.module.exchange.model;

import com.game.proto.GameProto2;
import com.net.proto.AccountProto2;

/** A row of the official recommendations strip: an account (11001) or the "more" tile (11002). */
public class ExchangeListItem {
    public static final int TYPE_GOODS = 11001;
    public static final int TYPE_MORE = 11002;

    private final int viewType;
    private final GoodsData goodsData;

    public ExchangeListItem(int viewType, AccountProto2.AccountDetailInfo info) {
        this.viewType = viewType;
        // A null info gives no GoodsData, as for a more tile built with null, and getGoodsData
        // then returns null.
        this.goodsData = info == null ? null : new GoodsData(info);
    }

    public int getViewType() {
        return viewType;
    }

    public GoodsData getGoodsData() {
        return goodsData;
    }

    /** The account shown by a goods row. */
    public static final class GoodsData {
        private final AccountProto2.AccountDetailInfo info;

        GoodsData(AccountProto2.AccountDetailInfo info) {
            this.info = info;
        }

        public AccountProto2.AccountDetailInfo getGoodsInfo() {
            return info;
        }

        public GameProto2.FuzzyData getSoftData() {
            // Reads through info; ExchangeListItem builds a GoodsData only when info is non-null.
            return info.getGame();
        }

        public long getPrice() {
            return info.getPrice();
        }

        public long getGoodsId() {
            return info.getId();
        }
    }
}
