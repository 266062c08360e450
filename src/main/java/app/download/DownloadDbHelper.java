/*
 * Keeps download tasks and their chunks in a SQLite database through one shared SQLiteOpenHelper.
 * A fresh install gets both tables with the full current schema from onCreate, while an existing
 * database at a lower version is brought forward by onUpgrade, which adds the missing Task columns
 * step by step.
 */
package app.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.xxlib.utils.log.Logger;

/**
 * 下载任务与分块的数据库
 */
public class DownloadDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "DOWNLOAD.db";

    private static DownloadDbHelper instance = null;

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases. A new Task column
     * needs both an entry in onCreate and a new step in onUpgrade guarded by the old version.
     */
    private static final int DATABASE_VERSION = 4;

    private DownloadDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that concurrent first calls create only one helper; later calls ignore their
     * Context and return the first instance.
     */
    public static synchronized DownloadDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDbHelper(context);
        }
        return instance;
    }

    /**
     * Runs only when the database is first created, so it must already list every column the
     * upgrade steps add, such as stopTime, isSingleThread, finishSize and the four
     * resource-tracking columns.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //自动创建tableName
        String createTaskSql = "CREATE TABLE IF NOT EXISTS Task (" +
                "taskId TEXT primary key," +
                "taskPath TEXT," +
                "taskUrl TEXT," +
                "taskSize INTEGER," +
                "priority INTEGER," +
                "startTime TEXT," +
                "addTime TEXT," +
                "fileMD5 TEXT," +
                "isCheckMD5 INTEGER," +
                "state INTEGER," +
                "chunkSize INTEGER," +
                "lastChunkSize INTEGER," +
                "errorType INTEGER," +
                "taskMaxSpeed INTEGER," +
                "chunkNumber INTEGER," +
                "chunkThreadNumber INTEGER," +
                "stopFileMD5 TEXT," +
                "stopTime TEXT," +
                "isSingleThread INTEGER," +
                "finishSize INTEGER," +
                //下载资源, 位追踪
                "page TEXT," +
                "contentFirst TEXT," +
                "contentSecond TEXT," +
                "contentThird TEXT" +
                ")";

        // Chunk declares no key, so keeping each pair of taskId and chunkId unique is left to the
        // code that writes the rows.
        String createChunkSql = "CREATE TABLE IF NOT EXISTS Chunk (" +
                "taskId TEXT," +
                "chunkId INTEGER," +
                "start INTEGER," +
                "end INTEGER," +
                "chunkState INTEGER," +
                "finishSize INTEGER," +
                "chunkSize INTEGER" +
                ")";
        sqLiteDatabase.execSQL(createTaskSql);
        sqLiteDatabase.execSQL(createChunkSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        Logger.d("DownloadOpenHelper",  "OldVersion:" + oldVersion + ", " + newVersion);
        // The steps cascade. From version 1 all three blocks run, from 2 the last two, and from 3
        // only the last, so each step's columns are added once on every upgrade path.
        if(oldVersion == 1){
            Logger.d("DownloadOpenHelper", "下载数据库版本过低,升级数据库,加入stopTime字段");
            // A null or closed database makes onUpgrade return at once, which also skips every
            // later step.
            if(sqLiteDatabase == null || !sqLiteDatabase.isOpen()){
                return;
            }
            try{
                // Failures are printed and swallowed, so a failing ALTER does not abort the rest
                // of the upgrade.
                sqLiteDatabase.execSQL("ALTER TABLE Task add stopTime TEXT");
            } catch (Exception e){
                e.printStackTrace();
            }

        }

        //版本3, 添加是否单线程标记, 已经完成的大小
        if(oldVersion <= 2){
            Logger.d("DownloadOpenHelper", "下载数据库版本过低, 升级数据库,加入isSingleThread字段 0 为false, 1为true, " +
                    "加入finishSize字段保存已经完成的大小");
            if(sqLiteDatabase == null || !sqLiteDatabase.isOpen()){
                return;
            }

            try{
                sqLiteDatabase.execSQL("ALTER TABLE Task add isSingleThread INTEGER");
                sqLiteDatabase.execSQL("ALTER TABLE Task add finishSize INTEGER");
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // Adds the four resource-tracking columns that onCreate lists after finishSize.
        if(oldVersion <= 3){
            //版本4
            Logger.d("DownloadOpenHelper", "下载数据库版本过低, 升级数据库,加入资源位跟踪的相关字段");
            if(sqLiteDatabase == null || !sqLiteDatabase.isOpen()){
                return;
            }

            try{
                sqLiteDatabase.execSQL("ALTER TABLE Task add page TEXT");
                sqLiteDatabase.execSQL("ALTER TABLE Task add contentFirst TEXT");
                sqLiteDatabase.execSQL("ALTER TABLE Task add contentSecond TEXT");
                sqLiteDatabase.execSQL("ALTER TABLE Task add contentThird TEXT");
            } catch (Exception e){
                e.printStackTrace();
            }
        }

    }
}
