/*
 * Immutable width and height pair with value equality, matching hashing and a readable string
 * form.
 */
package app.video;

public final class VideoResolution {
   public final int height;
   public final int width;

   public VideoResolution(int width, int height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VideoResolution)) {
         return false;
      } else {
         VideoResolution resolution = (VideoResolution)other;
         // Equal only when both width and height match, so 1920 by 1080 differs from 1080 by 1920.
         if (this.width != resolution.width) {
            return false;
         } else {
            return this.height == resolution.height;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Computes height + 31 * width, so width 2 and height 3 give 3 + 62 = 65. Equal resolutions
      // always share a hash.
      return Integer.hashCode(this.height) + Integer.hashCode(this.width) * 31;
   }

   @Override
   public final String toString() {
      // A 640 by 480 value prints as DivVideoResolution(width=640, height=480).
      StringBuilder builder = new StringBuilder("DivVideoResolution(width=");
      builder.append(this.width);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(')');
      return builder.toString();
   }
}
