/*
 * Row holder for one game voucher. It shows the value as "¥" plus the amount, with a small sign
 * and large digits, and shows the minimum order through a string resource. A count badge appears
 * only when more than one voucher is held.
 */
package com.ll.llgame.module.exchange.view.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.binding.ViewGameRecycleVoucherBinding;
import com.proto.msg.RecycleProto;

public final class VoucherViewHolder extends RecyclerView.ViewHolder {

    private final ViewGameRecycleVoucherBinding binding;

    public VoucherViewHolder(View itemView) {
        super(itemView);
        // Binds to the given itemView, so that view must already be inflated from the voucher
        // layout.
        ViewGameRecycleVoucherBinding bind = ViewGameRecycleVoucherBinding.bind(itemView);
        this.binding = bind;
    }

    public final void bind(RecycleProto.GameVoucher voucherData) {
        String valueText = "¥" + voucherData.getValue();
        SpannableString spannableString = new SpannableString(valueText);
        // small currency sign, large amount
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sizes are in dip. For value 50 the text is "¥50": "¥" at 12dip over [0,1) and "50" at
        // 29dip over [1,3).
        spannableString.setSpan(new AbsoluteSizeSpan(29, true), 1, valueText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = this.binding.voucherValue;
        textView.setText(spannableString);
        TextView textView2 = this.binding.voucherMinOrder;
        View view = this.itemView;
        // The minimum order is passed as a string into recycle_min_voucher_order.
        textView2.setText(view.getContext().getString(R.string.recycle_min_voucher_order, new Object[]{String.valueOf(voucherData.getMinOrder())}));
        // A count of 3 shows "x3". A count of 1 or less hides the count.
        if (voucherData.getCount() > 1) {
            String countText = "x" + voucherData.getCount();
            TextView textView3 = this.binding.voucherCount;
            textView3.setText(countText);
            textView3.setVisibility(View.VISIBLE);
            return;
        }
        // Hidden explicitly because a reused holder may still show a count from an earlier
        // voucher.
        this.binding.voucherCount.setVisibility(View.GONE);
    }
}
