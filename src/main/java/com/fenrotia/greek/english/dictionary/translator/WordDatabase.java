/*
 * Stores translated words in a SQLite file with one table, result, where each row holds the
 * language names, source and target text, and language codes. insertWord adds a row and findWords
 * returns the rows matching a source text and source code. open must run before either, because it
 * assigns the connection. That connection sits in a static field, so every instance shares it, and
 * close on any instance closes it for all.
 */
package com.fenrotia.greek.english.dictionary.translator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class WordDatabase {
	
	/**
	 * Creates the table on first use and rebuilds it when the version passed in the constructor
	 * changes.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper{
		
		public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
			super(context, name, factory, version);
			
		}
		
		@Override
		public void onCreate(SQLiteDatabase db){
			// from and to are SQL keywords, hence the backtick quoting. There is no key or unique
			// constraint, so duplicate ids and duplicate words are both accepted.
			db.execSQL("create table result (`id` INT, `from` TEXT, `to` TEXT,`from_text` TEXT, " + "`to_text` TEXT, `from_code` TEXT, `to_code` TEXT);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer){
			// Any version change discards every stored word before the table is recreated.
			db.execSQL("DROP TABLE IF EXISTS result");
			onCreate(db);
		}
	}
	
	private static SQLiteDatabase db;
	private DatabaseHelper dbHelper;
	
	public WordDatabase(Context context){
		// Version 4. Changing this number runs onUpgrade, which drops all stored rows.
		dbHelper = new DatabaseHelper(context,"greek.db", null, 4);
	}
	
	public void close(){
		db.close();
	}
	
	public ArrayList<TranslationResult> findWords(String word,String from_code){
        String sql;
        ArrayList<TranslationResult> matches=new ArrayList<TranslationResult>();
		// SQLite column names are case-insensitive, so FROM_TEXT matches from_text. The values are
		// bound as parameters rather than concatenated.
		sql = "SELECT * FROM result WHERE FROM_TEXT =? AND FROM_CODE =?";
		// String.valueOf turns a null code into the text "null", so an unmapped language matches
		// no normally stored row.
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(word), String.valueOf(from_code)});
        try {
            while (cursor.moveToNext()) {
                // The cursor yields to_code before from_code, matching the order of the
                // constructor's parameters.
                matches.add(new TranslationResult(cursor.getInt(cursor.getColumnIndex("id")),
                		cursor.getString(cursor.getColumnIndex("from")), 
                		cursor.getString(cursor.getColumnIndex("to")), 
                		cursor.getString(cursor.getColumnIndex("from_text")), 
                		cursor.getString(cursor.getColumnIndex("to_text")), 
                		cursor.getString(cursor.getColumnIndex("to_code")), 
                		cursor.getString(cursor.getColumnIndex("from_code")) ));
            }
        } finally {
            // Closed in finally so an exception while reading rows still releases the cursor.
            cursor.close();
        }
        return matches;
	}
	
	//REQUIRES: nothing
	//MODIFIES: db
	//EFFECTS: insert a translation row into the result table
	public void insertWord(int id, String from, String to, String from_text, String to_text,
			String from_code, String to_code) {
		ContentValues cv = new ContentValues();
		
		
		// The keys keep their backticks because insert writes them into the generated SQL as
		// column names.
		cv.put("`id`", id); 
		cv.put("`from`", from);
		cv.put("`to`", to);
        cv.put("`from_text`", from_text);
        cv.put("`to_text`", to_text);
        cv.put("`from_code`", from_code);
        cv.put("`to_code`", to_code);
		db.insert("result", null, cv);
	}
	
	//REQUIRES: dbHelper exists
	//MODIFIES: db
	//EFFECTS: open database for input and output
	public void open(){
		try{
			// If a writable connection cannot be opened, a read-only one is used instead, and
			// later inserts then fail.
			db = dbHelper.getWritableDatabase();	
		}catch (SQLiteException ex){
			db = dbHelper.getReadableDatabase();
		}
		
	}
}
