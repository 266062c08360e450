/*
 * Declares what gift screens need from a model: paged loads by id, or by keyword, gift id and
 * title, each reported through a callback.
 */
package com.ll.llgame.module.gift.contract;

import com.chad.library.a.a.e_2;

public interface GiftContract {

	public interface GiftModel {
		void loadById(long id, int pageIndex, e_2<?> callback);

		void loadByQuery(String keyword, long giftId, String title, int pageIndex, int pageSize, e_2<?> callback);
	}

	public interface GiftView {
	}
}
