/*
 * Builds the my-vouchers screen in code: a title bar, a row of two equal tabs, and a box below
 * that holds one paged list at a time. Choosing a tab replaces the list with a new one. Its source
 * asks a fresh VoucherListPresenter for that tab's voucher type, page by page. The intent extra
 * only decides which tab is chosen first.
 */
package com.ll.llgame.module.voucher.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.a.a.e_2;
import com.ll.llgame.R;
import com.ll.llgame.module.voucher.presenter.VoucherListPresenter;
import com.ll.llgame.module.voucher.view.adapter.VoucherListAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.recycler.CommonRecyclerView;
import com.ll.llgame.view.widget.recycler.DataLoader;

/**
 * Route target of ViewJumpManager.openMyVoucher: 我的代金券, two tabs 未使用 and 已失效. The
 * KEY_INTENT_VOUCHER_TAB extra is the voucher type the list asks for (1 usable, 2 expired; 0 or none
 * opens the usable tab, as the recycle page and the welfare claim dialog expect). Each tab is a paged list from VoucherListPresenter, the
 * first page led by the monthly card / special coupon entrance; a voucher row opens its detail.
 */
public class MyVoucherActivity extends BaseActivity {
    public static final String KEY_TAB = "KEY_INTENT_VOUCHER_TAB";

    /**
     * Tab views in display order: index 0 is 未使用 and index 1 is 已失效, matching the names array in
     * onCreate.
     */
    private final TextView[] tabs = new TextView[2];
    private FrameLayout listBox;
    private CommonRecyclerView<?> list;
    /**
     * Index of the tab shown; it is -1 until the first selectTab, so that first call is never
     * skipped.
     */
    private int tab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle(getString(R.string.my_voucher, getString(R.string.voucher_name)));
        titleBar.setLeftImgOnClickListener(v -> finish());
        root.addView(titleBar);
        LinearLayout tabRow = new LinearLayout(this);
        String[] names = {"未使用", "已失效"};
        for (int i = 0; i < tabs.length; i++) {
            TextView t = new TextView(this);
            t.setText(names[i]);
            t.setGravity(Gravity.CENTER);
            t.setPadding(0, 24, 0, 24);
            final int index = i;
            t.setOnClickListener(v -> selectTab(index));
            tabs[i] = t;
            // Width 0 with weight 1 splits the row evenly between the tabs.
            tabRow.addView(t, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(tabRow);
        listBox = new FrameLayout(this);
        // Height 0 with weight 1 lets the list box take all the height left under the title bar
        // and tabs.
        root.addView(listBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // Only an extra of 2 opens the expired tab; 1, 0, a missing extra or any other value opens
        // index 0.
        selectTab(getIntent().getIntExtra(KEY_TAB, 0) == 2 ? 1 : 0);
    }

    /** Shows tab index: its list asks for vouchers of type index + 1 (1 usable, 2 expired). */
    public void selectTab(int index) {
        // Reselecting the tab already shown returns here, so its list is not rebuilt.
        if (index == tab) {
            return;
        }
        tab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#FFFA4C46") : Color.parseColor("#FF333333"));
        }
        // Every selection gets a new presenter and a new list, so going 0 → 1 → 0 builds three
        // lists.
        final VoucherListPresenter presenter = new VoucherListPresenter();
        final int type = index + 1;
        DataLoader.Source source = new DataLoader.Source() {
            @Override
            public void onAttach(CommonRecyclerView<?> view) {
            }

            private int page;

            @Override
            public void requestPage(int offset, int count, e_2<?> callback) {
                // the rows shown also hold the fund entrance and tips, so pages are counted here
                page = offset <= 0 ? 0 : page + 1;
                presenter.showItems(type, page, count, callback);
            }
        };
        list = new CommonRecyclerView.Builder(this, source, VoucherListAdapter.class)
                .setEmptyText(getString(R.string.my_voucher_no_data_tips, getString(R.string.voucher_name)))
                .build();
        // Clearing first keeps only the current tab's list in the box.
        listBox.removeAllViews();
        listBox.addView(list.getView());
    }

    /**
     * Returns the list of the tab last selected; it changes with every selectTab call that is not
     * skipped.
     */
    public CommonRecyclerView<?> getList() {
        return list;
    }
}
