/*
 * Shows a category list in a RecyclerView and closes with a bottom slide animation. onCreate
 * inflates the binding, registers with EventBus, hands a new presenter this activity, then builds
 * the list. The adapter's data requests go to the presenter along with the adapter's completion
 * callback. The activity closes through finish, called from the back view or from any
 * GameModels.ImageEvent delivered while it is registered.
 */
package com.ll.llgame.module.category.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.d.e_2;
import com.chad.library.a.a.f_2;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityCategoryBinding;
import com.ll.llgame.module.category.adapter.CategoryAdapter;
import com.ll.llgame.module.category.callback.CategoryContract;
import com.ll.llgame.module.category.presenter.CategoryPresenter;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CategoryActivity extends BaseActivity implements CategoryContract.CategoryDataProvider {
    private ActivityCategoryBinding binding;
    private CategoryContract.CategoryListener presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCategoryBinding inflatedBinding = ActivityCategoryBinding.inflate(getLayoutInflater());
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        // Registered before the presenter and views are built; the matching unregister in
        // onDestroy stops EventBus from keeping a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        initPresenter();
        initViews();
    }

    private final void initPresenter() {
        CategoryContract.CategoryListener categoryPresenter = new CategoryPresenter();
        this.presenter = categoryPresenter;
        // Gives the presenter this activity as its data provider; getActivityHost below returns
        // the same instance.
        categoryPresenter.onDataChanged(this);
    }

    private final void initViews() {
        ActivityCategoryBinding activityCategoryBinding = this.binding;
        RecyclerView recyclerView = activityCategoryBinding.categoryRecycleView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        b_2 stateView = new b_2();
        stateView.a(this);
        CategoryAdapter adapter = new CategoryAdapter();
        adapter.d(false);
        adapter.c(false);
        adapter.a((e_2) stateView);
        // Each request drops offset and count and passes only the adapter's completion callback,
        // so the presenter decides what to load and reports back through that callback.
        adapter.a(new f_2<com.chad.library.a.a.c.c_2>() {
            @Override
            public final void onRequestData(int offset, int count, com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> onLoadDataCompleteCallback) {
                CategoryContract.CategoryListener categoryPresenter = CategoryActivity.this.presenter;
                categoryPresenter.onItemChanged(onLoadDataCompleteCallback);
            }
        });
        recyclerView.setAdapter(adapter);
        this.binding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoryActivity.this.finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the bottom slide animations replace the default transition;
        // both the back view and the close event go through here.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public com.app.proto.net.ActivityHost getActivityHost() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the main thread whatever thread posted it, so finish runs on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCloseCategoryActivityEvent(GameModels.ImageEvent event) {
        finish();
    }
}
