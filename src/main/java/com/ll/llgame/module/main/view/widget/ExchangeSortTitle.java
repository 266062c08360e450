/*
 * Renders a bar with a tappable sort-type label, an alternative fixed title, and a search field
 * that does not accept typing. Tapping the sort label points its arrow up, hides any open keyboard
 * and forwards the click to the listener set through setSortTypeListener; a later
 * GameModels.RefreshEvent on the main thread turns the arrow back down. Tapping the field or its
 * icon opens a separate search screen instead of editing in place. The view registers with the
 * default EventBus as soon as it is built and keeps that registration in step with window attach
 * and detach.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.common.model.GameModels;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.activity.ActivityTransitionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeSortTitle extends FrameLayout {

    private Context context;

    /**
     * Both arrow drawables are static, so they are loaded once from the application context when
     * the class is first used and shared by every instance; that context must already be available
     * at that point.
     */
    private static final Drawable arrowUpDrawable =
            AppContext.getContext().getResources().getDrawable(R.drawable.sort_arrow_up);
    private static final Drawable arrowDownDrawable =
            AppContext.getContext().getResources().getDrawable(R.drawable.sort_arrow_down);

    private TextView sortTypeText;
    private EditText searchEdit;
    private ImageView searchIcon;
    private OnClickListener sortTypeListener;
    private OnClickListener sortSearchListener;
    private TextView sortTitleText;
    /**
     * Last applied text sizes, starting at 0; the size setters skip work when asked for the value
     * they already hold.
     */
    private int sortTitleTypeSize;
    private int sortTitleSize;
    private LinearLayout searchBar;

    public ExchangeSortTitle(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.holder_exchange_sort_title,
                this);

        sortTypeText = findViewById(R.id.holder_sort_title_type);
        searchEdit = findViewById(R.id.holder_sort_title_edit);
        searchIcon = findViewById(R.id.holder_sort_title_search);
        sortTitleText = findViewById(R.id.holder_sort_title);
        searchBar =  findViewById(R.id.widget_exchange_search_bar);

        // Registering here means events can arrive before the view is attached; onAttachedToWindow
        // checks isRegistered so it does not subscribe a second time.
        EventBus.getDefault().register(this);
        initListeners();
    }

    public void initListeners() {

        sortTypeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow marks the sort menu as open; it stays until
                // onPopupWindowDismissEvent swaps in the down arrow.
                sortTypeText.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, arrowUpDrawable, null);

                if (ActivityTransitionUtils.isSoftInputShowing(context, searchEdit)) {
                    ActivityTransitionUtils.hideSoftInput(context, searchEdit);
                }

                if (sortTypeListener != null) {
                    sortTypeListener.onClick(view);
                }
            }
        });

        // With no input type the field opens no keyboard on focus, which is why taps are routed to
        // the search screen below instead of editing text.
        searchEdit.setInputType(InputType.TYPE_NULL);
        searchEdit.requestFocus();

        searchEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewJumpManager.openAccountExchangeSearch(null, "交易Tab");
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i,
                                      int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId,
                                          KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for any other action lets
                // the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                }
                return false;
            }
        });

        searchIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewJumpManager.openAccountExchangeSearch(null, "交易Tab");
            }
        });

    }

    /**
     * Locks the field again, hides the keyboard and then passes the field itself to the search
     * listener, so the listener can read the text through getSearchKey.
     */
    private void submitSearch() {
        searchEdit.setInputType(InputType.TYPE_NULL);
        searchEdit.setCursorVisible(false);
        ActivityTransitionUtils.hideSoftInput(context, searchEdit);

        if (sortSearchListener != null) {
            sortSearchListener.onClick(searchEdit);
        }
    }

    public void setSortTypeListener(OnClickListener sortTypeListener) {
        this.sortTypeListener = sortTypeListener;
    }

    public void setSortSearchListener(OnClickListener sortSearchListener) {
        this.sortSearchListener = sortSearchListener;
    }

    public void setSortType(int type) {
        sortTypeText.setText(getSortTypeName(type));
    }

    public void setSearchKey(String key) {
        searchEdit.setText(key);
        // The cursor is hidden so the filled-in key reads as a label rather than an active edit.
        searchEdit.setCursorVisible(false);
    }

    /**
     * Returns the text with surrounding whitespace removed, so "  sword " yields "sword" and blank
     * input yields an empty string.
     */
    public String getSearchKey() {
        if (searchEdit != null) {
            return searchEdit.getText().toString().trim();
        }

        return "";
    }

    /**
     * Maps a sort code to its label: 2, 3, 4 and 6 have their own strings, and every other code,
     * such as 0 or 5, falls back to the same label as 6.
     */
    public String getSortTypeName(int type) {
        String typeName = "";

        switch (type) {
            case 2:
                typeName = context.getString(R.string.sort_type_of_latest);
                break;
            case 6:
                typeName = context.getString(R.string.sort_type_of_benefit_des);
                break;
            case 3:
                // 按价格从低到高排列
                typeName = context.getString(R.string.sort_type_of_price_asc);
                break;
            case 4:
                typeName = context.getString(R.string.sort_type_of_price_des);
                break;
            default:
                typeName = context.getString(R.string.sort_type_of_benefit_des);
                break;
        }

        return typeName;
    }

    /**
     * Shows the fixed title in place of the sort-type label; nothing here switches back, so
     * setSortType alone does not make the label visible again.
     */
    public void setSortTitle(String title) {
        sortTitleText.setText(title);
        sortTitleText.setVisibility(VISIBLE);
        sortTypeText.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The isRegistered checks keep attach and detach from failing against the early
        // registration made in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPopupWindowDismissEvent(GameModels.RefreshEvent event) {
        if (event == null) {
            return;
        }

        sortTypeText.setCompoundDrawablesWithIntrinsicBounds(null,
                null, arrowDownDrawable, null);
    }

    public void setSortTitleTypeSize(int size) {
        // Because the cached size starts at 0, a first call with 0 is ignored and the layout's
        // size stays; setSortTitleTypeSize(14) applies 14 and a repeated 14 does nothing.
        // setTextSize treats the value as scaled pixels.
        if (sortTitleTypeSize == size) {
            return;
        }

        sortTitleTypeSize = size;
        sortTypeText.setTextSize(size);
    }

    public void setSortTitleSize(int size) {
        if (sortTitleSize == size) {
            return;
        }

        sortTitleSize = size;
        sortTitleText.setTextSize(size);
    }

    /**
     * The argument is unboxed, so it must not be null.
     */
    public void setSearchBarHidden(Boolean hidden) {
        if (hidden) {
            searchBar.setVisibility(GONE);
        } else {
            searchBar.setVisibility(VISIBLE);
        }
    }

}
