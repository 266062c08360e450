/*
 * Inflates fragment_main_exchange and turns it into a typed holder. inflate passes the new root to
 * bind, which resolves three child IDs in order and throws a NullPointerException with the
 * resource name of the first absent one. The root must be a LinearLayout for the cast in bind to
 * succeed.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.ll.llgame.R;

/**
 * Typed references to the indicator, mainExchangeTitle and pager of fragment_main_exchange. None is null after
 * bind returns.
 */
public final class MainExchangeBinding {
    private final LinearLayout rootView;

    public final TabIndicator mainExchangeIndicator;

    public final TextView mainExchangeTitle;

    public final ViewPagerCompat mainExchangeViewPager;

    private MainExchangeBinding(
            LinearLayout rootView,
            TabIndicator mainExchangeIndicator, TextView mainExchangeTitle, ViewPagerCompat mainExchangeViewPager) {
        this.rootView = rootView;
        this.mainExchangeIndicator = mainExchangeIndicator;
        this.mainExchangeTitle = mainExchangeTitle;
        this.mainExchangeViewPager = mainExchangeViewPager;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static MainExchangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false the parent only shapes the root's layout params; addView attaches it
        // afterwards when attachToParent is true, so a null parent is allowed only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_main_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainExchangeBinding bind(View rootView) {
        int id;
        // Reassigning id before each findViewById means a failed check leaves the block with the
        // ID that was just tried.
        missingId:
        {
            id = R.id.main_exchange_indicator;
            TabIndicator mainExchangeIndicator = rootView.findViewById(id);
            if (mainExchangeIndicator != null) {
                id = R.id.main_exchange_title;
                TextView mainExchangeTitle = rootView.findViewById(id);
                if (mainExchangeTitle != null) {
                    id = R.id.main_exchange_view_pager;
                    // Example: if main_exchange_view_pager is missing, the first two checks pass
                    // and the error message names main_exchange_view_pager.
                    ViewPagerCompat mainExchangeViewPager = rootView.findViewById(id);
                    if (mainExchangeViewPager != null) {
                        return new MainExchangeBinding((LinearLayout) rootView, mainExchangeIndicator, mainExchangeTitle, mainExchangeViewPager);
                    }
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
