/*
 * Stores RecycledItem rows in a Room database and reads them back, either once as a list or as
 * LiveData that re-queries when the tracked table changes. Writes use two statements built once in
 * the constructor: an insertion adapter that binds an item's five fields by position, and a shared
 * delete statement reused across calls. Reads acquire a RoomSQLiteQuery, run it through
 * DBUtil.query, and map each cursor row back into a RecycledItem by looking up its five columns by
 * name. Each write runs in its own transaction, and each cursor or pooled statement is handed back
 * once its work is done.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.gallery.recycle.model.RecycledItem;
import app.text.cipher.Base64Decoder;
import lib.strings.StringDecoder;

/**
 * Implements RecordDao on one RoomDatabase; all methods share that database and the two statements
 * held in fields, so no per-call state lives on the instance.
 */
public final class ItemDaoImpl implements RecordDao {

    /**
     * Database that every query and transaction runs against; it also supplies the invalidation
     * tracker that the observing methods use.
     */
    public final RoomDatabase database;

    /**
     * Reusable delete statement; callers must acquire it, bind the id and release it, as
     * deleteById does, so that concurrent callers do not share bindings.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Supplies both the insert text and the parameter binding for one RecycledItem; insert relies
     * on it for the whole write.
     */
    public final EntityInsertionAdapter<RecycledItem> insertAdapter;

    /**
     * Both statements are created here, but a SharedSQLiteStatement asks for its query text only
     * when it is first acquired.
     */
    public ItemDaoImpl(@androidx.annotation.NonNull final RoomDatabase database) {
        this.database = database;
        // Parameter positions in bind must match the placeholder order of the text from
        // createQuery: 1 mediaId, 2 path, 3 size, 4 displayName, 5 dateAdded.
        this.insertAdapter = new EntityInsertionAdapter<RecycledItem>(database) {

            @Override
            @androidx.annotation.NonNull
            public String createQuery() {
                return StringDecoder.decode(new byte[] {}, 13);
            }

            @Override
            public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement statement,
                    @androidx.annotation.Nullable final RecycledItem entity) {
                // mediaId is a primitive long, so it is always bound as a value and never as NULL.
                statement.bindLong(1, entity.mediaId);

                // Absent fields are bound as SQL NULL; the platform statement rejects a null
                // String passed to bindString, so each nullable field needs this branch.
                if (entity.path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.path);
                }

                // size is a boxed Long; checking for null first avoids the NullPointerException
                // that unboxing into bindLong would throw. For example, an item with size 2048
                // binds 2048 at position 3, and one with no size binds NULL.
                if (entity.size == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.size);
                }

