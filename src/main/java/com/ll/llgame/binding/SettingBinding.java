/*
 * Binds the settings screen's views: the about, update and feedback entries, a URL-switch row with
 * its toggle and label, and a channel row with an override input and button. inflate creates the
 * layout and calls bind. bind resolves ten views by ID in a fixed order and throws with the name
 * of the first one missing. The root must be a LinearLayout, and every field is final once the
 * binding exists.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.TextIndicateView;

public final class SettingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextIndicateView aboutUsItem;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final TextIndicateView feedbackItem;

  @NonNull
  public final Button overrideChannelButton;

  @NonNull
  public final EditText overrideChannelInput;

  @NonNull
  public final LinearLayout switchUrlLayout;

  @NonNull
  public final ToggleButton switchUrlToggle;

  @NonNull
  public final TextView switchUrlText;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextIndicateView updateItem;

  /**
   * Parameters follow bind's lookup order, not the field declaration order. Three are
   * TextIndicateView and two are LinearLayout, so exchanging arguments of the same type would
   * compile and misassign fields.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull TextIndicateView aboutUsItem,
      @NonNull LinearLayout switchUrlLayout, @NonNull ToggleButton switchUrlToggle,
      @NonNull TextView switchUrlText, @NonNull GPGameTitleBar titleBar,
      @NonNull TextIndicateView updateItem, @NonNull LinearLayout channelLayout,
      @NonNull TextIndicateView feedbackItem, @NonNull EditText overrideChannelInput,
      @NonNull Button overrideChannelButton) {
    this.rootView = rootView;
    this.aboutUsItem = aboutUsItem;
    this.switchUrlLayout = switchUrlLayout;
    this.switchUrlToggle = switchUrlToggle;
    this.switchUrlText = switchUrlText;
    this.titleBar = titleBar;
    this.updateItem = updateItem;
    this.channelLayout = channelLayout;
    this.feedbackItem = feedbackItem;
    this.overrideChannelInput = overrideChannelInput;
    this.overrideChannelButton = overrideChannelButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the root returned by getRoot is detached.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for LayoutParams, and attaching is done by hand so
   * the layout root itself comes back. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves with the ID of the first view not found. For
    // example, a layout without the override button passes nine lookups and fails on the tenth.
    missingId: {
      id = R.id.more_about_us;
      TextIndicateView aboutUsItem = rootView.findViewById(id);
      if (aboutUsItem == null) {
        break missingId;
      }

      id = R.id.more_switch_url;
      LinearLayout switchUrlLayout = rootView.findViewById(id);
      if (switchUrlLayout == null) {
        break missingId;
      }

      id = R.id.more_switch_url_tb;
      ToggleButton switchUrlToggle = rootView.findViewById(id);
      if (switchUrlToggle == null) {
        break missingId;
      }

      id = R.id.more_switch_url_text;
      TextView switchUrlText = rootView.findViewById(id);
      if (switchUrlText == null) {
        break missingId;
      }

      id = R.id.more_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.more_update;
      TextIndicateView updateItem = rootView.findViewById(id);
      if (updateItem == null) {
        break missingId;
      }

      id = R.id.setting_channel_layout;
      LinearLayout channelLayout = rootView.findViewById(id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.setting_feedback_suggest;
      TextIndicateView feedbackItem = rootView.findViewById(id);
      if (feedbackItem == null) {
        break missingId;
      }

      id = R.id.setting_override_channel;
      EditText overrideChannelInput = rootView.findViewById(id);
      if (overrideChannelInput == null) {
        break missingId;
      }

      id = R.id.setting_override_channel_btn;
      Button overrideChannelButton = rootView.findViewById(id);
      if (overrideChannelButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new SettingBinding((LinearLayout) rootView, aboutUsItem, switchUrlLayout,
          switchUrlToggle, switchUrlText, titleBar, updateItem, channelLayout, feedbackItem,
          overrideChannelInput, overrideChannelButton);
    }
    // Only reached through a break; converts the failing ID to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
