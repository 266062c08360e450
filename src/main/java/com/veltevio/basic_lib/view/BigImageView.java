/*
 * Shows a large bitmap as a scrolling list of strips in a RecyclerView, and each strip is decoded
 * only when its row is bound. showBitmap chooses vertical scrolling when the image is at least as
 * tall as it is wide. A background thread then re-encodes the bitmap as PNG, opens a
 * BitmapRegionDecoder on it and splits the long side into 1024-pixel segments. postInserted hands
 * the segment boundaries to the main thread and notifies the adapter, and each row decodes its
 * strip and scales so that the short side spans screenSize.
 */
package com.veltevio.basic_lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class BigImageView extends FrameLayout {

	public static final Companion Companion = new Companion();

	/**
	 * Boundaries along the long side, from 0 to the full length; row i spans entries i and i+1,
	 * and the list is changed only on the main thread.
	 */
	private ArrayList<Integer> imageDividers;
	/**
	 * Boundaries built on the worker thread, which postInserted reads to hand them to the main
	 * thread.
	 */
	private ArrayList<Integer> pendingDividers;
	/**
	 * Decoder over the PNG copy of the bitmap; it stays null if creation fails, and then rows draw
	 * nothing.
	 */
	private BitmapRegionDecoder regionDecoder;
	private ByteArrayOutputStream outputStream;
	private InputStream inputStream;
	private ImageAdapter adapter;
	private RecyclerView recyclerView;
	private OnLoadedListener loadedListener;
	private View.OnClickListener clickListener;
	/**
	 * Length in pixels that the short side of each strip is scaled to.
	 */
	private int screenSize;
	private int imageWidth;
	private int imageHeight;
	private boolean isVertical;
	private Context context;

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		recyclerView = new RecyclerView(context);
		imageDividers = new ArrayList<>();
		addView(recyclerView);
	}

	/**
	 * 关闭 InputStream 和 ByteArrayOutputStream
	 * 如果你之后还需要用InputStream和ByteArrayOutputStream,就无需调用
	 */
	public void closeStreams() {
		// 关闭输入流
		try {
			if (inputStream != null)
				inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (outputStream != null)
				outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setImageViewClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	public void showBitmap(final Bitmap bitmap, int screenSize, OnLoadedListener listener) {
		adapter = new ImageAdapter();
		// Clearing before the new adapter is attached keeps boundaries from an earlier image out
		// of it.
		imageDividers.clear();
		this.loadedListener = listener;
		this.screenSize = screenSize;
		imageHeight = bitmap.getHeight();
		imageWidth = bitmap.getWidth();
		LinearLayoutManager manager = new LinearLayoutManager(context);
		// A square image counts as vertical.
		if (imageHeight >= imageWidth) {
			isVertical = true;
			manager.setOrientation(RecyclerView.VERTICAL);
		} else {
			isVertical = false;
			manager.setOrientation(RecyclerView.HORIZONTAL);
		}
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					// 解码bitmap对象
					outputStream = new ByteArrayOutputStream();
					// PNG is lossless, so the decoder reads a full-fidelity copy; Android ignores
					// the quality value for PNG.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
					inputStream = new ByteArrayInputStream(outputStream.toByteArray());
					regionDecoder = BitmapRegionDecoder.newInstance(inputStream, false);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// 按 1024 像素把图片切成若干段,记录每段的分界位置
				final ArrayList<Integer> dividers = new ArrayList<>();
				pendingDividers = dividers;
				if (isVertical) {
					// n is the ceiling of imageHeight / 1024, that is, the number of segments.
					int n = imageHeight % 1024 == 0 ? (imageHeight / 1024) : (imageHeight / 1024 + 1);
					for (int i = 0; i <= n; i++) {
						// Worked case: height 2500 gives n 3 and boundaries 0, 1024, 2048, 2500;
						// height 2048 gives n 2 and boundaries 0, 1024, 2048, and this branch is
						// never taken.
						if (i == n && (i * 1024 > imageHeight)) {
							// The expression reduces to imageHeight, so the last boundary is the
							// image edge.
							dividers.add((i - 1) * 1024 + imageHeight - (i - 1) * 1024);
						} else {
							dividers.add(i * 1024);
						}
					}
					// n rows are inserted, one fewer than the number of boundaries.
					postInserted(n);
				} else {
					int n = imageWidth % 1024 == 0 ? (imageWidth / 1024) : (imageWidth / 1024 + 1);
					for (int i = 0; i <= n; i++) {
						if (i == n && (i * 1024 > imageWidth)) {
							// The horizontal case does the same along the width; for example,
							// width 3000 gives 0, 1024, 2048, 3000.
							dividers.add(imageWidth);
						} else {
							dividers.add(i * 1024);
						}
					}
					postInserted(n);
				}
			}
		}.start();
	}

	/**
	 * Reads pendingDividers before posting, then on the main looper appends the boundaries,
	 * announces n rows from position 0 and notifies the listener.
	 */
	private void postInserted(final int n) {
		Looper looper = context.getMainLooper();
		final ArrayList<Integer> dividers = pendingDividers;
		new Handler(looper).post(new Runnable() {
			@Override
			public void run() {
				imageDividers.addAll(dividers);
				adapter.notifyItemRangeInserted(0, n);
				if (loadedListener != null) {
					loadedListener.onLoaded();
				}
			}
		});
	}

	private final class ImageAdapter extends RecyclerView.Adapter {

	    @Override
	    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
	        return createHolder(viewGroup, type);
	    }

	    @Override
	    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
	        bindViewHolder((ImageViewHolder) hold, position);
	    }

	    @Override
	    public int getItemCount() {
            // One row for each pair of neighbouring boundaries; four boundaries give three rows.
            return imageDividers.size() - 1;
        }

		public ImageViewHolder createHolder(ViewGroup viewGroup, int type) {
			ImageView imageView = new ImageView(context);
			if (isVertical) {
				// Vertical strips fill the width and get their height in bindRegion; horizontal
				// strips fill the height and get their width there.
				imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			} else {
				imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
			return new ImageViewHolder(imageView);
		}

		public void bindViewHolder(ImageViewHolder bigImageViewHolder, int i) {
			bigImageViewHolder.bindRegion(imageDividers.get(i), imageDividers.get(i + 1));
		}
	}

	private final class ImageViewHolder extends RecyclerView.ViewHolder {
		private ImageView imageView;

		public ImageViewHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView;
			// The click listener is read when a holder is created, so it reaches only rows created
			// after it was set.
			if (clickListener != null) {
				imageView.setOnClickListener(clickListener);
			}
		}

		public void bindRegion(int start, int end) {
			// With no decoder the row is left undrawn.
			if (regionDecoder != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// RGB_565 uses two bytes per pixel instead of four and drops transparency.
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				if (isVertical) {
					// Scales the strip so the full width spans screenSize; for example, width
					// 1080, screenSize 720 and a 1024-pixel strip give 720 * 1024 / 1080 = 682.
					imageView.getLayoutParams().height = (screenSize * (end - start)) / imageWidth;
					imageView.requestLayout();
					try {
						// Decodes a full-width band from start to end on the main thread during
						// binding; if decoding fails, the row keeps its previous background.
						Bitmap bm = regionDecoder.decodeRegion(new Rect(0, start, imageWidth, end), options);
						imageView.setBackgroundDrawable(new BitmapDrawable(bm));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Same scaling for horizontal strips, based on the image height.
					imageView.getLayoutParams().width = (screenSize * (end - start)) / imageHeight;
					imageView.requestLayout();
					try {
						Bitmap bm = regionDecoder.decodeRegion(new Rect(start, 0, end, imageHeight), options);
						imageView.setBackgroundDrawable(new BitmapDrawable(bm));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Called on the main thread once the segment rows have been inserted.
	 */
	public interface OnLoadedListener {
		void onLoaded();
	}

	/**
	 * An empty class with a private constructor; its only instance is the static Companion field.
	 */
	public static final class Companion {
		private Companion() {
		}
	}

}
