/*
 * Turns a border style keyword into an int code through a chain of exact, case-sensitive string
 * comparisons.
 */
package ibex4.constants;

public class Styles {

   // Maps a border style name to its numeric style code; unknown names map to 0 (none).
   public static int translate(String style) {
      // Null or empty input returns 0, the same code as "none".
      if (style == null || style.length() == 0) {
         return 0;
      }
      if ("none".equals(style)) {
         return 0;
      } else if ("solid".equals(style)) {
         // For example, "solid" gives 8 and "double" gives 9; the codes do not follow the order of
         // the tests.
         return 8;
      } else if ("hidden".equals(style)) {
         return 1;
      } else if ("dotted".equals(style)) {
         return 6;
      } else if ("dashed".equals(style)) {
         return 7;
      } else if ("groove".equals(style)) {
         return 3;
      } else if ("ridge".equals(style)) {
         return 5;
      } else if ("inset".equals(style)) {
         return 2;
      } else if ("outset".equals(style)) {
         return 4;
      } else if ("double".equals(style)) {
         return 9;
      }
      return 0;
   }
}
