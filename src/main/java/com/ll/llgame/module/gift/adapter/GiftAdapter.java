/*
 * Turns gift list view type codes into row holders for the gift screens. d picks a layout resource
 * and a holder class for each code, passes the layout and the parent to a(...), and wraps the
 * returned View in that holder.
 */
package com.ll.llgame.module.gift.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.gift.view.holder.HasGotGiftHolder;
import com.ll.llgame.module.gift.view.holder.OneGameGiftHolder;
import com.ll.llgame.module.gift.view.holder.OutOfDateGiftHolder;

public final class GiftAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
	@Override
	protected d_2<?> d(ViewGroup viewGroup, int viewType) {
		IllegalArgumentException illegalArgumentException;
		View itemView;
		// One holder per gift item type: received, expired and game gift
		switch (viewType) {
			case 5001:
				itemView = a(R.layout.holder_my_gift_has_got, viewGroup);
				return new HasGotGiftHolder(itemView);
			case 5002:
				itemView = a(R.layout.holder_my_gift_out_of_date, viewGroup);
				return new OutOfDateGiftHolder(itemView);
			case 5003:
				itemView = a(R.layout.holder_game_gift, viewGroup);
				return new OneGameGiftHolder(itemView);
			default:
				illegalArgumentException = new IllegalArgumentException("viewType is not defined");
				throw illegalArgumentException;
		}
	}
}
