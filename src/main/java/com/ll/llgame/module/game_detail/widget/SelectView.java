/*
 * Holds OnSelectListener, which maps the popup's onClear to onCancel, so an implementer writes
 * only onSelect and onCancel.
 */
package com.ll.llgame.module.game_detail.widget;

/**
 * Names of the sort selector's callbacks as the list presenters use them: a choice, or the
 * selector closed without one (cancel, the popup's clear).
 */
public final class SelectView {
    private SelectView() {
    }

    public interface OnSelectListener extends SelectPopup.SelectListener {
        void onCancel();

        @Override
        default void onClear() {
            onCancel();
        }
    }
}
