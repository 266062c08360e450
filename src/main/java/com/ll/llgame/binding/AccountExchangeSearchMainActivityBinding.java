/*
 * Gives typed access to the views of account_exchange_search_main_activity. inflate builds the
 * layout, and bind looks up the search top view, the key list and the result list by id. bind
 * fails at once with a NullPointerException that names the first missing id, so a mismatched
 * layout shows up when the binding is created rather than when a view is first used.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.search.view.widget.SearchExchangeAccountResultItem;
import com.ll.llgame.module.search.view.widget.SearchTopView;

/** Binding of account_exchange_search_main_activity. */
public final class AccountExchangeSearchMainActivityBinding {
    private final LinearLayout rootView;

    public final SearchTopView searchTopView;

    public final RecyclerView searchKeyRecyclerView;

    public final SearchExchangeAccountResultItem searchResultList;

    private AccountExchangeSearchMainActivityBinding(LinearLayout rootView, SearchTopView searchTopView,
            RecyclerView searchKeyRecyclerView, SearchExchangeAccountResultItem searchResultList) {
        this.rootView = rootView;
        this.searchTopView = searchTopView;
        this.searchKeyRecyclerView = searchKeyRecyclerView;
        this.searchResultList = searchResultList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccountExchangeSearchMainActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout is inflated without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    public static AccountExchangeSearchMainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards, so the returned root is always the layout's own
        // view; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.account_exchange_search_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountExchangeSearchMainActivityBinding bind(View rootView) {
        // Views are checked in this order, and the first missing one decides the message.
        SearchTopView searchTopView = rootView.findViewById(R.id.search_top_view);
        if (searchTopView == null) {
            throw missing(rootView, R.id.search_top_view);
        }
        RecyclerView searchKeyRecyclerView = rootView.findViewById(R.id.search_key_recycler_view);
        if (searchKeyRecyclerView == null) {
            throw missing(rootView, R.id.search_key_recycler_view);
        }
        SearchExchangeAccountResultItem searchResultList = rootView.findViewById(R.id.search_result_list);
        if (searchResultList == null) {
            throw missing(rootView, R.id.search_result_list);
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new AccountExchangeSearchMainActivityBinding((LinearLayout) rootView, searchTopView,
                searchKeyRecyclerView, searchResultList);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the id's full name in package:type/entry form, which makes the
        // message point at the layout id.
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
