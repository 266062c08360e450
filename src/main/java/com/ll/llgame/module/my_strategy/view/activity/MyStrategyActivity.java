/*
 * Shows the user's strategies in a vertical list under a title bar. onCreate inflates the view
 * binding, and initView then builds the presenter, the title bar and the RecyclerView in that
 * order. When the adapter needs rows, RequestDataListener passes start, count and callback to the
 * presenter. The presenter is built with this activity as its StrategyView and reaches it back
 * through getDataSource.
 */
package com.ll.llgame.module.my_strategy.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.UrlConfig;

import com.chad.library.a.a.d.a_2;
import com.chad.library.a.a.d.e_2;
import com.chad.library.a.a.f_2;
import com.app.proto.net.ActivityHost;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.ActivityMyStrategyBinding;
import com.ll.llgame.module.my_strategy.adapter.StrategyAdapter;
import com.ll.llgame.module.my_strategy.contract.Contract;
import com.ll.llgame.module.my_strategy.contract.MyStrategyPresenter;
import com.ll.llgame.module.my_strategy.model.StrategyItem;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.xxlib.utils.DensityUtils;

public final class MyStrategyActivity extends BaseActivity implements Contract.StrategyView {

    /**
     * Assigned in onCreate before initView runs. The init methods and the decoration use it
     * without null checks, so it must not be read before onCreate.
     */
    private ActivityMyStrategyBinding binding;

    private Contract.Presenter presenter;

    private StrategyAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityMyStrategyBinding inflate = ActivityMyStrategyBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        initView();
    }

    private final void initView() {
        // RequestDataListener reads the presenter field only when a request arrives, but it
        // dereferences it without a check. Creating the presenter first means it is set before the
        // adapter and listener are attached.
        initPresenter();
        initTitleBar();
        initRecyclerView();
    }

    private final void initTitleBar() {
        GPGameTitleBar titleBar = this.binding.titleBar;
        TextView midTitle = titleBar.getMidTitle();
        // The title text is fixed. The right-side text opens the notice page, and the left image
        // closes the screen.
        midTitle.setText("我的攻略");
        titleBar.setRightText("攻略须知", new NoticeClickListener(this));
        titleBar.setLeftImgOnClickListener(new BackClickListener(this));
    }

    static final class NoticeClickListener implements View.OnClickListener {

        final MyStrategyActivity activity;

        NoticeClickListener(MyStrategyActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View view) {
            // Each tap opens the instructions URL from UrlConfig and then reports event 102187.
            // The report is sent even if the page fails to load.
            ViewJumpManager.openSimpleWebView(this.activity, "", UrlConfig.strategyInstructUrl);
            StatManager.getInstance().getEventReporter().report(102187);
        }
    }

    static final class BackClickListener implements View.OnClickListener {

        final MyStrategyActivity activity;

        BackClickListener(MyStrategyActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View view) {
            // Back only finishes the activity; nothing is saved first.
            this.activity.finish();
        }
    }

    private final void initRecyclerView() {
        this.adapter = new StrategyAdapter();
        a_2 stateView = new a_2();
        ViewGroup root = (ViewGroup) this.binding.getRoot();
        stateView.a(root, (View) this.binding.strategyList);
        stateView.a((CharSequence) "暂无内容");
        // The adapter receives the a_2 object, configured just above with the root, the list view
        // and the empty-list text. It then receives the request listener.
        this.adapter.a((e_2) stateView);
        this.adapter.a((f_2) new RequestDataListener(this));
        RecyclerView recyclerView = this.binding.strategyList;
        // The list is vertical and not reversed, so adapter position 0 is at the top, which is
        // where the decoration adds its extra top gap.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.binding.strategyList.setAdapter(this.adapter);
        this.binding.strategyList.addItemDecoration(new ItemSpacingDecoration(this));
    }

    static final class RequestDataListener implements f_2<StrategyItem> {

        final MyStrategyActivity activity;

        RequestDataListener(MyStrategyActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onRequestData(int start, int count, com.chad.library.a.a.e_2<StrategyItem> callback) {
            Contract.Presenter presenter = this.activity.presenter;
            // The callback is passed through unchanged, and no data is cached in this class. Each
            // request goes straight to whatever presenter the field holds at that moment.
            presenter.requestData(start, count, callback);
        }
    }

    /** Adds top spacing before the first item and bottom spacing after every item. */
    public static final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        final MyStrategyActivity activity;

        ItemSpacingDecoration(MyStrategyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition returns NO_POSITION (-1) for a view no longer in the
            // adapter. Such a view gets only the bottom gap.
            int position = parent.getChildAdapterPosition(view);
            MyStrategyActivity myStrategyActivity = this.activity;
            if (position == 0) {
                outRect.top = DensityUtils.dpToPx(myStrategyActivity, 15.0f);
            }
            outRect.bottom = DensityUtils.dpToPx(myStrategyActivity, 10.0f);
        }
    }

    private final void initPresenter() {
        this.presenter = new MyStrategyPresenter(this);
    }

    @Override
    public ActivityHost getDataSource() {
        // The activity itself is returned as the ActivityHost, so the presenter's host is exactly
        // this screen instance.
        return this;
    }
}
