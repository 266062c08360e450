/*
 * Declares callbacks for adding list items and for showing one window of them, given an offset,
 * limit, total and adapter.
 */
package com.ll.llgame.module.voucher.contract;

import com.chad.library.a.a.e_2;

public interface AdapterContract {
    interface AdapterView {
        void addItem(AdapterItem item);

        void showItems(int offset, int limit, int total, e_2<?> adapter);
    }

    interface AdapterItem {}
}
