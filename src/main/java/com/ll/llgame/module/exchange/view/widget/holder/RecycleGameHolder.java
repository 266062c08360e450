/*
 * Shows one game in the recycle list with its icon, account count and title, and under it one
 * RecycleAccountView per account of that game. The data comes from the MyRecycleGame inside
 * RecycleGameData, read through a view binding created once per holder. When the data holds no
 * game, none of the views are touched.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageUtil;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.binding.RecycleAccountBinding;
import com.ll.llgame.module.exchange.data.RecycleGameData;
import com.ll.llgame.module.exchange.view.widget.RecycleAccountView;
import com.net.proto.AccountProto2.MyRecycleGame;
import com.net.proto.AccountProto2.RecycleAccount;
import com.common.proto.AppInfoProto.IconInfo;
import com.game.proto.GameProto2.FuzzyData;
import com.proto.data.SoftProto.SoftBase;

import java.util.List;

public final class RecycleGameHolder extends d_2<RecycleGameData> {

    private final RecycleAccountBinding binding;

    public RecycleGameHolder(View itemView) {
        super(itemView);
        RecycleAccountBinding bind = RecycleAccountBinding.bind(itemView);
        this.binding = bind;
    }

    @Override
    public void a(RecycleGameData data) {
        super.a(data);
        if (data.getMyRecycleGame() != null) {
            final CommonImageView icon = this.binding.recycleGameIcon;
            MyRecycleGame myRecycleGame = data.getMyRecycleGame();
            FuzzyData softData = myRecycleGame.getSoftData();
            SoftBase base = softData.getBase();
            IconInfo thumbnail = base.getThumbnail();
            // The default icon serves as the placeholder until the thumbnail URL loads.
            icon.setImage(thumbnail.getUrl(), ImageUtil.getDefaultIcon());
            TextView gameAccountCount = this.binding.gameAccountCount;
            Context context = this.s_4;
            Object[] objArr = new Object[1];
            MyRecycleGame myRecycleGame2 = data.getMyRecycleGame();
            // The count is passed as a string into the resource format.
            objArr[0] = String.valueOf(myRecycleGame2.getAccountCount());
            gameAccountCount.setText(context.getString(R.string.recycle_game_account_count, objArr));
            TextView gameTitle = this.binding.gameTitle;
            MyRecycleGame myRecycleGame3 = data.getMyRecycleGame();
            FuzzyData softData2 = myRecycleGame3.getSoftData();
            SoftBase base2 = softData2.getBase();
            gameTitle.setText(base2.getAppName());
            // Clears the account rows from any earlier bind first; without this, a recycled holder
            // would keep its old rows and append the new ones after them.
            this.binding.recycleAccountList.removeAllViews();
            MyRecycleGame myRecycleGame4 = data.getMyRecycleGame();
            List<RecycleAccount> accounts = myRecycleGame4.getAccountList();

            // One view per account, in list order; an empty list leaves the container empty. Each
            // view gets the account plus the game's app name and package name, read from the same
            // game data.
            for (RecycleAccount account : accounts) {
                LinearLayout recycleAccountList = this.binding.recycleAccountList;
                Context context2 = this.s_4;
                RecycleAccountView accountView = new RecycleAccountView(context2);
                MyRecycleGame myRecycleGame5 = data.getMyRecycleGame();
                FuzzyData softData3 = myRecycleGame5.getSoftData();
                SoftBase base3 = softData3.getBase();
                String gameName = base3.getAppName();
                MyRecycleGame myRecycleGame6 = data.getMyRecycleGame();
                FuzzyData softData4 = myRecycleGame6.getSoftData();
                SoftBase base4 = softData4.getBase();
                String pkgName = base4.getPkgName();
                accountView.bind(account, gameName, pkgName);
                recycleAccountList.addView(accountView);
            }
        }
    }
}
