package com.cyvidor.arabic.msg;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves message rows from a prepackaged SQLite file, rasael.db, that ships in the assets and is
 * copied once into the app's database folder. Each getter returns the rows of one fixed
 * category_id.
 */
public class DatabaseHelper {
	/**
	 * copyDataBase, checkDataBase and openDataBase reach the file through this path, set from the
	 * context's database path, where OpenHelper also finds DB_NAME. Both must point at the same
	 * file, or the getters read a different database from the one that was copied.
	 */
	private static String DB_PATH;

	private static String DB_NAME = "rasael.db";

	private SQLiteDatabase db;

	/**
	 * All category getters read through this helper, not through the handle that openDataBase
	 * opens.
	 */
	OpenHelper helper;
	/**
	 * This closes only the handle currently in db. That is the last one set by openDataBase or by
	 * a getter, so one of them must have run first or db is null.
	 */
	public void close() {
		db.close();

	}

	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 */
	public DatabaseHelper(Context context) {
		this.helper = new OpenHelper(context);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * 
	 * @throws IOException
	 */
	public boolean createDatabase() throws IOException {

		// A file that exists but fails to open read-only counts as absent here, and it is
		// overwritten by a fresh copy.
		boolean dbExist = checkDataBase();


		if (!dbExist) {

			// By calling this method and empty database will be created into
			// the default system path

			// of your application so we are gonna be able to overwrite that
			// database with our database.

			this.helper.getReadableDatabase();
			// Closed before the copy, so that the getters do not get back a connection to the
			// empty file that the copy writes over.
			this.helper.close();

			try {

				// The empty database created just above means the databases folder exists before
				// the copy writes into it.
				copyDataBase();

			} catch (IOException e) {

				// A copy failure surfaces as an unchecked Error, so callers that catch only
				// IOException do not see it.
				throw new Error("Error copying database");

			}

		}

// A result of true means an existing file was kept as is. False means a copy from the assets was
// written during this call.
return dbExist;
	}

	/**
	 * 
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */

	private boolean checkDataBase() {


		SQLiteDatabase checkDB = null;

		try {

			String myPath = DB_PATH + DB_NAME;

			// Any SQLiteException on open is taken to mean the database is missing.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

			// database does't exist yet.

		}

		if (checkDB != null) {

			// The probe handle is closed right away so that no connection stays open on the file
			// while it may be overwritten.
			checkDB.close();

		}

		return checkDB == null ? false : true;

	}

	/**
	 * 
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */

	private void copyDataBase() throws IOException {

		// Open your local db as the input stream

		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db

		String outFileName = DB_PATH + DB_NAME;

		OutputStream myOutput = null;

		try {

			// Open the empty db as the output stream

			myOutput = new FileOutputStream(outFileName);

			// transfer bytes from the inputfile to the outputfile

			byte[] buffer = new byte[1024];

			int length;

			// read returns -1 at end of stream. With a 1024-byte buffer it never returns 0, so the
			// loop ends exactly at end of input.
			while ((length = myInput.read(buffer)) > 0) {

				myOutput.write(buffer, 0, length);

			}

			myOutput.flush();

		} finally {

			// Close the streams, also when opening, a read or a write fails

			if (myOutput != null) myOutput.close();

			myInput.close();

		}

	}

	/**
	 * The handle is read-only, so any write through it throws. The category getters then close it
	 * and replace it with the helper's handle.
	 */
	public void openDataBase() throws SQLException {

		// Open the database

		String myPath = DB_PATH + DB_NAME;

		this.db = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);

	}

