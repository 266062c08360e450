/*
 * Fills one strategy row from a StrategyItem: title, time, name, optional first photo, optional
 * award and a status tag with its background. A click opens the strategy's URL in a web view. The
 * name is hidden during binding, and a one-shot pre-draw listener then caps its width to the room
 * left in the row and shows it. The status code drives both the tag text and its background.
 */
package com.ll.llgame.module.my_strategy.view.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d_2;
import com.common.proto.AppInfoProto;
import com.veltevio.basic_lib.util.PlaceholderUtil;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.AwardItemBinding;
import com.ll.llgame.module.my_strategy.model.StrategyItem;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.util.MoneyFormat;
import com.xxlib.utils.DensityUtils;

public final class StrategyHolder extends d_2<StrategyItem> {
    private final AwardItemBinding binding;

    public StrategyHolder(final View itemView) {
        super(itemView);
        this.binding = AwardItemBinding.bind(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The URL is read from t_3 when the click happens, not captured when the holder is
                // built.
                ViewJumpManager.openSimpleWebView(itemView.getContext(), "", StrategyHolder.this.t_3.getStrategyInfo().getUrl());
            }
        });
    }

    @Override
    public void a(StrategyItem data) {
        super.a(data);
        TextView titleView = this.binding.title;
        titleView.setText(data.getStrategyInfo().getTitle());
        TextView timeView = this.binding.time;
        // The time is in seconds and is widened to long before multiplying. For example,
        // 1,600,000,000 s becomes 1,600,000,000,000 ms, which would overflow an int.
        timeView.setText(" • " + DateFormatter.formatDate(((long) data.getStrategyInfo().getTime()) * 1000));
        TextView nameView = this.binding.name;
        // The name stays hidden until NameWidthListener has set its max width. This stops it from
        // appearing at an unbounded width for one frame.
        nameView.setVisibility(View.GONE);
        nameView.setText(data.getStrategyInfo().getName());
        // With no photos the image is hidden. Otherwise only the first photo's URL is shown, over
        // a placeholder background.
        if (data.getStrategyInfo().getPhotosCount() <= 0) {
            CommonImageView imageView = this.binding.image;
            imageView.setVisibility(View.GONE);
        } else {
            CommonImageView imageView = this.binding.image;
            imageView.setVisibility(View.VISIBLE);
            Object photo = data.getStrategyInfo().getPhotosList().get(0);
            imageView.setImage(((AppInfoProto.IconInfo) photo).getUrl());
            imageView.setBackground(PlaceholderUtil.getDrawable());
        }
        // An award of zero or less hides the label. A positive award is shown after the reward
        // prefix, formatted by MoneyFormat with 2 as its second argument.
        if (data.getStrategyInfo().getAward() > 0) {
            TextView awardView = this.binding.award;
            awardView.setVisibility(View.VISIBLE);
            awardView.setText("奖励" + MoneyFormat.format(data.getStrategyInfo().getAward(), 2));
        } else {
            TextView awardView = this.binding.award;
            awardView.setVisibility(View.GONE);
        }
        TextView statusView = this.binding.tag;
        statusView.setText(getStatusText(data.getStrategyInfo().getStatus()));
        statusView.setBackground(getStatusBackground(data.getStrategyInfo().getStatus()));
        TextView nameView2 = this.binding.name;
        // A new listener is added on every bind, but each one removes itself on its first
        // pre-draw, so repeated binds do not pile up listeners.
        nameView2.getViewTreeObserver().addOnPreDrawListener(new NameWidthListener(this));
    }

    /** Limits the name width to the space left beside time and image, then shows it. */
    private static final class NameWidthListener implements ViewTreeObserver.OnPreDrawListener {

        final StrategyHolder holder;

        NameWidthListener(StrategyHolder holder) {
            this.holder = holder;
        }

        public boolean onPreDraw() {
            TextView nameView = holder.binding.name;
            // The listener is removed before anything else, so the width is computed once per bind
            // rather than before every frame.
            nameView.getViewTreeObserver().removeOnPreDrawListener(this);
            TextView nameView2 = holder.binding.name;
            // maxWidth = a_5 width − 3 × 12dp − time width − image width. For example, 1080 − 3 ×
            // 36 − 200 − 300 = 472 px if 12dp converts to 36 px.
            nameView2.setMaxWidth(((holder.a_5.getWidth() - (DensityUtils.dpToPx(holder.a_5.getContext(), 12.0f) * 3)) - holder.binding.time.getWidth()) - holder.binding.image.getWidth());
            TextView nameView3 = holder.binding.name;
            nameView3.setVisibility(View.VISIBLE);
            // Returning true lets the pending draw go ahead, now with the bounded, visible name.
            return true;
        }
    }

    /**
     * Status 1 gives "accepted" and 3 gives "returned". Every other value, including unknown ones
     * such as 0 or 2, gives "under review".
     */
    private final String getStatusText(int status) {
        if (status == 1) {
            return "已采纳";
        }
        if (status != 3) {
            return "审核中";
        }
        return "已退稿";
    }

    private final Drawable getStatusBackground(int status) {
        // Only status 3 gets the audit_off background. Accepted (1) and under-review rows share
        // audit_on; for example, status 2 shows "审核中" on audit_on.
        if (status != 3) {
            Context context = this.a_5.getContext();
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_strategy_audit_on);
            return drawable;
        }
        Context context2 = this.a_5.getContext();
        Drawable drawable2 = context2.getResources().getDrawable(R.drawable.bg_strategy_audit_off);
        return drawable2;
    }
}
