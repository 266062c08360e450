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
    }

    public void setClickCancelFavoriteListener(CancelFavoriteListener listener) {
        this.cancelFavoriteListener = listener;
    }

    public void setWeeklyCardListener(WeeklyCardListener listener) {
        this.weeklyCardListener = listener;
    }
}
