/*
 * Drives a RecyclerView in one of two modes. In list mode, a header row of type 2 at position 0 is
 * followed by one type-1 row per discount item, and tapping an item reports it through
 * onItemClick. In pay-right-now mode there is a single type-3 row holding payData, and tapping it
 * reports onPayClick. setPayRightNow switches modes and refreshes the whole list, while setData
 * only stores references.
 */
package com.ll.llgame.module.recharge_welfare.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.holder.DiscountPayViewHolder;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.holder.PayRightNowViewHolder;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.holder.PayTitleViewHolder;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.model.DiscountItemData;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.model.HeaderData;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.model.PayData;

import java.util.List;

public class PayDiscountAdapter extends RecyclerView.Adapter {

  private boolean payRightNow = false;
  private HeaderData headerData;
  private List<DiscountItemData> items;
  private PayData payData;
  private Listener listener;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((d_2) holder, position);
  }

  /**
   * Stores references without notifying. List mode calls items.size(), so items must be non-null
   * before the first layout, and data swapped in after display is redrawn only once the adapter is
   * notified.
   */
  public void setData(List<DiscountItemData> items, HeaderData headerData, PayData payData) {
    this.items = items;
    this.headerData = headerData;
    this.payData = payData;

  }

  public void setPayRightNow(boolean payRightNow) {
    // Returning early on an unchanged flag avoids a needless full rebind through
    // notifyDataSetChanged.
    if (this.payRightNow == payRightNow) {
      return;
    }

    this.payRightNow = payRightNow;
    notifyDataSetChanged();
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }


  /**
   * Maps the three types from getItemViewType to their holder and layout; any other type returns
   * null, and getItemViewType never produces one.
   */
  public d_2 createHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 1: {
        DiscountPayViewHolder viewHolder = new DiscountPayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_discount_pay, parent, false));
        return viewHolder;
      }
      case 2: {
        PayTitleViewHolder viewHolder = new PayTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_pay_title, parent, false));
        return viewHolder;
      }
      case 3: {
        PayRightNowViewHolder viewHolder = new PayRightNowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_pay_right_now, parent, false));
        return viewHolder;
      }
    }
    return null;
  }

  public void bindViewHolder(d_2 holder, int position) {

    // Holders are recycled, so the click listener is set on every bind and replaces the one left
    // from an earlier position.
    if (payRightNow) {
      holder.a(payData);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The listener field is read at tap time, so a listener set after binding still takes
          // effect, and a null one makes taps do nothing.
          if (listener != null) {
            listener.onPayClick();
          }
        }
      });
    } else {
      if (position == 0) {
        holder.a(headerData);
      } else {
        // Position 0 is the header, so items start at position 1
        final DiscountItemData item = items.get(position - 1);
        holder.a(item);
        // The item is captured at bind time, so a tap reports the item that was shown when the row
        // was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (listener != null) {
              listener.onItemClick(item);
            }
          }
        });
      }
    }
  }

  @Override
  public int getItemCount() {

    int itemCount;

    // Pay-right-now shows only the pay row; otherwise there is one header plus every item, so
    // three items give four rows.
    if (payRightNow) {
      itemCount = 1;
    } else {
      itemCount = 1 + items.size();
    }
    return itemCount;
  }

  @Override
  public int getItemViewType(int position) {
    if (payRightNow) {
      return 3;
    } else {
      if (position == 0) {
        return 2;
      } else {
        return 1;
      }
    }
  }


  public interface Listener {

    void onItemClick(DiscountItemData itemData);

    void onPayClick();

  }
}
