/*
 * Vertical LinearLayout built in code: a title TextView above a horizontal RecyclerView. setData
 * turns each AccountDetailInfo into a goods item and appends one more item. It then installs a new
 * OfficialRecommendAdapter on every call rather than updating the old one.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.exchange.adapter.OfficialRecommendAdapter;
import com.ll.llgame.module.exchange.model.ExchangeListItem;
import com.net.proto.AccountProto2;

import java.util.ArrayList;
import java.util.List;

/**
 * The officially recommended accounts block on the exchange tab: a title and a horizontal strip of
 * the accounts (OfficialRecommendAdapter) ending with the "more" tile.
 */
public class ExchangeOfficialRecommendView extends LinearLayout {
    private final RecyclerView list;

    public ExchangeOfficialRecommendView(Context context) {
        this(context, null);
    }

    public ExchangeOfficialRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText("官方推荐");
        title.setTextSize(16);
        float density = context.getResources().getDisplayMetrics().density;
        // 15dp left and right and 8dp below, scaled by density; at density 3 that is 45, 45 and 24
        // px.
        title.setPadding((int) (15 * density), 0, (int) (15 * density), (int) (8 * density));
        addView(title);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<AccountProto2.AccountDetailInfo> accounts) {
        List<ExchangeListItem> items = new ArrayList<>();
        // A null list is treated like an empty one, so the strip then holds only the more tile.
        if (accounts != null) {
            for (AccountProto2.AccountDetailInfo info : accounts) {
                items.add(new ExchangeListItem(ExchangeListItem.TYPE_GOODS, info));
            }
        }
        // The more tile is always present, always last and carries no account.
        items.add(new ExchangeListItem(ExchangeListItem.TYPE_MORE, null));
        list.setAdapter(new OfficialRecommendAdapter(items));
    }

    /**
     * Returns the RecyclerView made in the constructor; its adapter is replaced on each setData.
     */
    public RecyclerView getList() {
        return list;
    }
}
