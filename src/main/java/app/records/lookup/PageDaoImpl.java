package app.records.lookup;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import app.records.model.RecordDetails;
import support.strings.StringDecoder;
import app.text.cipher.Base64Decoder;
import app.text.builder.StringBuilderDecoder;

public final class PageDaoImpl implements RecordStore {
    public final RoomDatabase database;

    public PageDaoImpl(RoomDatabase database2) {
        this.database = database2;
    }

    @Override
    public List<RecordDetails> findByIds(List<String> ids) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(Base64Decoder.decodeWithKey(new byte[]{}, 83));
        int argumentCount = ids.size();
        StringUtil.appendPlaceholders(queryBuilder, argumentCount);
        // The decoder finishes the query text on the builder and yields the SQL string
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                StringBuilderDecoder.appendDecoded(new byte[]{71, 103}, 110, queryBuilder), argumentCount + 0);
        int parameterIndex = 1;

        for (String id : ids) {
            if (id == null) {
                statement.bindNull(parameterIndex);
            } else {
                statement.bindString(parameterIndex, id);
            }
            parameterIndex++;
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 39));
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 66));
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 30));
            int versionColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 28));
            int countColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 168));
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 18));
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 149));
            int ownerColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 191));
            int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 183));
            int updatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 76));
            List<RecordDetails> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long recordId = cursor.isNull(idColumn) ? null : cursor.getLong(idColumn);
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                Integer version = cursor.isNull(versionColumn) ? null : cursor.getInt(versionColumn);
                Integer count = cursor.isNull(countColumn) ? null : cursor.getInt(countColumn);
                String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                String status = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
                String owner = cursor.isNull(ownerColumn) ? null : cursor.getString(ownerColumn);
                Integer created = cursor.isNull(createdColumn) ? null : cursor.getInt(createdColumn);
                String updated = cursor.isNull(updatedColumn) ? null : cursor.getString(updatedColumn);
                records.add(new RecordDetails(recordId, title, name, version, count, description, status, owner, created, updated));
            }
            return records;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<RecordDetails> findAll() {
        // Result is not used
        StringDecoder.decrypt(new byte[]{}, 125);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decrypt(new byte[]{}, 214), 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 14));
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 25));
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 86));
            int versionColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 111));
            int countColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 178));
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 150));
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 102));
            int ownerColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 136));
            int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 10));
            int updatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 122));
            List<RecordDetails> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long recordId = cursor.isNull(idColumn) ? null : cursor.getLong(idColumn);
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                Integer version = cursor.isNull(versionColumn) ? null : cursor.getInt(versionColumn);
                Integer count = cursor.isNull(countColumn) ? null : cursor.getInt(countColumn);
                String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                String status = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
                String owner = cursor.isNull(ownerColumn) ? null : cursor.getString(ownerColumn);
                Integer created = cursor.isNull(createdColumn) ? null : cursor.getInt(createdColumn);
                String updated = cursor.isNull(updatedColumn) ? null : cursor.getString(updatedColumn);
                records.add(new RecordDetails(recordId, title, name, version, count, description, status, owner, created, updated));
            }
            return records;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<RecordDetails> findByNames(List<String> names) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(Base64Decoder.decodeWithKey(new byte[]{}, 146));
        int argumentCount = names.size();
        StringUtil.appendPlaceholders(queryBuilder, argumentCount);
        // The decoder finishes the query text on the builder and yields the SQL string
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                StringBuilderDecoder.appendDecodedKeyed(new byte[]{}, 58, queryBuilder), argumentCount + 0);
        int parameterIndex = 1;

        for (String name : names) {
            if (name == null) {
                statement.bindNull(parameterIndex);
            } else {
                statement.bindString(parameterIndex, name);
            }
            parameterIndex++;
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 226));
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 138));
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 132));
            int versionColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 255));
            int countColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 100));
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 252));
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 63));
            int ownerColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt(new byte[]{}, 63));
            int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 161));
            int updatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeWithKey(new byte[]{}, 56));
            List<RecordDetails> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long recordId = cursor.isNull(idColumn) ? null : cursor.getLong(idColumn);
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                Integer version = cursor.isNull(versionColumn) ? null : cursor.getInt(versionColumn);
                Integer count = cursor.isNull(countColumn) ? null : cursor.getInt(countColumn);
                String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                String status = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
                String owner = cursor.isNull(ownerColumn) ? null : cursor.getString(ownerColumn);
                Integer created = cursor.isNull(createdColumn) ? null : cursor.getInt(createdColumn);
                String updated = cursor.isNull(updatedColumn) ? null : cursor.getString(updatedColumn);
                records.add(new RecordDetails(recordId, title, name, version, count, description, status, owner, created, updated));
            }
            return records;
        } finally {
            cursor.close();
            statement.release();
        }
    }

}
