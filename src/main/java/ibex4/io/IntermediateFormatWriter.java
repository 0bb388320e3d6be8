/*
 * Writes ints most significant byte first, and strings as an int length followed by UTF-8 bytes,
 * to a buffered file stream. `_offset` counts every byte written, so getCurrentPosition gives the
 * position of the next write without asking the stream, and IntermediateFormatReader can later
 * seek to it. Bytes reach the file on flush or close.
 */
package ibex4.io;

import ibex4.exceptions.IbexException;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class IntermediateFormatWriter {

    private OutputStream _stream;
    private long _offset;

    public IntermediateFormatWriter(String file_name) {
        try {
            _stream = new BufferedOutputStream(new FileOutputStream(file_name));

        } catch (IOException ex) {
            throw new IbexException(ex);
        }
    }

    public void close() {
        try {
            _stream.close();
        } catch (IOException ex) {
            throw new IbexException(ex);
        }
    }

    public void writeInt(int value) {

        try {
            byte[] bytes = new byte[4];
            bytes[0] = (byte) (value >> 24);
            bytes[1] = (byte) ((value << 8) >> 24);
            bytes[2] = (byte) ((value << 16) >> 24);
            bytes[3] = (byte) ((value << 24) >> 24);

            _stream.write(bytes);
            _offset += bytes.length;
        } catch (Exception ex) {
            throw new IbexException(ex);
        }
    }

    public void flush() {
        try {
            if (_stream != null) {
                _stream.flush();
            }
        } catch (Exception ex) {
            throw new IbexException(ex);
        }
    }

    public void writeString(String value) {
        try {
            // -1 marks null and 0 an empty string with no body, matching what
            // IntermediateFormatReader.readString expects.
            if (value == null) {
                writeInt(-1);
            } else if (value.length() == 0) {
                writeInt(0);
            } else {
                // The length is counted in UTF-8 bytes, not chars, so "é" is written with length
                // 2.
                byte[] bytes = value.getBytes("UTF8");
                writeInt(bytes.length);
                _stream.write(bytes);
                // writeInt has already added 4 for the prefix, so writing "ab" advances the offset
                // by 6 in all.
                _offset += bytes.length;
            }
        } catch (Exception ex) {
            throw new IbexException(ex);
        }
    }

    public long getCurrentPosition() {
        return _offset;
    }
}
