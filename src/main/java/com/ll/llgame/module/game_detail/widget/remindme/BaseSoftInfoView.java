/*
 * Builds one horizontal row of the game detail page: a server-opening tile on the left, then
 * whatever tiles a subclass adds. The host hands in data through the
 * GameDetailContract.SoftInfoItem methods. setSoftData stores the FuzzyData and, when it is
 * non-null, adds the server tile first and then calls addSubContent. setSoftDataEx stores the
 * extra data and calls addExtraContent. Subclasses build their tiles with createSubView and read
 * the shared state through the final getters. The host comes in through setHost or setMHost, and
 * getViewLayoutParams gives the row its margins inside the page.
 */
package com.ll.llgame.module.game_detail.widget.remindme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.proto.GameProto2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.game_detail.widget.GameDetailContract;
import com.ll.llgame.utils.AppCommonTimeUtils;
import com.ll.llgame.utils.SpanUtil;
import com.xxlib.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseSoftInfoView extends LinearLayout implements GameDetailContract.SoftInfoItem {

    /**
     * Stays null until setSoftData gets a non-null value; click listeners read it when clicked,
     * not when built.
     */
    private GameProto2.FuzzyData softData;
    private GameProto2.SoftDataEx softDataEx;
    private GameDetailContract.GameDetailHost host;

    public BaseSoftInfoView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    protected final GameProto2.FuzzyData getSoftData() {
        return this.softData;
    }

    protected final GameProto2.SoftDataEx getSoftDataEx() {
        return this.softDataEx;
    }

    protected final GameDetailContract.GameDetailHost getMHost() {
        return this.host;
    }

    /**
     * Writes the same field as setHost, so whichever call comes last decides the host.
     */
    protected final void setMHost(GameDetailContract.GameDetailHost mhost) {
        this.host = mhost;
    }

    @Override
    public void setSoftData(GameProto2.FuzzyData data) {
        // The field is stored before the null check, so after a null call getSoftData returns null
        // while the tiles already added stay. Each non-null call appends more children, because no
        // earlier view is removed.
        this.softData = data;
        if (null == this.softData) {
            return;
        }
        // The order fixes the layout: the server tile is added first, so it is always the leftmost
        // child, and subclass tiles follow it.
        addServiceInfoView();
        addSubContent();
    }

    @Override
    public void setSoftDataEx(GameProto2.SoftDataEx data) {
        // Runs addExtraContent even when data is null, so subclasses must cope with a null
        // getSoftDataEx.
        this.softDataEx = data;
        addExtraContent();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setHost(GameDetailContract.GameDetailHost host) {
        this.host = host;
    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        // Full width and wrap-content height, with 15dp side margins and 10dp below so stacked
        // rows stay apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DensityUtils.dp2px(getContext(), 10f);
        params.leftMargin = (int) DensityUtils.dp2px(getContext(), 15f);
        params.rightMargin = (int) DensityUtils.dp2px(getContext(), 15f);
        return params;
    }

    protected abstract void addSubContent();

    protected abstract void addExtraContent();

    private void addServiceInfoView() {
        View view;

        GameProto2.ServiceInfo openServiceInfo = this.softData.getServiceInfo();

        // Type 1 gets its own branch. Inside it, openFlag 1 shows a date-and-time title and the
        // new server name, and any other flag shows a fixed "dynamic" title with the server's
        // content text.
        if (openServiceInfo.getType() == 1) {
            SpannableString title;
            SpannableString subTitle;
            if (openServiceInfo.getOpenFlag() == 1) {
                // The proto time is in seconds, so it is scaled to milliseconds: 1,700,000,000
                // becomes 1,700,000,000,000. The true argument picks the format with hours.
                title = SpanUtil.getBoldString(formatTime(openServiceInfo.getTime() * 1000L, true));
                subTitle = new SpannableString("新服：" + openServiceInfo.getServiceName());
                int color = getContext().getResources().getColor(R.color.common_orange2);
                // Span 0 to 3 covers exactly the three-character prefix "新服：", so only that label
                // is orange and the server name keeps the subtitle colour.
                subTitle.setSpan(new ForegroundColorSpan(color), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {// 如果是动态
                title = SpanUtil.getBoldString("动态开服");
                subTitle = new SpannableString(openServiceInfo.getContent());
            }
            view = createSubView(title, subTitle, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewJumpManager.INSTANCE.openGameOpenServer(getContext(), softData);
                }
            }, null);
        } else {
            // Reached when the type is not 1 and there is no ServiceInfo at all. The tile then
            // asks the user to be notified.
            if (!this.softData.hasServiceInfo()) {//当前无开服通知,可点击请求
                SpannableString title = new SpannableString("开服通知我");
                int color = getContext().getResources().getColor(R.color.tips_color);
                title.setSpan(new ForegroundColorSpan(color), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view = createSubView(SpanUtil.getBoldString("未获取到开服信息"), title, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tile opens nothing itself; it posts KickEvent for a listener
                        // elsewhere and logs a stat with the game's name and package.
                        EventBus.getDefault().post(new GameModels.KickEvent());
                        StatManager.getInstance().createEvent()
                                .put("appName", softData.getBase().getName())
                                .put("pkgName", softData.getBase().getPkgName())
                                .report(101749);
                    }
                }, null);

            } else {
                // ServiceInfo is present but its type is not 1. openFlag 1 picks date and time,
                // and any other flag picks the date only.
                SpannableString title = SpanUtil.getBoldString(formatTime(openServiceInfo.getTime() * 1000L, openServiceInfo.getOpenFlag() == 1));
                SpannableString subTitle = new SpannableString("新服：" + openServiceInfo.getServiceName());
                int color = getContext().getResources().getColor(R.color.common_orange2);
                subTitle.setSpan(new ForegroundColorSpan(color), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view = createSubView(title, subTitle, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewJumpManager.INSTANCE.openGameOpenServer(getContext(), softData);
                        StatManager.getInstance().createEvent()
                                .put("appName", softData.getBase().getName())
                                .put("pkgName", softData.getBase().getPkgName())
                                .report(101750);
                    }
                }, null);
            }
        }
        // Zero width with weight 1 splits the row evenly among the weighted children. The 5dp
        // right margin, with the 5dp left margin that subclass tiles use, leaves a 10dp gap.
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        localLayoutParams.weight = 1;
        localLayoutParams.rightMargin = DensityUtils.dp2px(getContext(), 5f);
        addView(view, localLayoutParams);
    }

    private String formatTime(long time, boolean hasHour) {
        return hasHour ? AppCommonTimeUtils.formatShortDateTime(time) : AppCommonTimeUtils.formatShortDate(time);
    }

    protected final View createSubView(CharSequence title, CharSequence subTitle, boolean bold, View.OnClickListener listener, Drawable drawable) {
        // Inflating with a null parent ignores the XML root's layout params, so every caller must
        // pass its own params to addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_game_detail_module_sub_view, null, false);
        TextView titleView = view.findViewById(R.id.tv_game_detail_sub_module_title);
        TextView subTitleView = view.findViewById(R.id.tv_game_detail_sub_module_sub_title);
        ImageView iconView = view.findViewById(R.id.iv_title_right);
        titleView.setText(title);
        subTitleView.setText(subTitle);

        // Bold means black title over gray-666 subtitle, used for active tiles. Otherwise both
        // lines are gray-999 to look disabled.
        if (bold) {
            titleView.setTextColor(getResources().getColor(R.color.common_black));
            subTitleView.setTextColor(getResources().getColor(R.color.font_gray_666));
        } else {
            titleView.setTextColor(getResources().getColor(R.color.font_gray_999));
            subTitleView.setTextColor(getResources().getColor(R.color.font_gray_999));
        }
        // With a null listener no click handler is attached, which is how disabled tiles stay
        // inert.
        if (null != listener) {
            view.setOnClickListener(listener);
        }
        // The right-hand icon is shown only when a drawable is given; otherwise GONE frees its
        // space.
        if (null != drawable) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(drawable);
        } else {
            iconView.setVisibility(View.GONE);
        }
        return view;
    }
}
