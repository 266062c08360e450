/*
 * A text button that shows whether one item is in the user's favourites and toggles it on tap.
 * setFavoriteData stores the id and type and sets the icon from FavoriteManager. onClick sends a
 * logged-out user to login; otherwise it adds or removes the favourite and tells the optional
 * ClickListener the new state. The icon changes only through refreshState, which runs from
 * setFavoriteData and from EventBus change events whose id and type match this button's data.
 */
package com.ll.llgame.module.favorite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ll.llgame.R;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginCallback;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.favorite.manager.FavoriteManager;
import com.xxlib.utils.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收藏按钮：
 *  -- 使用： setFavoriteData; setClickFavoriteBtnListener
 */
public final class FavoriteBtn extends AppCompatTextView implements View.OnClickListener {

    private ClickListener clickListener;
    /**
     * The constructor's context, used by initView for the text colour and for the 4 dp drawable
     * padding.
     */
    private Context context;
    /**
     * Null until setFavoriteData runs; a tap by a logged-in user needs it set, or the null check
     * throws NullPointerException.
     */
    private FavoriteData favoriteData;

    public FavoriteBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        initView();
    }

    /**
     * Starts with the unfavourited icon, since no data is known yet; setFavoriteData then sets the
     * right icon.
     */
    private void initView() {
        setGravity(Gravity.CENTER);
        setText("收藏");
        setTextColor(context.getResources().getColor(R.color.font_gray_666));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F);
        setCompoundDrawablePadding(DensityUtils.dip2px(context, 4.0F));
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_favorite_off, 0, 0);

        setOnClickListener(this);
        // Subscribes in the constructor. onDetachedFromWindow removes the subscription, and
        // onAttachedToWindow adds it back.
        EventBus.getDefault().register(this); //订阅(ThreadMode.MAIN)
    }

    /**
     * Must be called before the first tap by a logged-in user; it also sets the icon at once from
     * FavoriteManager's current answer.
     */
    public final void setFavoriteData(FavoriteData favoriteData) {
        Intrinsics.checkNotNullParameter(favoriteData, "favoriteData");
        this.favoriteData = favoriteData;
        refreshState(favoriteData.getGameId(), favoriteData.getType());
    }

    public interface ClickListener {

        /**
         * Gets true for a tap by a logged-out user and after an add, and false after a removal.
         */
        void onClick(boolean favorite);

    }


    /**
     * Builder 方式初始化所需参数
     */
    public static final class FavoriteData {

        private long gameId;
        private int type;

        public final long getGameId() {
            return this.gameId;
        }

        public final int getType() {
            return this.type;
        }

        /**
         * The setters return this so calls can be chained; fields left unset stay 0.
         */
        public final FavoriteData setGameId(long longValue) {
            this.gameId = longValue;
            return this;
        }

        public final FavoriteData setType(int intValue) {
            this.type = intValue;
            return this;
        }
    }

    /**
     * 未收藏状态
     */
    private void showUnfavorited() {
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_favorite_off, 0, 0);
    }

    /**
     * 已收藏状态
     */
    private void showFavorited() {
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_favorite_on, 0, 0);
    }

    /**
     * 状态刷新
     */
    private void refreshState(long gameId, int type) {
        // Asks FavoriteManager each time instead of caching, so the icon follows whatever state
        // the manager holds at that moment.
        FavoriteManager manager = FavoriteManager.Companion.getInstance();
        boolean favorite = manager.isFavorite(gameId, type);
        if (favorite) {
            showFavorited();
        } else {
            showUnfavorited();
        }
    }

    /**
     * 点击收藏按钮
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        UserInfo userInfo = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
        // A logged-out user's tap changes no favourites: the listener hears true, and
        // AccountManager starts login with no callback, so nothing is retried after login.
        if (!userInfo.isLogined()) {
            if (this.clickListener != null) {

                ClickListener clickListener = this.clickListener;
                Intrinsics.checkNotNull(clickListener);
                clickListener.onClick(true);
            }
            AccountManager.getInstance().login(v.getContext(), (LoginCallback) null);
        } else {
            FavoriteManager manager = FavoriteManager.Companion.getInstance();
            FavoriteData idData = this.favoriteData;
            Intrinsics.checkNotNull(idData);
            long gameId = idData.getGameId();
            FavoriteData typeData = this.favoriteData;
            Intrinsics.checkNotNull(typeData);
            boolean favorite = manager.isFavorite(gameId, typeData.getType());
            // Toggles on FavoriteManager's current answer: a favourite is removed and reported as
            // false, otherwise the item is added and reported as true. The icon is not touched
            // here and waits for a matching change event.
            if (favorite) {
                FavoriteManager removeManager = FavoriteManager.Companion.getInstance();
                FavoriteData removeIdData = this.favoriteData;
                Intrinsics.checkNotNull(removeIdData);
                long removeGameId = removeIdData.getGameId();
                FavoriteData removeTypeData = this.favoriteData;
                Intrinsics.checkNotNull(removeTypeData);
                removeManager.removeFavorite(removeGameId, removeTypeData.getType());
                if (this.clickListener != null) {

                    ClickListener clickListener = this.clickListener;
                    Intrinsics.checkNotNull(clickListener);
                    clickListener.onClick(false);
                }
            } else {
                FavoriteManager addManager = FavoriteManager.Companion.getInstance();
                FavoriteData addData = this.favoriteData;
                Intrinsics.checkNotNull(addData);
                addManager.addFavorite(addData.getGameId(), this.favoriteData.getType());
                if (this.clickListener != null) {
                    ClickListener clickListener = this.clickListener;
                    Intrinsics.checkNotNull(clickListener);
                    clickListener.onClick(true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFavoriteChangeEvent(GameModels.DurationCount event) {
        // Ignores events that come before setFavoriteData. The event's duration is compared with
        // the item id and its count with the type, and only a match on both refreshes this button.
        if (event != null && favoriteData != null) {
            Intrinsics.checkNotNull(this.favoriteData);
            if (event.getDuration()
                    == this.favoriteData.getGameId() && this.favoriteData.getType() == event.getCount()) {
                refreshState(event.getDuration(), event.getCount());
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checks first because the constructor has already registered, and EventBus rejects
        // registering the same subscriber twice; after a detach, this restores the subscription.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); //订阅(ThreadMode.MAIN)
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the subscription so a detached button gets no events; onAttachedToWindow adds it
        // back.
        EventBus.getDefault().unregister(this); //注销
    }

    /**
     * Passing null turns the notifications off, since each call site checks for null.
     */
    public final void setClickFavoriteBtnListener(ClickListener listener) {
        this.clickListener = listener;
    }
}
