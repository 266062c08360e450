/*
 * Plays one video inside an activity, using the video URL, thumbnail URL and title passed in the
 * launching Intent. onCreate inflates the binding, reads the extras, then sizes the Jzvd player to
 * a 16:9 box across the screen width, starts playback and loads the poster bitmap in the
 * background. The other overrides tie the player to the activity lifecycle: back presses go to
 * Jzvd first, pausing calls goOnPlayOnPause, destroying releases all videos, and finishing applies
 * a zoom transition.
 */
package com.ll.llgame.module.main.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jzvd.Jzvd;

import com.veltevio.basic_lib.util.glide.ImageLoader2;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityImportantVideoBinding;
import com.ll.llgame.view.activity.BaseActivity;
import com.xxlib.utils.DensityUtils;

public class ImportantVideoActivity extends BaseActivity {

    /**
     * Read once when the class loads, so a later rotation or screen change does not update the
     * width used for the player.
     */
    private static final int screenWidth = DensityUtils.getScreenWidth();

    private String videoUrl;
    private String thumbUrl;
    private String videoTitle;

    private ActivityImportantVideoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImportantVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before initViews, because setUp and loadBitmap read the fields filled here and
        // would otherwise get null.
        readIntentExtras();
        initViews();
    }

    /**
     * Each extra is read only when present; a missing key leaves its field null, and no default is
     * applied.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("INTENT_KEY_OF_VIDEO_URL")) {
                videoUrl = intent.getStringExtra("INTENT_KEY_OF_VIDEO_URL");
            }

            if (intent.hasExtra("INTENT_KEY_OF_THUMB_URL")) {
                thumbUrl = intent.getStringExtra("INTENT_KEY_OF_THUMB_URL");
            }

            if (intent.hasExtra("INTENT_KEY_OF_VIDEO_TITLE")) {
                videoTitle = intent.getStringExtra("INTENT_KEY_OF_VIDEO_TITLE");
            }
        }
    }

    private void initViews() {
        // 设置视频区域大小
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                screenWidth, screenWidth * 9 / 16);
        // The height is screenWidth * 9 / 16 with integer division, so a 1080 px width gives 9720
        // / 16 = 607 px. Both vertical constraints point at the parent (ConstraintLayout's
        // PARENT_ID is 0), which centres the player vertically.
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        binding.videoPlayer.setLayoutParams(layoutParams);

        binding.videoPlayer.setUp(videoUrl, videoTitle, 0);
        binding.videoPlayer.startVideo();
        // Playback is already started when the poster request goes out; the bitmap reaches the
        // player's posterImageView through the callback.
        ImageLoader2.getInstance().loadBitmap(thumbUrl, bitmap -> showThumbnail(bitmap));

        //返回
        binding.backButton.setOnClickListener(v -> onBackClick(v));
    }

    private void showThumbnail(Bitmap bitmap) {
        binding.videoPlayer.posterImageView.setImageBitmap(bitmap);
    }

    /**
     * Sends the on-screen back button through onBackPressed, so it gets the same Jzvd check as the
     * system back key.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void finish() {
        // The transition is set right after super.finish so that it replaces the default exit
        // animation.
        super.finish();
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the players on every destroy, including rotation, so playback does not outlive the
        // activity.
        binding.videoPlayer.releaseAllVideos();
    }

    /**
     * When Jzvd.backPress() returns true, the press is consumed here and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so leaving the screen hands the player's state to Jzvd's pause
        // handling.
        binding.videoPlayer.goOnPlayOnPause();
    }
}
