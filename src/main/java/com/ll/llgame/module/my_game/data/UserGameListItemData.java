/*
 * Works out the display values for a user game row from a UserGameInfo at the moment it is set,
 * and keeps the row's click listener beside them.
 */
package com.ll.llgame.module.my_game.data;

import android.view.View;

import com.game.proto.GameProto2;
import com.ll.llgame.util.DateFormatter;

public class UserGameListItemData {
    private GameProto2.UserGameInfo gameInfo;
    private String title;
    private String summary;
    private String updateTime;
    private float score;
    private View.OnClickListener clickListener;

    public GameProto2.UserGameInfo getGameInfo() {
        return gameInfo;
    }

    /**
     * Title, summary, update time and score are worked out once here, so the getters return those
     * values until this is called again. For example, an update time of 90 seconds reaches
     * DateFormatter as 90000 ms.
     */
    public UserGameListItemData setGameInfo(GameProto2.UserGameInfo gameInfo) {
        this.gameInfo = gameInfo;
        this.title = gameInfo.getGame().getBase().getTitleInfo().getText();
        this.summary = gameInfo.getGame().getBase().getSummary();
        // 时间戳以秒为单位，格式化前转换为毫秒
        this.updateTime = DateFormatter.format(gameInfo.getUpdateTime() * 1000L);
        this.score = gameInfo.getScore();

        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public float getScore() {
        return score;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public UserGameListItemData setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        return this;
    }
}
