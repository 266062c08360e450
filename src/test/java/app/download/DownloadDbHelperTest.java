/*
 * Checks DownloadDbHelper's schema under Robolectric. A fresh database must get Task and Chunk
 * tables with the expected columns and accept a task row. onUpgrade, run from version 1 on a bare
 * Task table, must add every column the later versions expect.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DownloadDbHelperTest {

    private static Set<String> columns(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }

    @Test
    public void createsTaskAndChunkTablesThatHoldATask() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = DownloadDbHelper.getInstance(context).getWritableDatabase();
        // Uses containsAll rather than equality, so extra columns don't fail the test.
        assertTrue(columns(db, "Task").containsAll(Set.of("taskId", "stopTime", "isSingleThread", "finishSize", "page", "contentThird")));
        assertTrue(columns(db, "Chunk").containsAll(Set.of("taskId", "chunkId", "start", "end", "chunkState")));
        db.execSQL("INSERT INTO Task (taskId, taskUrl, state) VALUES (?, ?, ?)", new Object[]{"t1", "http://127.0.0.1/a.apk", 2});
        try (Cursor c = db.rawQuery("SELECT state FROM Task WHERE taskId = ?", new String[]{"t1"})) {
            assertTrue(c.moveToFirst());
            assertEquals(2, c.getInt(0));
        }
    }

    @Test
    public void upgradeFromVersionOneAddsEveryLaterColumn() {
        Context context = RuntimeEnvironment.getApplication();
        // A null path gives an in-memory database, so the upgrade runs against only the two
        // version-1 columns rather than the helper's own file.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Task (taskId TEXT primary key, taskUrl TEXT)");
        DownloadDbHelper.getInstance(context).onUpgrade(db, 1, 4);
        assertTrue(columns(db, "Task").containsAll(Set.of("stopTime", "isSingleThread", "finishSize", "page", "contentFirst", "contentSecond", "contentThird")));
    }
}
