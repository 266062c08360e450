/*
 * Makes the whole row a button: each tap posts a GiftEvent on the default EventBus and reports
 * stat 102936.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.model.ClickableItemData;

import org.greenrobot.eventbus.EventBus;

public class ClickEventHolder extends d_2<ClickableItemData> {

  public ClickEventHolder(View itemView) {
    super(itemView);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A new event object is built on each tap; this holder never binds data to views.
        EventBus.getDefault().post(new GameModels.GiftEvent());
        StatManager.getInstance().getStatReporter().report(102936);
      }
    });
  }
}
