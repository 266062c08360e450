/*
 * Builds a 48dp white bar entirely in code, as a FrameLayout that stacks its children by gravity.
 * It holds a back button at the start, a centred title, and one end slot shared by a text button
 * and an icon button, where showing one hides the other. A second end icon is created only on
 * first use and sits one button width further in. Ids are assigned to the fixed children so
 * layouts and screens can find them.
 */
package com.ll.llgame.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.llgame.R;

/**
 * The app's title bar: a back button on the left (finishes the activity unless a listener is
 * set), a title in the middle (android:text in a layout, or setTitle), and an optional text or
 * icon button on the right.
 */
public class GPGameTitleBar extends FrameLayout {
    private final ImageView leftImage;
    private final TextView midTitle;
    private final TextView rightText;
    private final ImageView rightImage;
    private ImageView rightImageTwo;

    public GPGameTitleBar(Context context) {
        this(context, null);
    }

    public GPGameTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One height is used both for the bar and for the square image buttons, so each icon gets
        // a 48dp touch area.
        int height = dp(48);
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);

        leftImage = new ImageView(context);
        leftImage.setId(R.id.left_img);
        leftImage.setScaleType(ImageView.ScaleType.CENTER);
        leftImage.setImageResource(R.drawable.icon_black_back);
        // Finishing the activity is only the default; any left-image setter that takes a listener
        // replaces it.
        leftImage.setOnClickListener(v -> finishActivity());
        addView(leftImage, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        midTitle = new TextView(context);
        midTitle.setId(R.id.widgets_title_bar_title);
        midTitle.setTextColor(getResources().getColor(R.color.widgets_text_black));
        midTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        midTitle.setSingleLine(true);
        // Only android:text is read from the layout; the title's other styling is fixed in code.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            midTitle.setText(a.getText(0));
            a.recycle();
        }
        addView(midTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightText = new TextView(context);
        rightText.setId(R.id.widgets_title_bar_right_text);
        rightText.setTextColor(getResources().getColor(R.color.widgets_text_gray));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(dp(15), 0, dp(15), 0);
        rightText.setVisibility(GONE);
        // The text and the icon share the end position, so showRightText and setRightIcon each
        // hide the other to keep the two from overlapping.
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

        rightImage = new ImageView(context);
        rightImage.setId(R.id.widgets_title_bar_right_image);
        rightImage.setScaleType(ImageView.ScaleType.CENTER);
        rightImage.setVisibility(GONE);
        addView(rightImage, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(float value) {
        // The cast truncates: at density 1.5, dp(15) gives 22 rather than 22.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void finishActivity() {
        Context context = getContext();
        // Unwraps theme and other wrappers down to the Activity; when no Activity is found, a tap
        // does nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    // ---- title ----

    public void setTitle(CharSequence title) {
        midTitle.setText(title);
    }

    public void setTitle(int resId) {
        midTitle.setText(resId);
    }

    /** Back to the plain bar: no title, no right text or icon. */
    public void reset() {
        // The title view stays visible with empty text, and the left button is left as it was.
        setTitle("");
        hideRightText();
        hideRightIcon();
        setRightImageTwoVisibility(GONE);
    }

    public TextView getMidTitle() {
        return midTitle;
    }

    // ---- left button ----

    public void setLeftImgOnClickListener(View.OnClickListener listener) {
        // Also shows the button again if hideLeftImage had hidden it.
        leftImage.setVisibility(VISIBLE);
        leftImage.setOnClickListener(listener);
    }

    public void setLeftImgOnClickListener(int resId, View.OnClickListener listener) {
        setLeftImg(resId, listener);
    }

    public void setLeftImg(int resId) {
        leftImage.setVisibility(VISIBLE);
        leftImage.setImageResource(resId);
    }

    public void setLeftImg(int resId, View.OnClickListener listener) {
        setLeftImg(resId);
        leftImage.setOnClickListener(listener);
    }

    /** Same as {@link #setLeftImg(int, View.OnClickListener)}, under the names other callers use. */
    public void setLeftImageButton(int resId, View.OnClickListener listener) {
        setLeftImg(resId, listener);
    }

    public void setLeftImage(int resId, View.OnClickListener listener) {
        setLeftImg(resId, listener);
    }

    public void setLeftIcon(int resId, View.OnClickListener listener) {
        setLeftImg(resId, listener);
    }

    public void setLeftButton(int resId, View.OnClickListener listener) {
        setLeftImg(resId, listener);
    }

    public void setBackIcon(int resId, View.OnClickListener listener) {
        setLeftImg(resId, listener);
    }

    public void hideLeftImage() {
        leftImage.setVisibility(GONE);
    }

    // ---- right text ----

    public void setRightText(CharSequence text) {
        // Every right-text setter goes through here, so each one also hides the right icon.
        rightText.setText(text);
        showRightText();
    }

    public void setRightText(int resId) {
        setRightText(getResources().getText(resId));
    }

    public void setRightText(CharSequence text, View.OnClickListener listener) {
        setRightText(text);
        rightText.setOnClickListener(listener);
    }

    public void setRightTextButton(int resId, View.OnClickListener listener) {
        // Loads the resource as text, so any styling in the string resource is kept.
        setRightText(getResources().getText(resId), listener);
    }

    public void setRightTextOnClickListener(View.OnClickListener listener) {
        // Only sets the listener; the text stays hidden until a right-text setter or showRightText
        // is called.
        rightText.setOnClickListener(listener);
    }

    public void setRightTextOnClickListener(CharSequence text, View.OnClickListener listener) {
        setRightText(text, listener);
    }

    public void showRightText() {
        rightImage.setVisibility(GONE);
        rightText.setVisibility(VISIBLE);
    }

    public void hideRightText() {
        rightText.setVisibility(GONE);
    }

    // ---- right icon ----

    public void setRightIcon(int resId, View.OnClickListener listener) {
        // Hides the right text first, because both share the end slot.
        rightText.setVisibility(GONE);
        rightImage.setVisibility(VISIBLE);
        rightImage.setImageResource(resId);
        rightImage.setOnClickListener(listener);
    }

    public void setRightImage(int resId, View.OnClickListener listener) {
        setRightIcon(resId, listener);
    }

    /** A second right icon, left of the first (e.g. share beside the service icon). */
    public void setRightImageTwo(int resId, View.OnClickListener listener) {
        // Created once and reused by later calls. The end margin of one button width places it
        // just inside the first icon's slot, and unlike the other children it has no id.
        if (rightImageTwo == null) {
            int height = dp(48);
            rightImageTwo = new ImageView(getContext());
            rightImageTwo.setScaleType(ImageView.ScaleType.CENTER);
            LayoutParams lp = new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL);
            lp.setMarginEnd(height);
            addView(rightImageTwo, lp);
        }
        rightImageTwo.setVisibility(VISIBLE);
        rightImageTwo.setImageResource(resId);
        rightImageTwo.setOnClickListener(listener);
    }

    public void setRightImageTwoVisibility(int visibility) {
        // Does nothing before the first setRightImageTwo call, because until then the view does
        // not exist.
        if (rightImageTwo != null) {
            rightImageTwo.setVisibility(visibility);
        }
    }

    /** The second right icon, null until setRightImageTwo. */
    public ImageView getRightImageTwo() {
        return rightImageTwo;
    }

    public void hideRightIcon() {
        // Leaves the second right icon unchanged; reset hides that one separately.
        rightImage.setVisibility(GONE);
    }
}
