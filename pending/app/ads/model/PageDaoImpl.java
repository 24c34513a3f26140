/*
 * Stores and reads ItemKey rows, each with a nullable cachedIndex, a timestamp and a position,
 * through a Room database. The constructor builds three reusable statement holders whose SQL text
 * comes from decoder calls, and every call on this instance shares them. Writes (insert, delete,
 * deleteAll) go through DocumentRecord.execute with true and run inside an explicit transaction.
 * Reads (getAll, getByTimestamp) go through DocumentRecord.executeWithSignal with false and map
 * each cursor row into a new ItemKey list. Each method hands its continuation to these helpers and
 * returns what they return.
 */
package app.ads.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.cursor.CursorUtil;
import app.room.CleanBinding;
import app.room.DocumentRecord;
import app.room.GalleryDragCallback;
import app.room.GuideHolder;
import app.room.SharedStatement;
import app.room.util.DbUtil;
import app.sqlite.db.SqlStatement;
import app.text.cipher.StringDecoder;
import app.text.cipher.Base64Decoder;
import kt.Unit;
import kt.coroutines.Continuation;

public final class PageDaoImpl implements ItemDao {
    public final RoomDatabase database;
    /**
     * Its bind fills three parameters in a fixed order, so the query text from createQuery must
     * list its placeholders as cachedIndex, timestamp, position.
     */
    public final GuideHolder<ItemKey> insertionAdapter;

    /**
     * Binds only cachedIndex, so its query takes a single parameter and rows are matched by that
     * value alone.
     */
    public final CleanBinding<ItemKey> deletionAdapter;

    public final SharedStatement clearStatement;

