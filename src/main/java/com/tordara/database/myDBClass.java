/*
 * Wraps one SQLite file, named by dbDataFile.DBSTD, through SQLiteOpenHelper and reads or writes
 * rows with the columns Item, Standard, Type, Material and Picture in whatever table name the
 * caller passes. onCreate and onUpgrade do nothing, so the tables must already exist in the file;
 * a missing table raises an exception that each method turns into null or -1. Apart from
 * SelectAll, each method opens the database, runs one statement, copies any results into plain
 * Java collections and, on success, closes it again. SelectAll instead returns a live Cursor that
 * the caller must close.
 */
package com.tordara.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class myDBClass extends SQLiteOpenHelper{

	private static final String DATABASE_NAME = dbDataFile.DBSTD; 		/* my Database Name */
	/**
	 * With version 1 and an empty onUpgrade, no schema migration ever runs.
	 */
	private static final int DATABASE_VERSION = 1;

	public myDBClass(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Left empty, so a newly created file has no tables and every query fails until tables are
	 * present.
	 */
	public void onCreate(SQLiteDatabase db){ }

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){ }

	/**
	 * A null Item lets the table supply one; -1 is returned on any error.
	 */
	public long InsertData(String TableName,String Item,String Standard,
			String Type ,String material,String Picture){

		try{
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("Item" , Item);
			values.put("Standard" , Standard);
			values.put("Type", Type);
			values.put("Material" , material);
			values.put("Picture" , Picture);
			// insert gives the new row id, or -1 when SQLite rejects the row.
			long success = db.insert(TableName,null, values);
			db.close();
			return success;
		} catch (Exception e){ return(-1);
		}
	}

	public String[] SelectData(String TableName, String Item){
		try{
			SQLiteDatabase db = this.getReadableDatabase();
			// The single projection string holds a comma-separated list, which SQLite reads as
			// five columns, so getColumnCount() below gives 5; column names are case-insensitive,
			// so "material" matches Material.
			Cursor cursor = db.query(TableName,new String[]{" Item, Standard, Type, material, Picture "},
					"Item = ?", new String[]{String.valueOf(Item)},	null, null, null, null);
			String[] stringArray = null;
			// Only the first matching row is read; with no match the method returns null, the same
			// value it gives on an exception.
			if (cursor != null && cursor.moveToFirst())
			{
				int cursorSize = cursor.getColumnCount();
				// The array is sized from the column count but indices 0 to 4 are written
				// directly, so the projection must keep its five columns.
				stringArray = new String[cursorSize];
				stringArray[0] = cursor.getString(0);
				stringArray[1] = cursor.getString(1);
				stringArray[2] = cursor.getString(2);
				stringArray[3] = cursor.getString(3);
				stringArray[4] = cursor.getString(4);
			}
			cursor.close();
			db.close();
			return stringArray;	
		} 
		catch (Exception e){ return null; }
	}

	/**
	 * Returns one map per row whose Standard equals the argument, in SQLite's order since there is
	 * no ORDER BY; an empty list means no match, null means an error.
	 */
	public ArrayList<HashMap<String, String>> SelectByStandard(String TableName, String standard){
		try{
			ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.query(TableName,new String[]{" Item, Standard, Type, Material, Picture "},
					"Standard = ?", new String[]{String.valueOf(standard)},	null, null, null, null);

			if (cursor != null && cursor.moveToFirst())
			{
				// The do-while reads the row moveToFirst landed on before advancing, so the first
				// row is not skipped.
				do
				{
					HashMap<String, String> temp = new HashMap<String, String>();
					temp.put("Item" , cursor.getString(0));
					temp.put("Standard" , cursor.getString(1));
					temp.put("Type" , cursor.getString(2));
					temp.put("Material" , cursor.getString(3));
					temp.put("Picture" , cursor.getString(4));
					items.add(temp);
				}
				while(cursor.moveToNext());
			}
			cursor.close();
			db.close();
			return items;	
		} 
		catch (Exception e){ return null; }
	}

	public ArrayList<HashMap<String, String>> SelectAllData(String TableName){
		try{
			ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
			SQLiteDatabase db = this.getReadableDatabase();
			String qry = "Select Item, Standard, Type, Material, Picture";
			// Table names cannot be bound as ? parameters, so the name is joined into the SQL
			// text; an unknown table throws and the method returns null.
			qry = qry + " FROM " + TableName;
			qry = qry + " ORDER BY Item";
			Cursor cursor  = db.rawQuery(qry, null);

			if (cursor != null  && cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> temp = new HashMap<String, String>();
					temp.put("Item"		  , cursor.getString(0));
					temp.put("Standard"  , cursor.getString(1));
					temp.put("Type"     , cursor.getString(2));
					temp.put("Material" , cursor.getString(3));
					temp.put("Picture"  , cursor.getString(4));
					items.add(temp);
				} 
				while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			return items;	
		} 
		catch (Exception e){ return null; }
	}

	public ArrayList<HashMap<String, String>> SelectGroupName(String TableName){
		try{
			ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
			SQLiteDatabase db = this.getReadableDatabase();
			// DISTINCT applies to all four columns together; e.g. two rows with the same Standard
			// and Type but different Picture give two entries.
			String qry = "SELECT DISTINCT Standard, Type, Material, Picture"  ;
			qry += " FROM " + TableName ;
			qry += " Order By Item";
			Cursor cursor  = db.rawQuery(qry, null);

			if (cursor != null  && cursor.moveToFirst())
			{
				do {
					HashMap<String, String> temp = new HashMap<String, String>();
					temp.put("Standard" , cursor.getString(0));
					temp.put("Type" , cursor.getString(1));
					temp.put("Material" , cursor.getString(2));
					temp.put("Picture" , cursor.getString(3));
					items.add(temp);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			return items;	
		} 
		catch (Exception e){ return null; }
	}

	/**
	 * Returns each Standard value once, sorted by that value.
	 */
	public ArrayList<String> SelectStandardName(String TableName){
		try{
			ArrayList<String> items = new ArrayList<String>();
			SQLiteDatabase db = this.getReadableDatabase();
			String qry = "SELECT DISTINCT Standard"  ;
			qry += " FROM " + TableName ;
			qry += " Order By Standard";
			Cursor cursor  = db.rawQuery(qry, null);

			if (cursor != null  && cursor.moveToFirst())
			{
				do {
					items.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			return items;	
		} 
		catch (Exception e){ return null; }
	}

	public ArrayList<HashMap<String, String>> SelectStandardSteel(String TableName,String Standard,String Type){
		try{
			ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
			SQLiteDatabase db = this.getReadableDatabase();
			String qry1 = "Select Item, Standard, Type, Material, Picture ";
			qry1 += " FROM " + TableName ;
			qry1 += " WHERE Standard = ?" ;
			qry1 += " AND Type = ?";
			// Both filters are bound parameters, so a row must match Standard and Type exactly.
			Cursor cursor  = db.rawQuery(qry1, new String[]{String.valueOf(Standard), String.valueOf(Type)});

			if (cursor != null  && cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> temp = new HashMap<String, String>();
					temp.put("Item" , cursor.getString(0));
					temp.put("Standard" , cursor.getString(1));
					temp.put("Type" , cursor.getString(2));
					temp.put("Material" , cursor.getString(3));
					temp.put("Picture" , cursor.getString(4));
					items.add(temp);
				} 
				while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			return items;	
		} 
		catch (Exception e){ return null; }
	}

	public Cursor SelectAll(String TableName){
		try{
			SQLiteDatabase db = this.getReadableDatabase();
			String qry = "Select Item, Standard, Type, Material, Picture";
			qry = qry + " FROM " + TableName;
			qry = qry + " ORDER BY Item";
			// Neither the cursor nor the database is closed here; the caller owns the cursor and
			// must close it.
			Cursor cursor  = db.rawQuery(qry, null);
			return (cursor);	
		} 
		catch (Exception e){ return null; }
	}

	public long UpdateData(String TableName,String Item,String Standard,
			String Type ,String material,String Picture){
		try{
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("Item", Item);
			// A missing table or column makes update fail, giving -1.
			values.put("Standard" , Standard);
			values.put("Type", Type);
			values.put("Material", material);
			values.put("Picture", Picture);
			// The WHERE clause matches the same Item that is written, so Item itself never
			// changes; the result is the number of rows updated, 0 when none match.
			long success = db.update(TableName,values," Item = ?" , new String[]{String.valueOf(Item)});
			db.close();
			return (success);
		} 
		catch (Exception e){ 
			return(-1); 
		}
	}

	public long DeleteData(String TableName, String Item){
		try{
			SQLiteDatabase db = this.getWritableDatabase();
			// Returns the number of rows deleted, 0 when no row has that Item.
			long success  = db.delete(TableName, 
					"Item = ?", new String[]{String.valueOf(Item)});
			db.close();
			return success;
		} catch (Exception e){ return(-1);
		}
	}


}
