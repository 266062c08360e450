/*
 * Binds a list item's banners into a ViewPager that loops without end, with a row of indicator
 * dots and timed auto-advance. a() either keeps the existing page views when every image URL
 * matches, or rebuilds one page view and one dot per banner. The adapter reports Integer.MAX_VALUE
 * pages and maps each position to a view by modulo. Each page selection highlights the matching
 * dot, loads that page's image from a URL kept in its tag, and reschedules the main-thread
 * handler. Touches pause advancing through isTouching.
 */
package com.ll.llgame.module.main.view.widget;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.DefaultDrawables;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.utils.PageNames;
import com.ll.llgame.module.main.item.AppListItem;
import com.app.proto.BannerProto;
import com.xxlib.utils.DensityUtils;

import banner.BannerClickHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class BannerViewHolder extends d_2<AppListItem> implements View.OnTouchListener {

    private ConstraintLayout rootLayout;
    private LinearLayout dotContainer;
    private ViewPager viewPager;

    /**
     * -1 means no dot is highlighted yet, so onPageSelected skips un-highlighting the first time.
     */
    private int currentDotIndex = -1;
    /**
     * Milliseconds between automatic advances; each page selection restarts this wait.
     */
    private long autoScrollDelay = 5000;
    /**
     * onTouch sets this on ACTION_DOWN/MOVE and clears it on UP/CANCEL; while it is true
     * autoScrollNext does nothing.
     */
    private boolean isTouching;
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            autoScrollNext();
        }
    };
    /**
     * Uses the main looper so the runnable can touch the ViewPager;
     * removeCallbacksAndMessages(null) clears everything queued here, so at most one advance is
     * ever pending.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One page view per banner, in banner order; the adapter and onPageSelected index it with
     * position % size.
     */
    private ArrayList<View> bannerViews = new ArrayList<>();
    /**
     * Parallel to bannerViews: dot i belongs to banner i.
     */
    private ArrayList<View> dotViews = new ArrayList<>();

    private BannerPagerAdapter pagerAdapter = new BannerPagerAdapter();

    @Override
    public void a(AppListItem item) {
        // Read before super.a(item) runs; the loop below compares its image URLs with the new
        // item's.
        AppListItem oldItem = t_3;
        super.a(item);

        // Missing or empty data leaves the previous pages, dots and scheduled scroll untouched.
        if (item == null || item.getCount() == 0) {
            return;
        }

        if(item.getBackground() != null) {
            rootLayout.setBackground(item.getBackground());
        }
        // Right padding reuses the left value so the sides match; bottom padding is always 0.
        rootLayout.setPadding(item.getLeftPadding(), item.getTopPadding(), item.getLeftPadding(), 0);

        // The data counts as the same only when counts are equal and every image URL matches by
        // position, with null and empty URLs treated alike.
        boolean sameData = false;
        if (oldItem != null && oldItem.getCount() == item.getCount() && oldItem
                .getCount() != 0) {
            sameData = true;
            for (int i = 0; i < t_3.getCount(); i++) {
                String oldImage = oldItem.items.get(i).getImageUrl();
                String theImage = item.items.get(i).getImageUrl();
                if (TextUtils.isEmpty(oldImage)) {
                    oldImage = "";
                }

                if (TextUtils.isEmpty(theImage)) {
                    theImage = "";
                }

                if (!oldImage.equals(theImage)) {
                    sameData = false;
                    break;
                }
            }
        }

        // Existing page and dot views are kept; only the adapter is reattached, and the start
        // position and timer are reset.
        if (sameData) {
            //数据一样直接设置adapter
            viewPager.setAdapter(pagerAdapter);
            if (t_3.getCount() <= 1) {
                viewPager.setCurrentItem(0);
                dotContainer.setVisibility(View.GONE);
            } else {
                // 0x3FFFFFFF is about half of Integer.MAX_VALUE, which leaves room to swipe both
                // ways; subtracting the remainder lands on a multiple of the count, which maps to
                // banner 0. For a count of 4, 1073741823 % 4 = 3, so the start is 1073741820.
                viewPager.setCurrentItem(0x3FFFFFFF - 0x3FFFFFFF % t_3.getCount());
                startAutoScroll();
                dotContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        //reset data
        currentDotIndex = -1;
        bannerViews.clear();
        dotViews.clear();
        dotContainer.removeAllViews();

        for (int i = 0, count = t_3
                .getCount();
                i < count; i++) {
            final BannerProto.BannerItem bannerItem = ((AppListItem) t_3).items.get(i % t_3.getCount());
            // Inflated with no parent; the adapter attaches it to the ViewPager later.
            View itemView = LayoutInflater.from(s_4).inflate(R.layout.widget_banner_item, null);
            CommonImageView imageView = itemView.findViewById(R.id.banner_image);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // bannerItem is captured per iteration, so each page reports its own banner.
            imageView.setOnClickListener(view -> onBannerClick(bannerItem, view));
            // Only the first page loads its image right away; the others keep the URL in the view
            // tag until onPageSelected first shows them.
            if (i == 0) {
                imageView.setImage(bannerItem.getImageUrl(), DefaultDrawables.getCommonDrawable());
            } else {
                itemView.setTag(bannerItem.getImageUrl());
            }
            itemView.setTag(bannerItem.getImageUrl());
            imageView.setOverrideScaleType(false);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerViews.add(itemView);
            if (i < t_3.getCount()) {
                addDot();
            }
        }
        // The adapter is set only after bannerViews is full, because instantiateItem divides by
        // bannerViews.size().
        viewPager.setAdapter(pagerAdapter);
        // A single banner gets no dots and no timer; the adapter then reports 1 page, so it cannot
        // be swiped.
        if (t_3.getCount() <= 1) {
            viewPager.setCurrentItem(0);
            dotContainer.setVisibility(View.GONE);
        } else {
            viewPager.setCurrentItem(0x3FFFFFFF - 0x3FFFFFFF % t_3.getCount());
            startAutoScroll();
            dotContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the banner target first. If the item has a click listener, it then hands that listener
     * the view, tagged with a HashMap of title, index within items and the page name of the jump
     * type.
     */
    private void onBannerClick(final BannerProto.BannerItem bannerItem, View view) {
        BannerClickHandler.onBannerClick(s_4, bannerItem);
        if (t_3.getClickListener() != null){
            HashMap<String, String> map = new HashMap<>();
            map.put("title", bannerItem.getTitle());
            map.put("index", String.valueOf(t_3.items.indexOf(bannerItem)));
            map.put("type", PageNames.getPageName(bannerItem.getJumpInfo().getType()));
            // The listener reads this map from the clicked image view's tag; the lazy-load URL
            // lives on the parent page view, so it is unaffected.
            view.setTag(map);
            t_3.getClickListener().onClick(view);
        }
    }

    public BannerViewHolder(View itemView) {
        super(itemView);

        rootLayout = itemView.findViewById(R.id.holder_banner_root);
        dotContainer = itemView.findViewById(R.id.view_pager_dot_root);
        viewPager = itemView.findViewById(R.id.view_pager);
        // Registered once in the constructor, so it survives re-binding and reads whatever
        // bannerViews and dotViews hold at selection time.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With zero or one dot there is nothing to switch and no timer to restart.
                if (dotViews.size() <= 1) {
                    return;
                }
                if (currentDotIndex >= 0) {
                    dotViews.get(currentDotIndex).setBackgroundResource(R.drawable.view_pager_normal_dot);
                }
                // Maps the virtual page to a banner: with 3 banners, position 1073741824 gives
                // 1073741824 % 3 = 1, the second banner.
                int newPosition = position % dotViews.size();
                dotViews.get(newPosition).setBackgroundResource(R.drawable.view_pager_select_dot);
                currentDotIndex = newPosition;

                // Because the delay restarts on every selection, a manual swipe also waits the
                // full interval before the next automatic move.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(autoScrollRunnable, autoScrollDelay);

                View imageView = bannerViews.get(newPosition);
                // A non-null tag marks an image not yet loaded; clearing it afterwards stops
                // repeat loads on later visits.
                if (imageView.getTag() != null) {
                    String url = (String) imageView.getTag();
                    CommonImageView drawImageView = imageView.findViewById(R.id.banner_image);
                    drawImageView.setImage(url, DefaultDrawables.getCommonDrawable());
                    imageView.setTag(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Only tracks finger state; onTouch returns false, so the ViewPager still handles the
        // swipe.
        viewPager.setOnTouchListener(this);
    }

    /**
     * 多张时可以调用，用于开始自动滚动。
     */
    public void startAutoScroll() {
        // Callers start it only for more than one banner; a count of 1 is rejected here as well.
        if (t_3 == null || t_3.getCount() == 1) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(autoScrollRunnable, autoScrollDelay);
    }

    private void autoScrollNext() {
        // When this returns early, nothing reposts the runnable; advancing resumes after the next
        // page selection or startAutoScroll call.
        if (t_3 == null || t_3.getCount() == 1 || isTouching) {
            return;
        }
        // Moving one page forward triggers onPageSelected, which posts the next advance, so the
        // chain keeps itself going.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With more than one banner, Integer.MAX_VALUE pages are reported so swiping never
            // reaches an end; positions wrap by modulo.
            return t_3.getCount() <= 1 ? t_3.getCount() : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(final @NonNull ViewGroup container, final int position) {
            // One page view serves many positions and destroyItem never removes it, so it is
            // detached from its current parent before being added again; Android throws if a view
            // that already has a parent is added.
            if (bannerViews.get(position % bannerViews.size())
                    .getParent() != null) {
                ((ViewPager) bannerViews.get(position % bannerViews.size()).getParent()).removeView(
                        bannerViews.get(
                                position % bannerViews.size()));
            }
            container.addView(bannerViews.get(position % bannerViews.size()));
            return bannerViews.get(position % bannerViews.size());
        }

        /**
         * Views stay attached; instantiateItem moves them as needed, and bannerViews keeps them
         * for reuse.
         */
        @Override
        public void destroyItem(final @NonNull ViewGroup container, final int position,
                final @NonNull Object object) {
            //don't destroy
        }
    }

    /**
     * Creates a 4dp square dot with 5dp side margins in the unselected style; onPageSelected swaps
     * the background to mark the current dot.
     */
    private void addDot() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dip2px(s_4, 4),
                DensityUtils.dip2px(s_4, 4));
        lp.leftMargin = DensityUtils.dip2px(s_4, 5);
        lp.rightMargin = DensityUtils.dip2px(s_4, 5);
        View imageView = new View(s_4);
        imageView.setLayoutParams(lp);
        imageView.setBackgroundResource(R.drawable.view_pager_normal_dot);
        dotViews.add(imageView);
        dotContainer.addView(imageView, lp);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                break;
            default:
                break;
        }
        return false;
    }
}
