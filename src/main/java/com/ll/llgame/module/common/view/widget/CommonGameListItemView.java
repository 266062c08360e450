package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ll.llgame.view.widget.download.DownloadProgressBar;

/**
 * One game row of the common game lists (icon, name, tags, download button). Its listeners are
 * kept here for the row's buttons.
 */
public class CommonGameListItemView extends FrameLayout {

    /** Told when the user removes the game from favourites or reservations from the row. */
    public interface CancelFavoriteListener {
        void onCancelFavorite();
    }

    /** Told about the weekly-card entry of the row. */
    public interface WeeklyCardListener {
    }

    private DownloadProgressBar.OnButtonClickListener downloadClickCallback;
    private CancelFavoriteListener cancelFavoriteListener;
    private WeeklyCardListener weeklyCardListener;

    public CommonGameListItemView(Context context) {
        this(context, null);
    }

    public CommonGameListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDownloadClickCallback(DownloadProgressBar.OnButtonClickListener callback) {
        this.downloadClickCallback = callback;
        // Rows may set it after setData: the shown button takes it too.
        DownloadProgressBar button = findViewById(com.ll.llgame.R.id.common_game_list_item_btn);
        if (button != null) {
            button.setOnButtonClickListener(callback);
        }
    }

    public void setClickCancelFavoriteListener(CancelFavoriteListener listener) {
        this.cancelFavoriteListener = listener;
    }

    public void setWeeklyCardListener(WeeklyCardListener listener) {
        this.weeklyCardListener = listener;
    }

    private com.ll.llgame.module.main.item.SoftInfoHolder softInfo;

    /** Shows one game: icon, name, short description and its download button. */
    public void setData(com.ll.llgame.module.main.item.SoftInfoHolder info) {
        this.softInfo = info;
        if (getChildCount() == 0) {
            android.view.LayoutInflater.from(getContext())
                    .inflate(com.ll.llgame.R.layout.holder_common_game_list_item, this, true);
        }
        ((android.widget.TextView) findViewById(com.ll.llgame.R.id.common_game_list_item_name)).setText(info.getAppName());
        ((android.widget.TextView) findViewById(com.ll.llgame.R.id.common_game_list_item_info)).setText(info.getShortDesc());
        ((com.veltevio.basic_lib.widget.CommonImageView) findViewById(com.ll.llgame.R.id.common_game_list_item_icon))
                .setImage(info.getIconUrl());
        DownloadProgressBar button = findViewById(com.ll.llgame.R.id.common_game_list_item_btn);
        // A reservation row's button shows its reservation state (预约 / 已预约) and downloads nothing.
        boolean reservation = info.getStatus() == DownloadProgressBar.STATE_RESERVE
                || info.getStatus() == DownloadProgressBar.STATE_RESERVED;
        button.setSoftData(reservation ? null : info.getData());
        if (reservation) {
            button.setState(info.getStatus());
        }
        button.setOnButtonClickListener(downloadClickCallback);
    }

    public com.ll.llgame.module.main.item.SoftInfoHolder getData() {
        return softInfo;
    }
}
