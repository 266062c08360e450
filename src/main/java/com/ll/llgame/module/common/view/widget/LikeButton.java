/*
 * Draws a like button for a ModelInfo and sends like requests through GameDetailLikeManager.
 * setLikeData stores the model and draws the icon and count from the manager's liked/liking state.
 * A click needs a logged-in user; it then notifies the listener, animates the icon and asks the
 * manager to like the model by id. While attached to a window the view listens on the default
 * EventBus. A matching TripleRecord marks it liked with the count raised by one, and an
 * AnswerEvent redraws it from manager state. Every path reads likeData, so setLikeData must run
 * before the view is clicked or gets events.
 */
package com.ll.llgame.module.common.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.binding.WidgetLikeButtonBinding;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginCallback;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.common.model.ModelInfo;
import com.ll.llgame.module.game_detail.manager.GameDetailLikeManager;
import com.xxlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LikeButton extends FrameLayout implements View.OnClickListener {
    /**
     * Optional. It is called on a fresh like only, before the request is sent.
     */
    private OnLikeClickListener likeListener;
    private WidgetLikeButtonBinding binding;
    /**
     * The model's getUpdateTime value is what this view shows as the like count.
     */
    private ModelInfo likeData;

    public interface OnLikeClickListener {
        void onLikeClick();
    }

    public LikeButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    private final void initView() {
        WidgetLikeButtonBinding inflate = WidgetLikeButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = inflate;
        setOnClickListener(this);
    }

    public final void setLikeData(ModelInfo modelInfo) {
        this.likeData = modelInfo;
        updateLikeView();
    }

    /**
     * A model that is liked, or whose like is still in progress, is drawn in the "on" state, and
     * every other model in the "off" state. In both states the count is worked out the same way. A
     * value of 0 or less shows the fixed "赞" text, 1 to 999 show the number (for example 42 shows
     * "42"), and anything above 999, such as 1500, shows "999+".
     */
    private final void updateLikeView() {
        GameDetailLikeManager.Companion companion = GameDetailLikeManager.Companion;
        ModelInfo modelInfo = this.likeData;
        if (!companion.getInstance().isLiked(modelInfo.getId())) {
            GameDetailLikeManager.Companion companion2 = GameDetailLikeManager.Companion;
            ModelInfo modelInfo2 = this.likeData;
            if (!companion2.getInstance().isLiking(modelInfo2.getId())) {
                this.binding.likeButton.setImageResource(R.drawable.icon_like_off);
                ModelInfo modelInfo3 = this.likeData;
                if (modelInfo3.getUpdateTime() > 0) {
                    WidgetLikeButtonBinding likeButtonBinding5 = this.binding;
                    TextView textView = likeButtonBinding5.likeNum;
                    ModelInfo modelInfo4 = this.likeData;
                    textView.setText(modelInfo4.getUpdateTime() > 999 ? "999+" : String.valueOf(modelInfo4.getUpdateTime()));
                    return;
                }
                WidgetLikeButtonBinding likeButtonBinding6 = this.binding;
                likeButtonBinding6.likeNum.setText("赞");
                return;
            }
        }
        this.binding.likeButton.setImageResource(R.drawable.icon_like_on);
        ModelInfo modelInfo5 = this.likeData;
        if (modelInfo5.getUpdateTime() <= 0) {
            WidgetLikeButtonBinding likeButtonBinding8 = this.binding;
            likeButtonBinding8.likeNum.setText("赞");
            return;
        }
        WidgetLikeButtonBinding likeButtonBinding9 = this.binding;
        TextView textView4 = likeButtonBinding9.likeNum;
        ModelInfo modelInfo6 = this.likeData;
        textView4.setText(modelInfo6.getUpdateTime() > 999 ? "999+" : String.valueOf(modelInfo6.getUpdateTime()));
    }

    public final void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.likeListener = onLikeClickListener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (!userInfo.isLogined()) {
            // A user who is not logged in is only sent to the login flow, with no callback. The
            // like is not sent afterwards, so the user has to tap again.
            AccountManager.getInstance().login(getContext(), (LoginCallback) null);
            return;
        }
        GameDetailLikeManager.Companion companion = GameDetailLikeManager.Companion;
        ModelInfo modelInfo = this.likeData;
        // If the model is already liked or its like is still in flight, the click only shows a
        // toast. There is no unlike path.
        if (!companion.getInstance().isLiked(modelInfo.getId())) {
            GameDetailLikeManager.Companion companion2 = GameDetailLikeManager.Companion;
            ModelInfo modelInfo2 = this.likeData;
            if (!companion2.getInstance().isLiking(modelInfo2.getId())) {
                OnLikeClickListener onLikeClickListener = this.likeListener;
                if (onLikeClickListener != null) {
                    onLikeClickListener.onLikeClick();
                }
                // The animation plays at once, before the server answers. The icon itself only
                // switches when the success event arrives.
                playScaleAnimation();
                ModelInfo modelInfo3 = this.likeData;
                // Type 11101 goes to likeGameDetail, and every other type goes to likeOther, both
                // keyed by the model id.
                if (modelInfo3.getType() == 11101) {
                    GameDetailLikeManager companion3 = GameDetailLikeManager.Companion.getInstance();
                    ModelInfo modelInfo4 = this.likeData;
                    companion3.likeGameDetail(modelInfo4.getId());
                    return;
                }
                GameDetailLikeManager companion4 = GameDetailLikeManager.Companion.getInstance();
                ModelInfo modelInfo5 = this.likeData;
                companion4.likeOther(modelInfo5.getId());
                return;
            }
        }
        ToastUtils.show((CharSequence) "已经点赞，不许反悔哦");
    }

    private final void playScaleAnimation() {
        WidgetLikeButtonBinding likeButtonBinding = this.binding;
        // Both axes scale from 0.7 up to 1.3 and back to 1.0 together over 300 ms, giving a
        // bounce.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(likeButtonBinding.likeButton, "scaleX", 0.7f, 1.3f, 1.0f);
        WidgetLikeButtonBinding likeButtonBinding2 = this.binding;
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(likeButtonBinding2.likeButton, "scaleY", 0.7f, 1.3f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        animatorSet.playTogether(ofFloat, ofFloat2);
        animatorSet.start();
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps the EventBus registration in
        // step with the view. EventBus rejects a second register for the same subscriber, so the
        // two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLikeSuccessEvent(GameModels.TripleRecord tripleRecord) {
        String str;
        if (tripleRecord == null) {
            return;
        }
        long id = tripleRecord.getId();
        ModelInfo modelInfo = this.likeData;
        // Both id and type must match, so a success for a different item, or for the same id under
        // another type, leaves this button alone.
        if (id == modelInfo.getId()) {
            int type = tripleRecord.getType();
            ModelInfo modelInfo2 = this.likeData;
            if (type == modelInfo2.getType()) {
                WidgetLikeButtonBinding likeButtonBinding3 = this.binding;
                TextView textView = likeButtonBinding3.likeNum;
                ModelInfo modelInfo3 = this.likeData;
                // Only the text gets the +1; likeData is not changed. For example, a stored 999
                // becomes 1000 and shows "999+", while a stored 0 shows "1".
                long j = 1;
                if (modelInfo3.getUpdateTime() + j > 999) {
                    str = "999+";
                } else {
                    ModelInfo modelInfo4 = this.likeData;
                    str = String.valueOf(modelInfo4.getUpdateTime() + j);
                }
                textView.setText(str);
                this.binding.likeButton.setImageResource(R.drawable.icon_like_on);
                // A label carried in the record is preferred for the toast. If it is empty, the
                // fixed success text is shown.
                if (!TextUtils.isEmpty(tripleRecord.getLabel())) {
                    ToastUtils.show((CharSequence) tripleRecord.getLabel());
                    return;
                }
                ToastUtils.show((CharSequence) "点赞成功");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMyLikeListReadyEvent(GameModels.AnswerEvent answerEvent) {
        if (answerEvent == null) {
            return;
        }
        // The event's contents are not read. Any non-null AnswerEvent just redraws the view from
        // the manager's current liked/liking state.
        updateLikeView();
    }
}
