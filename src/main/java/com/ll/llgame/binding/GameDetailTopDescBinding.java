/*
 * Gives typed access to the views of game_detail_top_desc, the header block with icon, title,
 * ranking, size and category, and a reservation or wish count. Callers inflate through an inflate
 * overload, or call bind on an existing tree. bind looks up all nine views before checking any of
 * them, then reports only the first absent one in declaration order, so a layout missing several
 * views needs several rounds to surface them all. The stub is held unexpanded, leaving its
 * inflation to whoever uses the binding.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltevio.basic_lib.widget.CommonImageView;

import com.ll.llgame.R;

/** Views of game_detail_top_desc.xml. */
public final class GameDetailTopDescBinding {
    private final LinearLayout rootView;

    public final CommonImageView gameDetailTopDescIcon;
    public final TextView gameDetailTopDescTitle;
    public final TextView gameDetailRanking;
    public final TextView gameDetailTopDescApkSizeAndCategory;
    public final LinearLayout layoutGameDetailTopDescCategory;
    public final LinearLayout gameDetailReservationOrWishCountLayout;
    public final TextView gameDetailReservationOrWishCount;
    public final TextView gameDetailReservationOrWishState;
    /**
     * Holds the ViewStub itself, not its content; by standard ViewStub behaviour, once inflated
     * the stub leaves the tree, but this field still points at the stub object.
     */
    public final ViewStub stubDiscount;

    /**
     * Stores the views as given; non-null values are guaranteed only because bind is the sole
     * caller and checks them first.
     */
    private GameDetailTopDescBinding(LinearLayout rootView, CommonImageView gameDetailTopDescIcon, TextView gameDetailTopDescTitle, TextView gameDetailRanking, TextView gameDetailTopDescApkSizeAndCategory, LinearLayout layoutGameDetailTopDescCategory, LinearLayout gameDetailReservationOrWishCountLayout, TextView gameDetailReservationOrWishCount, TextView gameDetailReservationOrWishState, ViewStub stubDiscount) {
        this.rootView = rootView;
        this.gameDetailTopDescIcon = gameDetailTopDescIcon;
        this.gameDetailTopDescTitle = gameDetailTopDescTitle;
        this.gameDetailRanking = gameDetailRanking;
        this.gameDetailTopDescApkSizeAndCategory = gameDetailTopDescApkSizeAndCategory;
        this.layoutGameDetailTopDescCategory = layoutGameDetailTopDescCategory;
        this.gameDetailReservationOrWishCountLayout = gameDetailReservationOrWishCountLayout;
        this.gameDetailReservationOrWishCount = gameDetailReservationOrWishCount;
        this.gameDetailReservationOrWishState = gameDetailReservationOrWishState;
        this.stubDiscount = stubDiscount;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot; both accessors exist side by side.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    public static GameDetailTopDescBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent and takes
        // them only when it is later added somewhere.
        return inflate(inflater, null, false);
    }

    public static GameDetailTopDescBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that bind always receives the inflated root itself;
        // with true, LayoutInflater would return the parent instead and the cast in bind would
        // apply to the wrong view.
        View root = inflater.inflate(R.layout.game_detail_top_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup searches the whole subtree under rootView, so an id that is reused deeper down
     * would return the first match found rather than a specific child.
     */
    public static GameDetailTopDescBinding bind(View rootView) {
        CommonImageView gameDetailTopDescIcon = rootView.findViewById(R.id.game_detail_top_desc_icon);
        TextView gameDetailTopDescTitle = rootView.findViewById(R.id.game_detail_top_desc_title);
        TextView gameDetailRanking = rootView.findViewById(R.id.game_detail_ranking);
        TextView gameDetailTopDescApkSizeAndCategory = rootView.findViewById(R.id.game_detail_top_desc_apk_size_and_category);
        LinearLayout layoutGameDetailTopDescCategory = rootView.findViewById(R.id.layout_game_detail_top_desc_category);
        LinearLayout gameDetailReservationOrWishCountLayout = rootView.findViewById(R.id.game_detail_reservation_or_wish_count_layout);
        TextView gameDetailReservationOrWishCount = rootView.findViewById(R.id.game_detail_reservation_or_wish_count);
        TextView gameDetailReservationOrWishState = rootView.findViewById(R.id.game_detail_reservation_or_wish_state);
        ViewStub stubDiscount = rootView.findViewById(R.id.stub_discount);
        // Picks the first null in field order; for example, with the icon found but both title and
        // ranking absent, missing becomes "game_detail_top_desc_title" and the ranking gap is not
        // mentioned.
        String missing = gameDetailTopDescIcon == null ? "game_detail_top_desc_icon" : gameDetailTopDescTitle == null ? "game_detail_top_desc_title" : gameDetailRanking == null ? "game_detail_ranking" : gameDetailTopDescApkSizeAndCategory == null ? "game_detail_top_desc_apk_size_and_category" : layoutGameDetailTopDescCategory == null ? "layout_game_detail_top_desc_category" : gameDetailReservationOrWishCountLayout == null ? "game_detail_reservation_or_wish_count_layout" : gameDetailReservationOrWishCount == null ? "game_detail_reservation_or_wish_count" : gameDetailReservationOrWishState == null ? "game_detail_reservation_or_wish_state" : stubDiscount == null ? "stub_discount" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The cast throws ClassCastException if the passed root is not a LinearLayout, even when
        // all nine children were found.
        return new GameDetailTopDescBinding((LinearLayout) rootView, gameDetailTopDescIcon, gameDetailTopDescTitle, gameDetailRanking, gameDetailTopDescApkSizeAndCategory, layoutGameDetailTopDescCategory, gameDetailReservationOrWishCountLayout, gameDetailReservationOrWishCount, gameDetailReservationOrWishState, stubDiscount);
    }
}
