/*
 * Fills a recommendation block from a module model: a title, one banner game and up to four normal
 * game slots. The banner uses only the first banner entry and is hidden when there is none. The
 * normal list is spread over the four fixed slots in order, and unused slots are hidden. Each game
 * view gets its data and click listener from its model, and normal games also get a download
 * callback.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.main.item.RecommendModuleBannerGameData;
import com.ll.llgame.module.main.item.RecommendModuleItemModel;
import com.ll.llgame.module.main.item.RecommendModuleNormalGameData;
import com.ll.llgame.module.main.item.SoftInfoHolder;
import com.ll.llgame.module.main.view.widget.RecommendModuleBannerGame;
import com.ll.llgame.module.main.view.widget.RecommendModuleNormalGame;
import com.ll.llgame.module.main.view.widget.RecommendModuleTitle;

import java.util.List;

public class RecommendModuleHolder extends d_2<RecommendModuleItemModel> {

    /**
     * The six views are found once in the constructor and reused on every bind.
     */
    private RecommendModuleTitle titleView;
    private RecommendModuleBannerGame bannerView;
    private RecommendModuleNormalGame normalGame1;
    private RecommendModuleNormalGame normalGame2;
    private RecommendModuleNormalGame normalGame3;
    private RecommendModuleNormalGame normalGame4;

    public RecommendModuleHolder(View view) {
        super(view);

        titleView = view.findViewById(R.id.holder_recommend_module_banner_title);
        bannerView = view.findViewById(R.id.holder_recommend_module_banner_game);
        normalGame1 = view.findViewById(R.id.holder_recommend_module_normal_game1);
        normalGame2 = view.findViewById(R.id.holder_recommend_module_normal_game2);
        normalGame3 = view.findViewById(R.id.holder_recommend_module_normal_game3);
        normalGame4 = view.findViewById(R.id.holder_recommend_module_normal_game4);
    }

    @Override
    public void a(RecommendModuleItemModel recommendModuleItemModel) {
        super.a(recommendModuleItemModel);

        if (recommendModuleItemModel.getTitleData() != null) {
            titleView.setData(recommendModuleItemModel.getTitleData());
        }

        // banner游戏数据，只取第一个
        if (recommendModuleItemModel.getBannerGameList().size() > 0) {
            // Entries in the banner list are cast to banner game data, and the click listener
            // comes from that same first entry.
            bannerView.setData((RecommendModuleBannerGameData) recommendModuleItemModel.getBannerGameList().get(0));
            bannerView.setOnClickListener(((RecommendModuleBannerGameData) recommendModuleItemModel.getBannerGameList().get(0)).getClickListener());
            bannerView.setVisibility(View.VISIBLE);
        } else {
            bannerView.setVisibility(View.GONE);
        }

        bindNormalGames(recommendModuleItemModel.getNormalGameList());
    }

    /**
     * Binds the first min(n, 4) items to slots one to four and hides the rest; with three items,
     * slots one to three are shown and slot four is set to GONE.
     */
    private void bindNormalGames(List<RecommendModuleNormalGameData> items) {

        // A null or empty list hides all four slots.
        if (items == null || items.size() <= 0) {
            normalGame1.setVisibility(View.GONE);
            normalGame2.setVisibility(View.GONE);
            normalGame3.setVisibility(View.GONE);
            normalGame4.setVisibility(View.GONE);
            return;
        }

        if (items.size() == 1) {
            bindGame(normalGame1, items.get(0));
            normalGame2.setVisibility(View.GONE);
            normalGame3.setVisibility(View.GONE);
            normalGame4.setVisibility(View.GONE);
        } else if (items.size() == 2) {
            bindGame(normalGame1, items.get(0));
            bindGame(normalGame2, items.get(1));
            normalGame3.setVisibility(View.GONE);
            normalGame4.setVisibility(View.GONE);
        } else if (items.size() == 3) {
            bindGame(normalGame1, items.get(0));
            bindGame(normalGame2, items.get(1));
            bindGame(normalGame3, items.get(2));
            normalGame4.setVisibility(View.GONE);
        } else {
            bindGame(normalGame1, items.get(0));
            bindGame(normalGame2, items.get(1));
            bindGame(normalGame3, items.get(2));
            bindGame(normalGame4, items.get(3));
        }
    }

    private void bindGame(RecommendModuleNormalGame normalGame, RecommendModuleNormalGameData
            normalGameModel) {
        // A null slot or model returns without touching visibility.
        if (normalGame == null || normalGameModel == null) {
            return;
        }

        // Set visible each time because an earlier bind with fewer items may have hidden this
        // slot.
        normalGame.setVisibility(View.VISIBLE);
        // The model's soft data is wrapped in a new SoftInfoHolder before it reaches the view.
        normalGame.setData(new SoftInfoHolder().bindData(normalGameModel.getSoftData()));
        normalGame.setOnClickListener(normalGameModel.getClickListener());
        normalGame.setDownloadClickCallback(normalGameModel.getDownloadClickCallback());
    }
}
