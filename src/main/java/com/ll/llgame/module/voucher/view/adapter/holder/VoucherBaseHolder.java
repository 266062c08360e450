/*
 * Fills one voucher row in a list. bindData first restores default view styles in resetViews, then
 * lets setStatus style the button and status icon from the status code. It then fills the title,
 * price, spending threshold, validity text, applicable games and an expiry hint from the voucher
 * proto. isExclusive, the VIP label in setStatus and onVoucherClick read the voucher through t_3
 * rather than through a parameter. A tap on the voucher layout reports a stat event and opens the
 * voucher detail, passing 1 or 2 depending on whether an app name or package name is set.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.proto.data.VoucherProto;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderVoucherBinding;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.log.Logger;
import com.xxlib.utils.ServerTimeUtils;

import java.util.List;

/**
 * Implements View.OnClickListener so taps on the voucher layout reach onClick; a(...) narrows the
 * generic item type to VoucherData.
 */
public class VoucherBaseHolder extends com.chad.library.a.a.d_2<com.chad.library.a.a.c.c_2> implements View.OnClickListener {
    /**
     * Created once per holder and reused on every rebind, so any view property set in one bind
     * carries into the next unless resetViews or setStatus overwrites it.
     */
    protected HolderVoucherBinding binding;

    public VoucherBaseHolder(View itemView) {
        super(itemView);
        binding = HolderVoucherBinding.bind(itemView);
        c(R.id.tv_holder_voucher_btn_type);
        // Only the voucher layout gets this listener, and onClick reacts only to the id
        // root_voucher_layout.
        binding.voucherLayout.setOnClickListener(this);
        binding.voucherLayout.setShowDivider(true);
    }

    @Override
    public void a(com.chad.library.a.a.c.c_2 data) {
        // Unchecked cast: an item that is not a VoucherData throws ClassCastException here.
        bindData((VoucherData) data);
    }

    public void bindData(VoucherData data) {
        super.a(data);

        // The reset must come before setStatus because some cases touch only part of the views.
        // Case 1 shrinks the button text, and cases 2–5 and the default disable the button.
        // Without the reset, a recycled row would keep that size or disabled state under a status
        // such as 0.
        resetViews();
        setStatus(VoucherData.getStatus(data));

        //标题
        String title = data.getVoucher().getName();

        //代金卷面额
        String money;
        //金额约束
        String minOrderAmount;
        // Status 1 hides the face value behind "?" and takes its threshold text from a string
        // resource; every other status shows the real amounts.
        if (VoucherData.getStatus(data) == 1) {
            //VIP专属代金卷，不显示代金卷面额和约束金额
            money = "?";
            minOrderAmount = e(R.string.voucher_vip_min_order_amount_text);
        } else {
            // The amount is truncated to an int, so 9.9 shows as 9.
            money = (int) data.getVoucher().getAmount() + "";
            // A minimum of zero or less means no threshold. Otherwise the minimum is truncated
            // into the text, e.g. 100.5 becomes 满100元使用.
            if (data.getVoucher().getMinOrderAmount() <= 0.f) {
                minOrderAmount = "无门槛";
            } else {
                minOrderAmount = "满" + (int) data.getVoucher().getMinOrderAmount() + "元使用";
            }
        }

        //代金劵有效期
        String effectTime = DateFormatter.format(data.getVoucher().getBeginTime() * 1000L)
                + "至" + DateFormatter.format(data.getVoucher().getEndTime() * 1000L) + " 有效";
        //剩余有效期
        String remainTime = getExpireText(data);


        StringBuilder builder = new StringBuilder();
        //适用游戏
        List<VoucherProto.ApplicableGame> list = data.getVoucher().getApplicableGameList();
        // An empty list gives only the no-games text, since the loop then adds nothing. Otherwise
        // each name follows the prefix with a trailing space, e.g. games A and B give "适用于A B ".
        if (list.size() <= 0) {
            builder.append("暂无适用游戏");
        } else {
            builder.append("适用于");
        }
        for (int i = 0; i < list.size(); ++i) {
            builder.append(list.get(i).getGameName());
            builder.append(" ");
        }
        String supportGameDesc = builder.toString();

        Logger.log("VoucherHolder", "title : " + title);
        Logger.log("VoucherHolder", "money : " + money);
        Logger.log("VoucherHolder", "minOrderAmount : " + minOrderAmount);
        Logger.log("VoucherHolder", "effectTime : " + effectTime);
        Logger.log("VoucherHolder", "supportGameDesc : " + supportGameDesc);
        Logger.log("VoucherHolder", "remainTime : " + remainTime);

        binding.titleText.setText(title);
        // Length counts only the digits or "?", because the currency symbol is added later by the
        // format string. For example, 1000 gets size 22 while 500 or "?" gets 29.
        if (money.length() >= 4) {
            binding.priceText.setTextSize(22f);
        } else {
            binding.priceText.setTextSize(29f);
        }
        binding.priceText.setRMBSymbolSize((int) DensityUtils.dpToPx(s_4.getResources(), 10f));
        // The amount string fills the price_with_rmb_symbol format resource; the symbol size was
        // set just above as 10dp converted to pixels.
        binding.priceText.setText(s_4.getString(R.string.price_with_rmb_symbol, money));
        binding.amountTipsText.setText(minOrderAmount);

        //独家代金卷
        if (isExclusive()) {
            // An exclusive row shows the exclusive description instead of any validity text. Other
            // rows use the voucher's own begin–end dates when status is 2 or the server time
            // description is empty, and that description otherwise.
            binding.timeText.setText(data.getVoucher().getExclusiveDesc());
        } else {
            //已领取的代金卷或没有时间描述时使用自身时间
            if(VoucherData.getStatus(data) == 2 || TextUtils.isEmpty(
                    data.getVoucher().getTimeDesc())) {
                //使用代金券自身有效期时间
                binding.timeText.setText(effectTime);
            } else {
                //使用后台下发的时间描述
                binding.timeText.setText(data.getVoucher().getTimeDesc());
            }
        }
        binding.descriptionText.setText(supportGameDesc);

        // The hint is shown only when fromPage is 2 and status is 6. Even then it needs a
        // non-empty getExpireText result, meaning under four days left and the end time not yet
        // reached.
        if(data.getFromPage() == 2 && VoucherData.getStatus(data) == 6) {
            //小于4天，代金卷即将失效
            if(TextUtils.isEmpty(remainTime)) {
                binding.remainDayText.setVisibility(View.GONE);
            } else {
                //我的代金卷 即将过期
                binding.remainDayText.setVisibility(View.VISIBLE);
                binding.remainDayText.setText(remainTime);
            }
        } else {
            //其他状态不显示即将过期
            binding.remainDayText.setVisibility(View.GONE);
        }
    }

