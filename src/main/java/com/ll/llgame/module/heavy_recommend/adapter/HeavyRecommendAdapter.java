/*
 * Creates the view holder for each row type of the recommendation list. The numeric view type
 * selects the holder class. Types 2 to 6 share the holder_heavy_recommend layout, type 1 uses its
 * own tips layout, and type 7 is a bare View. Any other type throws, so the data source must only
 * produce types 1 to 7.
 */
package com.ll.llgame.module.heavy_recommend.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.heavy_recommend.extra.ExclusiveActivityHolder;
import com.ll.llgame.module.heavy_recommend.extra.ExtraEarningsHolder;
import com.ll.llgame.module.heavy_recommend.extra.GameFeatureHolder;
import com.ll.llgame.module.heavy_recommend.extra.HeavyRecommendItemHolder;
import com.ll.llgame.module.heavy_recommend.extra.PrivilegeGiftHolder;
import com.ll.llgame.module.heavy_recommend.extra.SpacerHolder;
import com.ll.llgame.module.heavy_recommend.extra.TipsViewHolder;

public final class HeavyRecommendAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
    @Override
    protected d_2<?> d(final ViewGroup parent, final int viewType) {
        final d_2 holder;
        switch (viewType) {
            case 1: {
                final View itemView = a(R.layout.holder_heavy_recommend_tips, parent);
                holder = new TipsViewHolder(itemView);
                break;
            }
            case 2: {
                final Object companion = HeavyRecommendItemHolder.COMPANION;
                final View itemView = a(R.layout.holder_heavy_recommend, parent);
                holder = new HeavyRecommendItemHolder(itemView);
                break;
            }
            case 3: {
                final Object companion = ExtraEarningsHolder.COMPANION;
                final View itemView = a(R.layout.holder_heavy_recommend, parent);
                holder = new ExtraEarningsHolder(itemView);
                break;
            }
            case 4: {
                final Object companion = GameFeatureHolder.COMPANION;
                final View itemView = a(R.layout.holder_heavy_recommend, parent);
                holder = new GameFeatureHolder(itemView);
                break;
            }
            case 5: {
                final View itemView = a(R.layout.holder_heavy_recommend, parent);
                holder = new PrivilegeGiftHolder(itemView);
                break;
            }
            case 6: {
                final View itemView = a(R.layout.holder_heavy_recommend, parent);
                holder = new ExclusiveActivityHolder(itemView);
                break;
            }

            // The spacer row is a plain View built with the parent's context, with no layout
            // inflated.
            case 7: {
                final Context context = parent.getContext();
                final View itemView = new View(context);
                holder = new SpacerHolder(itemView);
                break;
            }
            default: {
                // A type outside 1 to 7 fails immediately with IllegalArgumentException instead of
                // returning no holder.
                throw new IllegalArgumentException("wrong view type!!");
            }
        }

        return holder;
    }

}
