/*
 * Wraps holder_fuzzy_search_game. inflate creates the row and passes it to bind. bind looks up the
 * icon, the name, the download progress bar and the H5 button in that order, and returns them with
 * the LinearLayout root. Every lookup is required, and the first one missing ends binding with an
 * exception.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.veltevio.basic_lib.widget.CommonImageView;

import com.ll.llgame.R;

/** Binding of holder_fuzzy_search_game. */
public final class HolderFuzzySearchGameBinding {
    private final LinearLayout rootView;

    public final CommonImageView gameIcon;
    public final TextView fuzzySearchName;
    public final DownloadProgressBar fuzzySearchBtn;
    public final TextView fuzzySearchH5Btn;

    private HolderFuzzySearchGameBinding(LinearLayout rootView, CommonImageView gameIcon, TextView fuzzySearchName, DownloadProgressBar fuzzySearchBtn, TextView fuzzySearchH5Btn) {
        this.rootView = rootView;
        this.gameIcon = gameIcon;
        this.fuzzySearchName = fuzzySearchName;
        this.fuzzySearchBtn = fuzzySearchBtn;
        this.fuzzySearchH5Btn = fuzzySearchH5Btn;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent to the inflater lets it supply layout params even when the view is not
     * attached. If attachToParent is true, parent must be non-null.
     */
    public static HolderFuzzySearchGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_fuzzy_search_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each check runs right after its lookup. A missing game_icon therefore throws before any
     * later view is searched.
     */
    public static HolderFuzzySearchGameBinding bind(View rootView) {
        CommonImageView gameIcon = rootView.findViewById(R.id.game_icon);
        if (gameIcon == null) {
            throw missing(rootView, R.id.game_icon);
        }
        TextView fuzzySearchName = rootView.findViewById(R.id.fuzzy_search_name);
        if (fuzzySearchName == null) {
            throw missing(rootView, R.id.fuzzy_search_name);
        }
        DownloadProgressBar fuzzySearchBtn = rootView.findViewById(R.id.fuzzy_search_btn);
        if (fuzzySearchBtn == null) {
            throw missing(rootView, R.id.fuzzy_search_btn);
        }
        TextView fuzzySearchH5Btn = rootView.findViewById(R.id.fuzzy_search_h5_btn);
        if (fuzzySearchH5Btn == null) {
            throw missing(rootView, R.id.fuzzy_search_h5_btn);
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new HolderFuzzySearchGameBinding((LinearLayout) rootView, gameIcon, fuzzySearchName, fuzzySearchBtn, fuzzySearchH5Btn);
    }

    /**
     * Builds the exception rather than throwing it, so that callers write throw missing(...) and
     * each branch visibly ends. The message carries the full resource name from getResourceName.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
