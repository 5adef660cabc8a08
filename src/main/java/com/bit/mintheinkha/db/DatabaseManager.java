package com.bit.mintheinkha.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseManager extends SQLiteOpenHelper{

	public static Context context; 
	public static DatabaseManager helper;
	public static SQLiteDatabase db;
	public static final int VERSION = 10;
		
	/** Opens the bundled database; prefer getInstance() to share one helper. */
	public DatabaseManager( Context context ){
		super(context, "minthinkha.sqlite", null,VERSION);			

		this.context=context.getApplicationContext();
		// The constructor opens the database and stores it in the static db that the CheckIfExist
		// methods query.
		db=getWritableDatabase();
	}	
	
	/** Use this to create an instance of this class */
	public synchronized static DatabaseManager getInstance(Context context) {
		// The first context passed wins; later calls return the same helper whatever context they
		// pass.
		if (helper == null)
		helper = new DatabaseManager(context.getApplicationContext());
		return helper;
	}  
	public boolean CheckIfExist(String tableName, String Field, String Value)
	   {
	       // The value is bound as a string argument instead of being quoted into the query
	       String selectString = "SELECT * FROM " + tableName + " WHERE " +  Field + " = ?" ;
	  
	       boolean recordExists = false;
	   
	       // Create a Cursor with execSQL and selectString
	       Cursor cursor = db.rawQuery(selectString, new String[]{Value});
	  
	       if (cursor.moveToFirst())
	       {
	           // True only if the first column of the first matching row is nonzero, so a row
	           // whose first column is 0 still gives false.
	           if ( cursor.getInt(0) != 0) recordExists = true;
	       }

		       // returns true or false
		       return recordExists;
	   }
	   public boolean CheckIfExist2(String tableName, String Field, String Value)
	   {
	       // The value is bound as a string argument instead of being quoted into the query
	       String selectString = "SELECT * FROM " + tableName + " WHERE " +  Field + " = ?" ;
	  
	       String binaryString =Value;
	       boolean recordExists = false;
	   
	       // Create a Cursor with execSQL and selectString
	       Cursor cursor = db.rawQuery(selectString, new String[]{Value});
	  
	       if (cursor.moveToFirst())
	       {
	           // Compares the first column, ignoring case, so this is true only when Field is the
	           // table's first column.
	           if ( cursor.getString(0).equalsIgnoreCase(binaryString)) recordExists = true;
	       }

		       // returns true or false
		       return recordExists;
	   }
	   public boolean CheckIfExistWithTwoField(String tableName, String Field1, String Value1, String Field2, String Value2)
	   {
	       // Values are bound as arguments; column affinity still compares numeric values as numbers
	       String selectString = "SELECT * FROM " + tableName + " WHERE " +  Field1 + " = ?"
	    		    				+ " AND " + Field2 + " = ?"  ;
	  
	       String binaryString1 =Value1;
	       String binaryString2 =Value2;
	       boolean recordExists = false;
	   
	       // Create a Cursor with execSQL and selectString
	       Cursor cursor = db.rawQuery(selectString, new String[]{Value1, Value2});
	  
	       if (cursor.moveToFirst())
	       {
	           // Columns 1 and 2 are checked, so Field1 and Field2 must be the second and third
	           // columns, in that order.
	           if ( cursor.getString(1).equalsIgnoreCase(binaryString1)&&
	        	    cursor.getString(2).equalsIgnoreCase(binaryString2)) 
	        	   recordExists = true;
	       }

		       // returns true or false
		       return recordExists;
	   }
	/** Creates the weekly reading cache read through WeeklyDao. */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS weekly (week_of_year INTEGER, day INTEGER, title TEXT, description TEXT, yatayar TEXT, PRIMARY KEY (week_of_year, day))");
	}

	/** The weekly table is only a cache, so an upgrade starts it again. */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS weekly");
		onCreate(db);
	}

	@Override
	public synchronized void close() {

	    // Closes the shared static handle before the helper's own.
	    if(db != null)
		db.close();
	 
	    super.close();


	}
	public void createdatabase() {
		boolean dbexist = false;
		try {
			File dbfile = new File("minthinkha.sqlite");
			dbexist = dbfile.exists();

		} catch (SQLiteException e) {
			e.printStackTrace();
			System.out.println("Database doesn't exist");
		}
		// The asset is copied only when no file of this name exists, so an existing file is never
		// overwritten.
		if (dbexist) {
			System.out.println(" Database exists.");
		} else {
			this.getReadableDatabase();
			try {
				// Copy the bundled database out of the assets
				System.out.println(" Database Copying");
				InputStream myInput = context.getAssets().open("minthinkha.sqlite");
				String outFileName = "minthinkha.sqlite";
				System.out.println(outFileName);
				OutputStream myOutput = new FileOutputStream(outFileName);
				byte[] buffer = new byte[1024];
				int length;
				// Copies in 1024-byte chunks until read returns -1 at end of stream.
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.flush();
				myOutput.close();
				myInput.close();

			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}
	public void deleteDatabase() {
		try {
			String myPath = "minthinkha.sqlite";
			File es = new File(myPath);
			if (es.exists()) {
				es.delete();
			}
		}catch (SQLException e){}

	}
	public SQLiteDatabase getDB(){
		return this.getWritableDatabase();
	}
	public void isDeletedAbout() {
		String query = "DELETE FROM tbl_about WHERE isdelete = '1'";
		SQLiteDatabase db = getDB();
		db.execSQL(query);
	}
	public void isDeletedCinema() {
		String query = "DELETE FROM tbl_cinema WHERE is_deleted = '1'";
		SQLiteDatabase db = getDB();
		db.execSQL(query);
	}
	public int getLang() {
		String query = "SELECT * FROM tbl_lang";
		Cursor cursor = getReadableDatabase().rawQuery(query,null);

		// Stays 0 when tbl_lang has no rows.
		int lang =0;

		// The last row's second column holds the language
		if(cursor.moveToFirst()){
			do{
				lang=cursor.getInt(1);
			}while(cursor.moveToNext());
		}
		return lang;
	}
}
