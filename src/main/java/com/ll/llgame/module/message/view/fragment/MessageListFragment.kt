/*
 * Shared base for a paged message list, where subclasses supply the empty-state tip and the
 * presenter and this class wires both into a MessageAdapter. onViewCreated builds the adapter
 * together with its empty view, its page-request callback and its item-click handler. The adapter
 * is only attached to the RecyclerView in onPageLazyStart, so that call must come after view
 * creation. Page requests go straight to the presenter's loadData along with the callback the
 * adapter passes in, and loading states are shown through the hosting BaseActivity.
 */
package com.ll.llgame.module.message.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.proto.BannerProto
import banner.BannerClickHandler
import com.app.proto.net.ActivityHost
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.binding.FragmentCommonListBinding
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.message.contract.MessageContract
import com.ll.llgame.module.message.item.BaseMessageItem
import com.ll.llgame.module.message.view.adapter.MessageAdapter
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.decoration.CommonItemDecoration

abstract class MessageListFragment : BasePageFragment(), MessageContract.MessageView {

  protected lateinit var binding: FragmentCommonListBinding
  private lateinit var adapter: MessageAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentCommonListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupList()
  }

  override fun onPageLazyStart() {
    super.onPageLazyStart()
    binding.recyclerView.adapter = adapter
  }

  override fun showEmpty() {
  }

  private fun setupList() {
    binding.recyclerView.layoutManager = LinearLayoutManager(context,
      LinearLayoutManager.VERTICAL, false)

    binding.recyclerView.addItemDecoration(CommonItemDecoration(context))

    adapter = MessageAdapter()
    val empty = com.chad.library.a.a.d.b_2().apply {
      a(this@MessageListFragment.context)
      a(getEmptyTip())
    }
    adapter.a(empty)

    adapter.a(object : com.chad.library.a.a.f_2<com.chad.library.a.a.c.c_2> {
      override fun onRequestData(
        page: Int, pageSize: Int,
        onLoadDataCompleteCallback: com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2>
      ) {
        getPresenter().loadData(page, pageSize, onLoadDataCompleteCallback)
      }
    })

    adapter.a(object : com.chad.library.a.a.c_2.a_2 {
      override fun onItemChildClick(
        adapter: com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<*>>,
        v: View,
        position: Int
      ) {
        // Marks the clicked message as read locally by rebuilding its proto with isRead set to
        // true. It then sends updateLikeState the opposite of the read flag the message had before
        // the click, so a message that was already read sends false.
        val item = adapter.o()[position] as BaseMessageItem
        item.data.toBuilder().let {
          val newLike = !it.isRead
          item.data = it.setIsRead(true).build()
          adapter.c(position)
          getPresenter().updateLikeState(item.data.id, newLike)
        }

        // action types 29 and 30 jump with the message's own title and content
        when (item.data.action.type) {
          29, 30 -> {
            // The first param, when present, becomes the game id; a message with no params passes
            // an empty string.
            val gameId = if (item.data.paramCount > 0) item.data.getParam(0) else ""
            ViewJumpManager.INSTANCE.openTextAndPicture(item.data.title, item.data.content, gameId)
          }
          else -> {
            // Any other action type is wrapped in a banner item with id 0 that reuses the
            // message's action, type, data id and url, so the shared banner click handler routes
            // it.
            BannerClickHandler.onBannerClick(
              context,
              BannerProto.BannerItem.newBuilder()
                .setId(0L)
                .setAction(item.data.action)
                .setData(BannerProto.BannerData.newBuilder().setDataType(item.data.action.type).setDataId(item.data.action.dataId).setUrl(item.data.action.url))
                .setTitle(getString(R.string.msg_detail_title))
                .build()
            )
          }
        }

        StatManager.getInstance().newEvent().put("title", item.data.title).put("msgID", item.data.id.toString())
          .send(102110)
      }
    })
  }

  protected abstract fun getEmptyTip(): String

  override fun getDataSource(): ActivityHost = this

  override fun showLoading() {
    (activity as BaseActivity).showLoadingDialog()
  }

  override fun hideLoading() {
    (activity as BaseActivity).dismissLoadingDialog()
  }

  override fun showError() {
    adapter.v()
  }

  protected abstract fun getPresenter(): MessageContract.MessagePresenter

  /**
   * Forwards the type number chosen by the host activity straight to the presenter's
   * onTypeSelected.
   */
  fun setCurrentPage(page: Int) {
    getPresenter().onTypeSelected(page)
  }
}
