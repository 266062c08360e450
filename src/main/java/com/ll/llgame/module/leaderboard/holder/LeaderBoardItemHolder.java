/*
 * Binds one leaderboard entry to a game item view and a rank view. The constructor attaches two
 * listeners once, and both look up the entry when clicked, not when attached. Tapping the item
 * opens the game detail page. Tapping its download button reports an event only for the two mapped
 * button states. Every report carries the tab name looked up from the entry's tab type, plus the
 * app and package names.
 */
package com.ll.llgame.module.leaderboard.holder;

import android.content.Context;
import android.view.View;

import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.LeaderBoardItemBinding;
import com.ll.llgame.module.leaderboard.data.LeaderBoardCommonEntity;
import com.ll.llgame.module.main.item.SoftInfoHolder;
import com.ll.llgame.module.main.leaderboard.LeaderBoardManager;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.proto.data.SoftProto;
import com.xxlib.utils.AppContext;

public final class LeaderBoardItemHolder
  extends d_2<LeaderBoardCommonEntity>
{
  private final LeaderBoardItemBinding binding;
  
  public LeaderBoardItemHolder(View paramView)
  {
    super(paramView);
    this.binding = LeaderBoardItemBinding.bind(paramView);
    this.binding.gameItem.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        // The application context, not the item view's, is what gets passed to openGameDetail.
        Context localContext = AppContext.getContext();
        SoftProto.SoftBase localSoftBase = LeaderBoardItemHolder.this.t_3.getSoftData().getBase();
        String str1 = localSoftBase.getAppName();
        localSoftBase = LeaderBoardItemHolder.this.t_3.getSoftData().getBase();
        String str2 = localSoftBase.getPkgName();
        long i = LeaderBoardItemHolder.this.t_3.getSoftData().getSoftId();
        // Kotlin default-argument call: mask 16 leaves the fifth parameter at its default
        ViewJumpManager.openGameDetail(localContext, str1, str2, i);
        // The page value is the tab name stored under the entry's tab type in LeaderBoardManager's
        // tab-name map.
        StatManager.getInstance().newEvent().put("page", (String)LeaderBoardManager.Companion.getTabNames().get(Integer.valueOf(LeaderBoardItemHolder.this.t_3.getTabType()))).put("appName", LeaderBoardItemHolder.this.t_3.getSoftData().getBase().getAppName()).put("pkgName", LeaderBoardItemHolder.this.t_3.getSoftData().getBase().getPkgName()).report(105001);
      }
    });
    this.binding.gameItem.setDownloadClickCallback(new DownloadProgressBar.OnButtonClickListener()
    {
      @Override
      public final void onClick(int paramAnonymousInt)
      {
        // map the clicked button state to its statistics event id
        int i;
        // For example, state 2001 reports 105003 and state 2002 reports 105002. Any other state
        // maps to -1, which the check below skips.
        switch (paramAnonymousInt)
        {
        case 2001: 
          i = 105003;
          break;
        case 2002: 
          i = 105002;
          break;
        default: 
          i = -1;
        }
        if (i != -1) {
          StatManager.getInstance().newEvent().put("page", (String)LeaderBoardManager.Companion.getTabNames().get(Integer.valueOf(LeaderBoardItemHolder.this.t_3.getTabType()))).put("appName", LeaderBoardItemHolder.this.t_3.getSoftData().getBase().getAppName()).put("pkgName", LeaderBoardItemHolder.this.t_3.getSoftData().getBase().getPkgName()).report(i);
        }
      }
    });
  }
  
  @Override
  public void a(LeaderBoardCommonEntity paramLeaderBoardCommonEntity)
  {
    super.a(paramLeaderBoardCommonEntity);
    Integer localInteger;
    if (paramLeaderBoardCommonEntity != null) {
      localInteger = paramLeaderBoardCommonEntity.getPosition();
    } else {
      localInteger = null;
    }
    // The rank view is updated only when the position is greater than zero.
    if (localInteger.intValue() > 0) {
      this.binding.rankView.setData(paramLeaderBoardCommonEntity.getPosition());
    }
    // A new SoftInfoHolder turns the entry's SoftData into the object that the game item view's
    // setData takes.
    SoftInfoHolder localSoftInfoHolder = new SoftInfoHolder();
    this.binding.gameItem.setData(localSoftInfoHolder.bindData(paramLeaderBoardCommonEntity.getSoftData()));
  }
}
