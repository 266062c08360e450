/*
 * Starts ImportantVideoActivity directly with a video URL and a title in its intent extras. It
 * then checks that the activity's VideoView carries both in its jzDataSource and that the back
 * button finishes the activity. No server rule is used here, and AppContext is initialised by hand
 * before anything else.
 */
package com.ll.llgame.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.activity.ImportantVideoActivity;
import com.ll.llgame.view.widget.video.VideoView;
import com.xxlib.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B3: the important game's video plays its URL; back closes the page. */
@RunWith(RobolectricTestRunner.class)
public class ImportantVideoTest {
    @Test
    public void playsTheGameVideoAndGoesBack() {
        // Done before setup() runs the activity's lifecycle, since this test has no rule to
        // prepare the application.
        AppContext.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportantVideoActivity.class)
                .putExtra("INTENT_KEY_OF_VIDEO_URL", "http://127.0.0.1:1/video/g21.mp4")
                .putExtra("INTENT_KEY_OF_VIDEO_TITLE", "王者征途");
        ImportantVideoActivity activity = Robolectric.buildActivity(ImportantVideoActivity.class, intent).setup().get();
        VideoView player = activity.findViewById(R.id.video_player);
        assertEquals("http://127.0.0.1:1/video/g21.mp4", player.jzDataSource.getCurrentUrl().toString());
        assertEquals("王者征途", player.jzDataSource.title);
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
