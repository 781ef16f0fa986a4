package favoritestore;

/**
 * Stores a record's favourite flag: value 1 marks the record with that id, 0 clears it.
 */
public interface FavoriteStore {
   /**
    * Takes the flag first and the record id, as text, second.
    */
   void setFavorite(int value, String id);
}
