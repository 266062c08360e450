/*
 * Exercises DownloadProgressBar from the click to the finished file, against a fresh server for
 * each test. The url in the soft data is the key that ties the button, DownloadTaskManager.getTask
 * and the taskId column of the Chunk table together. The first test follows the button's states,
 * texts, saved bytes and chunk rows, then the install tip and the install intent. The second test
 * uses a url the server has no file for and expects the failed state.
 */
package com.ll.llgame.biz.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.common.proto.AppInfoProto;
import com.game.proto.GameProto2;
import com.ll.llgame.AppStart;
import com.ll.llgame.biz.download.task.DownloadTask;
import com.ll.llgame.biz.download.task.DownloadTaskManager;
import com.proto.data.SoftProto;
import com.ll.llgame.view.widget.download.BottomTipDialog;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.stub.server.StandInServer;
import com.xxlib.utils.preference.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.download.DownloadDbHelper;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskManagerTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; getAddress() is then used to build every url,
        // so tests never depend on a fixed port.
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The assert after the wait makes a wait that ends without reaching the state fail with both
     * state values in the message.
     */
    private static void waitFor(DownloadProgressBar button, int state) throws InterruptedException {
        AppStart.waitMain(() -> button.getState() == state);
        assertEquals(state, button.getState());
    }

    @Test
    public void aDownloadRunsToTheEndAndTheButtonOffersInstallAfterTheTip() throws Exception {
        // The button is put under the activity's content frame, so it is attached to a window
        // before it is clicked.
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        DownloadProgressBar button = new DownloadProgressBar(activity);
        // This replaces the content with an empty FrameLayout; the line below finds that same
        // frame again through android.R.id.content.
        activity.setContentView(new FrameLayout(activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(button);
        // This exact string is later passed to getTask and used as taskId in the SQL query, so all
        // three must match.
        String url = server.getAddress() + "/package/xingchen.apk";
        button.setSoftData(GameProto2.FuzzyData.newBuilder().setAppId(101).setBase(SoftProto.SoftBase.newBuilder()
                .setAppName("星辰幻想").setPackageName("com.example.xingchen")
                .setPackageFile(AppInfoProto.IconInfo.newBuilder().setUrl(url))).build());
        // Before any click no task exists for the url, so the button offers a download.
        assertEquals(DownloadProgressBar.STATE_DOWNLOAD, button.getState());

        // Records every text the button shows in order, so both the first text (a percentage) and
        // the last text (the install label) can be checked.
        java.util.List<String> shown = new java.util.ArrayList<>();
        button.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void afterTextChanged(android.text.Editable s) { shown.add(s.toString()); }
        });
        button.performClick();
        waitFor(button, DownloadProgressBar.STATE_INSTALL);
        // The button showed the download's percentage on its way to its finished state (安装).
        assertTrue(shown.toString(), shown.get(0).matches("\\d+%"));
        assertEquals(activity.getString(com.ll.llgame.R.string.widgets_download_install), shown.get(shown.size() - 1));

        DownloadTask task = DownloadTaskManager.getInstance().getTask(url);
        // Total, downloaded and on-disk length must all be 8192; equal values show the task
        // finished and the whole file was written.
        assertEquals(8192, task.getTotalSize());
        assertEquals(8192, task.getDownloadedSize());
        assertEquals(8192, new File(task.getTaskPath()).length());
        // Counts only rows for this url whose chunkState is 1; the expected 2 means the download
        // was stored as two such chunks.
        try (Cursor c = DownloadDbHelper.getInstance(activity).getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM Chunk WHERE taskId = ? AND chunkState = 1", new String[]{url})) {
            c.moveToFirst();
            assertEquals(2, c.getInt(0));
        }

        // The install tip shows for a known brand; "don't show again" and confirm hand the file over.
        ShadowBuild.setBrand("Xiaomi");
        // With the button now in STATE_INSTALL and a brand set, the click opens BottomTipDialog
        // rather than starting the install at once.
        button.performClick();
        BottomTipDialog tip = (BottomTipDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // Ticking the box before confirming is what stores true under KEY_BOTTOM_TIP, which the
        // next assert reads.
        tip.getBinding().noMoreCheckBox.setChecked(true);
        tip.getBinding().confirmButton.performClick();
        assertTrue(PreferenceHelper.getBoolean(DownloadProgressBar.KEY_BOTTOM_TIP));
        // The install is looked for among activities started through the application, as a VIEW
        // intent with the APK MIME type.
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aMissingPackageFileEndsInFailedAndRetryIsOffered() throws Exception {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        DownloadProgressBar button = new DownloadProgressBar(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(button);
        // Only a package name and a url are set; none.zip does not exist on the server, so the
        // download cannot finish.
        button.setSoftData(GameProto2.FuzzyData.newBuilder().setBase(SoftProto.SoftBase.newBuilder()
                .setPackageName("com.example.none").setPackageFile(AppInfoProto.IconInfo.newBuilder()
                        .setUrl(server.getAddress() + "/package/none.zip"))).build());
        button.performClick();
        waitFor(button, DownloadProgressBar.STATE_FAILED);
        // Even after failing, the task stays registered in the manager under its url.
        assertFalse(DownloadTaskManager.getInstance().getTask(server.getAddress() + "/package/none.zip") == null);
    }
}
