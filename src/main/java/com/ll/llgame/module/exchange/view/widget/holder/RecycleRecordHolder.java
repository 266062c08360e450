/*
 * Renders one recycle log entry: creation time, state text and colour, game icon and name, account
 * name, voucher and convert-coupon amounts, and a redeem button. The redeem click listener is set
 * once in the constructor and reads t_3 when clicked, so it acts on whatever was bound last. A
 * click calls the data's RecordClickListener if present, then reports a stat event. The maximum
 * widths of the two name texts are set on the next pre-draw pass after each bind.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.view.ViewTreeObserver;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageDisplayOptions;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.binding.HolderRecycleRecordItemBinding;
import com.ll.llgame.module.exchange.data.RecycleRecordData;
import com.ll.llgame.util.DateFormatter;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.StringUtils2;

/**
 * @brief 回收记录holder
 */
public final class RecycleRecordHolder extends d_2<RecycleRecordData> {
    private final HolderRecycleRecordItemBinding binding;

    public RecycleRecordHolder(View itemView) {
        super(itemView);
        binding = HolderRecycleRecordItemBinding.bind(itemView);
        binding.recycleRecordRedeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up on every click rather than captured, so a reused holder uses the
                // listener of its current data.
                RecordClickListener listener = t_3.getRecordClickListener();
                if (listener != null) {
                    // The log item's id is passed as the parameter named usedVoucher.
                    listener.onRecordClick(t_3.getRecycleLogItem().getId(),
                            t_3.getRecycleLogItem().getSoftData().getBase().getAppName(),
                            t_3.getRecycleLogItem().getSoftData().getBase().getPkgName());
                }
                StatManager.getInstance().newEvent().put("appName", t_3.getRecycleLogItem().getSoftData().getBase().getAppName())
                        .put("pkgName", t_3.getRecycleLogItem().getSoftData().getBase().getPkgName())
                        .report(102969);
            }
        });
    }

    public HolderRecycleRecordItemBinding getBinding() {
        return binding;
    }

    @Override
    public void a(RecycleRecordData data) {
        super.a(data);
        // The cast makes the multiplication run in long; in int, any value of 2147484 or more
        // times 1000 would overflow.
        binding.recycleRecordTime.setText(DateFormatter.format(((long) data.getRecycleLogItem().getCreateTime()) * 1000));
        binding.recycleRecordState.setText(getStateText(data.getRecycleLogItem().getState()));
        // States 2 and 4 (labelled failed and redeemed by getStateText) are grey; every other
        // state, including 5, which is also labelled redeemed, uses exchange_color.
        if (data.getRecycleLogItem().getState() == 2 || data.getRecycleLogItem().getState() == 4) {
            binding.recycleRecordState.setTextColor(s_4.getResources().getColor(R.color.font_gray_999));
        } else {
            binding.recycleRecordState.setTextColor(s_4.getResources().getColor(R.color.exchange_color));
        }
        binding.recycleRecordIcon.setImage(data.getRecycleLogItem().getSoftData().getBase().getThumbnail().getUrl(),
                ImageDisplayOptions.getDefault());
        binding.recycleRecordGameName.setText(data.getRecycleLogItem().getSoftData().getBase().getAppName());
        binding.recycleRecordAccountName.setText(data.getRecycleLogItem().getGameUin().getGameUinInfo().getAccountName());
        // A new listener is added on every bind and removes itself on its first pre-draw, so it
        // runs once per bind. The cap is screen width minus 203dp, e.g. 1080px minus 609px at
        // density 3 gives 471px. Returning true lets that draw proceed.
        binding.recordAccountInfo.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(s_4, 203.0f);
                binding.recordAccountInfo.getViewTreeObserver().removeOnPreDrawListener(this);
                binding.recycleRecordAccountName.setMaxWidth(maxWidth);
                binding.recycleRecordAccountName.setVisibility(View.VISIBLE);
                binding.recycleRecordGameName.setMaxWidth((int) maxWidth);
                binding.recycleRecordGameName.setVisibility(View.VISIBLE);
                return true;
            }
        });
        long voucherAmount = data.getRecycleLogItem().getGameUin().getVoucherAmount();
        long convertCouponAmount = data.getRecycleLogItem().getGameUin().getConvertCouponAmount();
        // Reset to visible on every bind because the last branch may have hidden it for a
        // previously bound item.
        binding.recycleRecordValue.setVisibility(View.VISIBLE);
        // The text is chosen by which amounts are positive. Both positive uses the combined
        // template, and only one positive uses that one's template. Neither positive hides the
        // view. E.g. voucher 30 and coupon 0 fills only_voucher with "30".
        if (voucherAmount > 0 && convertCouponAmount > 0) {
            binding.recycleRecordValue.setText(StringUtils2.toStyledText(s_4.getString(R.string.recycle_record_all_value,
                            String.valueOf(voucherAmount), String.valueOf(convertCouponAmount))));
        } else if (convertCouponAmount <= 0 && voucherAmount > 0) {
            binding.recycleRecordValue.setText(StringUtils2.toStyledText(
                    s_4.getString(R.string.recycle_record_only_voucher_value,
                            String.valueOf(voucherAmount))));
        } else if (convertCouponAmount > 0 && voucherAmount <= 0) {
            binding.recycleRecordValue.setText(StringUtils2.toStyledText(
                    s_4.getString(R.string.recycle_record_only_convert_coupon_value,
                            String.valueOf(convertCouponAmount))));
        } else {
            binding.recycleRecordValue.setVisibility(View.GONE);
        }

        // Only states 1 and 3 show the button; state 6 shares their success label but keeps the
        // button hidden.
        if (data.getRecycleLogItem().getState() == 1 || data.getRecycleLogItem().getState() == 3) {
            binding.recycleRecordRedeemButton.setVisibility(View.VISIBLE);
        } else {
            binding.recycleRecordRedeemButton.setVisibility(View.GONE);
        }
    }

    /**
     * @param state 当前状态
     * @return 当前状态的文字描述
     * @brief 基于当前状态获取状态的文字
     */
    private String getStateText(int state) {
        // Any state not listed below, such as 0 or 7, keeps the unknown label 未知.
        String text = "未知";
        switch (state) {
            case 2: {
                text = "回收失败";
                break;
            }

            case 1:
            case 3:
            case 6: {
                text = "回收成功";
                break;
            }

            case 5:
            case 4: {
                text = "已赎回";
                break;
            }
            default:
        }
        return text;
    }


    /**
     * Invoked from the redeem button with the log item's id, app name and package name.
     */
    public interface RecordClickListener {
        void onRecordClick(long usedVoucher, String gameName, String pkgName);
    }
}
