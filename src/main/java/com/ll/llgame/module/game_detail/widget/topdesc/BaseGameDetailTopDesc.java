/*
 * Builds the header block of a game detail page: the icon, name, rank badge, category and size
 * line, reservation or wish count, and a row of coloured labels. setSoftData fills the views that
 * need no measuring. It then registers a one-shot pre-draw listener, which caps the title width
 * and fits labels into the remaining row space once real widths are known. Subclasses supply an
 * optional right-side layout through getRightLabelLayoutId. They also fill their own parts in
 * bindSoftData. The fields softData and viewDiscount are set in setSoftData and read later by the
 * listener and the rank click handler.
 */
package com.ll.llgame.module.game_detail.widget.topdesc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.util.ImageOptionsUtil;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.binding.GameDetailTopDescBinding;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.game_detail.widget.GameDetailContract;
import com.proto.data.SoftProto;
import com.game.proto.GameProto;
import com.game.proto.GameProto2;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.FormatUtils;
import com.xxlib.utils.ViewUtils;
import com.xxlib.utils.color.ColorUtils;

import java.util.List;

/**
 * Abstract header view that also serves as a game-detail SoftInfoItem by returning itself from
 * getView.
 */
public abstract class BaseGameDetailTopDesc extends FrameLayout implements GameDetailContract.SoftInfoItem {

	private GameDetailTopDescBinding binding;
	private Context mContext;
	private GameProto2.FuzzyData softData;
	private Paint paint;
	/**
	 * Stays null unless setSoftData inflates the stub; the pre-draw pass counts null as zero
	 * width.
	 */
	private View viewDiscount;

	public BaseGameDetailTopDesc(Context context) {
		super(context);
		binding = GameDetailTopDescBinding.inflate(LayoutInflater.from(context), this, true);
		mContext = context;
		paint = new Paint();
		paint.setTextSize(DensityUtils.dp2pxFloat(AppContext.getApplication().getResources(), 10));
	}

	protected final GameDetailTopDescBinding getBinding() {
		return binding;
	}

	protected final void setBinding(GameDetailTopDescBinding binding) {
		this.binding = binding;
	}

	protected final Context getMContext() {
		return mContext;
	}

	protected final void setMContext(Context mContext) {
		this.mContext = mContext;
	}

	protected final View getViewDiscount() {
		return viewDiscount;
	}

	protected final void setViewDiscount(View viewDiscount) {
		this.viewDiscount = viewDiscount;
	}

	@Override
	public void setHost(GameDetailContract.GameDetailHost gameDetailHost) {
		// Delegates to the interface's DefaultImpls, so this class keeps no host reference of its
		// own.
		GameDetailContract.SoftInfoItem.DefaultImpls.setHost(this, gameDetailHost);
	}

	@Override
	public void setSoftDataEx(GameProto2.SoftDataEx softExtra) {

	}

	/**
	 * 获取ViewItem的布局参数
	 */
	@Override
	public LinearLayout.LayoutParams getViewLayoutParams() {
		// Full width, content height, with a 15dp gap below before the next item in the parent
		// LinearLayout.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.bottomMargin = DensityUtils.dp2px(this.getContext(), (float) 15);
		return layoutParams;
	}

	@Override
	public View getView() {
		return this;
	}

	protected final GameProto2.FuzzyData getSoftData() {
		return softData;
	}

	/**
	 * Called by setSoftData only when the reservation/wish count is hidden: either reservation
	 * info is absent or its state is not 1, 2 or 3.
	 */
	public abstract void bindSoftData(GameProto2.FuzzyData softData);

	/**
	 * A value above zero selects a layout to inflate into the discount stub; zero or less leaves
	 * the stub alone.
	 */
	public abstract int getRightLabelLayoutId();

