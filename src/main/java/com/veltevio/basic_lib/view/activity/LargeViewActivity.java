/*
 * Full-screen image browser that takes a list of image URLs, a start index and a fit-center flag
 * from its launching Intent and shows one image per ViewPager page, with an "n/total" counter and
 * a depth-style swipe animation. The pager adapter inflates every page view up front and stores
 * each page's root view, normal image view and large-image view in three parallel activity lists,
 * so index i in each list belongs to URL i. Load callbacks, tap handlers and finish() all reach
 * page views through those lists by position. In fit-center mode a bitmap is loaded per page and
 * shown in the normal view, the large-image view or a downscaled copy depending on its size and
 * URL scheme. Tapping an image finishes the activity, and finish() closes the streams of every
 * large-image view.
 */
package com.veltevio.basic_lib.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.R;
import com.veltevio.basic_lib.databinding.ViewLargeImageActivityBinding;
import com.veltevio.basic_lib.util.glide.ImageLoader;
import com.veltevio.basic_lib.util.glide.ImageLoader2;
import com.veltevio.basic_lib.util.glide.LoadCallback;
import com.veltevio.basic_lib.view.BigImageView;
import com.veltevio.basic_lib.view.widget.slidepic.PhotoAttacher;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.xxlib.utils.BitmapUtils;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.StringUtils2;
import com.xxlib.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * You can click the image to close, support multiple image browse.
 */
public final class LargeViewActivity extends AppCompatActivity {
    /**
     * Holds an instance of the empty Companion class, which has no members.
     */
    public static final Companion companion = new Companion();
    /**
     * Set in onCreate before anything else reads it; supplies the page counter text view and the
     * pager.
     */
    private ViewLargeImageActivityBinding binding;
    /**
     * Null when the Intent has no URL list extra; the page counter and the adapter's page count
     * both treat null as zero pages.
     */
    private ArrayList<String> imageUrls;
    /**
     * Zero-based index of the first page shown; defaults to 0.
     */
    private int initialPosition;
    /**
     * Chooses the page loading path in instantiateItem: callback-driven bitmap loading when true,
     * a direct setImage call when false.
     */
    private boolean isFitCenter;
    /**
     * Normal image view of each page, filled by the adapter constructor at the same index as its
     * URL.
     */
    private ArrayList<CommonImageView> imageViews;
    /**
     * Root view of each inflated page; views stay in this list after the pager removes them, so a
     * page can be re-added later.
     */
    private ArrayList<View> rootViews;
    /**
     * Large-image view of each page, at the same index as its URL; finish() closes the streams of
     * every entry.
     */
    private ArrayList<BigImageView> bigImageViews;
    /**
     * Positions whose fit-center load has already started; entries are added but never removed, so
     * each position is loaded at most once per adapter.
     */
    private ArrayList<Integer> loadingPositions;


    /**
     * Log tag for the successful-load message in the load callback.
     */
    private final String tag = "LargeViewActivity";
    /**
     * Keeps the page counter in step with swipes; the scroll callbacks are left empty.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            updatePageIndicator(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewLargeImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the next two lines, because both the page counter and the adapter read
        // imageUrls.
        readIntent();
        // Sets the counter directly, because setCurrentItem(0) on a fresh pager does not change
        // the item and so fires no page-selected callback.
        updatePageIndicator(initialPosition);
        binding.largeViewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
        binding.largeViewPager.addOnPageChangeListener(pageChangeListener);
        // ViewPager clamps the index to the valid page range, so an out-of-range position selects
        // the first or last page.
        binding.largeViewPager.setCurrentItem(initialPosition);
        // Passing true reverses the drawing order, so a page to the right is drawn beneath its
        // left neighbour, which the depth effect relies on.
        binding.largeViewPager.setPageTransformer(true, new DepthPageTransformer());
    }

    private void readIntent() {
        Intent intent = getIntent();
        // getStringArrayListExtra returns null when the key is absent.
        imageUrls = intent.getStringArrayListExtra("KEY_PICTURE_URLS");
        initialPosition = intent.getIntExtra("KEY_PICTURE_POSITION", 0);
        isFitCenter = intent.getBooleanExtra("KEY_PICTURE_IS_FIT_CENTER", false);
    }

    private void updatePageIndicator(int position) {
        if (imageUrls != null) {
            // Converts the zero-based position to one-based text, e.g. position 2 of 5 URLs gives
            // "3/5".
            binding.pageIndicator.setText(StringUtils2.format("%d/%d", position + 1, imageUrls.size()));
        }
    }

    /**
     * Registered on every PhotoAttacher the adapter creates, so a tap on any zoomable image closes
     * the browser.
     */
    private final class ViewTapFinishListener implements PhotoAttacher.OnViewTapListener {
        public ViewTapFinishListener() {
        }

