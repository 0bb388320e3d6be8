/*
 * Supplies temporary file paths by creating an empty temp file, returning its absolute path and
 * scheduling its deletion at JVM exit.
 */
package ibex4;

import ibex4.exceptions.IbexException;

import java.io.File;
import java.io.IOException;

public class DefaultTemporaryFileManager implements ITemporaryFileManager {

	public String getFileName() {
		String name = null;
		try {
			File file = File.createTempFile("ibex", "");
			name = file.getAbsolutePath();
			file.deleteOnExit();
		} catch (IOException ex) {
			// The method declares no checked exception, so the IOException is wrapped rather than
			// rethrown.
			throw new IbexException(ex);
		}
		return name;
	}
}
