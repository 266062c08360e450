/*
 * Binds a search result item, a sort title and a RecyclerView under a LinearLayout root. inflate
 * creates the item and passes it to bind. bind requires both views in that order and throws for
 * the first missing one, so neither field is ever null after construction.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;

/** Binding of search_exchange_account_result_item. */
public final class SearchExchangeAccountResultItemBinding {
    private final LinearLayout rootView;

    public final ExchangeSortTitle fragmentExchangeSortTitle;

    public final RecyclerView searchResultList;

    private SearchExchangeAccountResultItemBinding(LinearLayout rootView,
            ExchangeSortTitle fragmentExchangeSortTitle, RecyclerView searchResultList) {
        this.rootView = rootView;
        this.fragmentExchangeSortTitle = fragmentExchangeSortTitle;
        this.searchResultList = searchResultList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchExchangeAccountResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so the returned view is the
        // item, not parent.
        View root = inflater.inflate(R.layout.search_exchange_account_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchExchangeAccountResultItemBinding bind(View rootView) {
        ExchangeSortTitle fragmentExchangeSortTitle = rootView.findViewById(R.id.fragment_exchange_sort_title);
        if (fragmentExchangeSortTitle == null) {
            // If both views are missing, only fragment_exchange_sort_title is reported.
            throw missing(rootView, R.id.fragment_exchange_sort_title);
        }
        RecyclerView searchResultList = rootView.findViewById(R.id.search_result_list);
        if (searchResultList == null) {
            throw missing(rootView, R.id.search_result_list);
        }
        // Throws ClassCastException when the root is not a LinearLayout.
        return new SearchExchangeAccountResultItemBinding((LinearLayout) rootView, fragmentExchangeSortTitle,
                searchResultList);
    }

    /**
     * Builds the exception with the full resource name; getResourceName runs only on this failure
     * path.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
