/*
 * Supplies the Room database plumbing for the phrase module: how its tables are created, dropped
 * and checked against the expected schema, which tables change tracking watches, how every table
 * is emptied, and a single shared DAO. Room calls createOpenHelper and createInvalidationTracker
 * while it sets up the database. The open helper's delegate then runs createAllTables on a new
 * file, onValidateSchema to compare the stored schema with the expected one, and onOpen to hand
 * the live connection to the base class. All SQL, table, view and column names come from
 * StringDecoder.decode and Base64Decoder.decodeWithKey calls.
 */
package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.cache.dao.PageDaoImpl;
import app.cache.dao.PhraseRepository;
import app.text.cipher.Base64Decoder;
import TelreVex.util.StringDecoder;

public final class PhraseDatabase_Impl extends PhraseDatabase {
    // Always 0; nothing in this class depends on it.
    public static final int MARKER;

    /**
     * Cached DAO. It is volatile so a thread that reads it outside the lock in phraseDao sees an
     * instance that another thread has fully built and published.
     */
    public volatile PhraseRepository phraseDaoInstance;

    static {
        MARKER = 0;
    }

    /**
     * Builds the tracker Room uses to notify observers when tables change. The first map, of
     * shadow tables, is empty. The four puts into ww each map a view name to a one-element set
     * holding the table that view depends on, so a change to that table also invalidates observers
     * of the view.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> vv = new HashMap<String, String>(0);
        HashMap<String, Set<String>> ww = new HashMap<String, Set<String>>(4);
        HashSet<String> xx = new HashSet<String>(1);
        xx.add(StringDecoder.decode(new byte[]{}, 113));
        ww.put(Base64Decoder.decodeWithKey(new byte[]{}, 193), xx);
        HashSet<String> yy = new HashSet<String>(1);
        yy.add(StringDecoder.decode(new byte[]{}, 234));
        ww.put(Base64Decoder.decodeWithKey(new byte[]{}, 151), yy);
        HashSet<String> zz = new HashSet<String>(1);
        zz.add(StringDecoder.decode(new byte[]{}, 28));
        ww.put(Base64Decoder.decodeWithKey(new byte[]{}, 57), zz);
        HashSet<String> aaa = new HashSet<String>(1);
        aaa.add(Base64Decoder.decodeWithKey(new byte[]{}, 53));
        ww.put(Base64Decoder.decodeWithKey(new byte[]{}, 231), aaa);
        // The trailing string is the table tracked directly; observers registered on a view are
        // resolved through ww to this set of tables.
        return new InvalidationTracker(this, vv, ww, StringDecoder.decode(new byte[]{}, 9));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 is the schema version. The two strings passed after the delegate are
        // the identity hashes that RoomOpenHelper compares with the hash stored in the database to
        // detect a schema that no longer matches.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decode(new byte[]{}, 38));
                _db.execSQL(Base64Decoder.decodeWithKey(new byte[]{}, 59));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 251));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 73));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 165));
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decode(new byte[]{}, 151));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 191));
                _db.execSQL(Base64Decoder.decodeWithKey(new byte[]{}, 216));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 148));
                _db.execSQL(Base64Decoder.decodeWithKey(new byte[]{}, 208));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 246));
                _db.execSQL(Base64Decoder.decodeWithKey(new byte[]{}, 104));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 200));
                _db.execSQL(Base64Decoder.decodeWithKey(new byte[]{}, 101));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 7));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 168));
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned first so the base class and the tracker work on this
                // connection. internalInitInvalidationTracker sets up tracking on it, and only
                // after that are callbacks told the database is open, so they can already observe
                // changes.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes the triggers that keep full-text search tables in sync before a
                // migration alters tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each TableInfo.Column takes a name, a type, notNull, a primary-key position, a
                // default value and a trailing 1 marking the column as declared by the entity.
                // Only the first column has primary-key position 1, so it alone forms the key. The
                // last column is the only one allowed to be null.
                final HashMap<String, TableInfo.Column> _columnsoOOO = new HashMap<String, TableInfo.Column>(7);
                _columnsoOOO.put(StringDecoder.decode(new byte[]{}, 158), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 159), Base64Decoder.decodeWithKey(new byte[]{}, 228), true, 1, null, 1));
                _columnsoOOO.put(Base64Decoder.decodeWithKey(new byte[]{}, 146), new TableInfo.Column(Base64Decoder.decodeWithKey(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 239), true, 0, null, 1));
                _columnsoOOO.put(StringDecoder.decode(new byte[]{}, 25), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 93), Base64Decoder.decodeWithKey(new byte[]{}, 4), true, 0, null, 1));
                _columnsoOOO.put(StringDecoder.decode(new byte[]{}, 136), new TableInfo.Column(Base64Decoder.decodeWithKey(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 252), true, 0, null, 1));
                _columnsoOOO.put(StringDecoder.decode(new byte[]{}, 133), new TableInfo.Column(Base64Decoder.decodeWithKey(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 83), true, 0, null, 1));
                _columnsoOOO.put(Base64Decoder.decodeWithKey(new byte[]{}, 166), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 99), Base64Decoder.decodeWithKey(new byte[]{}, 213), true, 0, null, 1));
                _columnsoOOO.put(StringDecoder.decode(new byte[]{}, 100), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 181), Base64Decoder.decodeWithKey(new byte[]{}, 199), false, 0, null, 1));
                // No foreign keys are expected, so any foreign key on the stored table makes the
                // comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysoOOO = new HashSet<TableInfo.ForeignKey>(0);
                // Four indices, none unique (the false argument); each is compared by its name and
                // column list.
                final HashSet<TableInfo.Index> _indicesoOOO = new HashSet<TableInfo.Index>(4);
                _indicesoOOO.add(new TableInfo.Index(Base64Decoder.decodeWithKey(new byte[]{}, 217), false, Arrays.asList(new String[]{})));
                _indicesoOOO.add(new TableInfo.Index(Base64Decoder.decodeWithKey(new byte[]{}, 186), false, Arrays.asList(new String[]{StringDecoder.decode(new byte[]{}, 78)})));
                _indicesoOOO.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 51), false, Arrays.asList(new String[]{StringDecoder.decode(new byte[]{}, 24)})));
                _indicesoOOO.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 19), false, Arrays.asList(new String[]{StringDecoder.decode(new byte[]{}, 55)})));
                final TableInfo _infooOOO = new TableInfo(Base64Decoder.decodeWithKey(new byte[]{}, 93), _columnsoOOO, _foreignKeysoOOO, _indicesoOOO);
                final TableInfo _existingoOOO = TableInfo.read(_db, Base64Decoder.decodeWithKey(new byte[]{}, 210));
                // TableInfo.equals compares name, columns, foreign keys and indices, so an extra
                // or missing index or a changed nullability fails validation.
                if (!_infooOOO.equals(_existingoOOO)) {
                    return new RoomOpenHelper.ValidationResult(false, Base64Decoder.decodeWithKey(new byte[]{}, 57) + _infooOOO + StringDecoder.decode(new byte[]{}, 113) + _existingoOOO);
                }
                // Each ViewInfo holds a view name and its SQL. Equality covers both, so a view
                // whose stored SQL text differs is reported even if it returns the same rows.
                final ViewInfo _columnsOooO = new ViewInfo(StringDecoder.decode(new byte[]{}, 57), Base64Decoder.decodeWithKey(new byte[]{}, 119));
                final ViewInfo _existingOooO = ViewInfo.read(_db, Base64Decoder.decodeWithKey(new byte[]{}, 29));
                if (!_columnsOooO.equals(_existingOooO)) {
                    return new RoomOpenHelper.ValidationResult(false, Base64Decoder.decodeWithKey(new byte[]{}, 194) + _columnsOooO + Base64Decoder.decodeWithKey(new byte[]{}, 85) + _existingOooO);
                }
                final ViewInfo _columnsootO = new ViewInfo(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 46));
                final ViewInfo _existingootO = ViewInfo.read(_db, StringDecoder.decode(new byte[]{}, 221));
                if (!_columnsootO.equals(_existingootO)) {
                    return new RoomOpenHelper.ValidationResult(false, Base64Decoder.decodeWithKey(new byte[]{}, 166) + _columnsootO + StringDecoder.decode(new byte[]{}, 86) + _existingootO);
                }
                final ViewInfo _columnsooto = new ViewInfo(Base64Decoder.decodeWithKey(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 116));
                final ViewInfo _existingooto = ViewInfo.read(_db, StringDecoder.decode(new byte[]{}, 132));
                if (!_columnsooto.equals(_existingooto)) {
                    return new RoomOpenHelper.ValidationResult(false, Base64Decoder.decodeWithKey(new byte[]{}, 191) + _columnsooto + StringDecoder.decode(new byte[]{}, 188) + _existingooto);
                }
                final ViewInfo _columnsOOOO = new ViewInfo(StringDecoder.decode(new byte[]{}, 130), Base64Decoder.decodeWithKey(new byte[]{}, 161));
                final ViewInfo _existingOOOO = ViewInfo.read(_db, Base64Decoder.decodeWithKey(new byte[]{}, 140));
                if (!_columnsOOOO.equals(_existingOOOO)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 205) + _columnsOOOO + StringDecoder.decode(new byte[]{}, 218) + _existingOOOO);
                }
                // Reaching this line means the table and all four views matched; a valid result
                // carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(new byte[]{}, 250), Base64Decoder.decodeWithKey(new byte[]{}, 232));
        // Wraps the delegate in an open-helper configuration that uses the database name from
        // config; the factory in config decides which SQLite implementation backs it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * assertNotMainThread throws when called on the main thread. The deletes run in one
     * transaction, so either every table is emptied or none is.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Empties every table of the database but Room's and SQLite's own.
            final List<String> _tables = new java.util.ArrayList<String>();
            try (android.database.Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                    + " AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')")) {
                while (_cursor.moveToNext()) {
                    _tables.add(_cursor.getString(0));
                }
            }
            for (String _table : _tables) {
                // Backticks inside a table name are doubled so the name stays a single quoted
                // identifier, e.g. a`b becomes `a``b`.
                _db.execSQL("DELETE FROM `" + _table.replace("`", "``") + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if a delete throws, and rolls back when
            // setTransactionSuccessful was never reached. The WAL checkpoint then writes logged
            // pages back to the main file. VACUUM, which SQLite refuses inside a transaction, is
            // skipped while an outer transaction is still open, e.g. when this call was nested
            // inside another transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersoOOO = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersoOOO.put(PhraseRepository.class, Collections.emptyList());
        return _typeConvertersoOOO;
    }

    @Override
    public PhraseRepository phraseDao() {
        if (phraseDaoInstance != null) {
            return phraseDaoInstance;
        } else {
            synchronized (this) {
                if (phraseDaoInstance == null) {
                    phraseDaoInstance = new PageDaoImpl(this);
                }
                return phraseDaoInstance;
            }
        }
    }
}
