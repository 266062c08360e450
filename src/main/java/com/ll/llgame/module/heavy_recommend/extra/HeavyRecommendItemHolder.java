/*
 * Binds the qualification block of the welfare list. The constructor binds the given view, sets
 * the fixed title and adds one TextView to the content frame; each bind then rewrites only that
 * TextView. The login state is read at bind time, so the block shows the state as of the latest
 * bind, not the state when the holder was made.
 */
package com.ll.llgame.module.heavy_recommend.extra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.binding.HolderHeavyRecommendBinding;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.module.heavy_recommend.data.HeavyItemType2;

/**
 * The welfare page's first block (item type 2): how many of the game's welfare the user
 * qualifies for; a logged-out user is asked to log in instead (a tap opens the login).
 */
public final class HeavyRecommendItemHolder extends d_2<HeavyItemType2> {
    /** The layout the adapter inflates for this holder. */
    public static final Object COMPANION = R.layout.holder_heavy_recommend;

    private final HolderHeavyRecommendBinding binding;
    private final TextView content;

    public HeavyRecommendItemHolder(View itemView) {
        super(itemView);
        binding = HolderHeavyRecommendBinding.bind(itemView);
        binding.tvHeavyRecommendTitle.setText(R.string.heavy_recommend_qualify_title);
        // The text view is built in code rather than taken from the layout, once per holder, and
        // is reused on every bind.
        content = new TextView(s_4);
        content.setTextColor(s_4.getResources().getColor(R.color.heavy_recommend_qualify_text));
        binding.layoutHeavyRecommendContent.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void a(HeavyItemType2 data) {
        super.a(data);
        // Both branches set the text and the listener, so a recycled holder keeps nothing from the
        // row it showed before.
        if (UserInfoManager.getUserInfo().isLogined()) {
            content.setText(s_4.getString(R.string.heavy_recommend_qualify_count, data.getData().getQualifyCount()));
            // Clearing the listener matters because holders are recycled: a row first bound while
            // logged out would otherwise keep opening the login.
            content.setOnClickListener(null);
        } else {
            content.setText(R.string.heavy_recommend_qualify_login);
            // The lambda reads s_4 when it is tapped, not when the row is bound.
            content.setOnClickListener(v -> AccountManager.getInstance().login(s_4, null));
        }
    }
}
