/*
 * SQLite helper for a database named RECORD_SQLITE_DB at version 1, holding a records table and a
 * category table. One process-wide instance comes from getInstance, built lazily over a volatile
 * field. getCategories reads every category row into CategoryItem objects. onUpgrade drops both
 * tables and rebuilds them through onCreate, so stored rows are lost on a version change.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.CategoryItem;

import java.util.ArrayList;

public final class RecordDatabaseHelper extends SQLiteOpenHelper {
   public static volatile RecordDatabaseHelper instance;

   public RecordDatabaseHelper(Context context) {
      super(context, "RECORD_SQLITE_DB", null, 1);
   }

   /**
    * The first caller's Context builds the instance, and later calls return it and ignore their
    * argument. The second null check inside the lock stops two racing threads from each creating a
    * helper.
    */
   public static RecordDatabaseHelper getInstance(Context context) {
      RecordDatabaseHelper helper = instance;
      if (helper == null) {
         synchronized(RecordDatabaseHelper.class) {
            helper = instance;
            if (helper == null) {
               helper = new RecordDatabaseHelper(context);
               instance = helper;
            }
         }
      }

      return helper;
   }

   /**
    * Returns a raw list of CategoryItem built from CAT_ID and CAT_NAME. Both values become strings
    * by appending an empty string, so id 7 becomes "7" and a null name becomes "null". orderBy is
    * appended unchanged after ORDER BY, so it must be a valid ordering clause such as CAT_NAME
    * ASC.
    */
   public final ArrayList getCategories(String orderBy) {
      ArrayList categories = new ArrayList();
      String query = "SELECT * FROM CATEGORY_NAME ORDER BY ".concat(orderBy);
      SQLiteDatabase database = this.getWritableDatabase();
      Cursor cursor = database.rawQuery(query, null);
      // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
      // returned.
      if (cursor.moveToFirst()) {
         do {
            categories.add(new CategoryItem(cursor.getInt(cursor.getColumnIndex("CAT_ID")) + "", cursor.getString(cursor.getColumnIndex("CAT_NAME")) + ""));
         } while(cursor.moveToNext());
      }

      database.close();
      cursor.close();
      return categories;
   }

   @Override
   public final void onCreate(SQLiteDatabase database) {
      // ID and CAT_ID are AUTOINCREMENT keys. FAVORITE is stored as an integer, while both
      // timestamps are stored as text.
      database.execSQL("CREATE TABLE MY_RECORDS_TABLE(ID INTEGER PRIMARY KEY AUTOINCREMENT,IMAGE TEXT,NAME TEXT,MASSAGE TEXT,CATEGORY TEXT,FAVORITE INTEGER,ADDED_TIME_STAMP TEXT,UPDATED_TIME_STAMP TEXT)");
      database.execSQL("CREATE TABLE CATEGORY_NAME(CAT_ID INTEGER PRIMARY KEY AUTOINCREMENT,CAT_NAME TEXT)");
   }

   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      database.execSQL("DROP TABLE IF EXISTS MY_RECORDS_TABLE");
      database.execSQL("DROP TABLE IF EXISTS CATEGORY_NAME");
      this.onCreate(database);
   }
}