	private TextView createCategoryView(GameProto2.Label label) {
		TextView categoryView = new TextView(mContext);
		categoryView
				.setTextColor(ColorUtils.parseColor(label.getFontColor(), mContext.getResources().getColor(R.color.font_gray_999)));
		categoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2pxFloat(mContext, 10));
		categoryView.setSingleLine();
		categoryView.setGravity(Gravity.CENTER);
		categoryView.setPadding(DensityUtils.dp2px(mContext, 2), 0, DensityUtils.dp2px(mContext, 2), 0);
		categoryView.setEllipsize(TextUtils.TruncateAt.END);
		categoryView.setText(label.getName());
		GradientDrawable gradientDrawable = new GradientDrawable();
		// Background colour comes from the label too, with #f2f2f2 as the default, on a 2dp
		// rounded rectangle.
		gradientDrawable.setColor(ColorUtils.parseColor(label.getBgColor(), Color.parseColor("#f2f2f2")));
		gradientDrawable.setCornerRadius(DensityUtils.dp2pxFloat(mContext, 2));
		categoryView.setBackground(gradientDrawable);
		return categoryView;
	}


	/**
	 * Fallback content for the label row when the data has no labels: a single-line, ellipsized
	 * summary in gray 666.
	 */
	private TextView createSoftView(GameProto2.FuzzyData softData) {
		TextView viewSoftName = new TextView(mContext);
		viewSoftName.setTextColor(mContext.getResources().getColor(R.color.font_gray_666));
		viewSoftName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2pxFloat(mContext, 11));
		viewSoftName.setSingleLine();
		viewSoftName.setEllipsize(TextUtils.TruncateAt.END);
		viewSoftName.setText(softData.getBase().getSummary());
		viewSoftName.setSingleLine(true);
		return viewSoftName;
	}

	@Override
	public void setSoftData(GameProto2.FuzzyData softData) {
		// A ViewStub can be inflated only once, so with a positive id this method expects a single
		// call per instance.
		if (getRightLabelLayoutId() > 0) {
			ViewStub viewStub = binding.stubDiscount;
			viewStub.setLayoutResource(getRightLabelLayoutId());
			this.viewDiscount = viewStub.inflate();
		}

		this.softData = softData;
		// Despite its name, titleStr holds the thumbnail URL used for the icon, not the title.
		String titleStr = this.softData.getBase().getThumbnail().getUrl();
		String name = this.softData.getBase().getAppName();
		StringBuilder apkSizeAndCategoryBuilder = new StringBuilder();
		// Only the first category is shown, even when several are present.
		if (this.softData.getCategorysCount() > 0) {
			GameProto2.Category firstCategory = this.softData.getCategorys(0);
			apkSizeAndCategoryBuilder.append(firstCategory.getName());
		}


		// The size prefers the speed-up package over the regular package. The bullet is added only
		// when a category name already precedes it. For example, category "RPG" with only a
		// regular package size gives "RPG•" followed by the formatted size.
		if (this.softData.getBase().getPackageFile().getSize() > 0L || this.softData.getBase().getSpeedUpPackageFile().getSize() > 0L) {
			if (!TextUtils.isEmpty(apkSizeAndCategoryBuilder)) {
				apkSizeAndCategoryBuilder.append("•");
			}

			if (this.softData.getBase().getSpeedUpPackageFile().getSize() > 0L) {
				apkSizeAndCategoryBuilder
						.append(FormatUtils.format(this.softData.getBase().getSpeedUpPackageFile().getSize(), 2));
			} else if (this.softData.getBase().getPackageFile().getSize() > 0L) {
				apkSizeAndCategoryBuilder
						.append(FormatUtils.format(this.softData.getBase().getPackageFile().getSize(), 2));
			}
		}

		final List<GameProto2.Label> category = this.softData.getLabelsList();
		binding.gameDetailTopDescIcon.setImage(titleStr, ImageOptionsUtil.getDefault());
		// The handler reads getSoftData() at click time. It opens the board history for the board
		// id, then sends stat event 101736 with the app and package names. It is attached even
		// when the badge ends up hidden.
		binding.gameDetailRanking.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				GameProto2.GameBoardInfo gameBoardInfo = BaseGameDetailTopDesc.this.getSoftData().getGameBoardInfo();
				ViewJumpManager.openGameBoardHistoryDetail(gameBoardInfo.getBoardId());
				StatManager.EventBuilder event = StatManager.getInstance().newEvent();
				SoftProto.SoftBase appBase = BaseGameDetailTopDesc.this.getSoftData().getBase();
				StatManager.EventBuilder eventWithName = event.put("appName", appBase.getAppName());
				SoftProto.SoftBase pkgBase = BaseGameDetailTopDesc.this.getSoftData().getBase();
				eventWithName.put("pkgName", pkgBase.getPackageName()).send(101736);
			}
		});

		// The badge appears only for ranks 1 through 10; rank 0, 11 or above, or missing board
		// info hides it.
		if (this.softData.hasGameBoardInfo()
				&& this.softData.getGameBoardInfo().getRank() > 0
				&& this.softData.getGameBoardInfo().getRank() <= 10) {
			TextView ranking = binding.gameDetailRanking;
			ranking.setText((CharSequence) String.valueOf(this.softData.getGameBoardInfo().getRank()));
			ranking.setVisibility(View.VISIBLE);
		} else {
			TextView ranking = binding.gameDetailRanking;
			ranking.setVisibility(View.GONE);
		}

		TextView title = binding.gameDetailTopDescTitle;
		title.setText((CharSequence) name);
		TextView categoryText = binding.gameDetailTopDescApkSizeAndCategory;
		categoryText.setText((CharSequence) apkSizeAndCategoryBuilder.toString());
		LinearLayout countLayout;
		TextView countTextView,stateTextView;
		if (this.softData.hasReservationInfo()) {
			countLayout = binding.gameDetailReservationOrWishCountLayout;
			countLayout.setVisibility(View.VISIBLE);
			countTextView = binding.gameDetailReservationOrWishCount;
			// The count is formatted with FormatUtils using 1 as the second argument.
			countTextView.setText((CharSequence) FormatUtils.format(this.softData.getReservationInfo().getCount(), 1));
			// State 1 shows the reserved text, and states 2 and 3 both show the wish text. In
			// these three cases bindSoftData is not called.
			if (this.softData.getReservationInfo().getState() == 1) {
				stateTextView = binding.gameDetailReservationOrWishState;
				stateTextView.setText((CharSequence) this.mContext.getString(R.string.common_had_reservation));
			} else if (this.softData.getReservationInfo().getState() == 2) {
				stateTextView = binding.gameDetailReservationOrWishState;
				stateTextView.setText((CharSequence) this.mContext.getString(R.string.already_wish));
			} else if (this.softData.getReservationInfo().getState() == 3) {
				stateTextView = binding.gameDetailReservationOrWishState;
				stateTextView.setText((CharSequence) this.mContext.getString(R.string.already_wish));
			} else {
				binding.gameDetailReservationOrWishCountLayout.setVisibility(View.GONE);
				bindSoftData(softData);
			}
		} else {
			countLayout = binding.gameDetailReservationOrWishCountLayout;
			countLayout.setVisibility(View.GONE);
			bindSoftData(softData);
		}

		// Once laid out, limit the title width and fill the category row with as many labels as fit
		TextView titleView = binding.gameDetailTopDescTitle;
		// Widths are zero before layout, so sizing waits until the first pre-draw, when the views
		// have been measured.
		titleView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				int total = DensityUtils.getScreenWidth();
				CommonImageView icon = getBinding().gameDetailTopDescIcon;
				int iconWidth = icon.getWidth();
				int rankWidth = getBinding().gameDetailRanking.getWidth();
				int discount;
				if (getViewDiscount() == null) {
					discount = 0;
				} else {
					View viewDiscount = getViewDiscount();
					discount = viewDiscount.getWidth();
				}


				LinearLayout countLayout = getBinding().gameDetailReservationOrWishCountLayout;
				int countWidth = countLayout.getWidth();
				int paddingNum = DensityUtils.dp2px(getMContext(), (float) 62);
				TextView title = getBinding().gameDetailTopDescTitle;
				// The title gets the screen width minus the icon, rank badge, right view, count
				// layout and 62dp of padding. For example, 1080 - 180 - 0 - 0 - 200 - 186 (62dp at
				// 3x density) = 514px.
				title.setMaxWidth(total - iconWidth - discount - countWidth - paddingNum - rankWidth);


				// Clears the row before it is refilled from the label list.
				getBinding().layoutGameDetailTopDescCategory.removeAllViews();
				LinearLayout categoryLayout = getBinding().layoutGameDetailTopDescCategory;
				// The right view and count widths are subtracted from the row's measured width, so
				// labels do not run under them.
				int remainWidth = categoryLayout.getMeasuredWidth() - discount - countWidth;
				if (category.size() > 0) {
					// Labels are filled greedily, in order. A label with an empty name is skipped
					// and uses no space. The first label that does not fit stops the loop, so
					// shorter later labels are not tried. With 300px left and labels of 120, 120
					// and 100, the first two fit, leaving 60, and the third stops the loop.
					for (GameProto2.Label label : category) {
						if (TextUtils.isEmpty(label.getName())) {
							continue;
						}

						View view = createCategoryView(label);
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.rightMargin = DensityUtils.dp2px(getMContext(), 5.0f);
						// The fit check includes the 5dp right margin, so spacing is budgeted
						// along with the text.
						int dstWidth = ViewUtils.measureWidth(view) + layoutParams.rightMargin;
						if (dstWidth <= remainWidth) {
							getBinding().layoutGameDetailTopDescCategory.addView(view, layoutParams);
							remainWidth -= dstWidth;
							continue;
						}
						break;
					}
				} else {
					// The summary view is given the whole remaining width, so long text ellipsizes
					// at the row's end.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(remainWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
					categoryLayout = getBinding().layoutGameDetailTopDescCategory;
					View view = createSoftView(getSoftData());
					categoryLayout.addView(view, layoutParams);
				}


				TextView title2 = getBinding().gameDetailTopDescTitle;
				ViewTreeObserver observer = title2.getViewTreeObserver();
				// The listener removes itself so this sizing runs once. Returning true lets the
				// current frame draw.
				observer.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) this);
				return true;
			}
		});

	}
}
