/*
 * Creates holders for a grouped sale list from three view types. Each time a new list is set
 * through a(List), it calls a(0, true) if the list has exactly one entry.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.SaleAllChildHolder;
import com.ll.llgame.module.exchange.view.widget.holder.SaleChildHolder;
import com.ll.llgame.module.exchange.view.widget.holder.SaleGroupHolder;

import java.util.List;

public final class SaleGroupAdapter extends com.chad.library.a.a.a_2 {

    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        // Accepts 0, 1 and 3. The value 2 and any other value fall out of the switch to the throw
        // below.
        switch (viewType) {
            case 0:
                View groupView = a(R.layout.holder_account_for_sale_group, parent);
                return new SaleGroupHolder(groupView);
            case 1:
                View childView = a(R.layout.holder_account_for_sale_child, parent);
                return new SaleChildHolder(childView);
            case 3:
                View allChildView = a(R.layout.holder_sale_all_child, parent);
                return new SaleAllChildHolder(allChildView);
        }
        throw new IllegalArgumentException("viewType is not defined");
    }


    /**
     * super.a(items) runs first, even when items is null, so the base class always sees the new
     * list before the size check. A one-item list triggers a(0, true); lists of zero or two items
     * do not.
     */
    @Override
    public void a(List items) {
        super.a(items);

        // Returning early on null keeps items.size() from throwing a NullPointerException.
        if (items == null) {
            return;
        }

        if (items.size() == 1) {
            a(0, true);
        }
    }

}
