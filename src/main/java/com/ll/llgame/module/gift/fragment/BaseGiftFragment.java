/*
 * Shared base for the gift list tabs. It inflates a common list layout, sets up a vertical
 * RecyclerView with spaced rows, and creates a GiftAdapter whose page requests the subclasses wire
 * up in initRequestListener. While the page is active it listens for account state changes and for
 * EventBus gift payloads. Account states 1 and 2 lead to v() on the adapter, and a payload for a
 * gift already in the list replaces that item's info. The adapter is created in onViewCreated but
 * only attached to the RecyclerView in onPageLazyStart, and both steps rely on the binding set in
 * onCreateView.
 */
package com.ll.llgame.module.gift.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.proto.data.GiftProto;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.binding.FragmentCommonListBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.common.view.fragment.BaseFragment;
import com.ll.llgame.module.gift.adapter.GiftAdapter;
import com.ll.llgame.module.gift.contract.GiftContract;
import com.ll.llgame.module.gift.model.GameGiftItem;
import com.ll.llgame.module.gift.presenter.GiftPresenter;
import com.xxlib.utils.DensityUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseGiftFragment extends BaseFragment implements LoginStateListener, GiftContract.GiftView {
	public static final Companion Companion = new Companion();
	/**
	 * Null until setupRecyclerView runs; getAdapter returns this same instance.
	 */
	public GiftAdapter adapter;
	private HashMap viewCache;
	private FragmentCommonListBinding binding;
	/**
	 * Set only by a state-1 account event and never cleared by this class. It gates whether gift
	 * payloads are applied.
	 */
	private boolean loggedIn;

	public static final class Companion {
		private Companion() {
		}
	}

	/**
	 * Called exactly once, from setupRecyclerView, after the adapter exists.
	 */
	protected abstract void initRequestListener();

	/**
	 * Subclasses call this from their request listener, so they decide how many presenters are
	 * built.
	 */
	protected abstract GiftPresenter createPresenter();

	protected abstract String getEmptyText();

	public final GiftAdapter getAdapter() {
		GiftAdapter giftAdapter = this.adapter;
		return giftAdapter;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// Passing false keeps the root unattached, because the fragment returns it and the
		// framework adds it to the container itself.
		FragmentCommonListBinding inflate = FragmentCommonListBinding.inflate(layoutInflater, viewGroup, false);
		this.binding = inflate;
		return inflate.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		setupRecyclerView();
	}

	@Override
	public void onPageLazyStart() {
		super.onPageLazyStart();
		// Both registrations are undone in onPageStop and must stay paired with it. EventBus
		// rejects registering a subscriber that is already registered.
		AccountManager.getInstance().addStateListener(this);
		EventBus.getDefault().register(this);
		FragmentCommonListBinding fragmentCommonListBinding = this.binding;
		RecyclerView recyclerView = fragmentCommonListBinding.fragmentCommonList;
		GiftAdapter giftAdapter = this.adapter;
		recyclerView.setAdapter(giftAdapter);
	}

	@Override
	public void onPageStop() {
		super.onPageStop();
		AccountManager.getInstance().removeStateListener(this);
		EventBus.getDefault().unregister(this);
	}

	private final void setupRecyclerView() {
		FragmentCommonListBinding fragmentCommonListBinding = this.binding;
		RecyclerView recyclerView = fragmentCommonListBinding.fragmentCommonList;
		// vertical list
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		fragmentCommonListBinding = this.binding;
		fragmentCommonListBinding.fragmentCommonList.addItemDecoration(new RecyclerView.ItemDecoration() {
			// Larger spacing above the first item and below the last one
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				// With 3 items, the top offsets for positions 0, 1 and 2 are 15, 10 and 10 dp, and
				// position 2 also gets a 15 dp bottom offset.
				int position = parent.getChildAdapterPosition(view);
				if (position == 0) {
					outRect.top = DensityUtils.dp2px(BaseGiftFragment.this.getContext(), 15.0F);
				} else {
					outRect.top = DensityUtils.dp2px(BaseGiftFragment.this.getContext(), 10.0F);
				}
				RecyclerView.Adapter<?> adapter = parent.getAdapter();
				// A single-item list matches both checks, so its only row gets 15 dp above and
				// below.
				if (position == adapter.getItemCount() - 1) {
					outRect.bottom = DensityUtils.dp2px(BaseGiftFragment.this.getContext(), 15.0F);
				}
			}
		});
		this.adapter = new GiftAdapter();
		// The status view receives the context and the subclass's empty text through its two
		// a(...) calls before it is handed to the adapter.
		com.chad.library.a.a.d.b_2 statusView = new com.chad.library.a.a.d.b_2();
		statusView.a(getContext());
		statusView.a(getEmptyText());
		GiftAdapter giftAdapter = this.adapter;
		giftAdapter.a(statusView);
		// Must run after the adapter is created, because subclass initRequestListener implementations call
		// getAdapter().
		initRequestListener();
	}

	@Override
	public void onStateChanged(int state) {
		// Both states call v(), but only when y() is non-null. Only state 1 also marks the user as
		// logged in.
		if (state == 2 || state == 1) {
			GiftAdapter giftAdapter = this.adapter;
			if (giftAdapter.y() != null) {
				giftAdapter = this.adapter;
				giftAdapter.v();
			}
		}
		if (state == 1) {
			this.loggedIn = true;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onRefreshGiftData(GameModels.PayloadRecord payloadRecord) {
		// Runs on the main thread, as the annotation requires. Null payloads are dropped, and so
		// is every payload that arrives before a state-1 event.
		if (payloadRecord.getPayload() == null) {
			return;
		}
		if (this.loggedIn) {
			GiftProto.GiftInfo payload = payloadRecord.getPayload();
			updateGiftInfo(payload);
		}
	}

	// Replaces the data of the item showing the same gift, then redraws the list
	private final void updateGiftInfo(GiftProto.GiftInfo giftInfo) {
		GiftAdapter giftAdapter = this.adapter;
		// Only GameGiftItem entries with non-null info are compared. The first one whose id
		// matches is updated and the loop stops, and d() runs whether or not a match was found.
		for (com.chad.library.a.a.c.c_2 item : giftAdapter.o()) {
			if (!(item instanceof GameGiftItem)) {
				continue;
			}
			GameGiftItem gameGiftItem = (GameGiftItem) item;
			GiftProto.GiftInfo oldGiftInfo = gameGiftItem.getGiftInfo();
			// For example, if the list holds gifts with ids 3 and 7 and the payload has id 7, only
			// the second item's info is replaced.
			if (oldGiftInfo != null && oldGiftInfo.getId() == giftInfo.getId()) {
				gameGiftItem.setGiftInfo(giftInfo);
				break;
			}
		}
		this.adapter.d();
	}

	public void refreshData() {
		this.adapter.v();
	}

	/** After the server cleared the list: reloads it, so the list shows its empty state. */
	public void clearData() {
		refreshData();
	}

	public int getDataSize() {
		GiftAdapter giftAdapter = this.adapter;
		// Counts every entry returned by o(), whatever its type, not only game gift items.
		return giftAdapter.o().size();
	}

	@Override
	public void clearCachedViews() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// clearCachedViews dispatches to a subclass override when one exists, so a subclass's map
		// is cleared here as well as in its own onDestroyView.
		clearCachedViews();
	}
}
