/*
 * A single callback that takes the tapped tab's position.
 */
package com.ll.llgame.module.main.view.widget.alphatab;

/**
 * Hears every tap on a bottom tab, also a tap on the tab that is already selected.
 */
public interface TabSelectedListener {
    void onTabSelected(int position);
}