    //判断是否为独家代金卷
    private boolean isExclusive() {
        // A voucher counts as exclusive only when all three hold: fromPage is 1, the exclusive
        // description is non-empty, and status is not 2. Each failed check returns false early.
        if (((VoucherData) t_3).getFromPage() != 1) {
            return false;
        }
        if (TextUtils.isEmpty(((VoucherData) t_3).getVoucher().getExclusiveDesc())) {
            return false;
        }

        if (VoucherData.getStatus((VoucherData) t_3) == 2) {
            return false;
        }
        return true;
    }

    //代金卷即将过期提示，在4天之以下时间显示，例如(仅剩2天)
    private String getExpireText(VoucherData data) {
        // Server time is divided by 1000 to match the voucher's end time, which bindData
        // multiplies by 1000 before formatting. The two divisions below turn the difference into
        // hours, e.g. 90000 left gives 25.0.
        double expirTime = (data.getVoucher().getEndTime() - (ServerTimeUtils.getServerTime() / 1000L));
        expirTime /= 60;
        expirTime /= 60;
        Logger.log("VoucherHolder", "expirTime : " + expirTime);
        // Returns empty at 96 hours or more, or when the end time is now or past, so only 0–96
        // hours reaches the buckets below.
        if (expirTime >= 24 * 4 || expirTime <= 0) {
            return "";
        }
        StringBuilder expireBuilder = new StringBuilder();
        expireBuilder.append("(");
        // Buckets by whole days left. Under 24 hours gives 即将过期, 24 to under 48 gives 仅剩1天, and 48
        // to under 72 gives 仅剩2天. For example, 25 hours shows (仅剩1天) and 95.9 hours shows (仅剩3天).
        if(expirTime > 0 && expirTime < 24) {
            expireBuilder.append("即将过期");
        } else if(expirTime >= 24 && expirTime < 48) {
            expireBuilder.append("仅剩1天");
        } else if(expirTime >= 48 && expirTime < 72) {
            expireBuilder.append("仅剩2天");
        } else if(expirTime >= 72 && expirTime < 24 * 4) {
            expireBuilder.append("仅剩3天");
        }
        expireBuilder.append(")");
        return expireBuilder.toString();
    }

