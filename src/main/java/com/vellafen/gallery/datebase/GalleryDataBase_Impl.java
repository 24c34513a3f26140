/*
 * Room database implementation for one table. createOpenHelper wraps a delegate that creates,
 * drops and validates that table in a RoomOpenHelper, then hands it with the configuration's
 * context and name to the configured SQLite open helper factory. When the database opens, the
 * delegate stores it in mDatabase and starts invalidation tracking before any callback's onOpen
 * runs. clearAllTables empties user tables in one transaction and compacts the file afterwards.
 * getGalleryDao lazily builds a single ItemDaoImpl, shared through a volatile field.
 */
package com.vellafen.gallery.datebase;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.data.dao.ItemDaoImpl;
import app.data.dao.RecordDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class GalleryDataBase_Impl extends GalleryDataBase {
    public static final int VERSION;

    /**
     * Volatile, so a DAO assigned inside the synchronized block in getGalleryDao is visible to
     * threads that read it outside the lock.
     */
    public volatile RecordDao database;

    static {
        VERSION = 0;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, the tracker watches only the table name passed as
        // the last argument.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                lib.text.StringDecoder.decode(new byte[]{}, 165));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the Delegate is the schema version it reports to RoomOpenHelper.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(lib.text.StringDecoder.decode(new byte[]{}, 56));
                _db.execSQL(lib.text.StringDecoder.decode(new byte[]{}, 195));
                _db.execSQL(app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 247));
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Here and in onPostMigrate, each registered callback is only required to be
                // non-null; none of its methods is called.
                final List<? extends RoomDatabase.Callback> _callbacks = GalleryDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(_callbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and tracking is initialised before callbacks run, so a
                // callback that queries in onOpen finds both ready.
                GalleryDataBase_Impl.this.mDatabase = _db;
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = GalleryDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes the triggers Room keeps for FTS tables, so migration statements run
                // without them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = GalleryDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(_callbacks.get(_i));
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected schema has five columns. Only the first is NOT NULL and has primary-key
                // position 1; the other four are nullable with position 0.
                final HashMap<String, TableInfo.Column> _columnsitem = new HashMap<String, TableInfo.Column>(5);
                _columnsitem.put(app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 166), new TableInfo.Column(lib.text.StringDecoder.decode(new byte[]{}, 64), lib.text.StringDecoder.decode(new byte[]{}, 253), true,  1, null,  1));
                _columnsitem.put(lib.text.StringDecoder.decode(new byte[]{}, 229), new TableInfo.Column(lib.text.StringDecoder.decode(new byte[]{}, 156), app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 34), false,  0, null,  1));
                _columnsitem.put(app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 71), new TableInfo.Column(app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 212), app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 13), false,  0, null,  1));
                _columnsitem.put(lib.text.StringDecoder.decode(new byte[]{}, 155), new TableInfo.Column(app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 92), lib.text.StringDecoder.decode(new byte[]{}, 186), false,  0, null,  1));
                _columnsitem.put(lib.text.StringDecoder.decode(new byte[]{}, 237), new TableInfo.Column(lib.text.StringDecoder.decode(new byte[]{}, 122), app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 81), false,  0, null,  1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysitem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesitem = new HashSet<TableInfo.Index>(0);
                // No foreign keys or indices are expected, so an existing table with either would
                // not match.
                final TableInfo _infoitem = new TableInfo(lib.text.StringDecoder.decode(new byte[]{}, 191), _columnsitem, _foreignKeysitem, _indicesitem);
                final TableInfo _existingitem = TableInfo.read(_db, app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 177));
                // Any difference fails validation. For example, a stored table missing one of the
                // five columns makes equals false, and the message shows the expected info
                // followed by what was found.
                if (!_infoitem.equals(_existingitem)) {
                    return new RoomOpenHelper.ValidationResult(false, app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 55) + _infoitem + app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 250) + _existingitem);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 96));
            }
        }, app.text.cipher.StringDecoder.Base64Decoder.decodeWithKey(new byte[]{}, 129) ,lib.text.StringDecoder.decode(new byte[]{}, 230) );
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context throws here, after the callback is built but before the factory is asked
        // for a helper.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Empties every table of the database but Room's and SQLite's own.
            final List<String> _tables = new java.util.ArrayList<String>();
            // Table names are collected first and the cursor is closed before any DELETE runs, so
            // no cursor stays open over tables being modified.
            try (android.database.Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                    + " AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')")) {
                while (_cursor.moveToNext()) {
                    _tables.add(_cursor.getString(0));
                }
            }
            for (String _table : _tables) {
                // Backticks are doubled so the name stays one quoted identifier; a`b becomes
                // `a``b`.
                _db.execSQL("DELETE FROM `" + _table.replace("`", "``") + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, otherwise it
            // rolls back. The checkpoint and VACUUM run in either case. VACUUM is skipped while an
            // outer transaction is still open, since SQLite refuses VACUUM inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<Class<?>, List<Class<?>>>();
        // RecordDao is registered with an empty list, meaning it needs no type converters.
        _typesMap.put(RecordDao.class, Collections.<Class<?>>emptyList());
        return _typesMap;
    }

    @Override
    public RecordDao getGalleryDao() {
        // Once the DAO exists, it is returned without locking. The second null check inside the
        // lock means two threads that both saw null still create only one ItemDaoImpl.
        if (database != null) {
            return database;
        } else {
            synchronized(this) {
                if(database == null) {
                    database = new ItemDaoImpl(this);
                }
                return database;
            }
        }
    }
}
