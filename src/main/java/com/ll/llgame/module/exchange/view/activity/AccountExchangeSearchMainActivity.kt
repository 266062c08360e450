/*
 * Searches account-exchange goods: with no keyword it asks the presenter for an initial list, and
 * with a keyword from the intent or the search bar it shows paged search results. onCreate reads
 * the keyword first, then builds the state views, sort popup and both adapters, then creates the
 * presenter, and finally wires the sort title. Each step uses fields that the earlier steps
 * filled. The presenter answers through showInitialList, showSearchResult, showKeyEmpty and the
 * loading methods. Pages reach the lists through the load-more handlers that the adapters pass in
 * and the activity stores, while the chosen sort type lives in the shared
 * AccountExchangeSortManager.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.d.b_2
import com.chad.library.a.a.e_2
import com.chad.library.a.a.f_2
import com.common.mvp.view.BaseView
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.binding.AccountExchangeSearchMainActivityBinding
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.module.exchange.contract.ExchangeSearchContract
import com.ll.llgame.module.exchange.presenter.ExchangeSearchPresenter
import com.ll.llgame.module.main.leaderboard.AccountExchangeSortManager
import com.ll.llgame.module.main.view.widget.ExchangeSortPopup
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle
import com.ll.llgame.module.search.adapter.AccountGoodsProvider
import com.ll.llgame.module.search.adapter.SearchProvider
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.dialog.DialogUtils
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.ToastUtils
import com.xxlib.utils.AppContext
import com.xxlib.utils.activity.ActivityTransitionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountExchangeSearchMainActivity : BaseActivity(), ExchangeSearchContract.ExchangeSearchView {
    companion object {
        /**
         * Intent extra that carries the starting keyword; readIntentKeyword reads it.
         */
        private const val EXCHANGE_SEARCH_KEYWORD = "EXCHANGE_SEARCH_KEYWORD"
    }

    private lateinit var binding: AccountExchangeSearchMainActivityBinding
    private lateinit var presenter: ExchangeSearchContract.ExchangeSearchPresenterContract
    private var searchKeyAdapter: SearchProvider? = null
    private var searchResultAdapter: AccountGoodsProvider? = null
    /**
     * Both handlers stay null until their adapter first requests data; the show methods push pages
     * through them.
     */
    private var keyLoadMore : e_2<c_2>? = null
    private var resultLoadMore : e_2<c_2>? = null
    private var keyEmptyView: b_2? = null
    private var resultEmptyView: b_2? = null
    private var sortPopup : ExchangeSortPopup? = null
    /**
     * Null or empty means the initial list is shown instead of search results; every search from
     * the bar overwrites it with the trimmed input.
     */
    private var searchWord : String? = null
    private var loadingDialog : Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountExchangeSearchMainActivityBinding.inflate(layoutInflater)
        // Registered before any event can arrive and unregistered in onDestroy; the two @Subscribe
        // handlers need it.
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        // readIntentKeyword must run before initPresenterAndSearch, which branches on searchWord,
        // and initRecyclerViews must create the state views before initKeyList hands them to the
        // adapters.
        readIntentKeyword()
        initRecyclerViews()
        initKeyList()
        initPresenterAndSearch()
        initSortTitle()
    }


    private fun readIntentKeyword() {
        val intent = intent
        // Without the extra the keyword stays null, so the initial list is loaded.
        if(intent!=null && intent.hasExtra(EXCHANGE_SEARCH_KEYWORD)){
            searchWord = intent.getStringExtra(EXCHANGE_SEARCH_KEYWORD)
        }
    }

    private fun initSortPopup() {
        sortPopup = ExchangeSortPopup()
        sortPopup!!.setTitle("小号交易搜索页")
        sortPopup!!.initView()
        // The listener only stores the picked sort type in AccountExchangeSortManager; nothing
        // here reloads the list when it changes.
        sortPopup!!.setListener(SortTypeListener)
    }


    private fun initSortTitle(){
        // sortPopup is already set here because initRecyclerViews ran initSortPopup earlier in
        // onCreate.
        binding.searchResultList.findViewById<ExchangeSortTitle>(R.id.fragment_exchange_sort_title).setSortTypeListener( object : View.OnClickListener{
            override fun onClick(v: View) {
                // The popup drops below the tapped title, moved right by half its width minus
                // 15.5dp and up by 9dp; for a 200px-wide view where 15.5dp is 31px, the x offset
                // is 100 - 31 = 69px.
                sortPopup!!.showAsDropDown(
                    v,
                    v.width / 2 - DensityUtils.dpToPx(
                        AppContext.getContext(),
                        15.5f
                    ),
                    -DensityUtils.dpToPx(AppContext.getContext(), 9f)
                )
            }
        })
    }


    private fun initKeyList() {
        searchKeyAdapter = SearchProvider()
        searchKeyAdapter!!.a(keyEmptyView)
        searchKeyAdapter!!.d(false)
        searchKeyAdapter!!.c(false)

        // This request only captures the handler; rows arrive when the presenter later calls
        // showInitialList.
        searchKeyAdapter!!.a(object : f_2<c_2>{
            override fun onRequestData(page: Int, offset: Int, loadMoreHandler: e_2<c_2>?) {
                keyLoadMore = loadMoreHandler
            }
        })

        binding.searchKeyRecyclerView.adapter = searchKeyAdapter
        searchResultAdapter = AccountGoodsProvider()
        searchResultAdapter!!.a(resultEmptyView)
        searchResultAdapter!!.a(object : f_2<c_2>{
            override fun onRequestData(page: Int, offset: Int, loadMoreHandler: e_2<c_2>?) {
                resultLoadMore = loadMoreHandler
                // Each page request asks for 15 items of the given page for the current
                // searchWord, so changing searchWord before a reload changes the query.
                presenter.searchExchange(page,15,searchWord)
            }
        })
    }



    private fun initPresenterAndSearch() {
        presenter = ExchangeSearchPresenter()
        presenter.attachView(this)
        // Without a keyword the presenter loads the initial list; with one, the keyword goes into
        // the bar and the result list is attached or refreshed.
        if(searchWord.isNullOrEmpty()){
            presenter.loadInitialPage()
        } else {
            if (resultEmptyView != null) {
                resultEmptyView!!.a(1)
            }
            binding.searchTopView.setOnlySearchWord(searchWord)
            // The result adapter is attached on the first search only; later searches keep it
            // attached and call n() then v() on it instead.
            if  (binding.searchResultList.mAdapter==null){
                binding.searchResultList.mAdapter = searchResultAdapter
            } else {
                searchResultAdapter!!.n()
                searchResultAdapter!!.v()
            }
        }
    }





    private fun initRecyclerViews() {
        initSearchBar()
        initStateViews()
        // Only the key list gets a layout manager here; the result list takes its adapter through
        // mAdapter.
        binding.searchKeyRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        initSortPopup()
    }

    private fun initStateViews() {
        keyEmptyView = b_2()
        keyEmptyView!!.a(this)
        keyEmptyView!!.a(object : b_2.a_2{
            override fun onClickStateView(v: Int) {
                // Tapping the key-list state view asks again for the initial list; tapping the
                // result state view reruns the search bar's search with its current text.
                presenter.loadInitialPage()
            }
        })
        resultEmptyView = b_2()
        resultEmptyView!!.a(this)
        resultEmptyView!!.a("暂时还没有商品哦~")
        resultEmptyView!!.a(object : b_2.a_2{
            override fun onClickStateView(v: Int) {
                binding.searchTopView.performSearch()
            }
        })
    }

    private fun initSearchBar() {
        val hintWord: String = getString(R.string.account_exchange_search_hint_null)
        binding.searchTopView.setHintWord(hintWord)
        binding.searchTopView.setSearchBtnOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val editText = binding.searchTopView.inputEditText!!
                val word = editText.text.toString()
                // Blank input starts no search: the bar gets the previous keyword back, or a hint
                // toast appears when there is none.
                if(word.isBlank()) {
                    if (!searchWord.isNullOrEmpty()) {
                        binding.searchTopView.setOnlySearchWord(searchWord)
                    } else {
                        ToastUtils.show(R.string.account_exchange_search_hint_null)
                    }
                        return
                }
                // The key list is hidden here; showSearchResult makes the result list visible once
                // data comes back.
                binding.searchKeyRecyclerView.visibility = View.GONE
                if (resultEmptyView != null) {
                    resultEmptyView!!.a(1)
                }
                binding.searchTopView.setSearchWord(word.trim())
                searchWord = word.trim()
                if (binding.searchResultList.mAdapter == null){
                    binding.searchResultList.mAdapter = searchResultAdapter
                }else{
                    searchResultAdapter!!.n()
                    searchResultAdapter!!.v()
                }
                // After the search starts, the trimmed word goes into history, the activity
                // finishes with an animation and a stat event is reported.
                presenter.addSearchHistory(word.trim())
                ActivityTransitionUtils.finishWithAnim(this@AccountExchangeSearchMainActivity)

                StatManager.getInstance().reporter.report(102955)
            }
        })
    }

    /**
     * Hands the key adapter to the presenter under the library's wildcard adapter type.
     */
    override fun getSearchKeyAdapter(): com.chad.library.a.a.c_2<*, *>? {
        return searchKeyAdapter
    }

    override  fun showInitialList(list: List<c_2>?) {
        // A null list puts the key state view into state 3, an empty list goes to showKeyEmpty,
        // and any other list is passed to the key handler if one has been captured.
        if(list==null){
            if (keyEmptyView != null) {
                keyEmptyView!!.a(3)
            }
            return
        }
        if(list.isEmpty()){
            showKeyEmpty()
            return
        }
        if (keyLoadMore != null) {
            keyLoadMore!!.a(list)
        }
    }

    override fun showSearchResult(list: List<c_2>?) {
        binding.searchKeyRecyclerView.visibility = View.GONE
        binding.searchResultList.visibility = View.VISIBLE
        if(list==null){
            // On a null list the sort title is shown only while the adapter's o() list is empty.
            if(searchResultAdapter != null && searchResultAdapter!!.o().isEmpty()){
                binding.searchResultList.setSortTitleVisible(true)
            } else {
                binding.searchResultList.setSortTitleVisible(false)
            }
            if (resultEmptyView != null) {
                resultEmptyView!!.a(3)
            }
            resultLoadMore!!.a()
            return
        }
        if (resultLoadMore != null) {
            resultLoadMore!!.a(list)
        }
        val title = binding.searchResultList.findViewById<ExchangeSortTitle>(R.id.fragment_exchange_sort_title)
        // Keeps the title in step with the sort type last picked in the popup.
        title.setSortType(AccountExchangeSortManager.getInstance().sortType)
        // The title stays visible only when this page and the adapter's o() list are both empty;
        // any other case hides it.
        if(list.isEmpty()){
            if(searchResultAdapter!!.o().isEmpty()){
                binding.searchResultList.setSortTitleVisible(true)
                return
            }
        }
        binding.searchResultList.setSortTitleVisible(false)

    }

    override fun showKeyEmpty() {
        if (keyEmptyView != null) {
            keyEmptyView!!.a(6)
        }
    }

    override fun showLoading() {
        // The first call creates the dialog through DialogUtils; later calls show the same
        // instance again.
        if(loadingDialog==null) {
            loadingDialog = DialogUtils.createLoadingDialog(this)
        } else {
            loadingDialog!!.show()
        }
    }

    override fun hideLoading() {
        if(loadingDialog!=null) {
            loadingDialog!!.dismiss()
        }
    }

    override fun getHostContext(): BaseView {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the shared sort manager and detaching the presenter here stops later callbacks
        // from reaching this destroyed activity.
        AccountExchangeSortManager.getInstance().release()
        presenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchKeyOnClickEvent(bg : GameModels.NameRecord?){
        // A tapped record fills the bar with its name and starts the same search path as the
        // search button.
        if(bg==null) return
        binding.searchTopView.setSearchWord(bg.name)
        binding.searchTopView.performSearch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshExchangeListEvent(ba : GameModels.BackEvent?){
        if(ba==null) return
        // A back event reloads results, with the loading dialog shown, only when a result adapter
        // is attached; the title is resynced in either case.
        if(binding.searchResultList.mAdapter!=null){
            showLoading()
            binding.searchResultList.mAdapter!!.v()
        }
        val title = binding.searchResultList.findViewById<ExchangeSortTitle>(R.id.fragment_exchange_sort_title)
        title.setSortType(AccountExchangeSortManager.getInstance().sortType)
    }
}
