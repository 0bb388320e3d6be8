/*
 * getTempFileName creates an empty file in the default temp directory, with prefix "ibex" and
 * suffix "tmp", and returns its absolute path. delete removes a file by path. It reports nothing
 * from File.delete's boolean result; only a SecurityException is rethrown, wrapped unchecked.
 */
package ibex4.io;

import java.io.File;
import java.io.IOException;

public class TempFileHelper {
    public static String getTempFileName() {
        try {
            File file = File.createTempFile("ibex", "tmp");
            return file.getAbsolutePath();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

    }

    public static void delete(String name) {
        try {
            File file = new File(name);
            file.delete();

        } catch (SecurityException ex) {
            throw new RuntimeException(ex);
        }
    }
}
