/*
 * Keeps the question prices and question types in a small SQLite database so they can be read
 * without the server. Each insert call adds one row, and each delete method empties its whole
 * table. There is no update, so refreshing a table means deleting and then adding again; otherwise
 * rows pile up. Both reads sort by rowid.
 */
package com.bit.mintheinkha.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bit.mintheinkha.models.BadinTypeObj;
import com.bit.mintheinkha.models.PricesObj;

import java.util.ArrayList;
import java.util.List;

/**
 * Local copy of the question prices (pricetable) and general question types (typetable), read
 * back in the order the server sent them.
 */
public class PriceDatabaseManager extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "price.sqlite";
    public static final int VERSION = 1;
    public static final String TABLE_PRICE = "pricetable";
    public static final String TABLE_TYPE = "typetable";

    public PriceDatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, including idx and amount, so all values come back as strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PRICE + " (idx TEXT, name TEXT, amount TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_TYPE + " (idx TEXT, type TEXT, description TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables and their stored rows; they refill only through later
        // insert calls.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRICE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TYPE);
        onCreate(db);
    }

    public void addPricesForQuestions(PricesObj obj) {
        ContentValues values = new ContentValues();
        values.put("idx", obj.getIdx());
        values.put("name", obj.getName());
        values.put("amount", obj.getAmount());
        // Duplicates are not checked: adding the same price twice stores two rows.
        getWritableDatabase().insert(TABLE_PRICE, null, values);
    }

    public List<PricesObj> getAllPrices() {
        List<PricesObj> list = new ArrayList<>();
        // try-with-resources closes the cursor when the block ends, even if reading throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE_PRICE, new String[]{"idx", "name", "amount"},
                null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                // The column indexes follow the projection above: 0 is idx, 1 is name, 2 is
                // amount.
                list.add(new PricesObj(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }

    public void deletePrice() {
        // With a null where clause, every row is deleted.
        getWritableDatabase().delete(TABLE_PRICE, null, null);
    }

    public void addQuestionType(BadinTypeObj obj) {
        ContentValues values = new ContentValues();
        values.put("idx", obj.getIdx());
        values.put("type", obj.getType());
        values.put("description", obj.getDescription());
        getWritableDatabase().insert(TABLE_TYPE, null, values);
    }

    public List<BadinTypeObj> getAllTypes() {
        List<BadinTypeObj> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_TYPE, new String[]{"idx", "type", "description"},
                null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(new BadinTypeObj(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }

    public void Typedelete() {
        getWritableDatabase().delete(TABLE_TYPE, null, null);
    }
}
