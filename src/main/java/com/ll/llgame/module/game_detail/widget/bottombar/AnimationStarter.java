/*
 * Runnable that starts a stored AnimationSet on a stored View when it runs; the bottom bar posts
 * it with a 1000 ms delay to begin each shake.
 */
package com.ll.llgame.module.game_detail.widget.bottombar;

import android.view.View;
import android.view.animation.AnimationSet;

final class AnimationStarter implements Runnable {
    final View view;
    final AnimationSet animationSet;

    @Override
    public final void run() {
        view.startAnimation(this.animationSet);
    }

    AnimationStarter(View view, AnimationSet animationSet) {
        this.view = view;
        this.animationSet = animationSet;
    }
}
