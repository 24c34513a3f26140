/*
 * Room database written out by hand at version 1 with no tables: the open helper's create and drop
 * steps and clearAllTables do nothing, and the invalidation tracker watches no tables. Each opened
 * connection reaches Room through onOpen, and records() builds the DAO at most once per database
 * instance.
 */
package app.cleaner.core.cache.loader;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.records.lookup.PageDaoImpl;
import app.records.lookup.RecordStore;

/** Room's implementation of {@link RecordDatabase}, in the form Room generates; the records' DAO is {@link PageDaoImpl}. */
public final class RecordDatabase_Impl extends RecordDatabase {
    private volatile RecordStore recordStore;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened connection in RoomDatabase's mDatabase and starts the
                // invalidation tracker on it, so the DAO's queries have a database to run on.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Any schema passes, so opening an existing file never fails validation.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "", "");
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps: no table changes are tracked, so observers get no
        // invalidations.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0));
    }

    @Override
    public void clearAllTables() {
    }

    @Override
    public RecordStore records() {
        // Double-checked locking on the volatile field: the DAO is created once even when several
        // threads call this first.
        if (recordStore == null) {
            synchronized (this) {
                if (recordStore == null) recordStore = new PageDaoImpl(this);
            }
        }
        return recordStore;
    }
}
