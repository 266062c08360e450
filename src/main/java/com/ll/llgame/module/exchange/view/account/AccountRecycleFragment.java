/*
 * Shows a paged list fed by the recycle presenter, with two header entries that open the recycle
 * record and an intro web page. Setup runs from onViewCreated: the presenter is attached first,
 * then the adapter is built and told to fetch each page through presenter.loadRecycleList, but the
 * adapter is only placed on the RecyclerView in onPageLazyStart. Login state changes and checked
 * TextFlag events both lead into refreshIfHasData. Registration with EventBus and AccountManager
 * happens in onCreateView and is undone in onDestroy, which also detaches the presenter.
 */
package com.ll.llgame.module.exchange.view.account;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.binding.FragmentAccountRecycleBinding;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.exchange.adapter.GameRecycleAdapter;
import com.ll.llgame.module.exchange.contract.RecycleContract;
import com.ll.llgame.module.exchange.presenter.RecyclePresenter;
import com.app.proto.net.ActivityHost;
import com.xxlib.utils.DensityUtils;

import app.config.UrlConfig;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AccountRecycleFragment extends BasePageFragment
    implements LoginStateListener, RecycleContract.View {

  /**
   * Set in onCreateView and read by every later setup step and callback, so none of them may run
   * before the view is inflated.
   */
  private FragmentAccountRecycleBinding binding;
  /**
   * Created in initPresenter; the adapter's paging callback reads this field at request time, and
   * onDestroy detaches it.
   */
  private RecycleContract.Presenter presenter;
  /**
   * Stays null until initView runs, which is why the login and event handlers check it before use.
   */
  private GameRecycleAdapter recordAdapter;

  private HashMap viewCache;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentAccountRecycleBinding viewBinding = FragmentAccountRecycleBinding.inflate(getLayoutInflater(), container, false);
    binding = viewBinding;
    // onCreateView can run more than once per fragment instance while onDestroy runs once, and
    // EventBus throws when the same subscriber registers twice, so the guard keeps both
    // registrations single.
    if (!EventBus.getDefault().isRegistered(this)) {
      AccountManager.getInstance().addStateListener(this);
      EventBus.getDefault().register(this);
    }
    CoordinatorLayout coordinatorLayout = binding.getRoot();
    return coordinatorLayout;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setup();
  }

  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    // Relies on setup having assigned recordAdapter in onViewCreated.
    RecyclerView recyclerView = binding.recycleGameList;
    recyclerView.setAdapter(recordAdapter);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    AccountManager.getInstance().removeStateListener(this);
    EventBus.getDefault().unregister(this);
    // onDestroy can be reached without initPresenter ever having run, so the presenter may still
    // be null.
    if (presenter != null) {
      RecycleContract.Presenter presenter = this.presenter;
      presenter.detach();
    }
  }

  /**
   * The presenter is attached before the adapter is built, so the paging callback set up in
   * initView finds a presenter when the first page is requested.
   */
  private final void setup() {
    initPresenter();
    initView();
    initListeners();
  }

  private final void initPresenter() {
    RecycleContract.Presenter presenter = new RecyclePresenter();
      AccountRecycleFragment.this.presenter = presenter;
    presenter.attach(this);
  }

  private final void initView() {
      AccountRecycleFragment.this.recordAdapter = new GameRecycleAdapter();
    // The empty view is given the context and its text before it is handed to the adapter.
    com.chad.library.a.a.d.b_2 emptyView = new com.chad.library.a.a.d.b_2();
    emptyView.a(getContext()) ;
    emptyView.a((CharSequence)"暂无可回收小号") ;
    GameRecycleAdapter recordAdapter = AccountRecycleFragment.this.recordAdapter;
    recordAdapter.a(emptyView);
    GameRecycleAdapter recordAdapter2 = AccountRecycleFragment.this.recordAdapter;
    // Each page request passes the page index, item count and completion callback straight to the
    // presenter, which finishes the load through that callback.
    recordAdapter2.a(new com.chad.library.a.a.f_2<com.chad.library.a.a.c.c_2>() {
      @Override
      public final void onRequestData(int page, int itemCount,
          com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> onLoadDataCompleteCallback) {
        RecycleContract.Presenter presenter = AccountRecycleFragment.this.presenter;
        presenter.loadRecycleList(page, itemCount, onLoadDataCompleteCallback);
      }
    });
    RecyclerView recyclerView = binding.recycleGameList;
    // The 1 is LinearLayoutManager's vertical orientation; the list is not reversed.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    // Gives every item 10dp below it, plus 15dp above the first item and 15dp below the last
    // instead of 10; with a() returning 3, position 0 gets top 15 and bottom 10, position 1 bottom
    // 10, position 2 bottom 15.
    binding.recycleGameList.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view,
           RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == 0) {
          outRect.top = DensityUtils.dp2px(AccountRecycleFragment.this.getContext(), 15.0F);
        }

        outRect.bottom = DensityUtils.dp2px(AccountRecycleFragment.this.getContext(), 10.0F);
        GameRecycleAdapter recordAdapter = AccountRecycleFragment.this.recordAdapter;
        // The last position is taken as a() - 1 on the adapter.
        if (itemPosition == recordAdapter.a() - 1) {
          outRect.bottom = DensityUtils.dp2px(AccountRecycleFragment.this.getContext(), 15.0F);
        }

      }
    });
    // One shared listener object is reused, since it holds no state.
    binding.entranceRecord.setOnClickListener(RecycleHintClickListener.INSTANCE);
    binding.entranceDesc.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ViewJumpManager.openSimpleWebView(getContext(), "", UrlConfig.transactionIntroUrl, false, null, false);
        StatManager.getInstance().getReporter().report(102961);
      }
    });
  }

  private final void initListeners() {
    binding.recycleGameList.addOnScrollListener(new ScrollListener());
  }

  @Override
  public ActivityHost asRecordCallback() {
    return this;
  }

  @Override
  public void onStateChanged(int currentTabIndex) {
    switch(currentTabIndex) {
      case 1:
      case 2:
        if (this.recordAdapter != null) {
          GameRecycleAdapter adapter = this.recordAdapter;
          adapter.n();
        }
        this.refreshIfHasData();
        break;
      default:
        break;
    }
  }

  /**
   * Delivered on the main thread because the handler works with the adapter bound to the
   * RecyclerView.
   */
  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onRecycleResultHandle(GameModels.TextFlag event) {
    if (event.isChecked()) {
      this.refreshIfHasData();
    }
  }

  /**
   * v() is called only when the adapter exists and y() returns non-null, so events that arrive
   * before setup do nothing.
   */
  private final void refreshIfHasData() {
    GameRecycleAdapter adapter = this.recordAdapter;
    if (adapter != null && adapter.y() != null) {
      GameRecycleAdapter currentAdapter = this.recordAdapter;
      currentAdapter.v();
    }

  }

    /**
     * The map is only cleared when it has been assigned.
     */
    @Override
    public void clearCachedViews() {
      if (this.viewCache != null) {
        this.viewCache.clear();
      }

    }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearCachedViews();
  }

  // Posts a scroll-direction event while the list is being scrolled.
  public static final class ScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Package-private, so instances are made only inside this package, as in initListeners.
     */
    ScrollListener() {}

    @Override
    public void onScrolled(RecyclerView recyclerView,  int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      // State 0 is RecyclerView's idle state, so events go out only while the list is dragged or
      // settling; a negative dy posts JoinEvent, and any other dy, zero included, posts
      // AccountEvent.
      if (recyclerView.getScrollState() != 0) {
        if (dy < 0) {
          EventBus.getDefault().post(new GameModels.JoinEvent());
        } else {
          EventBus.getDefault().post(new GameModels.AccountEvent());
        }
      }

    }
  }

  /**
   * Holds no state, so the single INSTANCE serves every click.
   */
  static final class RecycleHintClickListener implements android.view.View.OnClickListener {
     public static final RecycleHintClickListener INSTANCE = new RecycleHintClickListener();

     @Override
     public final void onClick(View it) {
        ViewJumpManager.openRecycleRecord();
     StatManager.getInstance().getReporter().report(102960);
     }
  }
}
