/*
 * Shows one activity or notice entry in the game detail list: the title gets a gradient tag badge
 * drawn inline before it, and the time is formatted from seconds. A tap opens the entry's URL in a
 * simple web view and reports an event with its title and id. The click listener is installed once
 * per holder and reads t_3 at click time, so it follows whatever was last bound.
 */
package com.ll.llgame.module.game_detail.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.widget.drawable.TagDrawable;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderActivityAndNoticeBinding;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.module.game_detail.model.DetailDataItem;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.ViewUtils;

public class ActivityNoticeHolder extends d_2<DetailDataItem> {
    private final HolderActivityAndNoticeBinding binding;

    public ActivityNoticeHolder(final View itemView) {
        super(itemView);
        this.binding = HolderActivityAndNoticeBinding.bind(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Every read is null-guarded, so with t_3 or its data unset the web view gets a
                // null URL, and the event records a null title and the text "null" as id.
                ViewJumpManager.openSimpleWebView(itemView.getContext(), "活动详情",
                        t_3 == null || t_3.getData() == null ? null : t_3.getData().getUrl());

                (StatManager.getInstance().createEvent()
                        .put("title", t_3 == null || t_3.getData() == null ? null : t_3.getData().getTitle())
                        .put("noticeID",
                                String.valueOf(t_3 == null || t_3.getData() == null ? null : t_3.getData().getId()))
                ).report(101755);
            }
        });
    }
    @Override
    public void a(DetailDataItem data) {
        // A null item returns before any view is touched, so the row keeps what an earlier bind
        // showed.
        if (data == null) {
            return;
        }

        super.a(data);
        // The tag name goes in front as plain text with two spaces after it, so the ImageSpan can
        // cover exactly those characters; tag "News" and title "Event" give "News  Event", with
        // the badge over indices 0 to 4 and the spaces left as a gap.
        SpannableString spannableStr = new SpannableString(data.getData().getTagName()
                + "  " + data.getData().getTitle());
        TagDrawable drawable = createTagSpan(data.getData().getTagName());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableStr.setSpan(
                imageSpan, 0, data.getData().getTagName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.holderActivityTitle.setText(spannableStr);

        // The stored time is treated as seconds and multiplied by a long 1000 to get milliseconds
        // without int overflow.
        String time = String.format("%s", DateFormatter.formatTime(data.getData().getTime() * 1000L));
        binding.holderActivityTime.setText(time);
    }

    /**
     * Sizes the badge to its text: a throwaway 10sp TextView is measured only for width, 2dp of
     * padding is added on each side, and the height is fixed at 15dp.
     */
    private TagDrawable createTagSpan(String tagName) {
        Context context = itemView.getContext();
        TextView tv = new TextView(context);
        tv.setText(tagName);
        tv.setTextSize(10);

        int width = ViewUtils.measureWidth(tv);
        // At density 2 with a measured width of 40px, this adds 4px twice, giving 48px.
        width += DensityUtils.dpToPxInt(itemView.getContext(), 2) * 2;
        int height = DensityUtils.dpToPxInt(itemView.getContext(), 15);
        int indent = (int) DensityUtils.spToPx(itemView.getContext().getResources(), 10);
        TagDrawable tagDrawable = new TagDrawable(itemView.getContext());
        // Bounds must be set here because ImageSpan uses them to size and place the image in the
        // line.
        tagDrawable.setBounds(0, 0, width, height);
        tagDrawable.setTextSize(indent);
        tagDrawable.setStartColor(Color.parseColor("#58BAFC"));
        tagDrawable.setEndColor(Color.parseColor("#377DFF"));
        tagDrawable.setText(tagName);
        tagDrawable.setRadius(3);

        return tagDrawable;
    }
}
