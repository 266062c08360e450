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
import com.ll.llgame.binding.WidgetLoginBottomLayoutBinding;
import com.ll.llgame.module.account.login.QuickLoginManager;

import config.Configs;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom bar of login entries. It inflates its own layout at construction, and every entry's click
 * listener comes from the ButtonState given to setData.
 */
public final class LoginBottomLayout extends FrameLayout {

    public static final Companion companion = new Companion(null);

    private WidgetLoginBottomLayoutBinding binding;
    private ButtonState state;

    public LoginBottomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initBinding();
    }

    /**
     * attachToRoot is true, so the inflated views become direct children of this FrameLayout.
     */
    private final void initBinding() {
        WidgetLoginBottomLayoutBinding inflated = WidgetLoginBottomLayoutBinding.inflate(LayoutInflater.from(getContext()), (ViewGroup) this, true);
        this.binding = inflated;
    }

    /**
     * Requires state to be set, or checkNotNull throws; it is reached only through setData. All
     * entries share the one listener from the state, so that listener has to tell them apart by
     * the clicked view.
     */
    private final void updateButtons() {
        WidgetLoginBottomLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView = binding2.loginBottomLayoutRegister;
        ButtonState buttonState = this.state;
        Intrinsics.checkNotNull(buttonState);
        textView.setOnClickListener(buttonState.getListener());
        WidgetLoginBottomLayoutBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView2 = binding3.loginBottomLayoutLoginWithPhoneAndVerifyCode;
        ButtonState buttonState2 = this.state;
        Intrinsics.checkNotNull(buttonState2);
        textView2.setOnClickListener(buttonState2.getListener());
        WidgetLoginBottomLayoutBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView3 = binding4.loginBottomLayoutLoginWithAccountAndPsw;
        ButtonState buttonState3 = this.state;
        Intrinsics.checkNotNull(buttonState3);
        textView3.setOnClickListener(buttonState3.getListener());

        // When one-pass is enabled only the entry is made visible. The divider line keeps its
        // current visibility, and when disabled both are GONE.
        QuickLoginManager instance = QuickLoginManager.getInstance();
        boolean isOnePassEnabled = instance.isOnePassEnabled();
        if (isOnePassEnabled) {
            WidgetLoginBottomLayoutBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView4 = binding5.loginBottomLayoutOnePass;
            textView4.setVisibility(View.VISIBLE);
            ButtonState buttonState4 = this.state;
            Intrinsics.checkNotNull(buttonState4);
            textView4.setOnClickListener(buttonState4.getListener());
        } else {
            WidgetLoginBottomLayoutBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            View view = binding6.loginBottomLayoutOnePassLine;
            view.setVisibility(View.GONE);
            WidgetLoginBottomLayoutBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView5 = binding7.loginBottomLayoutOnePass;
            textView5.setVisibility(View.GONE);
        }
        // The register entry and its divider are hidden for this channel only when channelKey is
        // non-empty. Nothing in this class shows them again.
        if (Configs.defaultChannel == AppInfoProto.ProductId.PI_XXAppStore && !TextUtils.isEmpty(Configs.channelKey)) {
            WidgetLoginBottomLayoutBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView6 = binding8.loginBottomLayoutRegister;
            textView6.setVisibility(View.GONE);
            View view2 = binding8.loginBottomLayoutRegisterDivider;
            view2.setVisibility(View.GONE);
        }
        if (Configs.defaultChannel == AppInfoProto.ProductId.PI_LiuLiu_APP) {
            // Invite-friend channels hide the register entry
            for (int i : Configs.INVITE_FRIEND_CHANNEL_IDS) {
                if (Configs.channelId == i) {
                    WidgetLoginBottomLayoutBinding binding9 = this.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    TextView textView7 = binding9.loginBottomLayoutRegister;
                    textView7.setVisibility(View.GONE);
                    View view3 = binding9.loginBottomLayoutRegisterDivider;
                    view3.setVisibility(View.GONE);
                    // Returning on the first matching channel id is enough because this is the
                    // last step of the method.
                    return;
                }
            }
        }
    }

    /**
     * A null buttonState makes updateLoginMode throw. Calling this again reapplies visibilities
     * and listeners from the new state.
     */
    public final void setData(ButtonState buttonState) {
        this.state = buttonState;
        updateLoginMode();
    }

    /**
     * Visibilities are set before updateButtons, so its channel rules can still hide the register
     * entry afterwards. A type other than the two handled leaves both login entries as they were.
     */
    private final void updateLoginMode() {
        ButtonState buttonState = this.state;
        Intrinsics.checkNotNull(buttonState);
        // 100001 shows the account login entry, 100002 the phone and verify code entry
        if (buttonState.getType() == 100001) {
            WidgetLoginBottomLayoutBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView = binding2.loginBottomLayoutLoginWithPhoneAndVerifyCode;
            // 8 is View.GONE and 0 is View.VISIBLE.
            textView.setVisibility(8);
            WidgetLoginBottomLayoutBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView2 = binding3.loginBottomLayoutLoginWithAccountAndPsw;
            textView2.setVisibility(0);
        } else {
            ButtonState buttonState2 = this.state;
            Intrinsics.checkNotNull(buttonState2);
            if (buttonState2.getType() == 100002) {
                WidgetLoginBottomLayoutBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                TextView textView3 = binding4.loginBottomLayoutLoginWithPhoneAndVerifyCode;
                textView3.setVisibility(0);
                WidgetLoginBottomLayoutBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                TextView textView4 = binding5.loginBottomLayoutLoginWithAccountAndPsw;
                textView4.setVisibility(8);
            }
        }
        updateButtons();
    }

    public static final class ButtonState {
        private View.OnClickListener listener;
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
