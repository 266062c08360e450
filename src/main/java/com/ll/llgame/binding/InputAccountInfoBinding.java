/*
 * Gives code typed, final references to every view of the account-info input layout that it needs,
 * so it reads fields instead of repeating ID lookups. Either inflate overload builds the layout
 * and passes its root to bind. bind finds each view by ID and fails at once with the name of the
 * first one that is missing. bind can also wrap a root that was inflated elsewhere. Every field is
 * set once in the private constructor, so a binding stays tied to the one view tree it was built
 * from, and getRoot hands that tree's top view to whoever displays it.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.InfoInputWidget;

public final class InputAccountInfoBinding {
  /**
   * Kept private and reached only through getRoot; its RelativeLayout type is enforced by the cast
   * in bind, not by the layout lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InfoInputWidget accountConsumeInput;

  @NonNull
  public final InfoInputWidget accountNameInput;

  @NonNull
  public final TextView allowPriceText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final TextView counterOfferTipsText;

  @NonNull
  public final EditText detailInput;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final InfoInputWidget gameNameInput;

  @NonNull
  public final InfoInputWidget priceInput;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView refusePriceText;

  @NonNull
  public final InfoInputWidget secondPasswordInput;

  @NonNull
  public final InfoInputWidget serverInput;

  @NonNull
  public final InfoInputWidget titleInput;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final FlowLayout uploadPicLayout;

  @NonNull
  public final LinearLayout uploadTipsPicLayout;

  private InputAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull InfoInputWidget accountConsumeInput, @NonNull InfoInputWidget accountNameInput,
      @NonNull TextView allowPriceText, @NonNull LinearLayout bottomLayout,
      @NonNull TextView commitButton, @NonNull TextView counterOfferTipsText,
      @NonNull EditText detailInput, @NonNull TextView feeText,
      @NonNull InfoInputWidget gameNameInput, @NonNull InfoInputWidget priceInput,
      @NonNull TextView qqText, @NonNull TextView refusePriceText,
      @NonNull InfoInputWidget secondPasswordInput, @NonNull InfoInputWidget serverInput,
      @NonNull InfoInputWidget titleInput, @NonNull GPGameTitleBar titleBar,
      @NonNull FlowLayout uploadPicLayout, @NonNull LinearLayout uploadTipsPicLayout) {
    this.rootView = rootView;
    this.accountConsumeInput = accountConsumeInput;
    this.accountNameInput = accountNameInput;
    this.allowPriceText = allowPriceText;
    this.bottomLayout = bottomLayout;
    this.commitButton = commitButton;
    this.counterOfferTipsText = counterOfferTipsText;
    this.detailInput = detailInput;
    this.feeText = feeText;
    this.gameNameInput = gameNameInput;
    this.priceInput = priceInput;
    this.qqText = qqText;
    this.refusePriceText = refusePriceText;
    this.secondPasswordInput = secondPasswordInput;
    this.serverInput = serverInput;
    this.titleInput = titleInput;
    this.titleBar = titleBar;
    this.uploadPicLayout = uploadPicLayout;
    this.uploadTipsPicLayout = uploadTipsPicLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned root is detached until the caller adds it
   * somewhere, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static InputAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent with attach set to false. The parent can then supply LayoutParams
   * for the root, while inflate still returns the layout's own root and not the parent. Attaching
   * is then done by hand. When attachToParent is true, parent must be non-null, or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static InputAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acitivity_input_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants; findViewById also matches rootView itself. rootView
   * must be a RelativeLayout, or the cast when the binding is built throws ClassCastException, and
   * that only happens after all the lookups have passed.
   */
  @NonNull
  public static InputAccountInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // ID that failed. For example, if only the commit view is absent, five lookups succeed and the
    // block exits with id equal to the commit view's ID.
    missingId: {
      id = R.id.input_account_info_account_consume;
      InfoInputWidget accountConsumeInput = rootView.findViewById(id);
      if (accountConsumeInput == null) {
        break missingId;
      }

      id = R.id.input_account_info_account_name;
      InfoInputWidget accountNameInput = rootView.findViewById(id);
      if (accountNameInput == null) {
        break missingId;
      }

      id = R.id.input_account_info_allow_price;
      TextView allowPriceText = rootView.findViewById(id);
      if (allowPriceText == null) {
        break missingId;
      }

      id = R.id.input_account_info_bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.input_account_info_commit;
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.input_account_info_counter_offer_tips;
      TextView counterOfferTipsText = rootView.findViewById(id);
      if (counterOfferTipsText == null) {
        break missingId;
      }

      id = R.id.input_account_info_detail;
      EditText detailInput = rootView.findViewById(id);
      if (detailInput == null) {
        break missingId;
      }

      id = R.id.input_account_info_fee;
      TextView feeText = rootView.findViewById(id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.input_account_info_game_name;
      InfoInputWidget gameNameInput = rootView.findViewById(id);
      if (gameNameInput == null) {
        break missingId;
      }

      id = R.id.input_account_info_price;
      InfoInputWidget priceInput = rootView.findViewById(id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.input_account_info_qq;
      TextView qqText = rootView.findViewById(id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.input_account_info_refuse_price;
      TextView refusePriceText = rootView.findViewById(id);
      if (refusePriceText == null) {
        break missingId;
      }

      id = R.id.input_account_info_second_password;
      InfoInputWidget secondPasswordInput = rootView.findViewById(id);
      if (secondPasswordInput == null) {
        break missingId;
      }

      id = R.id.input_account_info_server;
      InfoInputWidget serverInput = rootView.findViewById(id);
      if (serverInput == null) {
        break missingId;
      }

      id = R.id.input_account_info_title;
      InfoInputWidget titleInput = rootView.findViewById(id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.input_account_info_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.input_account_info_upload_pic_layout;
      FlowLayout uploadPicLayout = rootView.findViewById(id);
      if (uploadPicLayout == null) {
        break missingId;
      }

      id = R.id.input_account_info_upload_tips_pic_layout;
      LinearLayout uploadTipsPicLayout = rootView.findViewById(id);
      if (uploadTipsPicLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the argument order must match
      // the constructor's parameter list, where many neighbours share the types InfoInputWidget or
      // TextView, so a swap would still compile.
      return new InputAccountInfoBinding((RelativeLayout) rootView, accountConsumeInput,
          accountNameInput, allowPriceText, bottomLayout, commitButton, counterOfferTipsText,
          detailInput, feeText, gameNameInput, priceInput, qqText, refusePriceText,
          secondPasswordInput, serverInput, titleInput, titleBar, uploadPicLayout,
          uploadTipsPicLayout);
    }
    // Runs only after a break. It turns the numeric ID back into its full resource name so the
    // message names the view. getResourceName itself throws if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing and the failure appears at runtime at
    // the call site. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
