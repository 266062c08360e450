/*
 * Binds holder_account_for_sale_child to three typed text views under a RelativeLayout root.
 * inflate produces the tree and bind resolves the IDs in a fixed order. bind throws a
 * NullPointerException carrying the resource name of the first ID it cannot find.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class HolderAccountForSaleChildBinding {
    private final RelativeLayout rootView;

    public final TextView consumeText;

    public final TextView nameText;

    public final TextView sellButton;

    private HolderAccountForSaleChildBinding(
            RelativeLayout rootView,
            TextView consumeText, TextView nameText, TextView sellButton) {
        this.rootView = rootView;
        this.consumeText = consumeText;
        this.nameText = nameText;
        this.sellButton = sellButton;
    }

    public static HolderAccountForSaleChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attach false lets it supply layout params; the root joins the
        // parent only when attachToParent is true, and a null parent then fails in addView.
        View root = inflater.inflate(R.layout.holder_account_for_sale_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderAccountForSaleChildBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.child_consume;
            TextView consumeText = rootView.findViewById(id);
            if (consumeText != null) {
                id = R.id.child_name;
                TextView nameText = rootView.findViewById(id);
                if (nameText != null) {
                    id = R.id.child_sell_btn;
                    // Example: a layout with child_consume and child_name but no child_sell_btn
                    // passes two checks and fails here, so the message names child_sell_btn.
                    TextView sellButton = rootView.findViewById(id);
                    if (sellButton != null) {
                        return new HolderAccountForSaleChildBinding(
                                (RelativeLayout) rootView, consumeText, nameText, sellButton);
                    }
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