    public PageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new GuideHolder(roomDatabase) {
            @Override
            public String createQuery() {
                return Base64Decoder.decodeWithKey(new byte[]{}, 203);
            }

            @Override
            public void bind(SqlStatement statement, Object obj) {
                ItemKey pageImageRecord = (ItemKey) obj;
                Integer num = pageImageRecord.cachedIndex;
                // A null cachedIndex is bound as SQL NULL, because unboxing it would throw a
                // NullPointerException.
                if (num == null) {
                    statement.bindNull(1);
                } else {
                    // The int is widened to long, since the statement binds integers only as
                    // longs.
                    statement.bindLong(1, num.intValue());
                }
                statement.bindLong(2, pageImageRecord.timestamp);
                statement.bindLong(3, pageImageRecord.position);
            }
        };
        this.deletionAdapter = new CleanBinding(roomDatabase) {
            @Override
            public String createQuery() {
                return Base64Decoder.decodeWithKey(new byte[]{}, 254);
            }

            @Override
            public void bind(SqlStatement statement, Object obj) {
                Integer num = ((ItemKey) obj).cachedIndex;
                if (num == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, num.intValue());
                }
            }
        };
        this.clearStatement = new SharedStatement(roomDatabase) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, 162);
                return StringDecoder.decode(new byte[]{}, 176);
            }
        };
    }

    @Override
    public Object delete(final ItemKey[] pageImageRecordArr, Continuation<? super Unit> continuation) {
        return DocumentRecord.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The check must come before beginTransaction so that a transaction is never
                // opened from a suspending one.
                PageDaoImpl.this.database.assertNotSuspendingTransaction();
                PageDaoImpl.this.database.beginTransaction();
                try {
                    CleanBinding<ItemKey> adapter = PageDaoImpl.this.deletionAdapter;
                    // One statement is acquired and rebound for each record instead of being
                    // prepared per row, and the finally block gives it back even if a delete
                    // throws.
                    SqlStatement statement = adapter.acquire();
                    try {
                        // An empty array runs no deletes but still commits an empty transaction.
                        for (ItemKey pageImageRecord : pageImageRecordArr) {
                            adapter.bind(statement, pageImageRecord);
                            statement.executeUpdateDelete();
                        }
                    } finally {
                        adapter.release(statement);
                    }
                    // This is reached only when every delete succeeded; any exception skips it, so
                    // endTransaction rolls the whole batch back.
                    PageDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PageDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return DocumentRecord.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken before the transaction opens, so the failure path below
                // must both end the transaction and release the statement before rethrowing.
                SqlStatement statement = PageDaoImpl.this.clearStatement.acquire();
                PageDaoImpl.this.database.assertNotSuspendingTransaction();
                PageDaoImpl.this.database.beginTransaction();
                Unit unit;
                try {
                    statement.executeUpdateDelete();
                    PageDaoImpl.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    PageDaoImpl.this.database.endTransaction();
                    PageDaoImpl.this.clearStatement.release(statement);
                    throw th;
                }
                // On success the transaction is closed before the statement is freed, the same
                // order as the failure path.
                PageDaoImpl.this.database.endTransaction();
                // Frees the shared statement for reuse when it is the cached one
                SharedStatement sharedStatement = PageDaoImpl.this.clearStatement;
                if (statement == sharedStatement.statement) {
                    sharedStatement.running.set(false);
                }
                return unit;
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<ItemKey>> continuation) {
        StringDecoder.decode(new byte[]{}, 176);
        // The query declares zero bind arguments, so nothing is bound before running it.
        final GalleryDragCallback query = GalleryDragCallback.acquire(StringDecoder.decode(new byte[]{}, 46), 0);
        // Passing false and a fresh CancellationSignal for each call lets this read be cancelled
        // independently of other reads.
        return DocumentRecord.executeWithSignal(this.database, false, new CancellationSignal(), new Callable<List<ItemKey>>() {
            @Override
            public List<ItemKey> call() throws Exception {
                Cursor cursor = DbUtil.query(PageDaoImpl.this.database, query, false, null);
                try {
                    // Column positions are resolved by name once before the loop; a missing column
                    // throws here instead of giving wrong data inside the loop.
                    int cachedIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 159));
                    int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 237));
                    int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 101));
                    // The list is presized to the row count, so an empty result yields an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The constructor takes only timestamp and position; cachedIndex is filled
                        // in afterwards so that NULL can be told apart from 0.
                        ItemKey pageImageRecord = new ItemKey(cursor.getLong(timestampColumn), cursor.getInt(positionColumn));
                        if (cursor.isNull(cachedIndexColumn)) {
                            pageImageRecord.cachedIndex = null;
                        } else {
                            pageImageRecord.cachedIndex = Integer.valueOf(cursor.getInt(cachedIndexColumn));
                        }
                        arrayList.add(pageImageRecord);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released, and both run in finally
                    // so a mapping error cannot leak either one.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByTimestamp(long timestamp, Continuation<? super List<ItemKey>> continuation) {
        StringDecoder.decode(new byte[]{}, 186);
        // The query declares one bind argument, and the timestamp is bound here on the calling
        // thread before the callable is scheduled.
        final GalleryDragCallback query = GalleryDragCallback.acquire(Base64Decoder.decodeWithKey(new byte[]{}, 34), 1);
        query.bindLong(1, timestamp);
        return DocumentRecord.executeWithSignal(this.database, false, new CancellationSignal(), new Callable<List<ItemKey>>() {
            @Override
            public List<ItemKey> call() throws Exception {
                Cursor cursor = DbUtil.query(PageDaoImpl.this.database, query, false, null);
                try {
                    int cachedIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 7));
                    int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 204));
                    int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 189));
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Row mapping matches getAll, so a column change must be made in both
                        // methods.
                        ItemKey pageImageRecord = new ItemKey(cursor.getLong(timestampColumn), cursor.getInt(positionColumn));
                        if (cursor.isNull(cachedIndexColumn)) {
                            pageImageRecord.cachedIndex = null;
                        } else {
                            pageImageRecord.cachedIndex = Integer.valueOf(cursor.getInt(cachedIndexColumn));
                        }
                        arrayList.add(pageImageRecord);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final ItemKey[] pageImageRecordArr, Continuation<? super Unit> continuation) {
        return DocumentRecord.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PageDaoImpl.this.database.assertNotSuspendingTransaction();
                PageDaoImpl.this.database.beginTransaction();
                try {
                    // The whole array goes to the adapter in one call inside this transaction, so
                    // a failure on any row rolls back every row of the batch.
                    PageDaoImpl.this.insertionAdapter.insert(pageImageRecordArr);
                    PageDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PageDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
