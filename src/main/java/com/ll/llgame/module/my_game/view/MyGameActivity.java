/*
 * Shows the user's games as a single recycler list, with two title-bar actions. createListView
 * creates the presenter before building the list widget that receives it. onGamePackageChanged
 * reads that same presenter field, so it depends on createListView having run first. The activity
 * registers with EventBus and ObserverManager in registerListeners and unregisters from both in
 * onDestroy. While registered, package changes are forwarded to the presenter, and each
 * GameModels.VideoEvent resets the list on the main thread.
 */
package com.ll.llgame.module.my_game.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.a.a.d.e_2;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.manager.observer.ObserverManager;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.my_game.adapter.MyGameAdapter;
import com.ll.llgame.module.my_game.presenter.MyGamePresenter;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.decoration.LinearItemDecoration;
import com.ll.llgame.view.widget.recycler.CommonRecyclerView;

import app.config.UrlConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MyGameActivity extends BaseSingleRecyclerViewActivity implements
        ObserverManager.Observer {

    private MyGamePresenter presenter;
    private CommonRecyclerView<?> listView;

    /**
     * The companion has no members beyond its constructors.
     */
    public static final Companion companion = new Companion(null);

    @Override
    protected void registerListeners() {
        super.registerListeners();
        // These two registrations are undone in onDestroy; without that, the bus and the observer
        // manager would keep referring to the destroyed activity.
        EventBus.getDefault().register(this);
        ObserverManager.getInstance().addObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ObserverManager.getInstance().removeObserver(this);
    }

    @Override
    protected void onRightsClick(View v) {
        super.onRightsClick(v);
        // Opens the rights page with this activity as the launching context and a fixed title.
        ViewJumpManager.jumpToGameRights(this, "游戏权益");
    }

    @Override
    protected void onHelpClick(View v) {
        super.onHelpClick(v);

        String url = UrlConfig.myGameFaqUrl;
        // The FAQ web view gets an empty title, so only the URL from UrlConfig decides what is
        // shown.
        ViewJumpManager.openSimpleWebView(this, "", url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void showRecycleSuccessPopupView(GameModels.VideoEvent e) {
        // EventBus calls this on the main thread for each posted GameModels.VideoEvent. It first
        // resets the list and then calls v() on the adapter of the inherited mView, not on the
        // listView field.
        resetList();
        CommonRecyclerView mView = this.mView;
        mView.getAdapter().v();
    }

    @Override
    public CommonRecyclerView<?> createListView() {
        // The presenter is created here, before the builder that takes it, and the activity keeps
        // it for its whole life.
        presenter = new MyGamePresenter(this);

        com.chad.library.a.a.d.b_2 loadMoreView = new com.chad.library.a.a.d.b_2();
        // The load-more footer gets this activity as its Context before it is handed to the
        // builder.
        loadMoreView.a((Context) this);

        CommonRecyclerView listWidget =
                new CommonRecyclerView.Builder(this, presenter, MyGameAdapter.class)
                        .setLayoutManager(new LinearLayoutManager(this))
                        .setLoadMoreView((e_2) loadMoreView)
                        .setItemDecoration(
                                new LinearItemDecoration.Builder(this)
                                        .setColor(0)
                                        .setSpace(10.0F)
                                        .setPosition(LinearItemDecoration.Position.BOTTOM)
                                        .build())
                        .build();
        // The widget is stored in listView and also returned to the base class.
        this.listView = listWidget;
        return listWidget;
    }

    @Override
    public int getBgColor() {
        return getResources().getColor(R.color.dark_bg);
    }

    @Override
    public void onGamePackageChanged(String pkgName, int type) {
        MyGamePresenter presenter = this.presenter;
        // Passes the package name and change type straight to the presenter so it can update the
        // adapter.
        presenter.refreshAdapter(pkgName, type);
    }

    @Override
    protected int getLeftIconResId() {
        return R.drawable.ic_service_mic;
    }

    @Override
    protected int getRightIconResId() {
        return R.drawable.icon_question;
    }

    @Override
    public String getPageTitle() {
        return "我的游戏";
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
