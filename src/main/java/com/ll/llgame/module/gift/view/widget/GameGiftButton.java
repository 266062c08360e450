package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ll.llgame.R;

/**
 * The button of a gift row. Its word and colour follow the gift's state: 1 get, 2 copy the
 * code, 3 none left, 4 search a used code (淘号), 5 expired. A tap tells the
 * {@link OnClickCallBack} which state it was in.
 */
public class GameGiftButton extends AppCompatTextView {
    public static final int STATE_GET = 1;
    public static final int STATE_COPY = 2;
    public static final int STATE_NONE_LEFT = 3;
    public static final int STATE_TAO_HAO = 4;
    public static final int STATE_OUT_OF_DATE = 5;

    /** What a tap was on. */
    public static class ClickInfo {
        public final int state;

        public ClickInfo(int state) {
            this.state = state;
        }
    }

    /** The button's part of a gift row model. */
    public static class GiftButtonInfo {
        public int state;
    }

    public interface OnClickCallBack {
        void onClick(ClickInfo info);
    }

    private int state = STATE_GET;
    private OnClickCallBack onClickCallBack;

    public GameGiftButton(Context context) {
        this(context, null);
    }

    public GameGiftButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameGiftButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setOnClickListener(v -> {
            if (onClickCallBack != null) {
                onClickCallBack.onClick(new ClickInfo(state));
            }
        });
        setDisplay(state);
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.onClickCallBack = callBack;
    }

    /** Sets the gift's state (one of the STATE_ values) and shows it. */
    public void setState(int state) {
        this.state = state;
        setDisplay(state);
    }

    /** Shows one state: its word, its colours. Subclasses restyle it. */
    protected void setDisplay(int state) {
        int text;
        int background;
        int color = R.color.widgets_white;
        switch (state) {
            case STATE_GET:
                text = R.string.widgets_gift_get;
                background = R.drawable.widgets_download_bg_download;
                break;
            case STATE_COPY:
                text = R.string.widgets_gift_copy;
                background = R.drawable.widgets_download_bg_open;
                break;
            case STATE_NONE_LEFT:
                text = R.string.widgets_gift_none_left;
                background = R.drawable.widgets_download_bg_disabled;
                color = R.color.widgets_text_gray;
                break;
            case STATE_TAO_HAO:
                text = R.string.widgets_gift_tao_hao;
                background = R.drawable.widgets_download_bg_install;
                break;
            case STATE_OUT_OF_DATE:
            default:
                text = R.string.widgets_gift_out_of_date;
                background = R.drawable.widgets_download_bg_disabled;
                color = R.color.widgets_text_gray;
                break;
        }
        setText(text);
        setTextColor(getResources().getColor(color));
        setBackgroundResource(background);
    }

    /**
     * The state of a gift: its code once got (copy), out of date after its end time, none left when
     * nothing remains, else get.
     */
    public void setGiftInfo(com.proto.data.GiftProto.GiftInfo giftInfo) {
        if (giftInfo.getCode() != null && !giftInfo.getCode().isEmpty()) {
            setState(STATE_COPY);
        } else if (giftInfo.getEndTime() > 0 && giftInfo.getEndTime() * 1000L < System.currentTimeMillis()) {
            setState(STATE_OUT_OF_DATE);
        } else if (giftInfo.getTotal() > 0 && giftInfo.getRemain() <= 0) {
            setState(STATE_NONE_LEFT);
        } else {
            setState(STATE_GET);
        }
    }

    public int getState() {
        return state;
    }
}
