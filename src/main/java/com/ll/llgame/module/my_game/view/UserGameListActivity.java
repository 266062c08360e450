/*
 * Shows a paged list of the user's games. onCreate inflates the binding and sets it as content
 * before init runs. init creates the presenter first and then wires the title bar, the load-more
 * view and the adapter. Whenever the adapter asks for more items, the lambda forwards the offset,
 * page size and callback to presenter.loadGames. The activity serves as its own ActivityHost, and
 * SpaceItemDecoration adds spacing below every row plus extra space above the first one.
 */
package com.ll.llgame.module.my_game.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.binding.UserGameListBinding;
import com.ll.llgame.module.my_game.adapter.UserGameAdapter;
import com.ll.llgame.module.my_game.presenter.UserGameListContract;
import com.ll.llgame.module.my_game.presenter.UserSoftListPresenter;
import com.ll.llgame.view.activity.BaseActivity;
import com.app.proto.net.ActivityHost;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.DensityUtils;

public final class UserGameListActivity extends BaseActivity
        implements UserGameListContract.GameListView {

    private UserGameListContract.Presenter presenter;
    private UserGameListBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserGameListBinding.inflate(getLayoutInflater());
        // The content view must be set before init, because initViews looks up the root view with
        // findViewById.
        setContentView(binding.getRootView());
        init();
    }


    private void init() {
        // The presenter is built before the adapter is attached, so the field is already set when
        // the adapter first asks for a page.
        initPresenter();
        initViews();
    }

    private void initViews() {
        binding.titleBar.setTitle(R.string.my_game);
        binding.titleBar.setLeftImgOnClickListener(
                view -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        com.chad.library.a.a.d.a_2 loadMoreView = new com.chad.library.a.a.d.a_2();
        // The load-more view is given the list's root view and the id of the recycler inside it.
        loadMoreView.a(findViewById(R.id.user_game_list_root),
                R.id.user_game_list_recycle_view);
        UserGameAdapter adapter = new UserGameAdapter();
        adapter.a(loadMoreView);
        // The lambda reads the presenter field on each call and passes the adapter's three
        // arguments to loadGames unchanged.
        adapter.a((com.chad.library.a.a.f_2<com.chad.library.a.a.c.c_2>) (preIndex, pageSize, requestCallback) -> {
            UserGameListContract.Presenter p = presenter;
            p.loadGames(preIndex, pageSize, requestCallback);
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration());
    }

    private void initPresenter(){
        presenter = new UserSoftListPresenter(this);
    }

    @Override
    public ActivityHost getHost() {
        return this;
    }

    public static final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view,
                RecyclerView parent,
                RecyclerView.State state) {
            // Views that are no longer bound report RecyclerView.NO_POSITION (-1), so they and
            // lists without an adapter get no offset.
            int pos = parent.getChildAdapterPosition(view);
            if (pos < 0 || parent.getAdapter() == null) {
                return;
            }
            // The first item gets the same dp2px(10.0) value on top and bottom, and later items
            // only at the bottom. The list therefore starts with the same gap that separates each
            // pair of rows.
            if (pos == 0) {
                outRect.set(0, DensityUtils.dp2px(AppContext.getContext(), 10.0F), 0,
                        DensityUtils.dp2px(AppContext.getContext(), 10.0F));
            } else {
                outRect.set(0, 0, 0, DensityUtils.dp2px(AppContext.getContext(), 10.0F));
            }

        }
    }
}
