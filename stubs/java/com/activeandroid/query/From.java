// Stand-in for the ActiveAndroid ORM (not served here): the table and WHERE clause of a Select or
// Delete, run on the SQLite database with the values as parameters.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> mType;
    private final boolean mSelect;
    private String mWhere;
    private String[] mArguments;

    From(Class<? extends Model> type, boolean select) {
        mType = type;
        mSelect = select;
    }

    public From where(String clause, Object... args) {
        mWhere = clause;
        mArguments = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            mArguments[i] = args[i] instanceof Boolean ? ((Boolean) args[i] ? "1" : "0") : String.valueOf(args[i]);
        }
        return this;
    }

    public <T extends Model> List<T> execute() {
        return run(null);
    }

    public <T extends Model> T executeSingle() {
        List<T> rows = run("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> run(String limit) {
        String table = Model.tableName(mType);
        if (!mSelect) {
            ActiveAndroid.getDatabase().delete(table, mWhere, mArguments);
            // A delete returns an empty list here, unlike ActiveAndroid, whose execute() returns
            // null for a delete.
            return new ArrayList<>();
        }
        try (Cursor cursor = ActiveAndroid.getDatabase().query(table, null, mWhere, mArguments, null, null, null, limit)) {
            return (List<T>) Model.load(mType, cursor);
        }
    }
}
