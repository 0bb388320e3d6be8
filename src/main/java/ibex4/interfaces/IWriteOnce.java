/*
 * Tracks whether an object has already been written to the file.
 */
package ibex4.interfaces;

public interface IWriteOnce {
    boolean getHasBeenWrittenToFile();

    void setWrittenToFile(boolean wtf);
}
