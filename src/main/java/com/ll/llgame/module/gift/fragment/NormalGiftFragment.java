/*
 * Tab for normal gift packages. It holds a keyword, gift id and title query, and sends each
 * adapter page request to a GamePkgGiftPresenter built for that request. Each request reads the
 * fields as they are at that moment, so a setter call affects the next page requested.
 */
package com.ll.llgame.module.gift.fragment;

import com.chad.library.a.a.f_2;
import com.ll.llgame.module.gift.presenter.GamePkgGiftPresenter;
import com.ll.llgame.module.gift.presenter.GiftPresenter;

import java.util.HashMap;

public final class NormalGiftFragment extends BaseGiftFragment {
	private HashMap viewCache;
	/**
	 * Until the setters run, requests send these empty strings and a gift id of 0.
	 */
	private String keyword = "";
	private long giftId;
	private String title = "";

	public final String getKeyword() {
		return this.keyword;
	}

	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public final void setGiftId(long giftId) {
		this.giftId = giftId;
	}

	public final long getGiftId() {
		return this.giftId;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	@Override
	protected String getEmptyText() {
		return "暂无普通礼包哦~";
	}

	@Override
	protected GiftPresenter createPresenter() {
		return new GamePkgGiftPresenter(this);
	}

	@Override
	protected void initRequestListener() {
		getAdapter().a(new f_2<com.chad.library.a.a.c.c_2>() {
			@Override
			public final void onRequestData(int pageIndex, int pageSize, com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> onLoadDataCompleteCallback) {
				// A new presenter is created for every page request, so no presenter state carries
				// over between pages.
				GiftPresenter presenter = NormalGiftFragment.this.createPresenter();
				String keyword = NormalGiftFragment.this.getKeyword();
				long giftId = NormalGiftFragment.this.getGiftId();
				String title = NormalGiftFragment.this.getTitle();
				// pageIndex and pageSize pass through unchanged, and the adapter's callback goes
				// to the presenter, which delivers the page through it.
				presenter.loadByQuery(keyword, giftId, title, pageIndex, pageSize, onLoadDataCompleteCallback);
			}
		});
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
		// super.onDestroyView already dispatched to this override, so the map is cleared a second
		// time here.
		clearCachedViews();
	}
}
