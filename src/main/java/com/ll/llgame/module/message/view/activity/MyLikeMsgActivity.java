/*
 * Screen for like messages that acts as its own MessageView. onCreate inflates the view binding,
 * then creates a QuestionPresenter bound to this activity, sets up the title bar and wires the
 * list. The list adapter forwards each page request to the presenter. A state view over the list
 * calls adapter.v when clicked in state 3 or 4. getDataSource hands back the activity itself.
 */
package com.ll.llgame.module.message.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.e_2;
import com.chad.library.a.a.f_2;
import com.ll.llgame.binding.ActivityMyLikeBinding;
import com.ll.llgame.module.message.contract.MessageContract;
import com.ll.llgame.module.message.loader.QuestionPresenter;
import com.ll.llgame.module.message.view.adapter.MessageAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.decoration.ListItemDecoration;

public final class MyLikeMsgActivity extends BaseActivity implements MessageContract.MessageView {

    private MessageContract.MessagePresenter presenter;
    private ActivityMyLikeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyLikeBinding inflated = ActivityMyLikeBinding.inflate(getLayoutInflater());
        // The binding must be stored before initViews runs, because every init step reads it.
        this.binding = inflated;

        setContentView(binding.getRoot());
        initViews();

    }

    private void initViews() {
        // The presenter comes first because the adapter's request callback reads the presenter
        // field when it fires, so the field must be set before the adapter can ask for data.
        initPresenter();
        initTitleBar();
        initRecyclerView();
    }

    private void initPresenter() {
        presenter = new QuestionPresenter(MyLikeMsgActivity.this);
    }

    private void initTitleBar() {
        binding.titleBar.getMidTitle().setText("赞");
        binding.titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyLikeMsgActivity.this.finish();
            }
        });
    }

    private void initRecyclerView() {
        ViewGroup group;
        RecyclerView recyclerView = binding.list;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Final so the anonymous state-click listener below can capture it.
        final MessageAdapter adapter = new MessageAdapter();
        // Page, page size and completion callback go to the presenter unchanged, so no paging
        // logic lives in the activity.
        adapter.a(new f_2() {
            @Override
            public final void onRequestData(int page, int pagesize, e_2 onLoadDataCompleteCallback) {
                presenter.loadData(page, pagesize, onLoadDataCompleteCallback);
            }
        });
        com.chad.library.a.a.d.a_2 stateView = new com.chad.library.a.a.d.a_2();
        // The cast requires the layout root to be a ViewGroup; the state view receives that root
        // together with the list.
        group = (ViewGroup) binding.getRoot();
        stateView.a(group, binding.list);
        stateView.a((CharSequence) "暂无点赞消息");
        stateView.a(new b_2.a_2() {
            @Override
            public final void onClickStateView(int state) {
                // Only states 3 and 4 call adapter.v; clicks in any other state do nothing.
                switch (state) {
                    case 3:
                    case 4:
                        adapter.v();
                        break;
                    default:
                }
            }
        });
        adapter.a(stateView);
        binding.list.setAdapter(adapter);
        binding.list.addItemDecoration(new ListItemDecoration(this));
    }

    @Override
    public ActivityHost getDataSource() {
        return this;
    }

    @Override
    public void showError() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
