/*
 * A RecyclerView adapter over its own copy of PayType entries. setDataList replaces them and
 * redraws, each bound row shows the type's name, and a tap on a row hands the type's number to the
 * registered listener.
 */
package com.ll.llgame.module.pay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.protocol.pb.RechargeProto;

import java.util.ArrayList;
import java.util.List;

/** The wallet's pay types (WeChat, Alipay ...): one row each; a tap pays with that type. */
public class RechargeMoneyAdapter extends RecyclerView.Adapter<RechargeMoneyAdapter.PayTypeHolder> {

    public interface OnMoneySelectListener {
        void onMoneySelect(int itemID);
    }

    private final Context context;
    /**
     * Owned by the adapter; the caller's list is copied, not kept.
     */
    private final List<RechargeProto.PayType> dataList = new ArrayList<>();
    private OnMoneySelectListener listener;

    public RechargeMoneyAdapter(Context context) {
        this.context = context;
    }

    public void setOnMoneySelectListener(OnMoneySelectListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<RechargeProto.PayType> list) {
        dataList.clear();
        // Copies the elements, so later changes to the caller's list do not show until the next
        // setDataList. A null list throws NullPointerException in addAll.
        dataList.addAll(list);
        // Redraws all rows, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public PayTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayTypeHolder(LayoutInflater.from(context).inflate(R.layout.wallet_pay_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PayTypeHolder holder, int position) {
        final RechargeProto.PayType type = dataList.get(position);
        holder.name.setText(type.getName());
        // Each bind sets a fresh listener that captures this position's type, so a recycled row
        // never reports the old one. The listener is read at tap time, and null means taps do
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // itemID receives the pay type's getType value, not the row position.
                listener.onMoneySelect(type.getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static final class PayTypeHolder extends RecyclerView.ViewHolder {
        final TextView name;

        PayTypeHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.wallet_pay_type_name);
        }
    }
}