	   /**
	    * Category 1. The pattern shared by every getter: column 0 is read as the integer id and
	    * column 1 as the body text. If the sms table's column order changes, every getter reads
	    * the wrong fields.
	    */
	   public List<Utility> getLove() {

           List<Utility> ListLove = new ArrayList<Utility>();
           
           String selectQuery = "SELECT  * FROM  sms WHERE category_id=1";

           // The handle in db (the one opened by openDataBase, if any) is closed before db is
           // overwritten, so a later close() closes the helper's handle.
           if (db != null) db.close();
           db=helper.getReadableDatabase();

           
              
           Cursor cursor = db.rawQuery(selectQuery, null);
           // moveToFirst is false when there are no rows, so an empty category returns an empty
           // list, never null.
           if (cursor.moveToFirst()) {
               do {
                   Utility object = new Utility();

                   object.setBody(cursor.getString(1));
                   object.setId(cursor.getInt(0));
                   
                   ListLove.add(object);
               } while (cursor.moveToNext());
           }
           
           

          cursor.close();
          return ListLove;
       }
	   
	   
	   public List<Utility> getIslamic() {

	           List<Utility> ListIslamic = new ArrayList<Utility>();
	           
	           String selectQuery = "SELECT  * FROM  sms WHERE category_id=2";

	           if (db != null) db.close();
	           db=helper.getReadableDatabase();

	           
	              
	           Cursor cursor = db.rawQuery(selectQuery, null);
	           if (cursor.moveToFirst()) {
	               do {
	                   Utility object = new Utility();

	                   object.setId(cursor.getInt(0));
	                   object.setBody(cursor.getString(1));
	                   
	                   ListIslamic.add(object);
	               } while (cursor.moveToNext());
	           }
	           
	           

	          cursor.close();
	          return ListIslamic;
	       }
	   
	   public List<Utility> getRamzan() {

           List<Utility> ListRamzan = new ArrayList<Utility>();
           
           String selectQuery = "SELECT  * FROM  sms WHERE category_id=3";

           if (db != null) db.close();
           db=helper.getReadableDatabase();

           
              
           Cursor cursor = db.rawQuery(selectQuery, null);
           if (cursor.moveToFirst()) {
               do {
                   Utility object = new Utility();

                   object.setId(cursor.getInt(0));
                   object.setBody(cursor.getString(1));
                   
                   ListRamzan.add(object);
               } while (cursor.moveToNext());
           }
           
           

          cursor.close();
          return ListRamzan;
       }
	   
	   public List<Utility> getFunny() {

	           List<Utility> ListFunny = new ArrayList<Utility>();
	           
	           String selectQuery = "SELECT  * FROM  sms WHERE category_id=4";

	           if (db != null) db.close();
	           db=helper.getReadableDatabase();

	           
	              
	           Cursor cursor = db.rawQuery(selectQuery, null);
	           if (cursor.moveToFirst()) {
	               do {
	                   Utility object = new Utility();

	                   object.setId(cursor.getInt(0));
	                   object.setBody(cursor.getString(1));
	                   
	                   ListFunny.add(object);
	               } while (cursor.moveToNext());
	           }
	           
	           

	          cursor.close();
	          return ListFunny;
	       }
	   
	   public List<Utility> getCongMarry() {

	           List<Utility> ListCongMarry = new ArrayList<Utility>();
	           
	           String selectQuery = "SELECT  * FROM  sms WHERE category_id=5";

	           if (db != null) db.close();
	           db=helper.getReadableDatabase();

	           
	              
	           Cursor cursor = db.rawQuery(selectQuery, null);
	           if (cursor.moveToFirst()) {
	               do {
	                   Utility object = new Utility();

	                   object.setId(cursor.getInt(0));
	                   object.setBody(cursor.getString(1));
	                   
	                   ListCongMarry.add(object);
	               } while (cursor.moveToNext());
	           }
	           
	           

	          cursor.close();
	          return ListCongMarry;
	       }
	   
	   public List<Utility> getCongSuccess() {

	           List<Utility> ListCongSuccess = new ArrayList<Utility>();
	           
	           String selectQuery = "SELECT  * FROM  sms WHERE category_id=6";

	           if (db != null) db.close();
	           db=helper.getReadableDatabase();

	           
	              
	           Cursor cursor = db.rawQuery(selectQuery, null);
	           if (cursor.moveToFirst()) {
	               do {
	                   Utility object = new Utility();

	                   object.setId(cursor.getInt(0));
	                   object.setBody(cursor.getString(1));
	                   
	                   ListCongSuccess.add(object);
	               } while (cursor.moveToNext());
	           }
	           
	           

	          cursor.close();
	          return ListCongSuccess;
	       }
	   
