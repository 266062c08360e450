/*
 * Holds typed references to the views of the activity_account_detail layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id in a fixed order and builds the instance only when
 * all of them are found. Otherwise it throws NullPointerException naming the first id it could not
 * find. The root must be a FrameLayout and is exposed both through getRootView and as
 * rootContainer.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class AccountDetailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final DownloadProgressBar downloadButton;

  @NonNull
  public final FavoriteBtn favoriteButton;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup, so it cannot
   * be reported as missing.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView bottomButtonText;

  @NonNull
  public final TextView serviceQqText;

  private AccountDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull DownloadProgressBar downloadButton,
      @NonNull FavoriteBtn favoriteButton, @NonNull ImageView guideImage,
      @NonNull LinearLayout guideLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootContainer, @NonNull GPGameTitleBar titleBar,
      @NonNull TextView bottomButtonText, @NonNull TextView serviceQqText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.downloadButton = downloadButton;
    this.favoriteButton = favoriteButton;
    this.guideImage = guideImage;
    this.guideLayout = guideLayout;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.titleBar = titleBar;
    this.bottomButtonText = bottomButtonText;
    this.serviceQqText = serviceQqText;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater cannot build layout params for the root, and its
    // layout_ attributes from the XML are not applied; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below; parent is still
    // passed so the root's layout params come from it. With attachToParent true, parent must be
    // non-null for addView to work.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.account_detail_bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.account_detail_download_btn;
      DownloadProgressBar downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.account_detail_favorite;
      FavoriteBtn favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.account_detail_guide1_btn;
      ImageView guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.account_detail_guide_layout;
      LinearLayout guideLayout = rootView.findViewById(id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.account_detail_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs after the first six lookups. With a root of another type that holds all
      // those views, the result is a ClassCastException here, and the title bar and both texts are
      // never checked.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.account_detail_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_account_detail_bottom_button;
      TextView bottomButtonText = rootView.findViewById(id);
      if (bottomButtonText == null) {
        break missingId;
      }

      id = R.id.tv_account_detail_service_qq;
      TextView serviceQqText = rootView.findViewById(id);
      if (serviceQqText == null) {
        break missingId;
      }

      return new AccountDetailBinding((FrameLayout) rootView, bottomLayout, downloadButton,
          favoriteButton, guideImage, guideLayout, recyclerView, rootContainer, titleBar,
          bottomButtonText, serviceQqText);
    }
    // For example, a missing recycler view yields "Missing required view with ID: " followed by a
    // name ending in ":id/account_detail_recycler_view". Only the first missing id in lookup order
    // is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
