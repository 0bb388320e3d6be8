/*
 * Returns a path name to use for a temporary file.
 */
package ibex4;

public interface ITemporaryFileManager {
	String getFileName();
}
