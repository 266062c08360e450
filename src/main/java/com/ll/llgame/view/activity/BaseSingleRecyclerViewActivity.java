/*
 * Builds a title bar over one list in code, asking the subclass through overridable hooks for its
 * title, background, optional title-bar icons and list. onCreate calls the hooks in a fixed order:
 * intent data first, then the layout hooks, then status bar and listeners once the content view is
 * set.
 */
package com.ll.llgame.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.recycler.CommonRecyclerView;

/**
 * A page of one title bar over one list. Subclasses give the list (createRecyclerView, or
 * createListView) and the title (getTitleText, or getPageTitle); optional right icons call
 * onHelpClick (getRightIconResId) and onRightsClick (getLeftIconResId).
 */
public abstract class BaseSingleRecyclerViewActivity extends BaseActivity {
    protected GPGameTitleBar mTitleBar;
    protected CommonRecyclerView mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First, so getTitleText, getBgColor, the icon ids and createRecyclerView can use what the
        // intent carried.
        parseIntentData();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A color of 0 leaves the root without a background.
        if (getBgColor() != 0) {
            root.setBackgroundColor(getBgColor());
        }
        mTitleBar = new GPGameTitleBar(this);
        String title = getTitleText();
        mTitleBar.setTitle(title == null ? "" : title);
        mTitleBar.setLeftImgOnClickListener(v -> finish());
        // The right-icon id sets the first right image, which clicks through to onHelpClick; the
        // left-icon id sets the second right image, which clicks through to onRightsClick; 0
        // leaves either out.
        if (getRightIconResId() != 0) {
            mTitleBar.setRightImage(getRightIconResId(), this::onHelpClick);
        }
        if (getLeftIconResId() != 0) {
            mTitleBar.setRightImageTwo(getLeftIconResId(), this::onRightsClick);
        }
        root.addView(mTitleBar);
        mView = createRecyclerView();
        // A null list leaves the page with the title bar only.
        if (mView != null) {
            // Height 0 with weight 1 makes the list fill all the height under the title bar.
            root.addView(mView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(root);
        // After setContentView, so both hooks find the views in place.
        setupStatusBar();
        registerListeners();
    }

    /** The page's list; by default createListView's. */
    public CommonRecyclerView<?> createRecyclerView() {
        return createListView();
    }

    public CommonRecyclerView<?> createListView() {
        return null;
    }

    /** The title; by default getPageTitle's. */
    public String getTitleText() {
        return getPageTitle();
    }

    public String getPageTitle() {
        return "";
    }

    protected void parseIntentData() {
    }

    protected void setupStatusBar() {
    }

    protected void registerListeners() {
    }

    protected void onRightsClick(View v) {
    }

    /** Empties the list; the caller asks for its first page again. */
    protected void resetList() {
        // Does nothing when the page has no list.
        if (mView != null) {
            mView.getAdapter().n();
        }
    }

    protected void onHelpClick(View v) {
    }

    public int getBgColor() {
        return 0;
    }

    protected int getLeftIconResId() {
        return 0;
    }

    protected int getRightIconResId() {
        return 0;
    }
}
