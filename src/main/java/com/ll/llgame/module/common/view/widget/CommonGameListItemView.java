/*
 * Inflates its binding once in the constructor and fills it in setData from a SoftInfoHolder,
 * which getData returns later. The download listener may come before or after setData:
 * setDownloadClickCallback stores it and sets it on the button at once, and setData sets the
 * stored one again. The status picks the controls: H5 games get the H5 text, reservation states
 * get a state-only button, and status 2 adds the remove-favourite text.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.binding.CommonWidgetGameListItemBinding;
import com.ll.llgame.module.favorite.manager.FavoriteManager;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.veltevio.basic_lib.util.ImageUtils;

/**
 * One game row of the common game lists (common_widget_game_list_item: icon, name, discount and
 * reservation labels, open server, download or H5 button). Its listeners are kept here for the
 * row's buttons.
 */
public class CommonGameListItemView extends FrameLayout {

    /** Told when the user removes the game from favourites or reservations from the row. */
    public interface CancelFavoriteListener {
        /**
         * Called after removeFavorite has been called for the row's game.
         */
        void onCancelFavorite();
    }

    /** Told about the weekly-card entry of the row. */
    public interface WeeklyCardListener {
    }

    /**
     * Kept so that setData can put it on the button again; may be null, which setData passes on as
     * it is.
     */
    private DownloadProgressBar.OnButtonClickListener downloadClickCallback;
    private CancelFavoriteListener cancelFavoriteListener;
    private WeeklyCardListener weeklyCardListener;
    private final CommonWidgetGameListItemBinding binding;

    public CommonGameListItemView(Context context) {
        this(context, null);
    }

    public CommonGameListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this frame, so the layout's views become children of this view.
        binding = CommonWidgetGameListItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setDownloadClickCallback(DownloadProgressBar.OnButtonClickListener callback) {
        this.downloadClickCallback = callback;
        // Rows may set it after setData: the shown button takes it too.
        binding.downloadButton.setOnButtonClickListener(callback);
    }

    public void setClickCancelFavoriteListener(CancelFavoriteListener listener) {
        this.cancelFavoriteListener = listener;
    }

    public void setWeeklyCardListener(WeeklyCardListener listener) {
        this.weeklyCardListener = listener;
    }

    /**
     * The last holder shown; null until setData first runs.
     */
    private com.ll.llgame.module.main.item.SoftInfoHolder softInfo;

    /** Shows one game: icon, name, discount, short description, reservations, open server and its button. */
    public void setData(com.ll.llgame.module.main.item.SoftInfoHolder info) {
        this.softInfo = info;
        binding.nameText.setText(info.getAppName());
        binding.infoText.setText(info.getShortDesc());
        binding.iconImage.setImage(info.getIconUrl(), ImageUtils.getDefaultIcon());
        // A rating of 0 or less hides the discount label and leaves its value unchanged; e.g.
        // rating 8 shows the label and sets 8.
        binding.discountLabel.setVisibility(info.getRating() > 0 ? View.VISIBLE : View.GONE);
        if (info.getRating() > 0) {
            binding.discountLabel.setDiscount(info.getRating());
        }
        binding.reservationLabel.setReservationCount(info.getReservationCount());
        binding.serverNameText.setText(info.getServerName());
        // Server name and open time are each hidden on their own when empty or null.
        binding.serverNameText.setVisibility(TextUtils.isEmpty(info.getServerName()) ? View.GONE : View.VISIBLE);
        binding.serverTimeText.setText(info.getOpenTime());
        binding.serverTimeText.setVisibility(TextUtils.isEmpty(info.getOpenTime()) ? View.GONE : View.VISIBLE);
        // An H5 game (type 103) is played in a web page: its button opens the game's page.
        boolean h5 = info.getData().getBase().getType() == 103;
        binding.h5ButtonText.setVisibility(h5 ? View.VISIBLE : View.GONE);
        // Set on every bind, whether or not the H5 text shows.
        binding.h5ButtonText.setOnClickListener(info.getDownloadClickListener());
        DownloadProgressBar button = binding.downloadButton;
        button.setVisibility(h5 ? View.GONE : View.VISIBLE);
        // A reservation row's button shows its reservation state (预约 / 已预约) and downloads nothing.
        boolean reservation = info.getStatus() == DownloadProgressBar.STATE_RESERVE
                || info.getStatus() == DownloadProgressBar.STATE_RESERVED;
        // A reservation row gets null soft data, so the button is tied to no download, and
        // setState shows the reservation state; other statuses get the game and no setState call.
        button.setSoftData(reservation ? null : info.getData());
        if (reservation) {
            button.setState(info.getStatus());
        }
        // Set after setSoftData, so the stored listener ends up on the button whatever the order
        // of calls.
        button.setOnButtonClickListener(downloadClickCallback);
        // Display mode 2 (the rows of my favourites) offers 取消收藏, which removes the game there.
        boolean favorite = info.getStatus() == 2;
        binding.cancelFavoriteText.setVisibility(favorite ? View.VISIBLE : View.GONE);
        // Rows that are not favourites get a null listener, clearing one left from an earlier bind
        // of this view.
        binding.cancelFavoriteText.setOnClickListener(!favorite ? null : v -> {
            FavoriteManager.Companion.getInstance().removeFavorite(info.getData().getAppId(), 1);
            if (cancelFavoriteListener != null) {
                cancelFavoriteListener.onCancelFavorite();
            }
        });
    }

    public com.ll.llgame.module.main.item.SoftInfoHolder getData() {
        return softInfo;
    }
}
