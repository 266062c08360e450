/*
 * Shows the account-trading page: a collapsing app bar with an optional banner and an
 * official-recommend block, a sort and search title bar, and a paged RecyclerView of goods.
 * onViewCreated builds the presenter, the list and the listeners, in that order. The adapter asks
 * the presenter for pages, and a request from offset 0 also calls start(). Sort and search choices
 * are stored in the AccountExchangeSortManager singleton. A WaitEvent arriving through EventBus
 * reloads the list, and the EventBus registration made in onCreateView is undone in onDestroyView.
 */
package com.ll.llgame.module.exchange.view.account

import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.d.b_2
import com.chad.library.a.a.e_2
import com.chad.library.a.a.f_2
import com.veltevio.stat.core.StatManager
import com.google.android.material.appbar.AppBarLayout
import com.net.proto.AccountProto2.AccountDetailInfo
import com.app.proto.net.ActivityHost
import com.ll.llgame.R
import com.ll.llgame.binding.FragmentAccountExchangeBinding
import com.ll.llgame.backsdk.ExchangeDataHolder
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.contract.RecommendContract
import com.ll.llgame.module.main.mine.ExchangePresenterImpl
import com.ll.llgame.module.main.item.AppListItem
import com.ll.llgame.module.main.leaderboard.AccountExchangeSortManager
import com.ll.llgame.module.main.view.adapter.AccountGoodsAdapter
import com.ll.llgame.module.main.view.widget.ExchangeSortPopup
import com.ll.llgame.view.dialog.DialogUtils
import com.xxlib.utils.AppContext
import com.xxlib.utils.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class AccountExchangeFragment : BasePageFragment(), RecommendContract.RecommendView {

    /**
     * Set in onCreateView; most later reads use !! and so assume the view currently exists.
     */
    private var binding: FragmentAccountExchangeBinding? = null

    private var presenter: RecommendContract.RecommendPresenter? = null
    private var adapter: AccountGoodsAdapter? = null
    /**
     * Holds the adapter from the latest onRequestData call, so the state-view retry reloads into
     * that same adapter; it is null until the first request.
     */
    private var listAdapter: e_2<*>? = null
    /**
     * Assigned in initSortMenu during initViews, before the title's sort click listener can call
     * showSortMenu.
     */
    private lateinit var sortMenu: ExchangeSortPopup
    private var stateView: b_2? = null
    /**
     * Created lazily by showLoadingDialog and reused afterwards.
     */
    private var loadingDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAccountExchangeBinding.inflate(inflater, container, false)
        EventBus.getDefault().register(this)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // The adapter is built in initList but is attached to the RecyclerView only here.
        binding?.fragmentExchangeRecyclerView?.adapter = adapter
    }

    private fun initViews() {
        // Reset runs first so that the sort type read at the title setup in initList is the reset
        // value.
        AccountExchangeSortManager.getInstance().reset()

        // The presenter must exist before initList, because the list callbacks dereference
        // presenter with !!.
        initPresenter()
        initList()
        initListeners()
    }

    private fun initList() {
        stateView = b_2()
        stateView!!.a(requireContext())
        stateView!!.a("暂时还没有商品哦~")
        stateView!!.a(1)
        stateView!!.a(object : b_2.a_2 {
            override fun onClickStateView(state: Int) {
                // Only a click in state 4 or 3 retries: it sets the view back to 1 and reloads the
                // first 15 items.
                if (state == 4 || state == 3) {
                    stateView!!.a(1)
                    presenter!!.loadPage(0, 15, listAdapter)
                    presenter!!.start()
                }
            }
        })

        binding?.fragmentExchangeRecyclerView!!.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.fragmentExchangeRecyclerView!!.addItemDecoration(SpaceItemDecoration())
        adapter = AccountGoodsAdapter()
        adapter!!.a(stateView)
        adapter!!.a(object : f_2<c_2> {
            override fun onRequestData(offset: Int, count: Int, adapter: e_2<c_2>) {
                listAdapter = adapter
                presenter!!.loadPage(offset, count, adapter)
                // Only a request from offset 0 calls start(), so loading further pages leaves it
                // alone.
                if (offset == 0) {
                    presenter!!.start()
                }
            }
        })

        binding?.fragmentExchangeSortTitle!!.setBackgroundColor(resources.getColor(R.color.common_gray_bg))
        binding?.fragmentExchangeSortTitle!!.setSortType(AccountExchangeSortManager.getInstance().sortType)

        updateBanner()
        initSortMenu()

        // With a range of 300 px, an offset of -300 gives abs 300, which equals totalScrollRange:
        // the bar is collapsed, so the background is white and the size is 14. Any partial offset,
        // such as -120, gives the gray background and size 19.
        binding!!.fragmentExchangeAppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                val offset = abs(verticalOffset)
                if (appBarLayout != null && offset == appBarLayout.totalScrollRange) {
                    // Collapsed
                    binding!!.fragmentExchangeSortTitle.setBackgroundColor(Color.WHITE)
                    binding!!.fragmentExchangeSortTitle.setSortTitleTypeSize(14)
                } else {
                    binding!!.fragmentExchangeSortTitle.setBackgroundColor(resources.getColor(R.color.common_gray_bg))
                    binding!!.fragmentExchangeSortTitle.setSortTitleTypeSize(19)
                }
            }
        })
    }

    /**
     * Reads the banners once when the list is set up; an absent or empty list hides the banner
     * view.
     */
    private fun updateBanner() {
        val banners = ExchangeDataHolder.banners
        if (banners != null && !banners.isEmpty()) {
            binding?.fragmentExchangeBanner!!.setData(AppListItem().setItems(banners).setLeftPadding(DensityUtils.dp2px(requireContext(), 15f)).setTopPadding(DensityUtils.dp2px(requireContext(), 15f)))
            binding?.fragmentExchangeBanner!!.visibility = View.VISIBLE
        } else {
            binding?.fragmentExchangeBanner!!.visibility = View.GONE
        }
    }

    private fun initSortMenu() {
        sortMenu = ExchangeSortPopup()
        // build() runs after title is set and before the listener is attached.
        sortMenu.run {
            title = "账号交易页"
            build()
            setSortPopupListener(SortTypeSelectListener)
        }
    }

    private fun initPresenter() {
        presenter = ExchangePresenterImpl()
        presenter!!.attachView(this)
    }

    private fun initListeners() {
        binding?.fragmentExchangeSortTitle!!.setSortTypeListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showSortMenu(v)
            }
        })
        binding?.fragmentExchangeSortTitle!!.setSortSearchListener(SearchClickListener)
        binding?.fragmentExchangeRecyclerView!!.addOnScrollListener(ExchangeScrollListener())
    }

    /**
     * Trims every character at or below a space from the EditText input, stores the result in the
     * sort manager, saves it, and reports it under the name key.
     */
    private object SearchClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // 搜索
            val searchKey = (v as EditText).text.toString().trim { it <= ' ' }
            AccountExchangeSortManager.getInstance().searchKey = searchKey
            AccountExchangeSortManager.getInstance().save()

            StatManager.getInstance().builder().put("name", searchKey).report(102907)
        }
    }

    /**
     * Reacts only while the list is not idle. Upward scrolling (dy < 0) posts JoinEvent; any other
     * dy, zero included, posts AccountEvent.
     */
    class ExchangeScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                if (dy < 0) {
                    EventBus.getDefault().post(GameModels.JoinEvent())
                } else {
                    EventBus.getDefault().post(GameModels.AccountEvent())
                }
            }
        }
    }

    private object SortTypeSelectListener : ExchangeSortPopup.SortPopupListener {
        override fun onSortSelected(popupMenu: ExchangeSortPopup, type: Int) {
            // Only stores the type; the title picks it up when onRefreshExchangeListEvent runs.
            AccountExchangeSortManager.getInstance().sortType = type
        }
    }

    override fun showError(s: String?) {
        // The presenter's error text is written into the title's searchKey field.
        binding?.fragmentExchangeSortTitle!!.searchKey = s
    }

    /**
     * On its first call it only creates the dialog through DialogUtils and keeps it; later calls
     * show the kept dialog.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(requireActivity())
        } else {
            loadingDialog?.show()
        }
    }

    override fun hideLoading() {
        // Does nothing if the dialog was never created.
        loadingDialog?.dismiss()
    }

    override fun showList(result: List<AccountDetailInfo>?) {
        // The recommend block is made visible before its data is set; hideList hides it again.
        binding?.fragmentExchangeOfficialRecommend!!.visibility = View.VISIBLE
        binding?.fragmentExchangeOfficialRecommend!!.setData(result)
    }

    override fun hideList() {
        binding?.fragmentExchangeOfficialRecommend!!.visibility = View.GONE
    }

    override fun getRequestHost(): ActivityHost {
        // The fragment itself serves as the presenter's request host.
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released before the EventBus unregistration.
        presenter?.release()
        EventBus.getDefault().unregister(this)
    }

    private fun showSortMenu(v: View) {
        // Centers the popup under the sort view. At 2x density on a 200 px wide view, x = 100 - 31
        // = 69 px and y = -18 px, which pulls the popup up over the view.
        val x = v.width / 2 - DensityUtils.dp2px(requireContext(), 15.5f)
        val y = -DensityUtils.dp2px(requireContext(), 9f)
        sortMenu.showAsDropDown(v, x, y)
    }

    private fun resetScroll(animate: Boolean) {
        // The app bar's layout params must be CoordinatorLayout params, or the cast throws.
        val params = binding?.fragmentExchangeAppBarLayout!!.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            val topAndBottomOffset = behavior.topAndBottomOffset
            // Setting the offset to 0 expands the app bar before the list scrolls to its top.
            if (topAndBottomOffset != 0) {
                behavior.topAndBottomOffset = 0
            }
        }

        if (animate) {
            // The smooth path also requests a layout so the app bar redraws at its reset offset.
            binding?.fragmentExchangeRecyclerView!!.smoothScrollToPosition(0)
            binding?.fragmentExchangeAppBarLayout!!.requestLayout()
        } else {
            binding?.fragmentExchangeRecyclerView!!.scrollToPosition(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshExchangeListEvent(event: GameModels.WaitEvent?) {
        // A null event is ignored.
        event ?: return
        // Before initList has run there is no adapter, so the loading dialog, the adapter call and
        // the scroll reset are skipped, while the title still refreshes below.
        if (adapter != null) {
            showLoadingDialog()
            adapter?.v()
            resetScroll(false)
        }
        // Runs whether or not the adapter exists, so the title always shows the stored sort type.
        binding?.fragmentExchangeSortTitle!!.setSortType(AccountExchangeSortManager.getInstance().sortType)
    }

    override fun onPageHook() {
        // Animated reset back to the top of the page.
        resetScroll(true)
    }

    /**
     * Spaces the list items: the item at adapter position 0 gets a 6 dp top inset, and every item
     * gets a 10 dp bottom inset.
     */
    private class SpaceItemDecoration : RecyclerView.ItemDecoration() {

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val lp = child.layoutParams as RecyclerView.LayoutParams
                val left = child.left - lp.leftMargin
                val top = child.bottom + lp.bottomMargin
                val right = child.right + lp.rightMargin
                // i counts attached children, so the 6 dp height applies to the first visible
                // child, not to adapter position 0.
                val bottom = top + DensityUtils.dp2px(AppContext.getContext(), (if (i == 0) 6 else 10).toFloat())

                val paint = Paint()
                // The rectangles are painted transparent, so only the gaps from getItemOffsets are
                // visible.
                paint.color = Color.TRANSPARENT
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            // A view with no adapter position (negative) gets no offsets.
            if (pos < 0) {
                return
            }
            if (pos == 0) {
                outRect.set(0, DensityUtils.dp2px(AppContext.getContext(), 6f), 0, DensityUtils.dp2px(AppContext.getContext(), 10f))
            } else {
                outRect.set(0, 0, 0, DensityUtils.dp2px(AppContext.getContext(), 10f))
            }
        }
    }
}
