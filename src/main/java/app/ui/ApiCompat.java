/*
 * Static pass-through helpers that each forward a single call to Canvas, View or
 * java.nio.file.Files, so callers reach those APIs through one class.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;

public abstract class ApiCompat {
   public static void clipOutPath(Canvas canvas, Path path) {
      canvas.clipOutPath(path);
   }

   /**
    * Files.createDirectories creates any missing parent directories and does not fail when the
    * directory already exists.
    */
   public static void createDirectories(java.nio.file.Path path, FileAttribute[] attributes) throws IOException {
      Files.createDirectories(path, attributes);
   }

   public static void disableDefaultFocusHighlight(View view) {
      view.setDefaultFocusHighlightEnabled(false);
   }
}
