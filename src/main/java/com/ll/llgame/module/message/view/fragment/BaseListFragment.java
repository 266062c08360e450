/*
 * Abstract base for paged question lists: each subclass supplies a presenter factory and the text
 * for the empty state. onCreateView inflates the shared list layout. onViewCreated then sets up
 * the RecyclerView, creates a QuestionAdapter and registers a request handler. The adapter calls
 * that handler with an offset, a count and a completion callback, and the handler forwards them to
 * a presenter. The adapter is attached to the RecyclerView only in onPageLazyStart, which relies
 * on onViewCreated having already created the adapter.
 */
package com.ll.llgame.module.message.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.net.ActivityHost;
import com.ll.llgame.binding.FragmentCommonListBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.message.contract.LoadContract;
import com.ll.llgame.module.message.view.adapter.QuestionAdapter;
import com.ll.llgame.view.widget.decoration.SpaceItemDecoration;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class BaseListFragment extends BasePageFragment
    implements LoadContract.DataSource {

  /**
   * Set in onCreateView; every method that reads it throws if it is still null.
   */
  private FragmentCommonListBinding binding;
  /**
   * Created fresh in initRecyclerView for each view creation, so a recreated view starts with a
   * new, empty adapter.
   */
  private QuestionAdapter adapter;
  private HashMap cache;

  /**
   * Called once per data request, so any state a presenter keeps does not carry over between
   * pages.
   */
  protected abstract LoadContract.LoadListener createPresenter();

  /**
   * Read only once per view creation, when the empty view is configured in initRecyclerView.
   */
  protected abstract String getEmptyText();

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    FragmentCommonListBinding inflate = FragmentCommonListBinding.inflate(layoutInflater, viewGroup,
        false);
    Intrinsics.checkNotNullExpressionValue(inflate,
        "FragmentCommonListBindin…flater, container, false)");
    binding = inflate;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    return (View) binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    // Runs after super so that the base fragment's setup is done before the list is configured.
    initRecyclerView();
  }

  /**
   * Attaching the adapter here instead of in onViewCreated defers it until the page's lazy start.
   * This requires onViewCreated to have run first, or the adapter check throws.
   */
  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    FragmentCommonListBinding fragmentCommonListBinding = binding;
    if (fragmentCommonListBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    RecyclerView recyclerView = fragmentCommonListBinding.fragmentCommonList;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.fragmentCommonList");
    QuestionAdapter qa = this.adapter;
    if (qa == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    recyclerView.setAdapter(qa);
  }

  private final void initRecyclerView() {
    FragmentCommonListBinding fragmentCommonListBinding = binding;
    if (fragmentCommonListBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    RecyclerView recyclerView = fragmentCommonListBinding.fragmentCommonList;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.fragmentCommonList");
    // Vertical list, not reversed, so the first item is at the top.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    fragmentCommonListBinding = binding;
    if (fragmentCommonListBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    fragmentCommonListBinding.fragmentCommonList.addItemDecoration(
        new SpaceItemDecoration(getContext()));
    this.adapter = new QuestionAdapter();

    com.chad.library.a.a.d.b_2 emptyView = new com.chad.library.a.a.d.b_2();
    emptyView.a(getContext());
    emptyView.a((CharSequence) getEmptyText());
    QuestionAdapter qa = this.adapter;
    if (qa == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    qa.a((com.chad.library.a.a.d.e_2) emptyView);
    qa = this.adapter;
    if (qa == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    // The handler receives the adapter's offset and count together with the callback through which
    // the loaded items and completion are reported back.
    qa.a(new com.chad.library.a.a.f_2<com.chad.library.a.a.c.c_2>() {

      @Override
      public final void onRequestData(int offset, int count,
          com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> callback) {
        // a new presenter is created for every request
        LoadContract.LoadListener presenter = BaseListFragment.this.createPresenter();
        // Fails fast with a NullPointerException if the adapter passes no callback, before any
        // presenter work starts.
        Intrinsics.checkNotNullExpressionValue(callback, "onLoadDataCompleteCallback");
        presenter.onLoadData(offset, count, callback);
      }
    });
  }

  @Override
  public ActivityHost getDataSource() {
    // The fragment acts as its own host.
    return this;
  }

  /**
   * A cache that was never created is simply skipped.
   */
  @Override
  public void clearCachedViews() {
    HashMap hashMap = this.cache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after super, so the cached views are dropped once the base fragment has torn its view
    // down.
    clearCachedViews();
  }
}
