/*
 * Saves the sort type picked in the popup into the shared AccountExchangeSortManager, where the
 * search activity reads it back.
 */
package com.ll.llgame.module.exchange.view.activity

import com.ll.llgame.module.main.leaderboard.AccountExchangeSortManager
import com.ll.llgame.module.main.view.widget.ExchangeSortPopup

internal object SortTypeListener : ExchangeSortPopup.SortPopupListener{
    override fun onSortChanged(sortPopup: ExchangeSortPopup?, sortType: Int) {
        AccountExchangeSortManager.getInstance().sortType = sortType
    }
}
