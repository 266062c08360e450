/*
 * Shows a privilege gift card. The constructor sets the section title and adds one
 * HeavyGiftButton, 73x27dp, placed at the end edge of the root. Each bind passes the gift to that
 * same button and rebuilds the content area with the gift's title, validity range and content. The
 * button is created once and only updated, while the content view is inflated again on every bind.
 * A click on the button sends a stat event with the app name and package name.
 */
package com.ll.llgame.module.heavy_recommend.extra;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.binding.HolderHeavyRecommendBinding;
import com.ll.llgame.module.gift.view.widget.GameGiftButton;
import com.ll.llgame.module.heavy_recommend.data.HeavyItemType5;
import com.ll.llgame.module.heavy_recommend.widget.HeavyGiftButton;
import com.ll.llgame.util.DateFormatter;
import com.xxlib.utils.DensityUtils;

public final class PrivilegeGiftHolder extends d_2<HeavyItemType5> {

    public PrivilegeGiftHolder(View itemView) {
        super(itemView);
        binding = HolderHeavyRecommendBinding.bind(itemView);
        binding.tvHeavyRecommendTitle.setText("特权礼包");

        // This must run after binding is assigned, because the button is added to binding's root.
        // In the other order, binding would still be null.
        setupGiftButton();
    }

    private void setupGiftButton() {
        giftButton = new HeavyGiftButton(s_4, null, 0);
        giftButton.setOnClickCallBack(new GameGiftButton.OnClickCallBack() {
            @Override
            public void onClick(GameGiftButton.ClickInfo clickEvent) {
                StatManager.getInstance().newEvent().put("appName", t_3.getData().getSoft().getBase().getAppName())
                        .put("pkgName", t_3.getData().getSoft().getBase().getPkgName()).send(101533);
            }
        });

        // The button sits 27dp from the end and 15dp from the top. It is added to the root, not to
        // layoutHeavyRecommendContent, which a() clears on every bind.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2pxInt(s_4, 73),
                DensityUtils.dp2pxInt(s_4, 27));
        params.gravity = Gravity.END;
        params.rightMargin = DensityUtils.dp2pxInt(s_4, 27);
        params.topMargin = DensityUtils.dp2pxInt(s_4, 15);
        binding.getRoot().addView(giftButton, params);
    }

    private final HolderHeavyRecommendBinding binding;
    private HeavyGiftButton giftButton;

    private View buildGiftView() {
        View view = LayoutInflater.from(s_4)
                .inflate(R.layout.view_heavy_recommend_priviege_gift, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvContent = view.findViewById(R.id.tv_gift_content);

        tvTitle.setText(t_3.getData().getGift().getTitle());
        // Begin and end times are multiplied by 1000 in long arithmetic before formatting. For
        // example, 1600000000 becomes 1600000000000.
        String start = DateFormatter.formatDate(t_3.getData().getGift().getBeginTime() * 1000L);
        String end = DateFormatter.formatDate(t_3.getData().getGift().getEndTime() * 1000L);
        String time = String.format("%s至%s", start, end);
        tvTime.setText(time);
        tvContent.setText(t_3.getData().getGift().getContent());
        return view;
    }

    @Override
    public void a(HeavyItemType5 data) {
        super.a(data);
        // The reused button receives the current item's gift before the content is rebuilt.
        giftButton.setGiftInfo(data.getData().getGift());

        binding.layoutHeavyRecommendContent.removeAllViews();
        View giftView = buildGiftView();
        FrameLayout.LayoutParams giftParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.layoutHeavyRecommendContent.addView(giftView, giftParams);
    }
}
