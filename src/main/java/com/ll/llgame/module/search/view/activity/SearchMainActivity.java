/*
 * Runs the search screen with three stacked lists, fed by SearchPresenter. The key list shows hot
 * words or the empty row, the tips list shows suggestions while typing, and the result list loads
 * pages through an f_2 source that asks the presenter; search() switches which list is visible.
 * Replies are matched to result pages through pendingPage: the source stores the page callback,
 * and showResult answers it and clears it. NameRecord events start a search and HideEvent hides
 * the wished-game form; the EventBus registration lasts from onCreate to onDestroy.
 */
package com.ll.llgame.module.search.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.e_2;
import com.chad.library.a.a.f_2;
import com.ll.llgame.R;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.reservation.view.submit.SubmitView;
import com.ll.llgame.module.search.adapter.FuzzySearchProvider;
import com.ll.llgame.module.search.adapter.SearchProvider;
import com.ll.llgame.module.search.adapter.SearchResultProvider;
import com.ll.llgame.module.search.model.NoDataItem;
import com.ll.llgame.module.search.presenter.SearchContract;
import com.ll.llgame.module.search.presenter.SearchPresenter;
import com.ll.llgame.module.search.view.widget.SearchTopView;
import com.ll.llgame.view.activity.BaseActivity;
import com.xxlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The search page (opened by ViewJumpManager.openSearchMain): AI recommendations, hot words and
 * history first; names and games while typing; paged results after a search. An empty field
 * searches the hint keyword (INTENT_KEY_OF_SEARCH_HINT).
 */
public class SearchMainActivity extends BaseActivity implements SearchContract.View {
    public static final String INTENT_KEY_OF_SEARCH_HINT = "INTENT_KEY_OF_SEARCH_HINT";

    private final SearchPresenter presenter = new SearchPresenter();
    /**
     * Each adapter is created with the activity and attached to its list in onCreate.
     * getSearchKeyAdapter exposes keyAdapter through SearchContract.View.
     */
    private final SearchProvider keyAdapter = new SearchProvider();
    private final FuzzySearchProvider tipsAdapter = new FuzzySearchProvider();
    private final SearchResultProvider resultAdapter = new SearchResultProvider();

    private SearchTopView topView;
    private RecyclerView keyList;
    private RecyclerView tipsList;
    private RecyclerView resultList;
    /**
     * The word last searched. The result source reads it on every page request, so later pages
     * keep using it even after the field has changed.
     */
    private String keyword;
    /** The result page being waited for, and its offset. */
    private e_2<c_2> pendingPage;
    private int pendingOffset;
    /** The wished-game form, shown under the no-result text when a search's first page is empty. */
    private SubmitView submitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);
        topView = findViewById(R.id.search_top_view);
        keyList = list(R.id.search_key_list, keyAdapter);
        tipsList = list(R.id.search_tips_list, tipsAdapter);
        resultList = list(R.id.search_result_list, resultAdapter);

        // A missing intent or extra gives an empty hint instead of null.
        String hint = getIntent() == null ? null : getIntent().getStringExtra(INTENT_KEY_OF_SEARCH_HINT);
        topView.setHintWord(hint == null ? "" : hint);
        topView.setSearchBtnOnClickListener(v -> {
            String word = topView.getSearchKeyWord();
            // The search is refused with a toast when getSearchKeyWord returns empty text.
            if (TextUtils.isEmpty(word)) {
                ToastUtils.show(getString(R.string.search_hint_null));
                return;
            }
            search(word);
        });

        b_2 status = new b_2();
        status.a(this);
        status.a((CharSequence) getString(R.string.discover_search_no_result));
        resultAdapter.a(status);
        submitView = new SubmitView(this);
        submitView.setVisibility(View.GONE);
        ((ViewGroup) resultList.getParent()).addView(submitView, 2, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The registration here is undone in onDestroy, together with detaching the presenter.
        EventBus.getDefault().register(this);
        presenter.attachView(this);
        presenter.start();
    }

    private RecyclerView list(int id, com.chad.library.a.a.c_2<c_2, ?> adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        return list;
    }

    /** Searches keyword: kept in the history, shown in the field, results from the first page. */
    public void search(String word) {
        // keyword is set first because the result source reads it when a page is requested, which
        // can happen during the calls below.
        keyword = word;
        presenter.showHistory(word);
        topView.setSearchWord(word);
        tipsList.setVisibility(View.GONE);
        keyList.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);
        submitView.setVisibility(View.GONE);
        // When resultAdapter.y() is null a new source is attached; otherwise v() is called on
        // resultAdapter, and the existing source picks up the new keyword when it is asked.
        if (resultAdapter.y() == null) {
            // the first search: the list asks for its first page as soon as it has a source
            resultAdapter.a(new f_2<c_2>() {
                @Override
                public void onRequestData(int offset, int pageSize, e_2<c_2> callback) {
                    // Only one page callback is held. A second request before showResult replaces
                    // the first, which is then never answered.
                    pendingPage = callback;
                    pendingOffset = offset;
                    presenter.showResult(offset, keyword);
                }
            });
        } else {
            resultAdapter.v();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchNameEvent(GameModels.NameRecord event) {
        // A null event or an empty name is ignored; otherwise the name goes through the same
        // search() path as the button.
        if (event != null && !TextUtils.isEmpty(event.getName())) {
            search(event.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideEvent(GameModels.HideEvent event) {
        // Only the form is hidden; the result list stays as it is.
        submitView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        NoDataItem item = new NoDataItem();
        item.setText(getString(R.string.discover_search_no_result));
        // The single NoDataItem replaces the key list's contents. Wrapping it in a new ArrayList
        // gives keyAdapter a modifiable list instead of the immutable singleton.
        keyAdapter.a(new ArrayList<>(Collections.singletonList(item)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showHotWords(List<? extends c_2> list) {
        // A null or empty list falls back to the no-result row rather than leaving the key list
        // blank.
        if (list == null || list.isEmpty()) {
            showEmpty();
            return;
        }
        // The unchecked cast holds because every element of the copy extends c_2.
        keyAdapter.a((List<c_2>) new ArrayList<>(list));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showSearchTips(List<? extends c_2> list) {
        // a reply to what was typed before the search leaves the results on top until the word changes
        if (list == null || list.isEmpty() || TextUtils.equals(keyword, topView.getSearchKeyWord())) {
            // An empty reply also hides the tips, leaving whichever list lies below visible.
            tipsList.setVisibility(View.GONE);
            return;
        }
        tipsAdapter.a((List<c_2>) new ArrayList<>(list));
        tipsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(List<? extends c_2> list) {
        // The pending callback is taken and cleared before it is answered, so a late or duplicate
        // reply with no page waiting is dropped.
        e_2<c_2> page = pendingPage;
        pendingPage = null;
        if (page == null) {
            return;
        }
        // A null list goes to the no-argument a(); an empty or filled list goes to a(list).
        if (list == null) {
            page.a();
        } else {
            page.a(list);
        }
        // pendingOffset still holds the offset of the page just answered, because only pendingPage
        // was cleared. The form shows only for an empty first page: offset 0 with no results shows
        // it with the keyword filled in, while an empty page at offset 20 does not.
        if (list != null && list.isEmpty() && pendingOffset == 0) {
            submitView.setGameName(keyword).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ActivityHost getActivityHost() {
        return this;
    }

    @Override
    public com.chad.library.a.a.c_2<c_2, ?> getSearchKeyAdapter() {
        return keyAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }
}
