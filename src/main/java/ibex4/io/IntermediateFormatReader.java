/*
 * Reads the ints and length-prefixed UTF-8 strings that IntermediateFormatWriter produces, from a
 * buffered file stream read in order. The stream cannot report its position, so `_offset` counts
 * the bytes consumed. A forward seek skips bytes; a backward seek reopens the file and skips from
 * the start. Length -1 means null and 0 means an empty string.
 */
package ibex4.io;

import ibex4.exceptions.IbexException;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class IntermediateFormatReader {

    private InputStream _stream;
    private long _offset;
    private String _fileName;

    public IntermediateFormatReader(String file_name) {

        try {

            _fileName = file_name;

            _stream = new BufferedInputStream(new FileInputStream(file_name));

        } catch (Exception ex) {
            throw new IbexException(ex);
        }
    }

    public void close() {
        try {
            _stream.close();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public long getCurrentPosition() {
        return _offset;
    }

    public void seekFromBeginning(long offset) {
        try {
            // A stream cannot move backwards, so the file is reopened and the offset reset before
            // skipping forward.
            if (offset < _offset) {
                _stream.close();
                _stream = new BufferedInputStream(new FileInputStream(_fileName));
                _offset = 0;
            }
            long remaining = offset - _offset;
            // skip can skip fewer bytes than asked, so the loop repeats. A non-positive result
            // ends it, and `_offset` then records where the stream actually stopped: from 40,
            // seeking to 100 with skip returning 60 ends at 100.
            while (remaining > 0) {
                long skipped = _stream.skip(remaining);
                if (skipped <= 0) {
                    break;
                }
                remaining -= skipped;
            }
            _offset = offset - remaining;
        } catch (IOException ex) {
            throw new IbexException(ex);
        }
    }

    public String readString() {
        String value = "";

        try {
            int len = readInt();
            if (len == -1) {
                return null;
            }
            if (len == 0) {
                return "";
            }
            byte[] bytes = new byte[len];
            // read may return fewer than len bytes, yet the offset still advances by len.
            _stream.read(bytes, 0, len);
            value = new String(bytes, "UTF8");
            _offset += len;
        } catch (IOException ex) {
            throw new IbexException(ex);
        }
        return value;
    }

    public int readInt() {
        int value = 0;

        try {

            byte[] bytes = new byte[4];
            _stream.read(bytes, 0, 4);
            _offset += 4;
            // Big-endian, the inverse of IntermediateFormatWriter.writeInt; the offset has already
            // advanced by 4 whatever read returned.
            value = (bytes[0] << 24)
                    + ((bytes[1] & 255) << 16)
                    + ((bytes[2] & 255) << 8)
                    + (bytes[3] & 255);
        } catch (IOException ex) {
            throw new IbexException(ex);
        }

        return value;
    }
}
