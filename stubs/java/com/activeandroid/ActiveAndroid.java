// Stand-in for the ActiveAndroid ORM (not served here): opens the SQLite database named by the
// manifest meta-data AA_DB_NAME / AA_DB_VERSION and creates the tables of the configuration's model classes.
package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ActiveAndroid {
    private static SQLiteOpenHelper helper;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Configuration configuration) {
        Context context = configuration.context;
        final List<Class<? extends Model>> models = configuration.models;
        Bundle meta;
        try {
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), meta.getString("AA_DB_NAME", "Application.db"),
                null, meta.getInt("AA_DB_VERSION", 1)) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db, models);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                createTables(db, models);
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    private static void createTables(SQLiteDatabase db, List<Class<? extends Model>> models) {
        for (Class<? extends Model> model : models) {
            String table = Model.tableName(model);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            List<String> indexed = new ArrayList<>();
            for (Field field : Model.columns(model)) {
                Column column = field.getAnnotation(Column.class);
                String name = Model.columnName(field);
                Class<?> type = field.getType();
                sql.append(", ").append(name).append(type == String.class ? " TEXT"
                        : type == Double.class || type == double.class ? " REAL" : " INTEGER");
                if (column.unique()) {
                    sql.append(" UNIQUE");
                }
                if (column.index()) {
                    indexed.add(name);
                }
            }
            db.execSQL(sql.append(")").toString());
            for (String name : indexed) {
                db.execSQL("CREATE INDEX IF NOT EXISTS index_" + table + "_" + name + " ON " + table + " (" + name + ")");
            }
        }
    }
}