        @Override
        public void onViewTap(View view, float x, float y) {
            // Goes through the overridden finish(), so large-image streams are closed as well.
            LargeViewActivity.this.finish();
        }
    }

    /**
     * Stateless transformer: position is a page's offset from the centre, with 0 the current page,
     * -1 one page to the left and 1 one page to the right.
     */
    public static final class DepthPageTransformer implements ViewPager.PageTransformer {
        public static final Companion companion = new Companion();

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            // Pages more than one full page to the left are hidden.
            if (position < -1) {
                view.setAlpha(0.0F);
            } else if (position <= 0) {
                view.setAlpha(1.0F);
                view.setTranslationX(0.0F);
                view.setScaleX(1.0F);
                view.setScaleY(1.0F);
            } else if (position <= 1) {
                view.setAlpha(1.0F - position);
                // Cancels the pager's own horizontal offset, e.g. at position 0.5 on a 1000 px
                // page the translation is -500 px, keeping the page where it is.
                view.setTranslationX((float) pageWidth * -position);
                // Goes linearly from 1.0 at position 0 to 0.5 at position 1; at 0.5 the factor is
                // 0.5 + 0.5 * 0.5 = 0.75. Only the vertical scale is set here.
                float scaleFactor = 0.5F + (1.0F - Math.abs(position)) * 0.5F;
                view.setScaleY(scaleFactor);
            } else {
                // Pages more than one page to the right are hidden.
                view.setAlpha(0.0F);
            }
        }

