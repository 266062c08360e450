/*
 * Shares one server across the class: it is started before and stopped after the single run. The
 * run builds the launcher activity under native graphics at a 360x720dp xhdpi screen, then pumps
 * the main looper for a fixed three seconds so that answers from the server can reach the screen.
 * It then forces a measure and layout of the decor view and draws it into a bitmap saved as a PNG.
 */
package com.ll.llgame;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ll.stub.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README "Start"), not a test: runs the stand-in server, then the Application
 * and the manifest's launcher activity under Robolectric, and writes a screenshot of the main
 * screen to target/main-screen.png. Named so that a plain `mvn test` does not pick it up:
 * `mvn -B test -Dtest=StartMain -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartMain {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Class<? extends Activity> launcher = AppStart.launcherClass(RuntimeEnvironment.getApplication());
        // launcherClass may return null; this stops the run with a readable message instead of
        // failing inside buildActivity.
        assertNotNull("the manifest's launcher activity is not in the build yet", launcher);
        // setup() takes the activity through create, start, resume and visible, so the first
        // requests are sent before the loop below.
        ActivityController<? extends Activity> controller = Robolectric
                .buildActivity(launcher, AppStart.launchIntent(RuntimeEnvironment.getApplication())).setup();
        // The start's requests are answered off the main thread; let their callbacks run.
        long end = System.currentTimeMillis() + 3000;
        // A single idle() would run only what is queued right now; sleeping 50 ms between idles
        // lets background threads post their results, which the next idle then runs, for about 60
        // rounds.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View decor = controller.get().getWindow().getDecorView();
        // Falls back to the configured screen in pixels: xhdpi has density 2, so 360dp gives 720
        // and 720dp gives 1440.
        int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1440;
        // EXACTLY specs force the chosen size, and layout() must follow, or children keep zero
        // bounds and draw nothing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        File out = new File("target/main-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Main screen of " + launcher.getName() + " written to " + out.getAbsolutePath());
    }
}
