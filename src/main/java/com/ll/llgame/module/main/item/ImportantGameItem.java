/*
 * Wraps one feed record of the important game and reads every field from it on demand; the only
 * thing built up front is the RecommendData made in the constructor. Game fields (id, icon, name,
 * package, discount) come from the record's soft data, while the card's own texts and media come
 * straight from the record. Because data is final, repeated calls keep reading the same record.
 */
package com.ll.llgame.module.main.item;

import com.app.proto.MainFeedProto;
import com.chad.library.a.a.c.c_2;
import com.game.proto.GameProto2;

/**
 * The feed's important game (type 1003): the game with its video, background and new-server text.
 */
public class ImportantGameItem extends c_2 {

    private final MainFeedProto.ImportantGame data;
    private final RecommendData recommendData;

    public ImportantGameItem(MainFeedProto.ImportantGame data) {
        this.data = data;
        // Built once, so every caller shares the same RecommendData for this card rather than
        // getting a fresh wrapper each time.
        this.recommendData = new RecommendData(data.getSoft());
    }

    /** The game that the card recommends, as the download button and the welfare page take it. */
    public static final class RecommendData {
        private final GameProto2.FuzzyData soft;

        /**
         * Package-private: only ImportantGameItem creates these.
         */
        RecommendData(GameProto2.FuzzyData soft) {
            this.soft = soft;
        }

        public GameProto2.FuzzyData recommendSoft() {
            return soft;
        }
    }

    public RecommendData recommendData() {
        return recommendData;
    }

    public long getAppId() {
        return data.getSoft().getAppId();
    }

    public String icon() {
        return data.getSoft().getBase().getIcon().getUrl();
    }

    public String gameName() {
        return data.getSoft().getBase().getAppName();
    }

    public String pkgName() {
        return data.getSoft().getBase().getPkgName();
    }

    public String category() {
        return data.getCategory();
    }

    public String newServer() {
        return data.getNewServer();
    }

    public String serverTime() {
        return data.getServerTime();
    }

    public String desc() {
        return data.getDesc();
    }

    public String videoUrl() {
        return data.getVideoUrl();
    }

    public String videoName() {
        return data.getVideoName();
    }

    public String videoCover() {
        return data.getVideoCover();
    }

    public String bgImage() {
        return data.getBgImage();
    }

    /** The discount rate (e.g. 0.85 for 8.5折), 0 without a discount. */
    public float discount() {
        // The presence check decides the case: with a discount, a rate of 0.85 comes back
        // unchanged; without one, the result is 0f.
        return data.getSoft().hasDiscount() ? data.getSoft().getDiscount().getRate() : 0f;
    }

    @Override
    public int g() {
        return 1003;
    }
}
