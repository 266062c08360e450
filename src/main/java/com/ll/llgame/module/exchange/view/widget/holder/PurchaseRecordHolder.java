/*
 * Renders one purchase-order row: time, game name, server, price, an optional remark and an icon,
 * then a layout chosen from the order status code. Each bind first hides every action area and
 * cancels this row's countdown, so state from a recycled row does not carry over. Status 1 shows
 * detail and comment buttons. Status 2 shows the pay area with a countdown that switches the row
 * to the failed layout at expiry. Statuses 3 and 4 show the failed layout with a grayed icon, and
 * 0 or any other value shows no state label. Icons load asynchronously, and a sequence number
 * drops callbacks from earlier binds.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageUtil;
import com.veltevio.basic_lib.util.glide.ImageLoader2;
import com.veltevio.basic_lib.util.glide.LoadCallback;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.PurchaseRecordData;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.util.MoneyFormat;
import com.ll.llgame.view.widget.PriceTextView;
import com.net.proto.AccountProto2.AccountDetailRequest;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.ServerTimeUtils;
import com.xxlib.utils.StringUtils2;
import com.xxlib.utils.TimeUtils;
import com.xxlib.utils.BitmapUtils;

public class PurchaseRecordHolder extends d_2<PurchaseRecordData> {

    private TextView tvOrderTime;
    private TextView tvOrderState;
    private CommonImageView icon;
    private TextView tvGameName;
    private TextView tvServerName;
    private PriceTextView ptvPrice;
    private TextView tvDetailBtn;
    private TextView tvCommentBtn;
    private TextView tvRemark;

    private LinearLayout extendView;
    private RelativeLayout payView;
    private TextView tvCountDown;
    private TextView tvCancelBtn;
    private TextView tvPayBtn;

    /**
     * Status that showIcon uses to decide on graying; it is set on each bind and forced to 3 or 4
     * by bindFailState.
     */
    private int orderStatus = 0;

    /**
     * Per-row timer, unlike the static remaining-time field below, which all rows share.
     */
    private CountDownTimer countDownTimer;
    private static long countDownMillis;
    /**
     * Incremented on each icon request; only the callback whose number matches the latest request
     * may draw.
     */
    private int iconLoadSeq;

    public PurchaseRecordHolder(View itemView) {
        super(itemView);

        tvOrderTime = itemView.findViewById(R.id.purchase_record_item_order_time);
        tvOrderState = itemView.findViewById(R.id.purchase_record_item_order_state);
        icon = itemView.findViewById(R.id.purchase_record_item_icon);
        tvGameName = itemView.findViewById(R.id.purchase_record_item_game_name);
        tvServerName = itemView.findViewById(R.id.purchase_record_item_server_name);
        ptvPrice = itemView.findViewById(R.id.purchase_record_item_price);
        tvDetailBtn = itemView.findViewById(R.id.purchase_record_item_btn_detail);
        tvCommentBtn = itemView.findViewById(R.id.purchase_record_item_btn_comment);
        tvRemark = itemView.findViewById(R.id.purchase_record_item_tv_remark);
        tvCountDown = itemView.findViewById(R.id.purchase_record_item_count_down_time);
        tvCancelBtn = itemView.findViewById(R.id.purchase_record_item_btn_cancel);
        tvPayBtn = itemView.findViewById(R.id.purchase_record_item_btn_pay);
        extendView = itemView.findViewById(R.id.purchase_record_item_extend_view);
        payView = itemView.findViewById(R.id.purchase_record_item_pay_view);
    }

    @Override
    public void a(PurchaseRecordData data) {
        super.a(data);
        // 每次重置按钮状态
        hideActionViews();
        // A timer left from the previous bind would keep ticking into this row's views, so it is
        // stopped before anything else.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // With no detail, the row keeps only the reset done above.
        if (data.getDetail() == null) return;
        AccountDetailRequest detail = data.getDetail();

        // Order time arrives in seconds and is scaled to milliseconds.
        tvOrderTime.setText(DateFormatter.format(data.getDetail().getOrderTime() * 1000L));
        tvGameName.setText(detail.getGameInfo().getSoftData().getBase().getAppName());
        tvServerName.setText(StringUtils2.format("区服：%s", detail.getGameInfo().getServerName()));
        ptvPrice.setRMBSymbolSize((int) DensityUtils.dpToPx(s_4.getResources(), 12));
        ptvPrice.setTextColor(f(R.color.exchange_color));
        ptvPrice.setText(s_4.getString(R.string.price_with_rmb_symbol, MoneyFormat.formatPrice(detail.getGameInfo().getPrice(), 2)));

        if (detail.hasRemark()) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(detail.getRemark().getText());
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        // Placeholder shown until loadIcon delivers the thumbnail for the new status.
        icon.setImageDrawable(ImageUtil.getDefaultIcon());

        bindStatus(detail);
    }

    private void bindStatus(AccountDetailRequest detail) {
        // Stored before the layout is chosen, so that showIcon, which runs later in a callback,
        // sees the status of this bind.
        orderStatus = detail.getOrderStatus();
        tvOrderState.setVisibility(View.VISIBLE);
        switch (detail.getOrderStatus()) {
            case 0:
                bindNoneState(detail);
                break;
            case 1: // 交易成功
                bindFinishState(detail);
                break;
            case 2: // 支付中
                bindPayState(detail);
                break;
            case 3: // 交易失败
                bindFailState(detail);
                break;
            case 4:
                bindFailState(detail);
                break;
            default:
                bindNoneState(detail);
                break;
        }
    }

    private void loadIcon(String url) {
        // With two binds in a row, the first request holds 1 and the second holds 2; if the first
        // callback arrives late, 1 differs from 2 and its bitmap is dropped.
        final int seq = ++iconLoadSeq;
        ImageLoader2.getInstance().load(url, new LoadCallback() {
            @Override
            public void onFinish(Bitmap bitmap) {
                if (seq == iconLoadSeq) {
                    showIcon(bitmap);
                }
            }
        });
    }

    private void showIcon(Bitmap bitmap) {
        // A null bitmap leaves the placeholder in place.
        if (bitmap == null) return;

        // Failed orders get a gray bitmap and an alpha of 0.8.
        if (orderStatus == 3 || orderStatus == 4) {
            bitmap = BitmapUtils.toGray(bitmap);
            icon.setAlpha(0.8f);
        }
        icon.setImageBitmap(bitmap);
    }

    private void hideActionViews() {
        extendView.setVisibility(View.GONE);
        payView.setVisibility(View.GONE);
        tvDetailBtn.setVisibility(View.GONE);
        tvCommentBtn.setVisibility(View.GONE);
    }

    private void bindNoneState(AccountDetailRequest detail) {
        tvOrderState.setText(e(R.string.buy_item_state_none));
        // Status 0 and unknown statuses hide the label altogether.
        tvOrderState.setVisibility(View.GONE);

        loadIcon(detail.getGameInfo().getSoftData().getBase().getThumbnail().getUrl());
    }

    private void bindFinishState(AccountDetailRequest detail) {
        tvOrderState.setText(e(R.string.buy_item_state_finish));

        extendView.setVisibility(View.VISIBLE);
        tvDetailBtn.setVisibility(View.VISIBLE);
        tvCommentBtn.setVisibility(View.VISIBLE);
        // Comment state 1 marks an order that has already been reviewed; any other value offers
        // the feedback button.
        if (detail.getCommentState() == 1) {
            tvCommentBtn.setText("已评价");
        } else {
            tvCommentBtn.setText("评价反馈");
        }

        tvOrderState.setTextColor(f(R.color.exchange_color));
        ptvPrice.setTextColor(f(R.color.exchange_color));
        tvGameName.setTextColor(f(R.color.font_gray_666));

        loadIcon(detail.getGameInfo().getSoftData().getBase().getThumbnail().getUrl());

        // Both button ids are passed to c after the buttons are made visible.
        c(tvDetailBtn.getId());
        c(tvCommentBtn.getId());
    }

    private void bindFailState(final AccountDetailRequest detail) {
        // Also called when a pending order expires, so the pay area shown by bindPayState must be
        // hidden here.
        hideActionViews();

        // Any status other than 3 or 4, such as 2 from an expired countdown, is recorded as 3 so
        // that the icon reloaded below is grayed.
        if (orderStatus != 3 && orderStatus != 4) {
            orderStatus = 3;
        }
        tvOrderState.setText(e(R.string.buy_item_state_fail));

        tvOrderState.setTextColor(f(R.color.font_gray_999));
        ptvPrice.setTextColor(f(R.color.font_gray_999));
        tvGameName.setTextColor(f(R.color.font_gray_666));

        loadIcon(detail.getGameInfo().getSoftData().getBase().getThumbnail().getUrl());
    }

    private void bindPayState(final AccountDetailRequest detail) {
        tvOrderState.setText(e(R.string.buy_item_state_pay));

        extendView.setVisibility(View.VISIBLE);
        payView.setVisibility(View.VISIBLE);

        tvOrderState.setTextColor(f(R.color.exchange_color));
        ptvPrice.setTextColor(f(R.color.exchange_color));
        tvGameName.setTextColor(f(R.color.common_black));

        loadIcon(detail.getGameInfo().getSoftData().getBase().getThumbnail().getUrl());

        startPayCountDown(detail);

        c(tvPayBtn.getId());
        c(tvCancelBtn.getId());
    }

    private void startPayCountDown(final AccountDetailRequest detail) {
        // Expire time is in seconds; the remaining time is measured against the server clock, and
        // the result goes into a static field shared by all rows.
        countDownMillis = detail.getExpireTime() * 1000L - ServerTimeUtils.now();
        // Zero or negative remaining time switches to the failed layout immediately, with no
        // timer.
        if (countDownMillis > 0) {
            countDownTimer = new CountDownTimer(countDownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvCountDown != null) {
                        String time = TimeUtils.format(millisUntilFinished);
                        tvCountDown.setText(StringUtils2.fromHtml(s_4.getString(R.string.buy_list_time_format, time)));
                    } else {
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // At expiry the row turns into the failed layout without a new bind.
                    bindFailState(detail);
                }
            };

            countDownTimer.start();
        } else {
            bindFailState(detail);
        }
    }
}
