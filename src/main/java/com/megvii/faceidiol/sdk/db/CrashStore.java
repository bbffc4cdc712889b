/*
 * Keeps crash reports in a SQLite table until they are uploaded. save inserts a report's JSON,
 * loadAll returns every stored row oldest first, and delete removes one row by id after that row's
 * upload succeeds. The database file is opened lazily by the first get*Database call, which also
 * runs onCreate when the file is new.
 */
package com.megvii.faceidiol.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.megvii.faceidiol.sdk.report.CrashReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Crash reports waiting for upload, in a SQLite table. A report stays until its upload succeeds.
 */
public class CrashStore extends SQLiteOpenHelper {
    private static final String DB_NAME = "megvii_idcard_crash.db";
    private static final String TABLE = "crash_report";

    public CrashStore(Context context) {
        // Schema version 1 uses the application context so the helper does not hold an activity.
        super(context.getApplicationContext(), DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses them, so an id from loadAll cannot later
        // point to a different report.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, report TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the report's JSON and returns its id (-1 when it could not be stored).
     */
    public int save(CrashReport report) {
        ContentValues values = new ContentValues();
        values.put("report", report.toString());
        // insert returns the new row id, or -1 on failure, and the cast assumes ids stay within
        // int range.
        return (int) getWritableDatabase().insert(TABLE, null, values);
    }

    public List<CrashRecord> loadAll() {
        List<CrashRecord> records = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "report"},
                null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                records.add(new CrashRecord(cursor.getInt(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public void delete(int id) {
        // An id with no matching row deletes nothing and raises no error.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }
}