	   public List<Utility> getChilderen() {

	           List<Utility> ListChilderen = new ArrayList<Utility>();
	           
	           String selectQuery = "SELECT  * FROM  sms WHERE category_id=7";

	           if (db != null) db.close();
	           db=helper.getReadableDatabase();

	           
	              
	           Cursor cursor = db.rawQuery(selectQuery, null);
	           if (cursor.moveToFirst()) {
	               do {
	                   Utility object = new Utility();

	                   object.setId(cursor.getInt(0));
	                   object.setBody(cursor.getString(1));
	                   
	                   ListChilderen.add(object);
	               } while (cursor.moveToNext());
	           }
	           
	           

	          cursor.close();
	          return ListChilderen;
	       }
	   
	   public List<Utility> getMotherSms() {

	           List<Utility> ListMother = new ArrayList<Utility>();
	           
	           String selectQuery = "SELECT  * FROM  sms WHERE category_id=8";

	           if (db != null) db.close();
	           db=helper.getReadableDatabase();

	           
	              
	           Cursor cursor = db.rawQuery(selectQuery, null);
	           if (cursor.moveToFirst()) {
	               do {
	                   Utility object = new Utility();

	                   object.setId(cursor.getInt(0));
	                   object.setBody(cursor.getString(1));
	                   
	                   ListMother.add(object);
	               } while (cursor.moveToNext());
	           }
	           
	           

	          cursor.close();
	          return ListMother;
	       }
	   
	   public List<Utility> getFriends() {

	           List<Utility> ListFriends = new ArrayList<Utility>();
	           
	           String selectQuery = "SELECT  * FROM  sms WHERE category_id=9";

	           if (db != null) db.close();
	           db=helper.getReadableDatabase();

	           
	              
	           Cursor cursor = db.rawQuery(selectQuery, null);
	           if (cursor.moveToFirst()) {
	               do {
	                   Utility object = new Utility();

	                   object.setId(cursor.getInt(0));
	                   object.setBody(cursor.getString(1));
	                   
	                   ListFriends.add(object);
	               } while (cursor.moveToNext());
	           }
	           
	           

	          cursor.close();
	          return ListFriends;
	       }
	   
	   public List<Utility> getReproach() {

	           List<Utility> ListReproach = new ArrayList<Utility>();
	           
	           String selectQuery = "SELECT  * FROM  sms WHERE category_id=10";

	           if (db != null) db.close();
	           db=helper.getReadableDatabase();

	           
	              
	           Cursor cursor = db.rawQuery(selectQuery, null);
	           if (cursor.moveToFirst()) {
	               do {
	                   Utility object = new Utility();

	                   object.setId(cursor.getInt(0));
	                   object.setBody(cursor.getString(1));
	                   
	                   ListReproach.add(object);
	               } while (cursor.moveToNext());
	           }
	           
	           

	          cursor.close();
	          return ListReproach;
	       }
	   
	   public List<Utility> getEid() {

           List<Utility> ListEid = new ArrayList<Utility>();
           
           // The getters cover categories 1 to 10 and 13; nothing here reads 11 or 12.
           String selectQuery = "SELECT  * FROM  sms WHERE category_id=13";

           if (db != null) db.close();
           db=helper.getReadableDatabase();

           
              
           Cursor cursor = db.rawQuery(selectQuery, null);
           if (cursor.moveToFirst()) {
               do {
                   Utility object = new Utility();

                   object.setId(cursor.getInt(0));
                   object.setBody(cursor.getString(1));
                   
                   ListEid.add(object);
               } while (cursor.moveToNext());
           }
           
           

          cursor.close();
          return ListEid;
       }

	

	/**
	 * Version 9, with empty onCreate and onUpgrade. Creating or upgrading adds no tables or rows,
	 * so schema and data come only from the copied asset. Downgrade is not overridden, so a stored
	 * version above 9 makes the open fail.
	 */
	public class OpenHelper extends SQLiteOpenHelper {

		public OpenHelper(Context context) {
			super(context, DB_NAME, null,9);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}
		
	}

	

	 
}
