/*
 * Stores big-endian ints and length-prefixed UTF-8 strings in a RandomAccessFile and collects
 * writes in an in-memory buffer. The buffer is written out once it passes BUFF_SIZE, or when
 * close, getPosition, getCurrentPosition or seekFromBeginning forces it. Reads go straight to the
 * file, so bytes written earlier are visible only after one of those calls. open must come first;
 * until then every method does nothing or returns a default.
 */
package ibex4.io;

import ibex4.exceptions.IbexException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class IbexRandomAccessFile {

    private ByteArrayOutputStream _write_buffer;
    private RandomAccessFile _impl;
    private long _bytes_written;
    /**
     * 64 * 10 * 1024 = 655,360 bytes; the buffer is written out only once it grows past this size.
     */
    private static int BUFF_SIZE = 64 * 10 * 1024;

    /**
     * create is never consulted. The mode is "r" only when read is set without write; write alone,
     * or neither flag, opens "rw", which creates the file. The write buffer exists only when write
     * is true.
     */
    public void open(String name, boolean create, boolean read, boolean write) {
        String mode = "r";
        if (read && write) {
            mode = "rw";
        } else if (read) {
            mode = "r";
        } else {
            mode = "rw";
        }

        try {
            _impl = new RandomAccessFile(name, mode);
            if (write) {
                _write_buffer = new ByteArrayOutputStream();
            }
        } catch (IOException ex) {
            throw new IbexException(ex);
        }
    }

    // writes the buffered bytes to the file once the buffer is full or when forced
    private void flushWriteBufferIfRequired(boolean end_of_file) {
        if (_write_buffer == null) {
            return;
        }
        // The test is strictly greater, so the buffer is written out on the first write that takes
        // its size past 655,360, and it may briefly hold a little more.
        if (_write_buffer.size() > BUFF_SIZE || end_of_file) {
            byte[] bytes = _write_buffer.toByteArray();
            try {
                _impl.write(bytes);
                _bytes_written += bytes.length;
            } catch (IOException ex) {
                throw new IbexException(ex);
            }

            // reset
            _write_buffer.reset();
        }
    }

    public void close() {
        // make sure buffers are flushed first
        flushWriteBufferIfRequired(true);
        if (_impl == null) {
            return;
        }
        try {
            _impl.close();
            _impl = null;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public long getPosition() {

        long pos = 0;

        // Flushing first makes the file pointer include buffered bytes; otherwise the position
        // would lag by however many bytes are still in memory.
        flushWriteBufferIfRequired(true);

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

    public void seekFromBeginning(long offset) {
        if (_impl == null) {
            return;
        }
        // Pending bytes are flushed before the seek, so they land at the old position, not at the
        // new one.
        flushWriteBufferIfRequired(true);
        try {
            _impl.seek(offset);
        } catch (IOException ex) {
            throw new IbexException(ex);
        }
    }

    public void write(int value) {
        if (_impl == null) {
            return;
        }
        try {
            byte[] bytes = new byte[4];
            // Each shift moves the wanted byte to the top and the arithmetic shift right by 24
            // brings it down; the cast keeps 8 bits. 0x01020304 becomes 01 02 03 04, and -1
            // becomes FF FF FF FF.
            bytes[0] = (byte) (value >> 24);
            bytes[1] = (byte) ((value << 8) >> 24);
            bytes[2] = (byte) ((value << 16) >> 24);
            bytes[3] = (byte) ((value << 24) >> 24);

            _write_buffer.write(bytes);
            flushWriteBufferIfRequired(false);

        } catch (Exception ex) {
            throw new IbexException(ex);
        }
    }

    public void writeString(String value) {
        if (_impl == null) {
            return;
        }
        try {

            if (value == null) {
                // Null is written as length 0, which readString turns back into null, so an empty
                // string also reads back as null.
                write(0);
            } else {
                byte[] bytes = value.getBytes("UTF8");
                write(bytes.length);
                // The string body goes into the buffer after write(int) has already run its size
                // check, so these bytes count only toward the next check.
                _write_buffer.write(bytes);
            }
        } catch (Exception ex) {
            throw new IbexException(ex);
        }
    }

    public String readString() {
        String value = "";
        if (_impl == null) {
            return value;
        }
        try {
            // Reads come from the file, not the write buffer, so data still in the buffer cannot
            // be read here.
            int len = readInt();
            if (len == 0) {
                return null;
            }

            byte[] bytes = new byte[len];
            // RandomAccessFile.read may fill fewer than len bytes near end of file, leaving the
            // tail of the array as zeros.
            _impl.read(bytes, 0, len);
            value = new String(bytes, "UTF8");
        } catch (IOException ex) {
            throw new IbexException(ex);
        }
        return value;
    }

    public void flush() {
    }

    public byte readByte() {
        byte value = 0;
        if (_impl == null) {
            return value;
        }
        try {
            value = _impl.readByte();

        } catch (IOException ex) {
            throw new IbexException(ex);
        }
        return value;
    }

    public int readInt() {
        int value = 0;
        if (_impl == null) {
            return value;
        }
        try {

            byte[] bytes = new byte[4];
            _impl.read(bytes, 0, 4);
            // The first byte is left signed to carry the sign, and the others are masked with 255
            // to stop sign extension: FF FF FF FE gives -2.
            value = (bytes[0] << 24)
                    + ((bytes[1] & 255) << 16)
                    + ((bytes[2] & 255) << 8)
                    + (bytes[3] & 255);

        } catch (IOException ex) {
            throw new IbexException(ex);
        }

        return value;
    }

    public long getCurrentPosition() {
        long pos = 0;
        flushWriteBufferIfRequired(true);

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
