/*
 * Loads images through Glide in two ways: as a Bitmap handed to a LoadCallback, or as a Drawable
 * placed into a view and optionally reported to an ImageCallback. Both requests cache everything
 * on disk and turn animation off. The view load picks a corner transform from the URL suffix and
 * the round and asCircle values. It puts the drawable into an ImageView directly, or sets it as
 * the background of any other view, and falls back to a rounded copy of the given error drawable.
 */
package com.veltevio.basic_lib.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.xxlib.utils.ContextProvider;
import com.xxlib.utils.log.Logger;

public class GlideImageLoader implements ImageLoader {

    public GlideImageLoader() {
    }

    @Override
    public void load(String url, final LoadCallback callback) {
        // Requesting asBitmap makes Glide decode to a Bitmap, so onResourceReady receives one
        // directly rather than a Drawable.
        RequestBuilder<Bitmap> bitmapTypeRequestBuilder = Glide.with(ContextProvider.getContext()).asBitmap();
        RequestOptions options = new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
        // submit() starts the load with no view target, so this listener is the only way the
        // caller receives the image.
        bitmapTypeRequestBuilder.load(url).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (callback != null) {
                    // The listener may run off the main thread, so the callback is reposted to the
                    // main looper; onFinish then runs on the main thread both when the load fails
                    // (with null) and when the bitmap arrives.
                    if (Looper.getMainLooper() != Looper.myLooper()) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFinish(null);
                            }
                        });
                    } else {
                        callback.onFinish(null);
                    }
                }
                // Returning true reports the failure to Glide as handled; with no callback this
                // returns false.
                return callback != null ? true : false;
            }

            @Override
            public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {

                    if (Looper.getMainLooper() != Looper.myLooper()) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFinish(resource);
                            }
                        });
                    } else {
                        callback.onFinish(resource);
                    }

                    return true;
                }
                // Reached only when callback is null, because the non-null case returned above, so
                // this always yields false.
                return callback != null ? true : false;
            }
        }).apply(options).submit();

    }

    @Override
    public void load(final View view, String url, Drawable errorDrawable, final ImageCallback imageCallback,
                     float round, boolean asCircle) {
        // url must be non-null; a case-sensitive ".gif" suffix is the only test that selects the
        // branch below.
        boolean isGif = url.endsWith(".gif");
        RequestBuilder<Drawable> drawableTypeRequest = Glide.with(ContextProvider.getAppContext()).load(url).dontAnimate();
        RequestOptions glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        // Worked cases: a GIF with asCircle gets CircleCrop; a GIF with round 8 gets
        // GlideRoundTransform(8); a non-GIF with asCircle set and round 0 gets no transform at
        // all.
        if (isGif) {
            if (asCircle) {
                glideOptions.transform(new CircleCrop());
            } else if (round > 0) {
                glideOptions.transform(new GlideRoundTransform(round));
            }
        } else {
            if (round > 0) {
                glideOptions.transform(new GlideRoundTransform(round));
            }
        }

        // The fallback is rounded with the same radius; with round 0 the radius is 0 and the error
        // drawable is drawn as a plain rectangle.
        if (errorDrawable != null) {
            drawableTypeRequest.error(loadRounded(ContextProvider.getAppContext(), errorDrawable, round));
        }

        // Applies the disk strategy and any transform chosen above to the main request.
        drawableTypeRequest.apply(glideOptions);

        // An ImageView takes the drawable straight from Glide, while any other view goes through
        // the custom target below.
        if (view instanceof ImageView) {
            drawableTypeRequest
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (imageCallback != null) {
                                imageCallback.onResult(null);
                            }
                            // Always reports the failure as handled, whether or not a callback
                            // exists.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            if (imageCallback != null) {
                                imageCallback.onResult(resource);
                            }
                            // With no callback this returns false, which lets Glide put the
                            // drawable into the ImageView.
                            return imageCallback != null;
                        }
                    })
                    .into(((ImageView) view));
        } else {
            // Any other view receives the image as its background, through a target tied to that
            // view.
            drawableTypeRequest.into(new CustomViewTarget<View, Drawable>(view) {

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (imageCallback != null) {
                        imageCallback.onResult(null);
                    }
                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (imageCallback != null) {
                        imageCallback.onResult(resource);
                    }

                    // The callback runs first, so it sees the drawable before the view shows it.
                    view.setBackgroundDrawable(resource);
                }

                @Override
                protected void onResourceCleared(Drawable placeholder) {
                    Logger.log("GPGlideLoader", "onResourceCleared");
                }
            });
        }
    }

    /**
     * Builds a separate Glide request for a drawable that is already in memory, with animation off
     * and corners rounded by borderRound, used only as the error fallback.
     */
    private RequestBuilder<Drawable> loadRounded(Context context, Drawable drawable, float borderRound) {
        return Glide.with(context).load(drawable).apply(((RequestOptions) new RequestOptions().dontAnimate()).transform(new GlideRoundTransform(borderRound)));
    }
}