                if (entity.displayName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.displayName);
                }

                // A missing dateAdded is stored as NULL rather than as zero, so readers can tell
                // the two apart.
                if (entity.dateAdded == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.dateAdded);
                }
            }
        };
        // Created and immediately discarded
        new AtomicBoolean(false);
        // The delete takes exactly one argument, which deleteById binds at position 1.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {

            @Override
            @androidx.annotation.NonNull
            public String createQuery() {
                // The first decoded value is not used
                StringDecoder.decode(new byte[] {}, 179);
                return Base64Decoder.decodeWithKey(new byte[] {}, 136);
            }
        };
    }

    @Override
    public long insert(final RecycledItem item) {
        // Room rejects this blocking call when it is made inside a suspending transaction, so
        // misuse fails at once.
        this.database.assertNotSuspendingTransaction();
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the write back.
        this.database.beginTransaction();
        try {
            // Result is the row id that SQLite reports for the newly inserted row.
            long result = this.insertAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            // Runs even when the insert throws, so the transaction is always ended.
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteById(final long mediaId) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement if it is free, or else a new one; the
        // bind below replaces any earlier value at position 1.
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        _stmt.bindLong(1, mediaId);
        // The id is bound before the transaction starts; only the execution runs inside it.
        this.database.beginTransaction();
        try {
            // The affected-row count is ignored, so an id with no matching row is not an error and
            // changes nothing.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends, so the statement returns to the shared slot
            // even if execution threw.
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public List<RecycledItem> getAll() {
        final String _sql = Base64Decoder.decodeWithKey(new byte[] {}, 74);
        // Zero bound arguments; the query object comes from Room's pool and is released in the
        // finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[] {}, 217), 0);
        this.database.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread; false skips copying the cursor into memory,
        // and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are found by name, not by position, so a reordered projection still maps
            // correctly, while a missing column throws and aborts the read.
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decoder.decodeWithKey(new byte[] {}, 83));
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decoder.decodeWithKey(new byte[] {}, 135));
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 189));
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 190));
            final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 213));
            // getCount only sets the initial capacity; an empty result gives an empty list, never
            // null.
            final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
            // Rows are added in cursor order, so three rows from the query give a three-element
            // list in the same order.
            while (_cursor.moveToNext()) {
                final RecycledItem _item;
                final long _tmpMediaId;
                _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
                final String _tmpPath;
                // The four nullable columns are checked with isNull first because getLong and
                // getString cannot express an absent value the way the entity's boxed fields do.
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final Long _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                }
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final Long _tmpDateAdded;
                if (_cursor.isNull(_cursorIndexOfDateAdded)) {
                    _tmpDateAdded = null;
                } else {
                    _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
                }
                _item = new RecycledItem(_tmpMediaId, _tmpPath, _tmpSize, _tmpDisplayName, _tmpDateAdded);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally keeps both from leaking
            // when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<RecycledItem>> observeAll() {
        final String _sql = StringDecoder.decode(new byte[] {}, 178);
        // Acquired once per observeAll call and shared by every later run of the callable, so it
        // is not released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[] {}, 67), 0);
        // While the LiveData has active observers, it re-runs the callable whenever the named
        // table is invalidated; false means the runs are not wrapped in a transaction.
        return ItemDaoImpl.this.database.getInvalidationTracker().createLiveData(new String[]{lib.text.StringDecoder.decode(new byte[]{}, 165)}, false, new Callable<List<RecycledItem>>() {

            // The pooled query is returned only when the callable is garbage-collected, since the
            // LiveData may run it again at any time.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<RecycledItem> call() throws Exception {
                // Each run opens a new cursor over the same query, so results reflect the table at
                // the time of that invalidation.
                final Cursor _cursor = DBUtil.query(ItemDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 160));
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decoder.decodeWithKey(new byte[] {}, 0));
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decoder.decodeWithKey(new byte[] {}, 158));
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 146));
                    final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 74));
                    // Row mapping matches getAll; a change to the entity's columns must be made in
                    // all three read paths.
                    final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecycledItem _item;
                        final long _tmpMediaId;
                        _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final Long _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final Long _tmpDateAdded;
                        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
                            _tmpDateAdded = null;
                        } else {
                            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
                        }
                        _item = new RecycledItem(_tmpMediaId, _tmpPath, _tmpSize, _tmpDisplayName, _tmpDateAdded);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query outlives this run and is released
                    // by finalize.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<RecycledItem>> observeByName(final String query) {
        final String _sql = StringDecoder.decode(new byte[] {}, 225);
        // One argument slot, which is filled once below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(Base64Decoder.decodeWithKey(new byte[] {}, 214), 1);
        int _argIndex = 1;
        // The search value is bound only at creation, so every later run of this LiveData reuses
        // it; searching for a different value needs a new call.
        _statement.bindString(_argIndex, query);
        // Invalidation works as in observeAll, but each run keeps the argument bound above.
        return ItemDaoImpl.this.database.getInvalidationTracker().createLiveData(new String[]{lib.text.StringDecoder.decode(new byte[]{}, 165)}, false, new Callable<List<RecycledItem>>() {

            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<RecycledItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(ItemDaoImpl.this.database, _statement, false, null);
                try {
                    // Each row is mapped with the same null checks as the other reads, field by
                    // field, into the RecycledItem constructor.
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decoder.decodeWithKey(new byte[] {}, 47));
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decoder.decodeWithKey(new byte[] {}, 247));
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 110));
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 113));
                    final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 236));
                    final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecycledItem _item;
                        final long _tmpMediaId;
                        _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final Long _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final Long _tmpDateAdded;
                        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
                            _tmpDateAdded = null;
                        } else {
                            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
                        }
                        // Constructor arguments must stay in the order mediaId, path, size,
                        // displayName, dateAdded.
                        _item = new RecycledItem(_tmpMediaId, _tmpPath, _tmpSize, _tmpDisplayName, _tmpDateAdded);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The query is kept for the next run and is freed by finalize, not here.
                    _cursor.close();
                }
            }
        });
    }
}
