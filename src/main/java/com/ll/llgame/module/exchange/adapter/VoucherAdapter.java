/*
 * Shows GameVoucher entries through a plain RecyclerView.Adapter, one row each. Every row uses the
 * same voucher layout and VoucherViewHolder, and each bind hands the voucher at that position to
 * the holder's bind method.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.VoucherViewHolder;
import com.proto.msg.RecycleProto.GameVoucher;

import java.util.List;

public final class VoucherAdapter extends RecyclerView.Adapter<VoucherViewHolder> {

    /**
     * Keeps the list passed to the constructor, not a copy. The final modifier fixes the
     * reference, not the list's contents.
     */
    private final List<GameVoucher> vouchers;

    public VoucherAdapter(List<GameVoucher> voucherList) {
        super();
        this.vouchers = voucherList;
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored because there is only one layout. attachToRoot false leaves
        // attaching the view to RecyclerView.
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_game_recycle_voucher, parent, false);
        return new VoucherViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {
        holder.bind(this.vouchers.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows the current size of that same shared list.
        return vouchers.size();
    }

}
