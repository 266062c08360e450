/*
 * Shows a paged, vertically scrolling list of bill records that a subclass fills from the
 * presenter it returns from createPresenter. onViewCreated first stores that presenter, then sets
 * up the list and a BillAdapter. The adapter forwards each page request (page, page size and
 * callback) to the presenter's onItemAction. The adapter is attached to the list only in
 * onPageLazyStart; refresh and getDataSize act on it once it exists. The text a subclass returns
 * from getOrderId is handed to the list's empty view.
 */
package com.ll.llgame.module.bill.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.d.e_2;
import com.chad.library.a.a.f_2;
import com.app.proto.net.ActivityHost;
import com.ll.llgame.binding.FragmentCommonListBinding;
import com.ll.llgame.module.bill.callback.BillContract;
import com.ll.llgame.module.bill.view.adapter.BillAdapter;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.view.widget.decoration.ListDividerDecoration;

import java.util.HashMap;

public abstract class BaseRecordFragment extends BasePageFragment implements BillContract.BillInfo {
    /**
     * Set in onCreateView; onPageLazyStart reads it without a null check, so it relies on the view
     * having been created first.
     */
    private FragmentCommonListBinding binding;
    private BillContract.ItemActionListener presenter;
    private BillAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle bundle) {
        binding = FragmentCommonListBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The presenter is stored before the list is built. The page-request callback reads this
        // field each time a page is asked for, not once when the callback is created.
        initPresenter();
        initRecyclerView();
    }

    @Override
    public void onPageLazyStart() {
        super.onPageLazyStart();
        // Until the page's lazy start, the list has no adapter, even though initRecyclerView
        // already built and configured it.
        binding.fragmentCommonList.setAdapter(adapter);
    }

    private void initPresenter() {
        presenter = createPresenter();
    }

    private void initRecyclerView() {
        binding.fragmentCommonList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.fragmentCommonList.addItemDecoration(new ListDividerDecoration(getContext()));
        adapter = new BillAdapter();
        com.chad.library.a.a.d.b_2 emptyView = new com.chad.library.a.a.d.b_2();
        emptyView.a(getContext());
        // The text comes from the subclass, for example the consume-record no-data string resource
        // in ConsumeRecordFragment.
        emptyView.a((CharSequence) getOrderId());
        adapter.d(false);
        adapter.a((e_2) emptyView);
        // Each page of records is requested from the presenter
        adapter.a(new f_2<com.chad.library.a.a.c.c_2>() {
            @Override
            public final void onRequestData(int page, int pageSize, com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> callback) {
                BillContract.ItemActionListener presenter = BaseRecordFragment.this.presenter;
                presenter.onItemAction(page, pageSize, callback);
            }
        });
    }

    public void refresh() {
        BillAdapter adapter = this.adapter;
        // The adapter is null before onViewCreated runs, and in that case refresh does nothing.
        if (adapter != null) {
            adapter.v();
        }
    }

    public int getDataSize() {
        BillAdapter adapter = this.adapter;
        int size = 0;
        // Before the adapter exists, the reported size stays 0.
        if (adapter != null) {
            size = adapter.o().size();
        }

        return size;
    }

    @Override
    public ActivityHost getPayInfo() {
        return this;
    }

    /**
     * Called once from onViewCreated. Each subclass returns a loader constructed with itself as
     * the BillInfo.
     */
    protected abstract BillContract.ItemActionListener createPresenter();

    private HashMap viewCache;

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

}
