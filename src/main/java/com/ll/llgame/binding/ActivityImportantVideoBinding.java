/*
 * Inflates activity_important_video with no parent or attach option. bind checks the video player
 * and back button before building the holder on a ConstraintLayout root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.video.VideoView;

/** Binding of activity_important_video: the player and the back button. */
public final class ActivityImportantVideoBinding {
    private final ConstraintLayout rootView;

    public final VideoView videoPlayer;
    public final ImageView backButton;

    private ActivityImportantVideoBinding(ConstraintLayout rootView, VideoView videoPlayer, ImageView backButton) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
        this.backButton = backButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityImportantVideoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_important_video, null, false));
    }

    public static ActivityImportantVideoBinding bind(View rootView) {
        VideoView videoPlayer = rootView.findViewById(R.id.video_player);
        ImageView backButton = rootView.findViewById(R.id.back_button);
        // When both views are missing, the message names video_player, which is tested first.
        if (videoPlayer == null || backButton == null) {
            int id = videoPlayer == null ? R.id.video_player : R.id.back_button;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ActivityImportantVideoBinding((ConstraintLayout) rootView, videoPlayer, backButton);
    }
}
