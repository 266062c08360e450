/*
 * Frame layout wrapping a ViewPager whose adapter reads the items list. setData copies the banner
 * items out of an AppListItem, applies its paddings and tells the adapter to refresh. Each page is
 * a CommonImageView made on demand with its item as tag, and clicks are forwarded to the current
 * data's click listener. Every notifyDataSetChanged rebuilds all pages instead of reusing old
 * ones.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.proto.BannerProto;
import com.ll.llgame.module.main.item.AppListItem;
import com.veltevio.basic_lib.util.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner strip at the top of the exchange tab: one page per banner item of its data, with the
 * data's paddings. A click goes to the data's click listener, with the banner item as the view's tag.
 */
public class CommonBanner extends FrameLayout {
    private final ViewPager pager;
    /**
     * Refilled from the data in setData, so the adapter's count and pages always follow the last
     * data set.
     */
    private final List<BannerProto.BannerItem> items = new ArrayList<>();
    private AppListItem data;

    public CommonBanner(Context context) {
        this(context, null);
    }

    public CommonBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BannerProto.BannerItem item = items.get(position);
                CommonImageView image = new CommonImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setContentDescription(item.getTitle());
                image.setTag(item);
                image.loadImage(item.getImageUrl(), ImageOptions.getDefault());
                // The listener reads data at click time, so a page made before a later setData
                // forwards to the newer data's listener.
                image.setOnClickListener(v -> {
                    if (data != null && data.getClickListener() != null) {
                        data.getClickListener().onClick(v);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and recreate every page on
                // notifyDataSetChanged. New data with the same count therefore still shows new
                // images.
                return POSITION_NONE;
            }
        });
    }

    public void setData(AppListItem data) {
        this.data = data;
        items.clear();
        // data must not be null, since its items field is read directly.
        items.addAll(data.items);
        // The left padding is applied on both sides and the bottom padding is always zero.
        setPadding(data.getLeftPadding(), data.getTopPadding(), data.getLeftPadding(), 0);
        pager.getAdapter().notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }
}