        /**
         * Has only a private constructor and no members.
         */
        public static final class Companion {
            private Companion() {
            }

        }
    }

    /**
     * Set on every PhotoAttacher; onMatrixChanged ignores the rectangle it receives.
     */
    private static final class MatrixChangeListener implements PhotoAttacher.OnMatrixChangedListener {
        public MatrixChangeListener() {
        }

        @Override
        public void onMatrixChanged(RectF rect) {
        }
    }

    /**
     * Has only a private constructor and no members; the outer class's companion field holds its
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

    }

    /**
     * Inner class, so it reads and writes the activity's view lists and fit-center flag directly.
     */
    public final class ImagePagerAdapter extends PagerAdapter {
        private final List<String> urls;
        /**
         * Each new PhotoAttacher overwrites this field, so it only refers to the most recently
         * created one.
         */
        private PhotoAttacher attacher;

        /**
         * The context is used only to get a LayoutInflater; every page view is built here, not in
         * instantiateItem.
         */
        public ImagePagerAdapter(Context context, List<String> urlList) {
            this.urls = urlList;
            // Replaces all four activity lists, so a second adapter would drop the views and load
            // positions of the first.
            LargeViewActivity.this.setImageViews(new ArrayList<CommonImageView>());
            LargeViewActivity.this.setRootViews(new ArrayList<View>());
            LargeViewActivity.this.setBigImageViews(new ArrayList<BigImageView>());
            LargeViewActivity.this.setLoadingPositions(new ArrayList<Integer>());
            // A null urlList inflates no page views.
            List<String> url = this.urls;
            int count = url != null ? url.size() : 0;
            int i = 0;

            // Inflate one page view per URL up front
            for (int s = count; i < s; ++i) {
                // Inflating with no parent means the item layout's own root layout params are not
                // applied; the pager supplies params when it adds the view.
                View view = LayoutInflater.from(context).inflate(R.layout.large_image_view_item, (ViewGroup) null);
                ArrayList<View> rootViews = LargeViewActivity.this.getRootViews();
                rootViews.add(view);
                // The cast requires this id in the item layout to be a CommonImageView, or
                // construction throws ClassCastException.
                View commonImageView = view.findViewById(R.id.gp_game_large_image_view_item_iv);
                CommonImageView imageView = (CommonImageView) commonImageView;
                ArrayList<CommonImageView> imageViews = LargeViewActivity.this.getImageViews();
                imageViews.add(imageView);
                ArrayList<BigImageView> bigImageViews = LargeViewActivity.this.getBigImageViews();
                bigImageViews.add(view.findViewById(R.id.gp_game_large_image_view_item_big_iv));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ArrayList<View> rootViews = LargeViewActivity.this.getRootViews();
            // Works because destroyItem only detaches the view and keeps it in the list, so the
            // same view moves in and out of the pager.
            container.addView(rootViews.get(position));
            if (LargeViewActivity.this.isFitCenter) {
                ArrayList<Integer> loadingPositions = LargeViewActivity.this.getLoadingPositions();
                // A page revisited after destroyItem keeps what its first load showed or is still
                // loading, and is not loaded again.
                if (loadingPositions.contains(position)) {
                    ArrayList<View> rootViews1 = LargeViewActivity.this.getRootViews();
                    View rootView = rootViews1.get(position);
                    return rootView;
                }

                ArrayList<View> rootViews2 = LargeViewActivity.this.getRootViews();
                View progressBar = rootViews2.get(position).findViewById(R.id.gp_game_large_image_view_progress);
                // The spinner stays visible until one of the callback branches below hides it.
                progressBar.setVisibility(View.VISIBLE);
                ArrayList<Integer> loadingPositions2 = LargeViewActivity.this.getLoadingPositions();
                // Recorded before the load starts, so a re-instantiation while the load is pending
                // does not start a second one.
                loadingPositions2.add(position);
                ImageLoader imageLoader = ImageLoader2.getInstance();
                List<String> url = this.urls;
                imageLoader.load(url.get(position), new LoadCallback() {
                    @Override
                    public final void onFinish(Bitmap bitmap) {
                        CommonImageView imageView;
                        CommonImageView imageView1;
                        CommonImageView imageView2;
                        CommonImageView imageView3;
                        BigImageView bigView;
                        View progressBar;
                        View progressBar1;
                        if (bitmap != null) {
                            Logger.log(LargeViewActivity.this.tag, "succ url-" + ImagePagerAdapter.this.urls.get(position));
                            // Both sides must be under 4096 px for the normal view; an image of
                            // exactly 4096 on either side takes the large-image branches.
                            if (bitmap.getHeight() < 4096 && bitmap.getWidth() < 4096) {
                                ArrayList<CommonImageView> imageViews = LargeViewActivity.this.getImageViews();
                                if (imageViews != null) {
                                    imageView3 = imageViews.get(position);
                                    if (imageView3 != null) {
                                        imageView3.setImageBitmap(bitmap);
                                    }
                                }

                                ArrayList<BigImageView> bigImageViews = LargeViewActivity.this.getBigImageViews();
                                if (bigImageViews != null) {
                                    bigView = bigImageViews.get(position);
                                    if (bigView != null) {
                                        bigView.setVisibility(View.GONE);
                                    }
                                }

                                imageViews = LargeViewActivity.this.getImageViews();
                                if (imageViews != null) {
                                    imageView2 = imageViews.get(position);
                                    if (imageView2 != null) {
                                        // Tags the image view true after a successful display; the
                                        // failure branch below tags it false.
                                        imageView2.setTag(R.id.large_image_tag_key, true);
                                    }
                                }

                                ArrayList<View> rootViews = LargeViewActivity.this.getRootViews();
                                if (rootViews != null) {
                                    progressBar1 = rootViews.get(position);
                                    if (progressBar1 != null) {
                                        progressBar = progressBar1.findViewById(R.id.gp_game_large_image_view_progress);
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                ArrayList<CommonImageView> ivs = ImagePagerAdapter.this.outerActivity().getImageViews();
                                ImageView imageView4 = ivs.get(position);
                                // Attaches pinch zoom and tap handling to this page's image view,
                                // replacing the adapter's attacher field.
                                ImagePagerAdapter.this.attacher = new PhotoAttacher(imageView4);
                                PhotoAttacher attacher2 = ImagePagerAdapter.this.attacher;
                                if (attacher2 != null) {
                                    attacher2.setOnMatrixChangedListener(new MatrixChangeListener());
                                }

                                PhotoAttacher attacher3 = ImagePagerAdapter.this.attacher;
                                if (attacher3 != null) {
                                    attacher3.setOnViewTapListener(new ViewTapFinishListener());
                                }
                            } else {
                                // Oversized bitmaps from URLs starting with "http" go to the
                                // large-image view; any other URL is downscaled instead.
                                if (ImagePagerAdapter.this.urls.get(position).startsWith("http")) {
                                    ArrayList<CommonImageView> imageViews = LargeViewActivity.this.getImageViews();
                                    if (imageViews != null) {
                                        imageView3 = imageViews.get(position);
                                        if (imageView3 != null) {
                                            imageView3.setVisibility(View.GONE);
                                        }
                                    }

                                    ArrayList<BigImageView> bigImageViews = LargeViewActivity.this.getBigImageViews();
                                    if (bigImageViews != null) {
                                        bigView = bigImageViews.get(position);
                                        if (bigView != null) {
                                            bigView.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    bigImageViews = LargeViewActivity.this.getBigImageViews();
                                    if (bigImageViews != null) {
                                        bigView = bigImageViews.get(position);
                                        if (bigView != null) {
                                            // The large-image view gets the bitmap and the screen
                                            // size; spinner hiding and the loaded tag wait for its
                                            // onLoaded callback.
                                            bigView.showBitmap(bitmap, DensityUtils.getScreenSize(), new BigImageView.OnLoadedListener() {
                                                @Override
                                                public void onLoaded() {
                                                    ArrayList<BigImageView> bigImageViews = LargeViewActivity.this.getBigImageViews();
                                                    if (bigImageViews != null) {
                                                        BigImageView bigView = bigImageViews.get(position);
                                                        if (bigView != null) {
                                                            bigView.setVisibility(View.VISIBLE);
                                                        }
                                                    }

                                                    ArrayList<View> rootViews = LargeViewActivity.this.getRootViews();
                                                    if (rootViews != null) {
                                                        View progressBar = rootViews.get(position);
                                                        if (progressBar != null) {
                                                            View progressBar1 = progressBar.findViewById(R.id.gp_game_large_image_view_progress);
                                                            if (progressBar1 != null) {
                                                                progressBar1.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }

                                                    ArrayList<CommonImageView> imageViews = LargeViewActivity.this.getImageViews();
                                                    if (imageViews != null) {
                                                        CommonImageView imageView = imageViews.get(position);
                                                        if (imageView != null) {
                                                            imageView.setTag(R.id.large_image_tag_key, true);
                                                        }
                                                    }

                                                }
                                            });
                                        }
                                    }

                                    bigImageViews = LargeViewActivity.this.getBigImageViews();
                                    if (bigImageViews != null) {
                                        bigView = bigImageViews.get(position);
                                        if (bigView != null) {
                                            // The large-image view has no PhotoAttacher, so a
                                            // click listener gives it the same tap-to-close
                                            // behaviour.
                                            bigView.setImageViewClickListener(new View.OnClickListener() {
                                                @Override
                                                public final void onClick(View it) {
                                                    LargeViewActivity.this.finish();
                                                }
                                            });
                                        }
                                    }
                                } else {

                                    int maxImageHeight = 4096;
                                    // Scales to a height of 4096 with the same aspect ratio, e.g.
                                    // a 2000x8000 bitmap gives 2000 * 4096 / 8000 = 1024, so it is
                                    // scaled with 1024 and 4096.
                                    int scaledWidth = bitmap.getWidth() * maxImageHeight / bitmap.getHeight();
                                    int maxImageWidth = 4096;
                                    // The scaled copy replaces the local bitmap, and the rest of
                                    // this branch mirrors the small-image branch.
                                    bitmap = BitmapUtils.scale(bitmap, scaledWidth, maxImageWidth);
                                    ArrayList<CommonImageView> imageViews = LargeViewActivity.this.getImageViews();
                                    if (imageViews != null) {
                                        imageView2 = imageViews.get(position);
                                        if (imageView2 != null) {
                                            imageView2.setImageBitmap(bitmap);
                                        }
                                    }

                                    ArrayList<BigImageView> bigImageViews = LargeViewActivity.this.getBigImageViews();
                                    if (bigImageViews != null) {
                                        bigView = bigImageViews.get(position);
                                        if (bigView != null) {
                                            bigView.setVisibility(View.GONE);
                                        }
                                    }

                                    imageViews = LargeViewActivity.this.getImageViews();
                                    if (imageViews != null) {
                                        imageView1 = imageViews.get(position);
                                        if (imageView1 != null) {
                                            imageView1.setTag(R.id.large_image_tag_key, true);
                                        }
                                    }

                                    ArrayList<View> rootViews = LargeViewActivity.this.getRootViews();
                                    if (rootViews != null) {
                                        progressBar1 = rootViews.get(position);
                                        if (progressBar1 != null) {
                                            progressBar = progressBar1.findViewById(R.id.gp_game_large_image_view_progress);
                                            if (progressBar != null) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    }

                                    ArrayList<CommonImageView> ivs = ImagePagerAdapter.this.outerActivity().getImageViews();
                                    // Unlike the small-image branch, this lookup tolerates a null
                                    // list by passing a null view to PhotoAttacher.
                                    ImageView imageView5 = ivs != null ? ivs.get(position) : null;
                                    ImagePagerAdapter.this.attacher = new PhotoAttacher(imageView5);
                                    PhotoAttacher attacher4 = ImagePagerAdapter.this.attacher;
                                    if (attacher4 != null) {
                                        attacher4.setOnMatrixChangedListener(new MatrixChangeListener());
                                    }

                                    PhotoAttacher attacher5 = ImagePagerAdapter.this.attacher;
                                    if (attacher5 != null) {
                                        attacher5.setOnViewTapListener(new ViewTapFinishListener());
                                    }

                                }
                            }
                        } else {
                            // A null bitmap means the load failed; the page gets a not-found icon
                            // and, since its position stays recorded, is not retried.
                            ArrayList<CommonImageView> imageViews = LargeViewActivity.this.getImageViews();
                            if (imageViews != null) {
                                imageView = imageViews.get(position);
                                if (imageView != null) {
                                    imageView.setTag(R.id.large_image_tag_key, false);
                                }
                            }

                            imageViews = LargeViewActivity.this.getImageViews();
                            if (imageViews != null) {
                                imageView = imageViews.get(position);
                                if (imageView != null) {
                                    // Clears any earlier drawable before setting the placeholder.
                                    imageView.setImageDrawable(null);
                                }
                            }

                            imageViews = LargeViewActivity.this.getImageViews();
                            if (imageViews != null) {
                                imageView = imageViews.get(position);
                                if (imageView != null) {
                                    imageView.setImageDrawable(LargeViewActivity.this.getResources().getDrawable(R.drawable.gp_game_icon_pic_not_found));
                                }
                            }

                            imageViews = LargeViewActivity.this.getImageViews();
                            if (imageViews != null) {
                                imageView = imageViews.get(position);
                                if (imageView != null) {
                                    // Centres the placeholder icon without enlarging it beyond its
                                    // own size.
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                }
                            }

                            ArrayList<View> rootViews = LargeViewActivity.this.getRootViews();
                            if (rootViews != null) {
                                progressBar1 = rootViews.get(position);
                                if (progressBar1 != null) {
                                    progressBar = progressBar1.findViewById(R.id.gp_game_large_image_view_progress);
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                    }
                });
            } else {
                // Without fit center, loading is handed to CommonImageView.setImage; nothing is
                // recorded in loadingPositions, so this runs on every instantiation.
                ArrayList<CommonImageView> imageViews = LargeViewActivity.this.getImageViews();
                if (imageViews != null) {
                    CommonImageView imageView = imageViews.get(position);
                    if (imageView != null) {
                        List<String> url = this.urls;
                        imageView.setImage(url.get(position));
                    }
                }

                imageViews = LargeViewActivity.this.getImageViews();
                ImageView imageView = imageViews.get(position);
                // A new attacher is made each time the page is instantiated, on the same image
                // view.
                this.attacher = new PhotoAttacher(imageView);
                PhotoAttacher attacher6 = this.attacher;
                attacher6.setOnMatrixChangedListener(new LargeViewActivity.MatrixChangeListener());
                PhotoAttacher attacher7 = this.attacher;
                attacher7.setOnViewTapListener(new ViewTapFinishListener());
            }

            // The returned root view is the key that isViewFromObject compares by identity.
            ArrayList<View> rootViews3 = LargeViewActivity.this.getRootViews();
            View rootView = rootViews3.get(position);
            return rootView;
        }

        /**
         * Gives the load callbacks an explicit reference to the enclosing activity.
         */
        final LargeViewActivity outerActivity() {
            return LargeViewActivity.this;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ArrayList<View> rootViews = LargeViewActivity.this.getRootViews();
            container.removeView(rootViews != null ? rootViews.get(position) : null);
        }

        @Override
        public int getCount() {
            List<String> url = this.urls;
            return url != null && !url.isEmpty() ? this.urls.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * The adapter constructor calls these setters to install fresh lists; the getters are read
     * throughout the adapter's callbacks.
     */
    public final void setImageViews(ArrayList<CommonImageView> imageViews) {
        this.imageViews = imageViews;
    }

    public final ArrayList<CommonImageView> getImageViews() {
        return this.imageViews;
    }

    /**
     * Setter for the root view list that instantiateItem and destroyItem index by position.
     */
    public final void setRootViews(ArrayList<View> rootVies) {
        this.rootViews = rootVies;
    }

    public final ArrayList<View> getRootViews() {
        return this.rootViews;
    }

    public final void setBigImageViews(ArrayList<BigImageView> bigImageViews) {
        this.bigImageViews = bigImageViews;
    }

    public final ArrayList<BigImageView> getBigImageViews() {
        return this.bigImageViews;
    }

    /**
     * Called once per adapter construction with an empty list.
     */
    public final void setLoadingPositions(ArrayList<Integer> e) {
        this.loadingPositions = e;
    }

    public final ArrayList<Integer> getLoadingPositions() {
        return this.loadingPositions;
    }

    @Override
    public void finish() {
        // The activity finishes first; the large-image streams are closed afterwards in the same
        // call.
        super.finish();
        ArrayList<BigImageView> bigImageViews = this.bigImageViews;
        int i = 0;

        // Walks every page's large-image view, including pages that never loaded, and depends on
        // the adapter having created the list in onCreate.
        for (int size = bigImageViews.size(); i < size; ++i) {
            ArrayList<BigImageView> bigImageViews1 = this.bigImageViews;
            bigImageViews1.get(i).closeStreams();
        }

    }
}
