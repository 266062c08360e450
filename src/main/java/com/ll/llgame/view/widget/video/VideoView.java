/*
 * A player view that adds nothing to JzvdStd; both constructors pass straight through, and the
 * two-argument one is the one used when inflating from XML layouts.
 */
package com.ll.llgame.view.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/** The app's video player view: the served video player library's standard player. */
public class VideoView extends JzvdStd {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
