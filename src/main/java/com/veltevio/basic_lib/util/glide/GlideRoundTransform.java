/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then redraws
 * it with rounded corners of the given radius. The radius also feeds the disk cache key, equals
 * and hashCode. This lets Glide tell transformations with different radii apart and reuse cached
 * results for equal ones.
 */
package com.veltevio.basic_lib.util.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {


    /**
     * Class-name text that prefixes the disk cache key and seeds hashCode; cacheKeyBytes is the
     * same text encoded once with Glide's CHARSET.
     */
    private static String cacheKey = "com.veltevio.basic_lib.util.glide.GlideRoundTransform";
    private static byte[] cacheKeyBytes = "com.veltevio.basic_lib.util.glide.GlideRoundTransform".getBytes(CHARSET);
    /**
     * Corner radius in bitmap pixels; it must be non-null because every cache-key, equality and
     * hash method unboxes or dereferences it.
     */
    public Float radius;

    public GlideRoundTransform(Float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The crop runs first, so the bitmap already measures outWidth by outHeight and the
        // corners are rounded at that final size.
        return roundCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
        // Only the integer part of the radius enters the key, written as four big-endian bytes;
        // for example 12.0f adds the bytes 0, 0, 0, 12.
        messageDigest.update(ByteBuffer.allocate(4).putInt((int) radius.intValue()).array());
    }

    //处理圆角的关键方法
    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // Glide's pool may return a reused bitmap of the same size, so it is cleared to
        // transparent before drawing; ARGB_8888 keeps the alpha that the corners need.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint paint = new Paint();
        // A shader over the source at the same size fills the shape pixel for pixel, and
        // anti-aliasing smooths the curved edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Everything outside the rounded rectangle stays transparent, which gives the visible
        // rounded corners.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundTransform) {
            GlideRoundTransform other = (GlideRoundTransform) o;
            // Equality rests only on radius, consistent with hashCode, which mixes the class key
            // hash with the radius.
            return radius.equals(other.radius);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(cacheKey.hashCode(), Util.hashCode((float) radius));
    }
}