    //设置不同代金卷状态对应的显示状态
    private void setStatus(int status) {
        // Each case sets the price, threshold and title colours plus the button and status icon.
        // Cases that hide the button leave its text and background as a previous bind left them,
        // which is harmless only because it stays hidden.
        switch (status) {
            //未领取状态
            case 0:
                binding.priceText.setTextColor(f(R.color.exchange_color));
                binding.amountTipsText.setTextColor(f(R.color.exchange_color));
                binding.titleText.setTextColor(f(R.color.font_gray_333));
                binding.btnTypeText.setBackgroundResource(R.drawable.common_btn_selector);
                binding.btnTypeText.setTextColor(Color.WHITE);
                binding.btnTypeText.setText(R.string.voucher_get);
                binding.btnTypeText.setVisibility(View.VISIBLE);
                binding.statusImage.setVisibility(View.GONE);
                break;
            //VIP专属代金卷
            case 1:
                // Only this case shrinks the button text to 12; resetViews puts it back to 14 on
                // the next bind.
                binding.btnTypeText.setTextSize(12f);
                binding.priceText.setTextColor(f(R.color.exchange_color));
                binding.amountTipsText.setTextColor(f(R.color.exchange_color));
                binding.titleText.setTextColor(f(R.color.font_gray_333));
                binding.btnTypeText.setBackgroundResource(R.drawable.common_btn_black_selector);
                binding.btnTypeText.setTextColor(Color.parseColor("#ffc563"));
                // The label is built from the voucher's VIP level through t_3, not from the status
                // argument.
                binding.btnTypeText.setText(getExclusiveText((VoucherData) t_3));
                binding.btnTypeText.setVisibility(View.VISIBLE);
                binding.statusImage.setVisibility(View.GONE);
                break;
            //已领取
            case 2:
                binding.priceText.setTextColor(f(R.color.exchange_color));
                binding.amountTipsText.setTextColor(f(R.color.exchange_color));
                binding.titleText.setTextColor(f(R.color.font_gray_333));
                binding.btnTypeText.setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
                // The button is disabled here and in statuses 3, 4, 5 and the default case; only
                // resetViews turns it back on for later binds.
                binding.btnTypeText.setEnabled(false);
                binding.btnTypeText.setText(R.string.voucher_has_got);
                binding.btnTypeText.setTextColor(f(R.color.font_gray_999));
                binding.btnTypeText.setVisibility(View.VISIBLE);
                binding.statusImage.setVisibility(View.GONE);
                break;
            //领取完
            case 3:
                binding.priceText.setTextColor(f(R.color.font_gray_999));
                binding.amountTipsText.setTextColor(f(R.color.font_gray_999));
                binding.titleText.setTextColor(f(R.color.font_gray_999));
                binding.btnTypeText.setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
                binding.btnTypeText.setEnabled(false);
                binding.btnTypeText.setText(R.string.voucher_no_remain);
                binding.btnTypeText.setVisibility(View.VISIBLE);
                binding.btnTypeText.setTextColor(f(R.color.font_gray_999));
                binding.statusImage.setVisibility(View.GONE);
                break;
            //已过期
            case 4:
                binding.priceText.setTextColor(f(R.color.font_gray_999));
                binding.amountTipsText.setTextColor(f(R.color.font_gray_999));
                binding.titleText.setTextColor(f(R.color.font_gray_999));
                binding.btnTypeText.setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
                binding.btnTypeText.setEnabled(false);
                binding.btnTypeText.setText(R.string.voucher_expiry);
                binding.btnTypeText.setTextColor(f(R.color.font_gray_999));
                binding.btnTypeText.setVisibility(View.VISIBLE);
                binding.statusImage.setVisibility(View.GONE);
                break;
            //未登陆
            case 5:
                binding.priceText.setTextColor(f(R.color.exchange_color));
                binding.amountTipsText.setTextColor(f(R.color.exchange_color));
                binding.titleText.setTextColor(f(R.color.font_gray_333));
                binding.btnTypeText.setBackgroundResource(R.drawable.bg_btn_voucher_continue_login);
                binding.btnTypeText.setTextColor(Color.WHITE);
                binding.btnTypeText.setText(R.string.voucher_get);
                // Shows the same label as status 0 but with its own background, and the button is
                // disabled.
                binding.btnTypeText.setEnabled(false);
                binding.btnTypeText.setVisibility(View.VISIBLE);
                binding.statusImage.setVisibility(View.GONE);
                break;

            //不显示按钮和状态图标
            case 6:
            // Statuses 6 and 9 share one branch that hides both the button and the status icon;
            // status 6 is also the one bindData checks for the expiry hint.
            case 9:
                binding.priceText.setTextColor(f(R.color.exchange_color));
                binding.amountTipsText.setTextColor(f(R.color.exchange_color));
                binding.titleText.setTextColor(s_4.getResources().getColor(R.color.font_gray_333));
                binding.btnTypeText.setVisibility(View.GONE);
                binding.statusImage.setVisibility(View.GONE);
                break;

            //已失效
            case 7:
                binding.priceText.setTextColor(f(R.color.font_gray_999));
                binding.amountTipsText.setTextColor(f(R.color.font_gray_999));
                binding.titleText.setTextColor(f(R.color.font_gray_999));
                binding.statusImage.setImageResource(R.drawable.icon_voucher_has_expiry);
                binding.statusImage.setVisibility(View.VISIBLE);
                binding.btnTypeText.setVisibility(View.GONE);
                break;

            //已使用
            case 8:
                binding.priceText.setTextColor(f(R.color.font_gray_999));
                binding.amountTipsText.setTextColor(f(R.color.font_gray_999));
                binding.titleText.setTextColor(f(R.color.font_gray_999));
                binding.statusImage.setImageResource(R.drawable.icon_voucher_has_used);
                binding.btnTypeText.setVisibility(View.GONE);
                binding.statusImage.setVisibility(View.VISIBLE);
                break;

            //异常状态
            default:
                // Any status outside 0–9 lands here: greyed out, disabled, with the unknown label.
                binding.priceText.setTextColor(f(R.color.font_gray_999));
                binding.amountTipsText.setTextColor(f(R.color.font_gray_999));
                binding.titleText.setTextColor(f(R.color.font_gray_999));
                binding.btnTypeText.setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
                binding.btnTypeText.setEnabled(false);
                binding.btnTypeText.setText(R.string.voucher_un_know);
                binding.btnTypeText.setVisibility(View.VISIBLE);
                binding.btnTypeText.setTextColor(f(R.color.font_gray_999));
                binding.statusImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Restores every value setStatus may change from its default: button text size 14, enabled,
     * white text. It also hides the button, status icon and expiry hint, so a recycled row starts
     * from the same baseline.
     */
    private void resetViews() {
        binding.btnTypeText.setTextSize(14f);
        binding.priceText.setTextColor(f(R.color.exchange_color));
        binding.amountTipsText.setTextColor(f(R.color.exchange_color));
        binding.titleText.setTextColor(s_4.getResources().getColor(R.color.font_gray_333));
        binding.btnTypeText.setEnabled(true);
        binding.btnTypeText.setTextColor(s_4.getResources().getColor(android.R.color.white));
        binding.btnTypeText.setVisibility(View.GONE);
        binding.statusImage.setVisibility(View.GONE);
        binding.remainDayText.setVisibility(View.GONE);
    }

    private String getExclusiveText(VoucherData data) {
        // For example, VIP level 3 yields V3专属.
        return "V" + data.getVoucher().getVipLevel() + "专属";
    }

    private void onVoucherClick() {
        // With neither app name nor package name, the stat omits the app fields and the detail
        // opens with 2. If either is set, both app fields are reported and the detail opens with
        // 1. Both paths report event 101724 with the voucher name and id.
        if (TextUtils.isEmpty(((VoucherData) t_3).getAppName()) && TextUtils.isEmpty(((VoucherData) t_3).getPkgName())) {
            StatManager.getInstance().newEvent().addParam("voucherName", ((VoucherData) t_3).getVoucher().getName())
                    .addParam("voucherID", String.valueOf(((VoucherData) t_3).getVoucher().getVoucherId()))
                    .addParam("page", "我的代金券").report(101724);
            ViewJumpManager.openVoucherDetail((VoucherData) t_3, 2);
        } else {
            StatManager.getInstance().newEvent().addParam("voucherName", ((VoucherData) t_3).getVoucher().getName())
                    .addParam("appName", ((VoucherData) t_3).getAppName())
                    .addParam("pkgName", ((VoucherData) t_3).getPkgName())
                    .addParam("voucherID", String.valueOf(((VoucherData) t_3).getVoucher().getVoucherId()))
                    .addParam("page", "游戏详情页").report(101724);
            ViewJumpManager.openVoucherDetail((VoucherData) t_3, 1);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Other view ids are ignored, so no other child view opens the detail through this
        // listener.
        if (id == R.id.root_voucher_layout) {
            onVoucherClick();
        }
    }
}
