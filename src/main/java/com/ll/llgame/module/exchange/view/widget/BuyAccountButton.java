/*
 * Composite button for an account order with looks chosen by an int state. State 1, or any value
 * other than 2 and 4, is "buy" with a live countdown to expireTime; 2 is "got" and disabled; 4 is
 * "expired" and still clickable. Clicks on the inner buy view go to an optional ClickCallback. The
 * countdown reads server time and posts an OrderEvent when the time is already up, or when the
 * timer finishes while its text is shown. setExpireTime must come before setBtnState for the
 * countdown to use the new time.
 */
package com.ll.llgame.module.exchange.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.common.model.GameModels;
import com.xxlib.utils.FormatUtils;
import com.xxlib.utils.ServerTimeUtils;
import com.xxlib.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

public class BuyAccountButton extends FrameLayout implements View.OnClickListener {
    private TextView buyButton;
    private TextView countDownText;
    private View buyView;
    /**
     * Starts at 1, but no look is applied until setBtnState is called.
     */
    private int btnState = 1;
    private Context context;
    /**
     * 0 means no deadline, and startCountDown then does nothing.
     */
    private long expireTime = 0;
    /**
     * Static, so every instance shares it: a new countdown replaces the reference, and
     * cancelCountDown stops only the most recently started timer.
     */
    private static CountDownTimer countDownTimer;
    private ClickCallback clickCallback;

    public interface ClickCallback {
        void onClick();
    }

    public BuyAccountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the layout root's layout_ attributes; addView then
        // gives it default params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.buy_account_button, null);
        addView(view);
        this.buyButton = view.findViewById(R.id.buy_account_btn);
        this.countDownText = view.findViewById(R.id.buy_account_count_down_text);
        this.buyView = view.findViewById(R.id.buy_account_view);
    }

    public void setExpireTime(long time) {
        this.expireTime = time;
    }

    public void setBtnState(int state) {
        this.btnState = state;
        switch (this.btnState) {
            case 4:
                showExpiredState();
                return;
            case 2:
                showGotState();
                return;
            case 1:
                showBuyState();
                return;
            default:
                showBuyState();
                return;
        }
    }

    public int getBtnState() {
        return this.btnState;
    }

    private void showBuyState() {
        this.buyButton.setText(this.context.getString(R.string.order_detail_btn_buy));
        this.buyView.setEnabled(true);
        this.buyView.setClickable(true);
        this.buyView.setOnClickListener(this);
        startCountDown();
    }

    private void showGotState() {
        this.buyButton.setText(this.context.getString(R.string.order_detail_btn_got));
        this.countDownText.setVisibility(View.GONE);
        // Disabled rather than unlistened: a listener set by an earlier buy state stays attached
        // but cannot fire.
        this.buyView.setEnabled(false);
        this.buyView.setClickable(false);
    }

    private void showExpiredState() {
        this.countDownText.setVisibility(View.GONE);
        this.buyButton.setText(this.context.getString(R.string.order_detail_btn_expired));
        this.buyView.setEnabled(true);
        this.buyView.setClickable(true);
        this.buyView.setOnClickListener(this);
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void startCountDown() {
        if (this.expireTime != 0) {
            this.countDownText.setVisibility(View.VISIBLE);
            // Remaining milliseconds: for example, expireTime 1,060,000 minus server time
            // 1,000,000 gives 60,000, which ticks once a second for about a minute; zero or less
            // skips the timer and posts the event at once.
            long millisInFuture = this.expireTime - ServerTimeUtils.getServerTime();
            if (millisInFuture > 0) {
                countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                    @Override
                    public void onTick(long remain) {
                        if (BuyAccountButton.this.countDownText != null) {
                            BuyAccountButton.this.countDownText.setText(FormatUtils.format(BuyAccountButton.this.context.getString(R.string.order_detail_time_format), new Object[]{TimeUtils.formatDuration(remain)}));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The got and expired looks hide this text, so a timer that runs out after
                        // the state has changed posts no event.
                        if (BuyAccountButton.this.countDownText != null && BuyAccountButton.this.countDownText.isShown()) {
                            BuyAccountButton.this.countDownText.setText(FormatUtils.format(BuyAccountButton.this.context.getString(R.string.order_detail_time_format), new Object[]{BuyAccountButton.this.context.getString(R.string.account_pay_failed)}));
                            EventBus.getDefault().post(new GameModels.OrderEvent());
                        }
                    }
                };
                countDownTimer.start();
                return;
            }
            EventBus.getDefault().post(new GameModels.OrderEvent());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the inner buy view has this listener, so other ids fall through.
        switch (v.getId()) {
            case R.id.buy_account_view:
                if (this.clickCallback != null) {
                    this.clickCallback.onClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void setClickCallback(ClickCallback callback) {
        this.clickCallback = callback;
    }

    /**
     * After clearing, clicks in the buy and expired looks are ignored.
     */
    public void clearClickCallback() {
        if (this.clickCallback != null) {
            this.clickCallback = null;
        }
    }
}
