/*
 * Shows a game's notices as a paged list; tapping an entry opens its URL in a simple web view and
 * reports a stat event for it. Pages are loaded through requestData by a GameDetailForumPresenter
 * that initPresenter creates. That presenter receives this fragment as its item callback and the
 * game's soft data, and the fragment hands itself back as the host.
 */
package com.ll.llgame.module.game_detail.view.content

import android.os.Bundle
import android.view.View
import com.chad.library.a.a.c_2
import com.chad.library.a.a.e_2
import com.veltevio.stat.core.StatManager
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.module.game_detail.adapter.GameDetailGiftAdapter
import com.ll.llgame.module.game_detail.model.DetailDataItem
import com.ll.llgame.module.game_detail.callback.ForumCallback
import com.ll.llgame.module.game_detail.presenter.GameDetailForumPresenter
import com.ll.llgame.view.widget.decoration.DividerDecoration
import com.app.proto.net.ActivityHost

class GameDetailNoticeFragment : BaseSubFragment(), ForumCallback.ForumItemCallback {
    private var gameAdapter = GameDetailGiftAdapter()

    init {
        // setAdapter replaces the instance from the field initializer before the listener below is
        // attached, so the listener is registered on the adapter that getAdapter returns.
        setAdapter(GameDetailGiftAdapter())
        gameAdapter.a(com.chad.library.a.a.c_2.b_2 a@ { adapter, _, position: Int ->
            if (adapter == null) return@a
            // The cast assumes every row here is a DetailDataItem; any other row type would throw
            // a ClassCastException.
            val gameDetailActivityAndNoticeData = adapter.o()[position] as DetailDataItem
            ViewJumpManager.openSimpleWebView(
                context,
                "",
                gameDetailActivityAndNoticeData.data.getUrl()
            )

            // The event carries the game's app name and package name, plus the tapped notice's
            // title and its id as text.
            StatManager.getInstance().newEvent()
                .addParam("appName", getSoftData().getBase().getAppName())
                .addParam("pkgName", getSoftData().getBase().getPkgName())
                .addParam("title", gameDetailActivityAndNoticeData.data.getTitle())
                .addParam(
                    "noticeID",
                    gameDetailActivityAndNoticeData.data.getNoticeId().toString()
                )
                .report(101785)
        })
    }

    override fun getAdapter(): c_2<*, *> = loadSoftData()

    fun setAdapter(adapter: GameDetailGiftAdapter) {
        gameAdapter = adapter
    }

    protected fun loadSoftData(): GameDetailGiftAdapter = gameAdapter

    override fun getEmptyHint(): CharSequence {
        return "精彩内容，敬请期待"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addItemDecoration(DividerDecoration(context))
    }

    override fun requestData(page: Int, retryCount: Int, callback: e_2<*>) {
        presenter.onForumLoaded(page, retryCount, callback)
    }

    override fun initPresenter() {
        presenter = GameDetailForumPresenter()
        presenter.onForumItemSelected(this)
        presenter.onSoftDataLoaded(getSoftData())
    }

    private lateinit var presenter: ForumCallback.ForumViewCallback
    override fun getForumList(): ActivityHost = this
}
