/*
 * Wraps a RandomAccessFile opened in "rw" mode, so a missing file is created. It offers
 * single-byte reads, absolute seeks, the file pointer and close, and rethrows checked exceptions
 * unchecked. ReadByte returns 0..255, or -1 at end of file, as RandomAccessFile.read does.
 */
package ibex4.io;

import ibex4.exceptions.IbexException;

import java.io.IOException;
import java.io.RandomAccessFile;

public class IbexBufferedStream {

    private RandomAccessFile _impl;

    public IbexBufferedStream(String file_name) {
        try {
            _impl = new RandomAccessFile(file_name, "rw");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public int ReadByte() {
        try {
            return _impl.read();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void SeekFromBeginning(long offset) {
        try {
            _impl.seek(offset);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void close() {
        try {
            _impl.close();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public long getPosition() {
        long pos = 0;
        if (_impl == null) {
            return pos;
        }
        try {
            pos = _impl.getFilePointer();
        } catch (IOException ex) {
            throw new IbexException(ex);
        }
        return pos;
    }
}
