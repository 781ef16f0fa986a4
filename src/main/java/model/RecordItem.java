package model;

/**
 * One MY_RECORDS_TABLE row as text; favorite is "1" for a favourite and "0" otherwise.
 */
public final class RecordItem {
   public final String id;
   public final String name;
   public final String message;
   public final String image;
   public final String category;
   /**
    * This is a String, so compare it with "1"; FavoriteStore writes the flag as the int 1 or 0.
    */
   public final String favorite;

   public RecordItem(String id, String name, String message, String image, String category, String favorite) {
      this.id = id;
      this.name = name;
      this.message = message;
      this.image = image;
      this.category = category;
      this.favorite = favorite;
   }
}
