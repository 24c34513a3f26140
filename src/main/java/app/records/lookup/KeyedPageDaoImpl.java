package app.records.lookup;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.records.model.RecordKey;
import support.strings.StringDecoder;
import app.text.cipher.Base64Decoder;

public final class KeyedPageDaoImpl implements RecordFinder {
    public final RoomDatabase database;

    public KeyedPageDaoImpl(RoomDatabase database2) {
        this.database = database2;
    }

    @Override
    public RecordKey findByName(String name) {
        // Result is not used
        StringDecoder.decrypt(new byte[]{}, 48);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decrypt(new byte[]{}, 171), 1);
        statement.bindString(1, name);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 240));
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 65));
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 30));
            int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 172));
            RecordKey key = null;
            if (cursor.moveToFirst()) {
                Long recordId = cursor.isNull(idColumn) ? null : cursor.getLong(idColumn);
                Integer created = cursor.isNull(createdAtColumn) ? null : cursor.getInt(createdAtColumn);
                String name2 = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String status = cursor.isNull(passwordColumn) ? null : cursor.getString(passwordColumn);
                key = new RecordKey(recordId, created, name2, status);
            }
            return key;
        } finally {
            cursor.close();
            statement.release();
        }
    }

}
