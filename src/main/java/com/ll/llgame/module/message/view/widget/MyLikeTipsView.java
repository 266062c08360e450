package com.ll.llgame.module.message.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.llgame.binding.MyLikeBinding;
import com.ll.llgame.module.common.model.GameModels;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Row showing whether new likes are waiting; a tap anywhere on it opens the like messages, and the
 * text and red dot follow the unread count.
 */
public final class MyLikeTipsView extends FrameLayout {
    private MyLikeBinding binding;

    public MyLikeTipsView(Context context) {
        super(context);
        initView();
    }

    public MyLikeTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflating with attachToRoot true adds the layout as a child of this FrameLayout. Registering
     * here means each instance receives bus events from construction on.
     */
    private void initView() {
        MyLikeBinding binding = MyLikeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = binding;
        setOnClickListener(StatClickListener.INSTANCE);
        EventBus.getDefault().register(this);
    }

    /**
     * 根据未读点赞数切换提示文案和红点
     */
    public final void setUnReadCount(int count) {
        // Zero and negative counts both take the "no new likes" branch.
        if (count > 0) {
            MyLikeBinding binding = this.binding;
            TextView textView = binding.tipText;
            textView.setText("你有新的点赞消息");
            MyLikeBinding myLikeBinding = this.binding;
            ImageView imageView = myLikeBinding.redDot;
            imageView.setVisibility(View.VISIBLE);
        } else {
            MyLikeBinding binding2 = this.binding;
            binding2.tipText.setText("暂无新的点赞");
            MyLikeBinding myLikeBinding2 = this.binding;
            myLikeBinding2.redDot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN mode keeps view updates on the UI thread even when the event is posted elsewhere. The
     * result matches setUnReadCount(0).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMarkAllLikeMsgReadEvent(GameModels.AskEvent event) {
        MyLikeBinding binding = this.binding;
        TextView textView = binding.tipText;
        textView.setText("暂无新的点赞");
        MyLikeBinding myLikeBinding = this.binding;
        ImageView imageView = myLikeBinding.redDot;
        imageView.setVisibility(View.GONE);
    }
}
