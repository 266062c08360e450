/*
 * Renders a row of login entry buttons and configures it from one ButtonState. The constructor
 * inflates the bound layout into this frame. setData then stores the state, shows or hides the
 * phone and account entries by the state's type, and calls updateButtons. updateButtons wires one
 * shared click listener to the buttons and hides entries based on the one-pass switch and the
 * configured channel. No listeners exist until setData runs, and each later call reapplies
 * everything from the new state.
 */
package com.ll.llgame.module.account.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.proto.AppInfoProto;
import com.ll.llgame.binding.LoginBottomLayoutBinding;
import com.ll.llgame.module.account.login.QuickLoginManager;

import app.config.RankConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginBottomLayout extends FrameLayout {

    public static final Companion companion = new Companion(null);

    /**
     * Set once by initBinding during construction. Each access checks it and throws an
     * uninitialized-property exception if it is still null.
     */
    private LoginBottomLayoutBinding binding;
    /**
     * Null until setData runs. updateLoginMode and updateButtons assert it is non-null, so neither
     * may run before setData.
     */
    private ButtonState state;

    public LoginBottomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initBinding();
    }

    private final void initBinding() {
        // Passing true attaches the inflated views directly as children of this FrameLayout, so no
        // separate addView is needed.
        LoginBottomLayoutBinding inflated = LoginBottomLayoutBinding.inflate(LayoutInflater.from(getContext()), (ViewGroup) this, true);
        this.binding = inflated;
    }

    /**
     * Called only from updateLoginMode, after the phone and account entries have been toggled. It
     * overwrites listeners and visibilities on each call, so repeated setData calls leave no stale
     * wiring.
     */
    private final void updateButtons() {
        LoginBottomLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView = binding2.registerButton;
        ButtonState buttonState = this.state;
        Intrinsics.checkNotNull(buttonState);
        // Every button gets the same listener from the state. The listener receives the tapped
        // view, so it must tell the buttons apart itself. A null listener is passed through
        // unchanged.
        textView.setOnClickListener(buttonState.getListener());
        LoginBottomLayoutBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView2 = binding3.loginWithPhoneButton;
        ButtonState buttonState2 = this.state;
        Intrinsics.checkNotNull(buttonState2);
        textView2.setOnClickListener(buttonState2.getListener());
        LoginBottomLayoutBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView3 = binding4.loginWithAccountButton;
        ButtonState buttonState3 = this.state;
        Intrinsics.checkNotNull(buttonState3);
        textView3.setOnClickListener(buttonState3.getListener());

        QuickLoginManager instance = QuickLoginManager.getInstance();
        boolean isOnePassEnabled = instance.isOnePassEnabled();
        // When QuickLoginManager reports one-pass enabled, its button is made visible and wired.
        // Otherwise both the button and its separator line are set to GONE, so they take no space.
        if (isOnePassEnabled) {
            LoginBottomLayoutBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView4 = binding5.onePassButton;
            textView4.setVisibility(View.VISIBLE);
            ButtonState buttonState4 = this.state;
            Intrinsics.checkNotNull(buttonState4);
            textView4.setOnClickListener(buttonState4.getListener());
        } else {
            LoginBottomLayoutBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            View view = binding6.onePassLine;
            view.setVisibility(View.GONE);
            LoginBottomLayoutBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding7.onePassButton.setVisibility(View.GONE);
        }
        // Register and its divider are hidden only when both conditions hold. The default channel
        // must be this platform id, and a channel key must be set. A null or empty key keeps them
        // visible.
        if (RankConfig.defaultChannel == AppInfoProto.PlatformId.PI_XXAppStore && !TextUtils.isEmpty(RankConfig.channelKey)) {
            LoginBottomLayoutBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding8.registerButton.setVisibility(View.GONE);
            binding8.registerDivider.setVisibility(View.GONE);
        }
        if (RankConfig.defaultChannel == AppInfoProto.PlatformId.PI_LiuLiu_APP) {
            // Invite-friend channels hide the register entry
            for (int i : RankConfig.INVITE_FRIEND_CHANNEL_IDS) {
                if (RankConfig.channelId == i) {
                    LoginBottomLayoutBinding binding9 = this.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    binding9.registerButton.setVisibility(View.GONE);
                    binding9.registerDivider.setVisibility(View.GONE);
                    return;
                }
            }
        }
    }

    /**
     * Stores the state and applies it at once. Passing null makes the later checkNotNull throw, so
     * a state object is required.
     */
    public final void setData(ButtonState buttonState) {
        this.state = buttonState;
        updateLoginMode();
    }

    /**
     * Only the two known types change visibility. Any other value leaves both entries as the
     * layout or a previous call left them. For example, type 5 after a 100002 call keeps the phone
     * entry visible. Buttons are wired afterwards in every case.
     */
    private final void updateLoginMode() {
        ButtonState buttonState = this.state;
        Intrinsics.checkNotNull(buttonState);
        // 100001 shows the account login entry, 100002 the phone and verify code entry
        if (buttonState.getType() == 100001) {
            LoginBottomLayoutBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView = binding2.loginWithPhoneButton;
            textView.setVisibility(View.GONE);
            LoginBottomLayoutBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding3.loginWithAccountButton.setVisibility(View.VISIBLE);
        } else {
            ButtonState buttonState2 = this.state;
            Intrinsics.checkNotNull(buttonState2);
            if (buttonState2.getType() == 100002) {
                LoginBottomLayoutBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                binding4.loginWithPhoneButton.setVisibility(View.VISIBLE);
                LoginBottomLayoutBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                binding5.loginWithAccountButton.setVisibility(View.GONE);
            }
        }
        updateButtons();
    }

    public static final class ButtonState {
        private View.OnClickListener listener;
        /**
         * Defaults to 100001, so a new ButtonState with no setType call shows the account login
         * entry.
         */
        private int type = 100001;

        public final int getType() {
            return this.type;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final void setListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
        }

        public final View.OnClickListener getListener() {
            return this.listener;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
