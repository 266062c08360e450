/*
 * Lays out a model's categories as fixed-size text tiles in a flow layout, each a third of the
 * usable width. Tapping a tile opens that category's game list and reports event 101538 with its
 * name and id.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.main.item.RecommendCategoryItemModel;
import com.proto.data.QqGroupProto;
import com.xxlib.utils.DensityUtils;

public class RecommendCategoryHolder extends d_2<RecommendCategoryItemModel> {

    private FlowLayout categoryLayout;

    /**
     * Built once in the constructor and shared by every tile. The width is the screen width minus
     * twice the common padding and twice 12dp, divided by three, and the height is 40dp. With a
     * 1080px screen, 48px padding and 12dp at 36px, each tile is (1080 - 96 - 72) / 3 = 304px
     * wide.
     */
    private ViewGroup.LayoutParams itemLayoutParams;

    public RecommendCategoryHolder(View view) {
        super(view);

        categoryLayout = (FlowLayout) view.findViewById(R.id.recommend_category);
        itemLayoutParams = new ViewGroup.LayoutParams(
                (DensityUtils.getScreenWidth()
                        - s_4.getResources().getDimensionPixelSize(R.dimen.common_padding) * 2
                        - DensityUtils.dip2px(s_4, 12f) * 2) / 3,
                DensityUtils.dip2px(s_4, 40f));
    }

    @Override
    public void a(RecommendCategoryItemModel recommendCategoryItemModel) {
        super.a(recommendCategoryItemModel);

        // Clearing first keeps a rebind or reused view from adding tiles on top of the previous
        // ones.
        categoryLayout.removeAllViews();

        for (final QqGroupProto.Category category : recommendCategoryItemModel.getCategoryList()) {
            categoryLayout.addView(createCategoryView(category), itemLayoutParams);
        }
    }

    private View createCategoryView(final QqGroupProto.Category category) {
        TextView categoryView = new TextView(s_4);
        // The tile shows the category title, while navigation and statistics use the name and id.
        categoryView.setText(category.getTitle());
        categoryView.setTextColor(s_4.getResources().getColor(R.color.common_black));
        categoryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        int padding = DensityUtils.dip2px(s_4, 12f);
        categoryView.setPadding(padding, 0, padding, 0);
        // Long titles stay on one line and end in an ellipsis, so the text fits the fixed tile
        // size.
        categoryView.setSingleLine();
        categoryView.setEllipsize(TextUtils.TruncateAt.END);
        categoryView.setGravity(Gravity.CENTER);
        categoryView.setBackgroundResource(R.drawable.bg_category_item);

        categoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewJumpManager.openCommonCategoryGameList(category.getId(), category.getName());

                StatManager.StatisticsEvent e = StatManager.getInstance().createEvent();
                e.put("categoryName", category.getName()).put("categoryID", "" + category.getId()).report(101538);
            }
        });

        return categoryView;
    }
}
