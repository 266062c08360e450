/*
 * Renders a SearchKeyItem as a flow of tag-styled TextViews, one per keyword, rebuilt from scratch
 * on every bind. The holder itself is the click listener of every tag. A click reads the tapped
 * tag's text and posts it as a NameRecord on the default EventBus. When the item's type code is
 * one of four known values, it also reports the keyword under the matching statistics id.
 */
package com.ll.llgame.module.search.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.search.model.SearchKeyItem;
import com.xxlib.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchKeyHolder extends com.chad.library.a.a.d_2<SearchKeyItem> implements View.OnClickListener {

    private final FlowLayout flowLayout;

    public SearchKeyHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.search_key_layout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.search_key_layout)");
        flowLayout = (FlowLayout) view;
    }

    @Override
    public void a(SearchKeyItem searchKeyItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchKeyItem, "data");
        super.a(searchKeyItem);
        ArrayList<String> keywords = searchKeyItem.getKeywords();
        // A null keyword list throws here, before the old tags are removed.
        kotlin.jvm.internal.Intrinsics.checkNotNull(keywords);
        // Clearing first is needed because rows are recycled. Without it, a rebind would add this
        // item's tags after the previous item's.
        flowLayout.removeAllViews();
        Iterator<String> it = keywords.iterator();
        while (it.hasNext()) {
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setText(it.next());
            Context context = mContext;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "mContext");
            textView.setTextColor(context.getResources().getColor(R.color.font_gray_666));
            // The size is in pixels, so the sp conversion gives 13 sp text.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(mContext, 13.0f));
            textView.setSingleLine();
            // 8 dp left and right and 5 dp top and bottom, each converted to pixels for the screen
            // density.
            textView.setPadding(DensityUtils.dip2px(mContext, 8.0f), DensityUtils.dip2px(mContext, 5.0f), DensityUtils.dip2px(mContext, 8.0f), DensityUtils.dip2px(mContext, 5.0f));
            // Together with the single-line setting, a long keyword is cut with a trailing
            // ellipsis instead of wrapping inside the tag.
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setBackgroundResource(R.drawable.bg_search_game_tag);
            textView.setOnClickListener(this);
            flowLayout.addView(textView);
        }
    }

    @Override
    public void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        // The cast holds because only the tags created in the bind register this holder as their
        // listener, and a tag's text is the keyword itself.
        String keyword = ((TextView) view).getText().toString();
        // A tag with empty text posts nothing and reports nothing.
        if (!TextUtils.isEmpty(keyword)) {
            EventBus eventBus = EventBus.getDefault();
            GameModels.NameRecord nameRecord = new GameModels.NameRecord();
            nameRecord.setName(keyword);
            eventBus.post(nameRecord);
            int eventId = 0;
            // mData is the item of the current bind, so the type is read at click time. For
            // example, type 500003 reports under 102957.
            SearchKeyItem searchKeyItem = (SearchKeyItem) mData;
            kotlin.jvm.internal.Intrinsics.checkNotNull(searchKeyItem);
            // Each keyword source reports its click under its own statistics id
            switch (searchKeyItem.getType()) {
                case 500001:
                    eventId = 101202;
                    break;
                case 500002:
                    eventId = 101206;
                    break;
                case 500003:
                    eventId = 102957;
                    break;
                case 500004:
                    eventId = 102956;
                    break;
            }
            // eventId stays 0 for any other type, so the NameRecord is still posted but no
            // statistic is sent.
            if (eventId > 0) {
                StatManager.getInstance().createEvent().put("name", keyword).report(eventId);
            }
        }
    }
}
