package com.bit.mintheinkha.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bit.mintheinkha.models.WeeklyObj;

/**
 * The weekly readings cached in the "weekly" table, one row per week of the year and day of week.
 */
public class WeeklyDao {

    public static final String TABLE_WEEKLY = "weekly";
    private final DatabaseManager databaseManager;

    public WeeklyDao(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Never null: with no stored row the result is an empty WeeklyObj (day 0, no description).
     */
    public WeeklyObj getByWeekOfYearAndDay(int weekOfYear, int day) {
        WeeklyObj obj = new WeeklyObj();
        try (Cursor cursor = databaseManager.getReadableDatabase().query(TABLE_WEEKLY,
                new String[]{"week_of_year", "day", "title", "description", "yatayar"},
                "week_of_year = ? AND day = ?", new String[]{String.valueOf(weekOfYear), String.valueOf(day)},
                null, null, null)) {
            if (cursor.moveToFirst()) {
                obj.setWeekOfYear(cursor.getInt(0));
                obj.setDay(cursor.getInt(1));
                obj.setTitle(cursor.getString(2));
                obj.setDescription(cursor.getString(3));
                obj.setYatayar(cursor.getString(4));
            }
        }
        return obj;
    }

    /**
     * Inserts the reading, or replaces the one stored for the same week and day.
     */
    public void CRUD(WeeklyObj obj) {
        ContentValues values = new ContentValues();
        values.put("week_of_year", obj.getWeekOfYear());
        values.put("day", obj.getDay());
        values.put("title", obj.getTitle());
        values.put("description", obj.getDescription());
        values.put("yatayar", obj.getYatayar());
        databaseManager.getWritableDatabase().insertWithOnConflict(TABLE_WEEKLY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
