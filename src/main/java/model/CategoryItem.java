package model;

/**
 * One CATEGORY_NAME row: CAT_ID as text and CAT_NAME.
 */
public final class CategoryItem {
   /**
    * The id is kept as text, so compare ids with equals.
    */
   public final String id;
   public final String name;

   public CategoryItem(String id, String name) {
      this.id = id;
      this.name = name;
   }
}
