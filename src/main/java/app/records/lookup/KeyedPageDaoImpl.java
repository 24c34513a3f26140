package app.records.lookup;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.records.model.RecordKey;
import support.strings.StringDecoder;
import support.db.GalleryDragCallback;
import support.db.util.QueryRunner;
import app.text.cipher.Base64Decoder;
import dbkit.cursor.CursorColumns;

public final class KeyedPageDaoImpl implements RecordFinder {
    public final RoomDatabase database;

    public KeyedPageDaoImpl(RoomDatabase database2) {
        this.database = database2;
    }

    @Override
    public RecordKey findByName(String name) {
        // Result is not used
        StringDecoder.decrypt(new byte[]{}, 48);
        GalleryDragCallback statement = GalleryDragCallback.create(StringDecoder.decrypt(new byte[]{}, 171), 1);
        statement.bindString(1, name);
        database.o000O0();
        Cursor cursor = QueryRunner.query(database, statement, false, null);
        try {
            int idColumn = CursorColumns.columnIndex(cursor, StringDecoder.decrypt(new byte[]{}, 240));
            int createdAtColumn = CursorColumns.columnIndex(cursor, StringDecoder.decrypt(new byte[]{}, 65));
            int nameColumn = CursorColumns.columnIndex(cursor, StringDecoder.decrypt(new byte[]{}, 30));
            int passwordColumn = CursorColumns.columnIndex(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 172));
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
