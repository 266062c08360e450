/*
 * Screen titled "My reviews" that lists the user's own comments. Its single recycler view is
 * assembled by a builder from a CommentLoader, the CommentAdapter class, a ListItemDecoration, an
 * empty-list message, a gray background and a vertical, non-reversed linear layout. The title bar
 * text comes from getTitleText.
 */
package com.ll.llgame.module.message.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.R;
import com.ll.llgame.module.message.loader.CommentLoader;
import com.ll.llgame.module.message.view.adapter.CommentAdapter;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.decoration.ListItemDecoration;
import com.ll.llgame.view.widget.recycler.CommonRecyclerView;

public final class MyCommentActivity extends BaseSingleRecyclerViewActivity {

    @Override
    public CommonRecyclerView<?> createRecyclerView() {
        CommonRecyclerView listView = new CommonRecyclerView.Builder(this, new CommentLoader(), CommentAdapter.class)
                .setItemDecoration(new ListItemDecoration(this))
                .setEmptyText("您还没有发布过点评哦")
                .setBackgroundColor(getResources().getColor(R.color.common_gray_bg))
                .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                .build();
        return listView;
    }

    @Override
    public String getTitleText() {
        return "我的点评";
    }
}
