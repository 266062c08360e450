/*
 * Collects five child views of a RelativeLayout-rooted row for a caller that has already inflated
 * it, exposing the root itself a second time as contentLayout. bind checks the IDs in order and
 * throws a NullPointerException naming the first ID with no match, so a built binding has no null
 * field.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class HolderAccountForSaleBinding {
    private final RelativeLayout rootView;

    public final ImageView arrow;

    public final TextView count;

    /**
     * Same object as the private root; bind assigns the root view here rather than looking up an
     * ID.
     */
    public final RelativeLayout contentLayout;

    public final CommonImageView icon;

    public final TextView name;

    public final TextView requireMoney;

    private HolderAccountForSaleBinding(RelativeLayout rootView,
                                        ImageView arrow, TextView count, RelativeLayout contentLayout,
                                        CommonImageView icon, TextView name, TextView requireMoney) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.count = count;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.name = name;
        this.requireMoney = requireMoney;
    }

    public static HolderAccountForSaleBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id first, so exiting this block reports the ID that failed.
        missingId:
        {
            id = R.id.holder_account_for_sale_arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow != null) {
                id = R.id.holder_account_for_sale_count;
                TextView count = rootView.findViewById(id);
                if (count != null) {
                    // The cast runs after the first two lookups, so a missing arrow or count is
                    // reported first, and a root of the wrong class throws ClassCastException only
                    // once those succeed.
                    RelativeLayout contentLayout = (RelativeLayout) rootView;
                    id = R.id.holder_account_for_sale_icon;
                    CommonImageView icon = rootView.findViewById(id);
                    if (icon != null) {
                        id = R.id.holder_account_for_sale_name;
                        TextView name = rootView.findViewById(id);
                        if (name != null) {
                            id = R.id.holder_account_for_sale_require_money;
                            TextView requireMoney = rootView.findViewById(id);
                            if (requireMoney != null) {
                                return new HolderAccountForSaleBinding(
                                        (RelativeLayout) rootView, arrow, count, contentLayout,
                                        icon, name, requireMoney);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
