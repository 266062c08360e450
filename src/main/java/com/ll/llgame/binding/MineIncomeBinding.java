/*
 * Binds fragment_mine_income to its explanation and allIncome text views, exposing the FrameLayout
 * root a second time as container. inflate builds the tree, and bind resolves the two IDs in
 * order. bind throws a NullPointerException with the resource name of the first missing one.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class MineIncomeBinding {
    private final FrameLayout rootView;

    public final FrameLayout container;

    public final TextView explanation;

    public final TextView allIncome;

    private MineIncomeBinding(
            FrameLayout rootView,
            FrameLayout container, TextView explanation, TextView allIncome) {
        this.rootView = rootView;
        this.container = container;
        this.explanation = explanation;
        this.allIncome = allIncome;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    public static MineIncomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params; addView runs only when attachToParent is true, and
        // then the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_mine_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineIncomeBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException ahead of any missing-view error; container and rootView are the
            // same object.
            FrameLayout container = (FrameLayout) rootView;
            id = R.id.fragment_exchange_mine_income_explanation;
            TextView explanation = rootView.findViewById(id);
            if (explanation != null) {
                id = R.id.tv_all_income;
                TextView allIncome = rootView.findViewById(id);
                if (allIncome != null) {
                    return new MineIncomeBinding((FrameLayout) rootView, container, explanation, allIncome);
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
