/*
 * List item for one game's FuzzyData download button, holding a state, click and progress
 * listeners, a display mode, and a width and height. Setters return this for chaining. The state
 * is the only input to g: 103 and 104 each map to their own value and every other state maps to
 * one shared value.
 */
package com.ll.llgame.module.main.item;

import android.view.View;

import com.game.proto.GameProto2;
import com.chad.library.a.a.c.c_2;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public class DownloadButtonItem extends c_2 {

    /**
     * Defaults to 102, which g treats the same as any state other than 103 and 104.
     */
    private int                    state = 102;
    private View.OnClickListener   clickListener;
    private DownloadProgressBar.OnButtonClickListener progressListener;
    private int                    displayMode = 1;
    /**
     * Width and height start at 0 and are stored exactly as given, with no check for negative
     * values.
     */
    private int                    width       = 0;
    private int                    height      = 0;
    private GameProto2.FuzzyData data;

    /**
     * This is the only way to set data, since there is no setter; whatever is passed here, null
     * included, is what getData returns.
     */
    public DownloadButtonItem (GameProto2.FuzzyData data) {
        this.data = data;
    }

    public GameProto2.FuzzyData getData () {
        return data;
    }

    public DownloadButtonItem setState (int state) {
        this.state = state;
        return this;
    }

    public DownloadProgressBar.OnButtonClickListener getProgressListener () {
        return progressListener;
    }

    public DownloadButtonItem setProgressListener (DownloadProgressBar.OnButtonClickListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public View.OnClickListener getClickListener () {
        return clickListener;
    }

    public DownloadButtonItem setClickListener (View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public int getDisplayMode () {
        return displayMode;
    }

    public DownloadButtonItem setDisplayMode (int displayMode) {
        this.displayMode = displayMode;
        return this;
    }

    public int getWidth () {
        return width;
    }

    public DownloadButtonItem setWidth (int width) {
        this.width = width;
        return this;
    }

    public int getHeight () {
        return height;
    }

    public DownloadButtonItem setHeight (int height) {
        this.height = height;
        return this;
    }

    // the item's view type depends on the button state
    @Override
    public int g () {
        // For example, state 103 gives 5006, state 104 gives 12, and both 102 and 105 give 20002.
        if (state == 103) {
            return 5006;
        } else if (state == 104) { return 12; }
        return 20002;
    }

    @Override
    public boolean d () {
        return true;
    }

    @Override
    public boolean e () {
        return true;
    }

    @Override
    public boolean f () {
        return false;
    }
}
