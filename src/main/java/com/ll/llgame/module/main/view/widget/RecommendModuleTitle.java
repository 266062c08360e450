/*
 * Inflates a module header with a title, an optional description and a "more" link, and fills them
 * from a RecommendModuleTitleData; null data changes nothing, and an empty description hides its
 * line.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.item.RecommendModuleTitleData;

/**
 * 推荐模块的标题，包含标题、描述和更多按钮
 */
public class RecommendModuleTitle extends FrameLayout {

    private TextView titleView;
    private TextView moreView;
    private TextView descView;
    private Context context;

    public RecommendModuleTitle(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflates into this FrameLayout, so the three views are found on this view itself.
        LayoutInflater.from(context).inflate(R.layout.widget_recommend_module_title_view, this);
        titleView = findViewById(R.id.game_module_title);
        moreView = findViewById(R.id.game_module_more);
        descView = findViewById(R.id.game_module_desc);
    }

    public void setData(RecommendModuleTitleData data) {
        if (data == null) {
            return;
        }
        titleView.setText(data.getTitle());
        if(!TextUtils.isEmpty(data.getDesc())) {
            descView.setVisibility(VISIBLE);
            descView.setText(data.getDesc());
        } else {
            descView.setVisibility(GONE);
        }
        moreView.setText(data.getMoreText());
        // The click handler comes with the data, so each bind replaces the previous one.
        moreView.setOnClickListener(data.getMoreClickListener());
    }
}
