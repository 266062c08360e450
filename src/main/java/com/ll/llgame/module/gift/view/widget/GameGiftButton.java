/*
 * setGiftInfo maps a gift to one of five button states, and setDisplay draws each state's text,
 * colour and background. A tap goes first to the install listener when one is set. Otherwise act
 * copies the code in the copy state. In the get state it asks the server for a code; on success it
 * rebinds the gift so the button turns to copy, shows a toast and posts EventBus events for other
 * lists. The click callback then hears the state the tap began in.
 */
package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ll.llgame.R;

/**
 * The button of a gift row. Its word and colour follow the gift's state: 1 get, 2 copy the
 * code, 3 none left, 4 search a used code (淘号), 5 expired. A tap tells the
 * {@link OnClickCallBack} which state it was in.
 */
public class GameGiftButton extends AppCompatTextView {
    /**
     * The values shared by setState, setDisplay and ClickInfo; setDisplay shows any value outside
     * 1 to 5 as expired.
     */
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
        /**
         * A plain holder of a state value for row models; nothing in this class reads it.
         */
        public int state;
    }

    public interface OnClickCallBack {
        void onClick(ClickInfo info);
    }

    /**
     * Starts in the get state, so the button reads as get until setGiftInfo or setState says
     * otherwise.
     */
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
        // An install listener replaces the whole action: act does not run and the callback is not
        // told.
        setOnClickListener(v -> {
            if (clickInstallListener != null) {
                clickInstallListener.onClick(v);
                return;
            }
            act();
            // act only sends the request, so the callback gets the state at tap time. For example,
            // it gets 1 for get, not the copy state that a later success sets.
            if (onClickCallBack != null) {
                onClickCallBack.onClick(new ClickInfo(state));
            }
        });
        // Draws the initial state so the button has text and a background before any gift is
        // bound.
        setDisplay(state);
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.onClickCallBack = callBack;
    }

    /**
     * Null until setGiftInfo runs; act does nothing while it is null.
     */
    private com.proto.data.GiftProto.GiftInfo giftInfo;

    /**
     * Shows a gift: copy once the user has its code, expired past its end time, none left when
     * its total is used up, else get. A tap on get asks the gift centre for a code (GiftRequest
     * sendGiftCode) and posts the gift with its code (GameModels.PayloadRecord) so lists update;
     * a tap on copy copies the code.
     */
    private View.OnClickListener clickInstallListener;

    /** Taken instead of the button's own action while the gift's game is downloading. */
    public void setClickInstallListener(View.OnClickListener listener) {
        this.clickInstallListener = listener;
    }

    /** Starts downloading the gift's game right away (a start that came to download it). */
    public void setDownloadDirectly(com.game.proto.GameProto2.FuzzyData softData) {
        // Hands the soft data straight to the download task manager and leaves the button's state
        // alone.
        com.ll.llgame.biz.download.task.DownloadTaskManager.getInstance().startDownload(softData);
    }

    public void setGiftInfo(com.proto.data.GiftProto.GiftInfo info) {
        // The checks run in order, so a gift the user already got shows copy even when it is also
        // expired or empty.
        this.giftInfo = info;
        int s;
        if (info.getStatus() == com.proto.data.GiftProto.MyGameGiftType.LiuLiuXMyGameGiftType_Got
                || !android.text.TextUtils.isEmpty(info.getCode())) {
            s = STATE_COPY;
        } else if (info.getEndTime() > 0 && info.getEndTime() * 1000L < System.currentTimeMillis()) {
            s = STATE_OUT_OF_DATE;
        } else if (info.getTotal() > 0 && info.getRemain() <= 0) {
            s = STATE_NONE_LEFT;
        } else {
            s = STATE_GET;
        }
        setState(s);
    }

    private void act() {
        // The field is read once, so the request uses the gift bound at tap time.
        final com.proto.data.GiftProto.GiftInfo info = giftInfo;
        if (info == null) {
            return;
        }
        if (state == STATE_COPY) {
            com.xxlib.utils.ClipboardUtil.copyText(getContext(), info.getCode(),
                    getContext().getString(R.string.gp_game_copy_code_to_clipboard), false);
            return;
        }
        // The none-left, used-code and expired states have no action of their own here.
        if (state != STATE_GET) {
            return;
        }
        // A false return means the request was not sent, which gets the no-network toast below.
        boolean sent = com.ll.llgame.network.request.GiftRequest.sendGiftCode(info.getId(), "",
                new com.game.proto.net.RequestCallback() {
            @Override
            public void onSuccess(com.game.proto.net.ApiResponse response) {
                com.GPXX.Proto.LiuLiuXGameGiftData.LiuLiuXGameGiftProto res =
                        (com.GPXX.Proto.LiuLiuXGameGiftData.LiuLiuXGameGiftProto) response.data;
                // A reply with a non-zero code or no items is treated as a failure. It goes to
                // onFailure with the same response, so the server's message, if any, is still
                // shown.
                if (res == null || res.getCode() != 0 || res.getData().getItemsCount() == 0) {
                    onFailure(response);
                    return;
                }
                com.proto.data.GiftProto.GiftInfo got = res.getData().getItems(0);
                // The returned gift now carries a code, so rebinding it moves the button to the
                // copy state.
                setGiftInfo(got);
                com.xxlib.utils.ToastUtils.show(getContext().getString(R.string.wallet_gift_got, got.getCode()));
                com.ll.llgame.module.common.model.GameModels.PayloadRecord event =
                        new com.ll.llgame.module.common.model.GameModels.PayloadRecord();
                event.setPayload(got);
                // Other views learn of the new code through the payload record, and a banner event
                // follows.
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                org.greenrobot.eventbus.EventBus.getDefault().post(new com.ll.llgame.module.common.model.GameModels.BannerEvent());
            }

            @Override
            public void onFailure(com.game.proto.net.ApiResponse response) {
                // On failure the data may be null or of another type, so it is checked before the
                // cast.
                com.GPXX.Proto.LiuLiuXGameGiftData.LiuLiuXGameGiftProto res =
                        response.data instanceof com.GPXX.Proto.LiuLiuXGameGiftData.LiuLiuXGameGiftProto
                                ? (com.GPXX.Proto.LiuLiuXGameGiftData.LiuLiuXGameGiftProto) response.data : null;
                // The server's message wins; an empty or missing one falls back to the generic
                // failure text.
                com.xxlib.utils.ToastUtils.show(res != null && !android.text.TextUtils.isEmpty(res.getMsg())
                        ? res.getMsg() : getContext().getString(R.string.wallet_gift_get_failed));
            }
        });
        if (!sent) {
            com.xxlib.utils.ToastUtils.show(getContext().getString(R.string.load_no_net));
        }
    }

    /** Sets the gift's state (one of the STATE_ values) and shows it. */
    public void setState(int state) {
        // Does not change giftInfo, so a state set here can differ from the bound gift; act
        // follows this state.
        this.state = state;
        setDisplay(state);
    }

    /** Shows one state: its word, its colours. Subclasses restyle it. */
    protected void setDisplay(int state) {
        int text;
        int background;
        // Text is white except for none left and expired, which switch it to gray.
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

    public int getState() {
        return state;
    }
}
