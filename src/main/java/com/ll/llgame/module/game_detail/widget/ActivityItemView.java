/*
 * Row view for one game activity: a title led by a gradient tag image, the activity's date, and a
 * tap that opens the activity page. setData fills the title and time from the item's info data and
 * installs a click listener that opens the activity URL in a simple web view and sends stat event
 * 101755 with the title and id. createTagDrawable builds the tag image that the title's image span
 * draws in place of the tag text.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.drawable.TagDrawable;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.ViewGameDetailActivityItemBinding;
import com.ll.llgame.module.game_detail.model.ItemInfo;
import com.ll.llgame.util.DateFormatter;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.ViewUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityItemView extends FrameLayout {
    private final ViewGameDetailActivityItemBinding binding;

    public ActivityItemView(@NotNull Context context) {
        super(context);
        binding = ViewGameDetailActivityItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @NotNull
    public final ViewGameDetailActivityItemBinding getBinding() {
        return binding;
    }

    public final void setData(@Nullable final ItemInfo itemInfo) {
        // A null item or one without info data leaves the view as it was, including any earlier
        // click listener.
        if (itemInfo == null || itemInfo.getInfoData() == null) {
            return;
        }

        String tagName = itemInfo.getInfoData().getTagName();
        // The tag text is prepended so the image span can cover exactly those characters; the two
        // spaces after it remain as a gap. For tag "新" and title "开服" the string is "新  开服" and
        // the span covers index 0 to 1.
        String title = tagName + "  " + itemInfo.getInfoData().getTitle();
        SpannableString spannableString = new SpannableString(title);
        Drawable drawable = createTagDrawable(itemInfo.getInfoData().getTagName());
        ImageSpan imageSpan = new VerticalImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        spannableString.setSpan(imageSpan, 0, itemInfo.getInfoData().getTagName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView titleView = binding.gameDetailActivityTitle;
        titleView.setText(spannableString);

        TextView timeView = binding.gameDetailActivityTime;
        // The stored time is multiplied by 1000 to give milliseconds for the formatter, so 1,000
        // becomes 1,000,000.
        String timeText = String.format("%s", DateFormatter.formatDate(itemInfo.getInfoData().getTime() * 1000L));
        timeView.setText(timeText);

        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Read at click time from the item passed to the latest setData call, since each
                // call installs a new listener.
                String url = itemInfo.getInfoData().getUrl();
                ViewJumpManager.openSimpleWebView(getContext(), "活动详情", url, false, null, false);
                StatManager.EventBuilder event = StatManager.getInstance().newEvent();
                event.put("title", itemInfo.getInfoData().getTitle())
                        .put("noticeID", String.valueOf(itemInfo.getInfoData().getId())).send(101755);
            }
        });
    }

    private TagDrawable createTagDrawable(String tagText) {
        TextView textView = new TextView(getContext());
        textView.setText(tagText);
        textView.setTextSize(10);

        // The tag text is measured in a throwaway 10sp TextView and padded by 2dp per side; at
        // density 2 a 40px text gives a tag 48px wide and 30px tall.
        int drawableWidth = ViewUtils.measureWidth(textView) + 2 * DensityUtils.dp2px(getContext(), 2.0F);
        int drawableHeight = DensityUtils.dp2px(getContext(), 15.0F);
        Context context = getContext();
        int drawableRadius = (int) DensityUtils.dp2pxFloat(context.getResources(), 10.0F);

        TagDrawable td = new TagDrawable(getContext());
        // Bounds must be set here because ImageSpan sizes and places the drawable from its bounds.
        td.setBounds(0, 0, drawableWidth, drawableHeight);
        td.setRadius(drawableRadius);
        td.setStartColor(Color.parseColor("#58BAFC"));
        td.setEndColor(Color.parseColor("#377DFF"));
        td.setText(tagText);
        td.setStyle(3);

        return td;
    }
}
