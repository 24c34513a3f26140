/*
 * Makes sure a prebuilt SQLite database shipped in the app's assets exists in the app's database
 * directory, and builds a DbConfig for it. The constructor resolves the target path, creates a
 * FrameworkDbConfig whose create and upgrade callbacks are empty, then calls copyIfMissing. That
 * method probes the file by opening it read-only and copies the asset byte for byte only when that
 * open fails. Since neither callback does any work, the schema and rows come from the copied asset
 * and not from these callbacks.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import common.sqlite.db.DbConfig;
import common.sqlite.db.DbWrapper;
import common.sqlite.db.framework.FrameworkDbConfig;

public class AssetDbCopier {

    public DbConfig dbConfig;

    public Context context;

    /**
     * Static, so one value is shared by every instance: each constructor overwrites it with the
     * path for its own asset name, and copyIfMissing reads that shared value.
     */
    public static String dbPath;

    public String assetName;

    public int version;

    public AssetDbCopier(Context context, String assetName, int version) {
        // Keeps the application context so the stored context and the asset access outlive any
        // single Activity.
        this.context = context.getApplicationContext();
        this.assetName = assetName;
        this.version = version;
        // getDatabasePath uses the asset name as the file name, so the asset and the on-disk
        // database share one name.
        dbPath = this.context.getDatabasePath(assetName).getAbsolutePath();
        DbConfig.Options options = new DbConfig.Options(
                context,
                this.assetName,
                new DbConfig.Callback(this.version) {
                    @Override
                    public void onUpgrade(DbWrapper dbWrapper, int oldVersion, int newVersion) {

                    }

                    @Override
                    public void onCreate(DbWrapper dbWrapper) {

                    }
                },
                false);
        dbConfig = new FrameworkDbConfig(options.context, options.name, options.callback, options.noBackup);

        // Copy failures are printed and swallowed, so the constructor still returns with dbConfig
        // set even when no file could be copied.
        try {
            copyIfMissing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void copyIfMissing() throws Exception {
        // 检查是否已经存在数据库
        SQLiteDatabase db = null;
        try {
            // Opening read-only serves as the existence test: if it throws, db stays null and the
            // copy runs; if it succeeds, the handle is closed and the method returns without
            // copying.
            db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (db != null) {
            db.close();
        }

        if (db != null) {
            return;
        }

        // 如果数据库不存在，从assets中拷贝数据库到相应路径
        InputStream assetStream = context.getAssets().open(assetName);


        String oldPath = dbPath;
        File oldFile = new File(oldPath);
        File oldParentFile = oldFile.getParentFile();
        // The databases directory may not exist yet on first run, and FileOutputStream would fail
        // without it.
        if (!oldParentFile.exists()) {
            oldParentFile.mkdirs();
        }
        OutputStream assetWriter = new FileOutputStream(oldPath);

        byte[] buffer = new byte[4096];
        int readCount;
        // read returns -1 at end of stream, so the loop copies the asset in chunks of up to 4096
        // bytes until the stream is exhausted.
        while ((readCount = assetStream.read(buffer)) > 0) {
            assetWriter.write(buffer, 0, readCount);
        }

        assetWriter.flush();
        assetWriter.close();

        assetStream.close();
    }
}
