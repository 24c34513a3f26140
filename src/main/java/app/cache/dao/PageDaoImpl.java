/*
 * Reads phrase records from a Room database through hand-written queries. Each method acquires a
 * pooled RoomSQLiteQuery, binds its arguments by position, checks that it is not inside a
 * suspending transaction, runs the query through DBUtil, and maps the cursor, then closes the
 * cursor and releases the statement in a finally block. Five methods map the first row, if any, to
 * a PhraseEntry by looking up seven columns by name. The four list methods collect column 0 of
 * every row into a list of strings. The only shared state is the database given to the
 * constructor, and no statement is kept between calls.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.data.geometry.PhraseEntry;
import app.text.cipher.Base64Decoder;
import support.text.StringDecoder;

/**
 * {@link PhraseRepository} backed by a {@link RoomDatabase}; every query binds its
 * arguments to a pooled statement and releases it together with the cursor.
 */
public final class PageDaoImpl implements PhraseRepository {
    /**
     * Public and final, so callers can reach the same database instance that every query here runs
     * against.
     */
    public final RoomDatabase database;

    /**
     * No null check is made, so a null database shows up only as an exception during the first
     * query.
     */
    public PageDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Looks up one PhraseEntry by category and key, both bound as strings. It returns null when
     * the query yields no row and ignores any rows after the first.
     */
    @Override
    public PhraseEntry findPhrase(String category, String key) {
        Base64Decoder.decodeWithKey(new byte[]{}, 62);
        // The second argument to acquire is the number of bind slots, which must match the two
        // bindString calls below. The statement comes from Room's shared pool and goes back to it
        // through release in the finally block.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(Base64Decoder.decodeWithKey(new byte[]{}, 28), 2);
        // Bind positions are 1-based, so category fills the first placeholder and key the second.
        statement.bindString(1, category);
        statement.bindString(2, key);
        // Throws if the caller is inside a suspending Room transaction, before any cursor is
        // opened.
        database.assertNotSuspendingTransaction();
        PhraseEntry entry = null;
        // Passing false asks DBUtil not to copy the cursor, and the null cancellation signal means
        // the query cannot be cancelled.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Columns are resolved by name once, before any row is read; getColumnIndex returns -1
            // for a name the result does not contain.
            int idCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 164));
            int categoryCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 119));
            int phraseCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 35));
            int translationCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 149));
            int updatedCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 195));
            int authorCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 184));
            int messageCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 37));
            // moveToFirst is false on an empty result, which leaves entry null. Each text column
            // turns SQL NULL into a Java null, while the id is read with getLong.
            if (cursor.moveToFirst()) {
                entry = new PhraseEntry(
                        cursor.getLong(idCol),
                        cursor.isNull(categoryCol) ? null : cursor.getString(categoryCol),
                        cursor.isNull(phraseCol) ? null : cursor.getString(phraseCol),
                        cursor.isNull(translationCol) ? null : cursor.getString(translationCol),
                        cursor.isNull(updatedCol) ? null : cursor.getString(updatedCol),
                        cursor.isNull(authorCol) ? null : cursor.getString(authorCol),
                        cursor.isNull(messageCol) ? null : cursor.getString(messageCol));
            }
        } finally {
            // The cursor is closed before the statement is released, and both steps run even if
            // column lookup or row reading throws.
            cursor.close();
            statement.release();
        }
        return entry;
    }

    /**
     * Works like findPhrase, but the second bound string is the content argument; the category and
     * content are bound in that order.
     */
    @Override
    public PhraseEntry findPhraseByText(String category, String content) {
        StringDecoder.decode(new byte[]{}, 172);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 145), 2);
        statement.bindString(1, category);
        statement.bindString(2, content);
        database.assertNotSuspendingTransaction();
        PhraseEntry entry = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 14));
            int categoryCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 207));
            int phraseCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 221));
            int translationCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 81));
            int updatedCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 79));
            int authorCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 241));
            int messageCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 85));
            // Only the first matching row becomes a PhraseEntry; with no match the method returns
            // null.
            if (cursor.moveToFirst()) {
                entry = new PhraseEntry(
                        cursor.getLong(idCol),
                        cursor.isNull(categoryCol) ? null : cursor.getString(categoryCol),
                        cursor.isNull(phraseCol) ? null : cursor.getString(phraseCol),
                        cursor.isNull(translationCol) ? null : cursor.getString(translationCol),
                        cursor.isNull(updatedCol) ? null : cursor.getString(updatedCol),
                        cursor.isNull(authorCol) ? null : cursor.getString(authorCol),
                        cursor.isNull(messageCol) ? null : cursor.getString(messageCol));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return entry;
    }

    /**
     * Returns column 0 of each row for the given category, with count bound as an integer in the
     * second slot. An empty result gives an empty list, and the method returns null only by
     * throwing instead.
     */
    @Override
    public List<String> loadPhrases(String category, int count) {
        Base64Decoder.decodeWithKey(new byte[]{}, 152);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 225), 2);
        statement.bindString(1, category);
        // No range check is made on count; the int is widened to long and passed to the query
        // unchanged, so 20 is bound as 20L.
        statement.bindLong(2, count);
        database.assertNotSuspendingTransaction();
        List<String> results = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // The list is sized from getCount, so a 12-row result fills it without regrowing.
            results = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only column 0 is read, and a NULL value is kept as a null element, so the list
                // length equals the row count.
                results.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return results;
    }

    /**
     * Has the same shape as loadPhrases: it binds category and count, then gathers column 0 of
     * every row in cursor order.
     */
    @Override
    public List<String> loadPhraseHistory(String category, int count) {
        Base64Decoder.decodeWithKey(new byte[]{}, 78);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(Base64Decoder.decodeWithKey(new byte[]{}, 171), 2);
        statement.bindString(1, category);
        statement.bindLong(2, count);
        database.assertNotSuspendingTransaction();
        List<String> results = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Presizing uses the cursor's row count, as in loadPhrases.
            results = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                results.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return results;
    }

    /**
     * Runs a query with no arguments, so acquire reserves zero bind slots and nothing is bound.
     * The first row, if any, is mapped the same way as in findPhrase.
     */
    @Override
    public PhraseEntry getDefaultPhrase() {
        Base64Decoder.decodeWithKey(new byte[]{}, 187);
        // With zero slots, calling any bind method on this statement would fall outside its range,
        // so adding a parameter means changing this count too.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 223), 0);
        database.assertNotSuspendingTransaction();
        PhraseEntry entry = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 67));
            int categoryCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 217));
            int phraseCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 33));
            int translationCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 146));
            int updatedCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 248));
            int authorCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 255));
            int messageCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 220));
            // An empty result returns null rather than a default PhraseEntry.
            if (cursor.moveToFirst()) {
                entry = new PhraseEntry(
                        cursor.getLong(idCol),
                        cursor.isNull(categoryCol) ? null : cursor.getString(categoryCol),
                        cursor.isNull(phraseCol) ? null : cursor.getString(phraseCol),
                        cursor.isNull(translationCol) ? null : cursor.getString(translationCol),
                        cursor.isNull(updatedCol) ? null : cursor.getString(updatedCol),
                        cursor.isNull(authorCol) ? null : cursor.getString(authorCol),
                        cursor.isNull(messageCol) ? null : cursor.getString(messageCol));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return entry;
    }

    /**
     * Runs its statement as a query through DBUtil.query, binding category and then content, and
     * maps the first returned row, or returns null if there is none.
     */
    @Override
    public PhraseEntry savePhrase(String category, String content) {
        StringDecoder.decode(new byte[]{}, 137);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 110), 2);
        statement.bindString(1, category);
        statement.bindString(2, content);
        database.assertNotSuspendingTransaction();
        PhraseEntry entry = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 172));
            int categoryCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 90));
            int phraseCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 108));
            int translationCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 88));
            int updatedCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 88));
            int authorCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 20));
            int messageCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 82));
            // A PhraseEntry is built only when the query returns at least one row.
            if (cursor.moveToFirst()) {
                entry = new PhraseEntry(
                        cursor.getLong(idCol),
                        cursor.isNull(categoryCol) ? null : cursor.getString(categoryCol),
                        cursor.isNull(phraseCol) ? null : cursor.getString(phraseCol),
                        cursor.isNull(translationCol) ? null : cursor.getString(translationCol),
                        cursor.isNull(updatedCol) ? null : cursor.getString(updatedCol),
                        cursor.isNull(authorCol) ? null : cursor.getString(authorCol),
                        cursor.isNull(messageCol) ? null : cursor.getString(messageCol));
            }
        } finally {
            // Cleanup follows the same order as the other methods: the cursor first, then the
            // pooled statement.
            cursor.close();
            statement.release();
        }
        return entry;
    }

    /**
     * Binds category and then id, both as strings, so id is passed as text even though the id
     * column is read back with getLong.
     */
    @Override
    public PhraseEntry updatePhrase(String category, String id) {
        StringDecoder.decode(new byte[]{}, 170);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 102), 2);
        statement.bindString(1, category);
        statement.bindString(2, id);
        database.assertNotSuspendingTransaction();
        PhraseEntry entry = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 130));
            int categoryCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 87));
            int phraseCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 8));
            int translationCol = CursorUtil.getColumnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 131));
            int updatedCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 104));
            int authorCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 88));
            int messageCol = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(new byte[]{}, 183));
            // The mapping repeats the seven-column order used by the other single-row methods, so
            // a change to PhraseEntry's constructor must be made in all five places.
            if (cursor.moveToFirst()) {
                entry = new PhraseEntry(
                        cursor.getLong(idCol),
                        cursor.isNull(categoryCol) ? null : cursor.getString(categoryCol),
                        cursor.isNull(phraseCol) ? null : cursor.getString(phraseCol),
                        cursor.isNull(translationCol) ? null : cursor.getString(translationCol),
                        cursor.isNull(updatedCol) ? null : cursor.getString(updatedCol),
                        cursor.isNull(authorCol) ? null : cursor.getString(authorCol),
                        cursor.isNull(messageCol) ? null : cursor.getString(messageCol));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return entry;
    }

    /**
     * Binds category and count and returns column 0 of every row in the order the cursor yields
     * them, using the same read loop as the other list methods.
     */
    @Override
    public List<String> loadRecentPhrases(String category, int count) {
        Base64Decoder.decodeWithKey(new byte[]{}, 65);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 110), 2);
        statement.bindString(1, category);
        statement.bindLong(2, count);
        database.assertNotSuspendingTransaction();
        List<String> results = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            results = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL in column 0 becomes a null element rather than being skipped.
                results.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return results;
    }

    /**
     * Follows the same contract as the other list loaders: it returns a non-null list with one
     * element per row and null elements for NULL values.
     */
    @Override
    public List<String> loadFavoritePhrases(String category, int count) {
        Base64Decoder.decodeWithKey(new byte[]{}, 17);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(Base64Decoder.decodeWithKey(new byte[]{}, 124), 2);
        statement.bindString(1, category);
        // The count is bound in the second slot as a long, matching the two slots reserved by
        // acquire.
        statement.bindLong(2, count);
        database.assertNotSuspendingTransaction();
        List<String> results = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            results = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                results.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            // Closing and releasing also happen here if getCount or reading a row throws; in that
            // case the list is never returned.
            cursor.close();
            statement.release();
        }
        return results;
    }
}
