/*
 * Shows a recommendation card whose section title is set once, at construction. On each bind it
 * replaces the content area with a newly inflated view that holds an activity title and an
 * activity text, both read through t_3.
 */
package com.ll.llgame.module.heavy_recommend.extra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.binding.HolderHeavyRecommendBinding;
import com.ll.llgame.module.heavy_recommend.data.HeavyItemType6;

public final class ExclusiveActivityHolder extends d_2<HeavyItemType6> {

    private final HolderHeavyRecommendBinding binding;

    public ExclusiveActivityHolder(View itemView) {
        super(itemView);
        binding = HolderHeavyRecommendBinding.bind(itemView);
        binding.tvHeavyRecommendTitle.setText("独家活动");
    }

    @Override
    public void a(HeavyItemType6 data) {
        super.a(data);

        // The holder can be bound again to other items, so the content area is cleared first.
        // Without this, each bind would add one more activity view below the old ones.
        binding.layoutHeavyRecommendContent.removeAllViews();
        FrameLayout.LayoutParams activityParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = buildActivityView();
        binding.layoutHeavyRecommendContent.addView(view, activityParams);
    }

    private View buildActivityView() {
        // The view is inflated without a parent, so it has no layout params until a() adds it at
        // full width and wrapped height. Its text comes from t_3, not from the argument passed to
        // a().
        View view = LayoutInflater.from(s_4)
                .inflate(R.layout.view_heavy_recommend_exclusive_activity, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvActivityContent = view.findViewById(R.id.tv_activity_content);

        tvTitle.setText(t_3.getData().getActivityTitle());
        tvActivityContent.setText(t_3.getData().getActivityContent());
        return view;
    }
}
