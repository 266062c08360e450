/*
 * Shows quick entrance items in a RecyclerView, one QuickEntranceHolder per MainItemModel. The
 * constructor copies the given list, and the three adapter overrides delegate to createItemHolder
 * and bindItem, which inflate the item layout and pass the model at each position to the holder.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.item.MainItemModel;
import com.ll.llgame.module.main.view.widget.holder.QuickEntranceHolder;
import com.xxlib.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 快速入口的数据适配器
 *
 */
public class QuickEntranceAdapter extends RecyclerView.Adapter {

    public QuickEntranceAdapter(List<MainItemModel> items) {
        // Copies the list, so later changes to the caller's list are not seen. A null list throws
        // NullPointerException from the ArrayList constructor.
        this.items = new ArrayList<>(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        // The cast holds only because every holder comes from createItemHolder; viewType is
        // ignored, so all rows share one layout.
        bindItem((QuickEntranceHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The constructor always sets items, so the null check is only a guard and normally
        // returns the list size.
        return this.items != null ? this.items.size() : 0;
    }

    public QuickEntranceHolder createItemHolder(ViewGroup parent,
            int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent supplies the
        // layout params.
        final View view = LayoutInflater.from(AppContext.getContext()).inflate(
                R.layout.holder_quick_entrance_item, parent, false);
        return new QuickEntranceHolder(view);
    }

    public void bindItem(QuickEntranceHolder holder,
            int position) {
        holder.bindData(items.get(position));
    }

    /**
     * Filled only in the constructor and never changed afterwards, so the item count is fixed for
     * this adapter.
     */
    private List<MainItemModel> items;

}
