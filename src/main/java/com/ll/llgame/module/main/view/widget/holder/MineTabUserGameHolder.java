/*
 * Lists the user's games on the Mine tab, adding one list item view per game inside a container,
 * with a more button that opens the full user game list. A click on a row reports a statistics
 * event, and so does a click on the more button.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.binding.MineTabUserGameBinding;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.main.item.MineTabUserGameData;
import com.ll.llgame.module.my_game.data.UserGameListItemData;
import com.ll.llgame.module.my_game.view.UserGameListItem;
import com.game.proto.GameProto;
import com.game.proto.GameProto2;
import com.proto.data.SoftProto;

public final class MineTabUserGameHolder extends d_2<MineTabUserGameData> {

    private final MineTabUserGameBinding binding;

    public MineTabUserGameHolder(View itemView) {
        super(itemView);

        binding = MineTabUserGameBinding.bind(itemView);

        bindClickListeners();
    }

    @Override
    public void a(final MineTabUserGameData data) {
        super.a(data);

        if (data.getUserGameList() != null && data.getUserGameList().size() > 0) {
            // Clearing first keeps a rebind from stacking a second copy of every row.
            binding.gameContent.removeAllViews();

            for (final GameProto2.UserGameInfo userGame : data.getUserGameList()) {
                UserGameListItem item = new UserGameListItem(s_4);
                item.setRootBackground(null);
                UserGameListItemData itemData = new UserGameListItemData().setGameInfo(userGame)
                        .setClickListener(v -> {
                            StatManager.StatisticsEvent e = StatManager.getInstance().createEvent();
                            GameProto2.UserGameInfo userSoftData = userGame;
                            GameProto2.FuzzyData softData = userSoftData.getGame();
                            SoftProto.SoftBase softBase = softData.getBase();

                            e.put("appName", softBase.getAppName()).report(102158);
                        });

                item.setData(itemData);
                binding.gameContent.addView(item);
            }
        }
    }

    private void bindClickListeners() {
        // Wired once in the constructor because this button does not depend on the bound data.
        binding.moreButton.setOnClickListener(v -> {
            ViewJumpManager.openUserGameList();

            StatManager.StatisticsEvent e = StatManager.getInstance().createEvent();
            e.report(102157);
        });
    }
}
