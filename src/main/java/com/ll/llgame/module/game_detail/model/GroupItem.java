/*
 * Holds one group title row: an optional title, optional left and right ButtonInfo entries,
 * integer left and right types, a group type, and pixel margins with a background color.
 * ButtonInfo pairs a label with a click listener. getRightButton, getRightEntrance and
 * getButtonInfo all read the one field that setButtonInfo writes, while setLeftButton fills what
 * getLeftButton and getLeftEntrance return.
 */
package com.ll.llgame.module.game_detail.model;

import android.view.View;

import com.chad.library.a.a.c.c_2;

import org.jetbrains.annotations.Nullable;

public final class GroupItem extends c_2 {
    private String groupTitle;
    /**
     * Both buttons start null, and readers get null until they are set; setButtonInfo is the only
     * setter for the right one.
     */
    @Nullable
    private ButtonInfo leftButton;
    @Nullable
    private ButtonInfo rightButton;
    private int leftType = 0;
    private int rightType = 0;
    private int groupType;

    @Nullable
    public final String getGroupTitle() {
        return this.groupTitle;
    }

    public final void setGroupTitle(@Nullable String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public final void setLeftButton(@Nullable ButtonInfo left) {
        this.leftButton = left;
    }

    @Nullable
    public final ButtonInfo getLeftButton() {
        return this.leftButton;
    }

    @Nullable
    public final ButtonInfo getRightButton() {
        return this.rightButton;
    }

    public final void setLeftType(int type) {
        this.leftType = type;
    }

    public final int getLeftType() {
        return this.leftType;
    }

    public final void setRightType(int type) {
        this.rightType = type;
    }

    public final int getRightType() {
        return this.rightType;
    }

    public final int getGroupType() {
        return this.groupType;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int g() {
        return 6;
    }

    /**
     * Static nested, so it can be created without a GroupItem; label and listener both start null.
     */
    public static final class ButtonInfo {

        @Nullable
        private String label;

        @Nullable
        private View.OnClickListener clickListener;

        @Nullable
        public final String getLabel() {
            return this.label;
        }

        public final void setLabel(@Nullable String label) {
            this.label = label;
        }

        public final void setClickListener(@Nullable View.OnClickListener listener) {
            this.clickListener = listener;
        }

        @Nullable
        public final View.OnClickListener getClickListener() {
            return this.clickListener;
        }
    }

    // Row layout of the group title, in pixels: margins and background (0 leaves the current one).
    private int topMargin;
    private int bottomMargin;
    private int backgroundColor;

    public final int getTopMargin() {
        return topMargin;
    }

    public final void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public final int getBottomMargin() {
        return bottomMargin;
    }

    public final void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /** The title's left entrance (the left button). */
    @Nullable
    public final ButtonInfo getLeftEntrance() {
        return leftButton;
    }

    /** The title's right entrance (the right button). */
    @Nullable
    public final ButtonInfo getRightEntrance() {
        return rightButton;
    }

    /** The group's one button, shown at the right of the title. */
    public final void setButtonInfo(@Nullable ButtonInfo buttonInfo) {
        // Writing here replaces what getRightButton and getRightEntrance return, since they share
        // the field.
        this.rightButton = buttonInfo;
    }

    @Nullable
    public final ButtonInfo getButtonInfo() {
        return rightButton;
    }
}
