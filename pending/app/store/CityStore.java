/*
 * Lazily builds one CityDatabase over the asset-backed city database and turns query cursors into
 * City objects. getDatabase first constructs an AssetDbCopier, which copies the asset into place
 * if needed. It then wraps the copier's DbConfig with the factory and mapper from DbSettings and
 * the default task runner from Runners. The result is cached in the database field, so later calls
 * reuse it. readCities walks a cursor from its current position and reads each column by name.
 */
package app.store;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import runtime.core.concurrent.api.TaskRunner;
import runtime.core.concurrent.api.ValueMapper;
import runtime.core.concurrent.impl.Runners;

import common.sqlite.db.DbConfig;

import app.data.local.CityDatabase;
import app.data.local.DbSettings;

import app.db.AssetDbCopier;
import app.text.cipher.Base64Decoder;
import common.text.StringDecoder;
import app.citypicker.sdk.core.base.model.City;

public class CityStore {

    static {
        StringDecoder.decode(new byte[]{}, 108);
    }

    public Context appContext;

    public CityDatabase database;

    public String dbName;

    public CityStore(Context context, String dbName) {
        this.appContext = context;
        // An empty or null name leaves dbName null, and getDatabase passes that null on to
        // AssetDbCopier.
        if (!TextUtils.isEmpty(dbName)) {
            this.dbName = dbName;
        }
    }

    public final CityDatabase getDatabase() {
        if (database != null) {
            return database;
        }

        DbSettings.Factory factory = DbSettings.factory;
        ValueMapper<Object, Object> valueMapper = DbSettings.mapper;
        // The copy happens inside this constructor, before CityDatabase receives the config; 2
        // becomes the callback's version.
        DbConfig dbConfig = new AssetDbCopier(appContext, dbName, 2).dbConfig;
        TaskRunner taskRunner = Runners.defaultRunner;
        database = new CityDatabase(dbConfig, factory, taskRunner, valueMapper);
        return database;
    }

    public final List<City> readCities(Cursor cursor) {
        // Capacity is sized to the row count; moveToNext starts from the cursor's current
        // position, and the cursor is left open for the caller to close.
        List<City> cities = new ArrayList<>(cursor.getCount());

        while (cursor.moveToNext()) {
            // getColumnIndex returns -1 for a column name the cursor lacks, and getString then
            // throws, so every named column must be present in the query.
            String code = cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeWithKey(new byte[]{}, 181)));
            String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 43)));
            String pinyin = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 55)));
            String province = cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeWithKey(new byte[]{}, 225)));
            String latitude = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 210)));
            String longitude = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 27)));
            String hotFlag = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 204)));
            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 64)));

            City city = new City();
            city.code = code;
            city.name = name;
            city.pinyin = pinyin;
            city.province = province;
            city.latitude = latitude;
            city.longitude = longitude;
            // Calling equals on the decoded constant means a null hot column yields false instead
            // of throwing.
            city.hot = StringDecoder.decode(new byte[]{}, 84).equals(hotFlag);
            cities.add(city);
        }
        return cities;
    }

}
