/*
 * Shows a task's state by switching among three child views: a do button, a not-yet-rewarded
 * button and a rewarded icon, with one visible at a time. setData maps state codes 2, 4 and 8 to
 * those views and keeps matching text in stateString for getStateString. A null task changes
 * nothing and keeps the last state text.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.llgame.R;
import com.common.proto.TaskProto;

/**
 * 任务状态按钮
 */
public class TaskButton extends FrameLayout {

    private TextView doButton;
    private TextView notRewardButton;
    private ImageView hasRewardIcon;
    /**
     * Null until setData first receives a task.
     */
    private String stateString;

    public TaskButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.task_btn, this);
        doButton = findViewById(R.id.task_btn_do);
        notRewardButton = findViewById(R.id.task_btn_not_get_reward);
        hasRewardIcon = findViewById(R.id.task_btn_has_got_reward);
    }

    public void setData(TaskProto.TaskInfo task) {
        if (task == null) {
            return;
        }
        long flag = task.getState();
        if (flag == 2L) {
            showHasRewardState();
            stateString = "已领奖";
        } else if (flag == 4L) {
            showDoState();
            stateString = "未完成";
        } else if (flag == 8L) {
            showNotRewardState();
            stateString = "未抽奖";
        }else{
            //其它情况都视为未完成
            showDoState();
            stateString = "未完成";
        }
    }

    /**
     * Each show method sets all three views, so no earlier state stays visible; the null checks
     * skip views that are absent from the inflated layout.
     */
    private void showDoState() {
        if (doButton != null) {
            doButton.setVisibility(VISIBLE);
        }
        if (notRewardButton != null) {
            notRewardButton.setVisibility(GONE);
        }
        if (hasRewardIcon != null) {
            hasRewardIcon.setVisibility(GONE);
        }
    }

    private void showNotRewardState() {
        if (doButton != null) {
            doButton.setVisibility(GONE);
        }
        if (notRewardButton != null) {
            notRewardButton.setVisibility(VISIBLE);
        }
        if (hasRewardIcon != null) {
            hasRewardIcon.setVisibility(GONE);
        }
    }

    private void showHasRewardState() {
        if (doButton != null) {
            doButton.setVisibility(GONE);
        }
        if (notRewardButton != null) {
            notRewardButton.setVisibility(GONE);
        }
        if (hasRewardIcon != null) {
            hasRewardIcon.setVisibility(VISIBLE);
        }
    }

    public String getStateString() {
        return stateString;
    }
}
