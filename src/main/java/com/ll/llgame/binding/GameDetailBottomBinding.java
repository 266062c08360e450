/*
 * Holds the five views of the game detail bottom layout: a comment text, a favorite button, an
 * intro text, a download progress bar and a group text. Both inflate overloads inflate detached,
 * attach on request and call bind. bind looks up all five views before checking any, then reports
 * the first missing one in declaration order with a literal name.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

import com.ll.llgame.R;

/** Views of game_detail_bottom.xml. */
public final class GameDetailBottomBinding {
    private final LinearLayout rootView;

    /**
     * All five are non-null once bind returns, since the constructor is reached only after the
     * missing check passes.
     */
    public final TextView gameDetailComment;
    public final FavoriteBtn favoriteBtn;
    public final TextView gameDetailIntro;
    public final DownloadProgressBar downloadProgressBarGameDetail;
    public final TextView gameDetailConnectQqGroup;

    private GameDetailBottomBinding(LinearLayout rootView, TextView gameDetailComment, FavoriteBtn favoriteBtn, TextView gameDetailIntro, DownloadProgressBar downloadProgressBarGameDetail, TextView gameDetailConnectQqGroup) {
        this.rootView = rootView;
        this.gameDetailComment = gameDetailComment;
        this.favoriteBtn = favoriteBtn;
        this.gameDetailIntro = gameDetailIntro;
        this.downloadProgressBarGameDetail = downloadProgressBarGameDetail;
        this.gameDetailConnectQqGroup = gameDetailConnectQqGroup;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot().
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    public static GameDetailBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with false and adds the root afterwards, so the returned view is the layout's root
     * that bind casts; a true flag with a null parent fails at addView.
     */
    public static GameDetailBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_detail_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the early-exit bindings, all five lookups run even when an earlier one already came
     * back null.
     */
    public static GameDetailBottomBinding bind(View rootView) {
        TextView gameDetailComment = rootView.findViewById(R.id.game_detail_comment);
        FavoriteBtn favoriteBtn = rootView.findViewById(R.id.favorite_btn);
        TextView gameDetailIntro = rootView.findViewById(R.id.game_detail_intro);
        DownloadProgressBar downloadProgressBarGameDetail = rootView.findViewById(R.id.download_progress_bar_game_detail);
        TextView gameDetailConnectQqGroup = rootView.findViewById(R.id.game_detail_connect_qq_group);
        // The chained conditional picks the first null in this order. Example: if favorite_btn and
        // game_detail_intro are both missing, missing is favorite_btn; if none are null, missing
        // is null.
        String missing = gameDetailComment == null ? "game_detail_comment" : favoriteBtn == null ? "favorite_btn" : gameDetailIntro == null ? "game_detail_intro" : downloadProgressBarGameDetail == null ? "download_progress_bar_game_detail" : gameDetailConnectQqGroup == null ? "game_detail_connect_qq_group" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The cast assumes the inflated root is a LinearLayout.
        return new GameDetailBottomBinding((LinearLayout) rootView, gameDetailComment, favoriteBtn, gameDetailIntro, downloadProgressBarGameDetail, gameDetailConnectQqGroup);
    }
}
