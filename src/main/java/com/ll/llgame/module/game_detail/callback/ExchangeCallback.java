/*
 * Declares two nested callback contracts. The item contract supplies an ActivityHost and accepts a
 * list of GuessYouLikeItem entries. The view contract receives app and soft data, a selected item
 * contract, and paged results. A state change is reported with a flag, a long, two ints and a
 * paged result, in that parameter order.
 */
package com.ll.llgame.module.game_detail.callback;

import com.game.proto.GameProto2;
import com.app.proto.net.ActivityHost;
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem;

import java.util.ArrayList;

public interface ExchangeCallback {

    public interface ExchangeItemCallback {
        ActivityHost getExchangeList();

        void onExchangeListLoaded(ArrayList<GuessYouLikeItem> data);
    }

    public interface ExchangeViewCallback {
        void onAppInfoLoaded(GameProto2.SoftDataEx data);

        void onExchangeItemSelected(ExchangeItemCallback data);

        void onExchangeLoaded(int columns, int page, com.chad.library.a.a.e_2<?> data);

        void onExchangeStateChanged(boolean page, long columns, int data, int count, com.chad.library.a.a.e_2<?> data2);

        void onSoftDataLoaded(GameProto2.FuzzyData data);
    }
}
