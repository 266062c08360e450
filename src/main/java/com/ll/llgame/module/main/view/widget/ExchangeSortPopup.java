/*
 * PopupWindow listing the four sort types in TYPES, labelled by NAMES at the same index. The rows
 * are built fresh in showAsDropDown from the anchor's context, so each opening shows the type
 * AccountExchangeSortManager currently holds in blue and the others in dark grey. A tap goes
 * through choose, which calls both listener methods, posts BackEvent and dismisses. The dismiss
 * listener set in the constructor posts RefreshEvent for every close, including outside taps.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.main.leaderboard.AccountExchangeSortManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The exchange goods sort menu (综合排序, 最新发布, 价格从低到高, 价格从高到低) shown under the sort
 * title. A choice goes to the listener, posts GameModels.BackEvent (the search page reloads its
 * results) and closes the menu; closing posts GameModels.RefreshEvent so the title turns its arrow
 * back.
 */
public class ExchangeSortPopup extends PopupWindow {
    /**
     * TYPES and NAMES are parallel arrays: entry i of NAMES labels entry i of TYPES. Both must
     * keep the same length and order.
     */
    static final int[] TYPES = {AccountExchangeSortManager.SORT_DEFAULT, AccountExchangeSortManager.SORT_LATEST,
            AccountExchangeSortManager.SORT_PRICE_ASC, AccountExchangeSortManager.SORT_PRICE_DES};
    static final int[] NAMES = {R.string.sort_type_of_benefit_des, R.string.sort_type_of_latest,
            R.string.sort_type_of_price_asc, R.string.sort_type_of_price_des};

    /** Called with the chosen sort type; callers implement one of the two names. */
    public interface SortPopupListener {
        /**
         * Both methods are default no-ops and choose calls both, so an implementation of either
         * one receives the choice.
         */
        default void onSortSelected(ExchangeSortPopup popup, int sortType) {
        }

        default void onSortChanged(ExchangeSortPopup popup, int sortType) {
        }
    }

    private String title = "";
    private SortPopupListener listener;

    public ExchangeSortPopup() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background drawable set, let a tap outside close
        // the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> EventBus.getDefault().post(new GameModels.RefreshEvent()));
    }

    /** The page the menu belongs to (for statistics). */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Prepares the menu; its rows are made when it is first shown. */
    public void build() {
    }

    public void initView() {
        build();
    }

    /**
     * setSortPopupListener and setListener set the same field, so the later call wins.
     */
    public void setSortPopupListener(SortPopupListener listener) {
        this.listener = listener;
    }

    public void setListener(SortPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The content view is replaced on every show so the highlight follows the manager's
        // current type.
        setContentView(makeRows(anchor.getContext()));
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private View makeRows(Context context) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        // Read once per build, so a type changed while the menu is open does not recolour its
        // rows.
        int current = AccountExchangeSortManager.getInstance().getSortType();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < TYPES.length; i++) {
            final int type = TYPES[i];
            TextView row = new TextView(context);
            row.setId(View.generateViewId());
            row.setText(NAMES[i]);
            // The tag holds the sort type the row stands for.
            row.setTag(type);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 15dp and 30dp padding and a 40dp minimum height, scaled by density; at density 2
            // that is 30, 60 and 80 px.
            row.setPadding((int) (15 * density), 0, (int) (30 * density), 0);
            row.setMinHeight((int) (40 * density));
            row.setTextColor(type == current ? context.getResources().getColor(R.color.common_blue) : Color.DKGRAY);
            row.setOnClickListener(v -> choose(type));
            rows.addView(row);
        }
        return rows;
    }

    /** Hands the type to the listener and closes the menu. */
    public void choose(int sortType) {
        // With no listener the menu still posts BackEvent and closes.
        if (listener != null) {
            listener.onSortSelected(this, sortType);
            listener.onSortChanged(this, sortType);
        }
        EventBus.getDefault().post(new GameModels.BackEvent());
        // dismiss also fires the dismiss listener, so one choice posts BackEvent and then
        // RefreshEvent.
        dismiss();
    }
}
