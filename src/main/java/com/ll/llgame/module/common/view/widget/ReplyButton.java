/*
 * Shows the reply count of a StrategyInfo on a button. Tapping it opens the strategy's web URL and
 * then notifies an optional listener. While attached to a window the button listens on the default
 * EventBus, and when an IdTypeRecord's id matches the strategy, the record's type value is shown
 * as the new count. setStrategyData must run before a click or event reaches the view, because
 * both read strategyInfo.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.proto.StrategyProto;
import com.ll.llgame.binding.WidgetReplyButtonBinding;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.common.model.GameModels;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ReplyButton extends FrameLayout implements View.OnClickListener {
    private View.OnClickListener clickListener;
    private WidgetReplyButtonBinding binding;
    /**
     * Set only through setStrategyData. It is null before that.
     */
    private StrategyProto.StrategyInfo strategyInfo;

    public ReplyButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    private final void initView() {
        WidgetReplyButtonBinding inflate = WidgetReplyButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = inflate;
        setOnClickListener(this);
    }

    public final void setStrategyData(StrategyProto.StrategyInfo strategyInfo) {
        this.strategyInfo = strategyInfo;
        // The count is drawn at once from the proto's reply number. Later changes come only
        // through the event.
        setReplyNum(strategyInfo.getReplyNum());
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    private final void setReplyNum(long replyNum) {
        String str;
        WidgetReplyButtonBinding widgetReplyButtonBinding = this.binding;
        TextView textView = widgetReplyButtonBinding.commentBtn;
        // A count of 0 or less shows the fixed "回复" text, 1 to 999 show the number, and a count
        // above 999, such as 1200, shows "999+".
        if (replyNum <= 0) {
            str = "回复";
        } else {
            str = replyNum > 999 ? "999+" : String.valueOf(replyNum);
        }
        textView.setText(str);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Context context = getContext();
        StrategyProto.StrategyInfo strategyInfo = this.strategyInfo;
        // The web view is opened first with an empty title, and the listener is called afterwards
        // with the same clicked view.
        ViewJumpManager.openSimpleWebView(context, "", strategyInfo.getWebUrl(), false, null, false);
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows the attach/detach cycle so the pair of calls stays balanced.
        EventBus.getDefault().register(this);
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReplySuccessEvent(GameModels.IdTypeRecord idTypeRecord) {
        long id = idTypeRecord.getId();
        StrategyProto.StrategyInfo strategyInfo = this.strategyInfo;
        if (id == strategyInfo.getId()) {
            // The record's type field is passed as the new reply count, not as a kind of record.
            setReplyNum(idTypeRecord.getType());
        }
    }
}
