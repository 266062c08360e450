/*
 * Shows a vertical list of games for one category. The activity reads its title and category id
 * from the launching intent, creates a presenter, attaches itself as that presenter's view, and
 * then builds the toolbar and list. Page loads run from the adapter's request callback into
 * presenter.loadPage with the stored category id, and results return through the callback the
 * adapter passes in.
 */
package com.ll.llgame.module.common.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d.a_2;
import com.chad.library.a.a.d.e_2;
import com.chad.library.a.a.f_2;
import com.app.proto.net.ActivityHost;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityCommonGameListBinding;
import com.ll.llgame.module.common.adapter.CommonGameListAdapter;
import com.ll.llgame.module.common.presenter.CategoryGameContract;
import com.ll.llgame.module.common.presenter.CategoryGamePresenterImpl;
import com.ll.llgame.view.activity.BaseActivity;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.DensityUtils;

public final class CommonCategoryGameListActivity extends BaseActivity implements CategoryGameContract.CategoryGameView {

    public static final Companion Companion = new Companion();

    /**
     * Adds vertical gaps between list rows, given in density-independent pixels so they keep the
     * same physical size on any screen.
     */
    public static final class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A view with no adapter position, such as one being removed, gets no offsets, so the
            // rect is left as it was passed in.
            if (position < 0 || parent.getAdapter() == null) {
                return;
            }
            // The first item also gets spacing above it.
            if (position == 0) {
                outRect.set(0, DensityUtils.dpToPx(AppContext.getInstance(), 15.0f), 0, DensityUtils.dpToPx(AppContext.getInstance(), 10.0f));
            } else {
                // Rows after the first get only the 10dp bottom gap, so two neighbouring rows are
                // 10dp apart.
                outRect.set(0, 0, 0, DensityUtils.dpToPx(AppContext.getInstance(), 10.0f));
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }
    }


    private ActivityCommonGameListBinding binding;
    private CategoryGameContract.CategoryGamePresenter presenter;

    /**
     * Stays empty unless an intent extra replaces it; it is shown in the toolbar and returned by
     * getPageTitle.
     */
    private String title = "";
    /**
     * Stays 0 when the intent lacks the category extra, and that 0 is still sent to the presenter.
     */
    private long categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonGameListBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        init();
    }

    /**
     * The order matters: extras must be read before initViews sets the toolbar title, and the
     * presenter must exist before the adapter asks for a page.
     */
    private void init() {
        readIntentExtras();
        createPresenter();
        initViews();
    }

    private void readIntentExtras() {
        // With no intent the defaults are kept, and init still goes on to build the presenter and
        // views.
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("INTENT_KEY_OF_TITLE")) {
            String stringExtra = getIntent().getStringExtra("INTENT_KEY_OF_TITLE");
            title = stringExtra;
        }
        if (getIntent().hasExtra("INTENT_KEY_OF_CATEGORY_ID")) {
            categoryId = getIntent().getLongExtra("INTENT_KEY_OF_CATEGORY_ID", 0L);
        }
    }

    private void createPresenter() {
        presenter = new CategoryGamePresenterImpl();
        presenter.attachView(this);
    }

    private void initViews() {
        binding.toolbar.setTitle(title);
        binding.toolbar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.commonGameListRecycleView.setLayoutManager(layoutManager);

        a_2 adHelper = new a_2();
        ViewGroup root = (ViewGroup) findViewById(R.id.common_game_list_root);
        adHelper.a(root, R.id.common_game_list_recycle_view);

        CommonGameListAdapter adapter = new CommonGameListAdapter();
        adapter.a((e_2) adHelper);
        adapter.a(new f_2<c_2>() {
            @Override
            public final void onRequestData(
                    int requestType, int requestPageIndex, com.chad.library.a.a.e_2<c_2> onLoadDataCompleteCallback
            ) {
                // Passes on the adapter's request type and page index with the category id read at
                // start and a page size of 1, and hands the adapter's completion callback through
                // unchanged.
                presenter.loadPage(
                        categoryId, requestType, requestPageIndex, 1, onLoadDataCompleteCallback
                );
            }
        });

        binding.commonGameListRecycleView.setAdapter(adapter);
        binding.commonGameListRecycleView.addItemDecoration(new ItemSpaceDecoration());
    }

    @Override
    public ActivityHost getPresenterAdapter() {
        // The activity itself is the host the presenter receives.
        return this;
    }

    @Override
    public String getPageTitle() {
        return title;
    }
}
