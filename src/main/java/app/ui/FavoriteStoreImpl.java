/*
 * Implements FavoriteStore by running a single parameterised UPDATE on the shared record database
 * for each call.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.RecordDatabaseHelper;
import favoritestore.FavoriteStore;

/**
 * Writes the FAVORITE column of MY_RECORDS_TABLE.
 */
public final class FavoriteStoreImpl implements FavoriteStore {
   public final Context context;

   public FavoriteStoreImpl(Context context) {
      this.context = context;
   }

   @Override
   public void setFavorite(int value, String id) {
      // The value and id are passed as bound arguments. An id that matches no row updates nothing
      // and raises no error.
      SQLiteDatabase database = RecordDatabaseHelper.getInstance(context).getWritableDatabase();
      database.execSQL("UPDATE MY_RECORDS_TABLE SET FAVORITE=? WHERE ID=?", new Object[]{value, id});
   }
}
