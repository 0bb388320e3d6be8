/*
 * Writes big-endian values through a DataOutputStream over the CachingStream's output stream, as
 * the counterpart of IbexBinaryReader. OpenForWritingAndAssignName must be called before
 * construction because the stream is captured once. WriteInt32 flushes after each value. Each
 * IOException is rethrown unchecked.
 */
package ibex4.io;

import ibex4.destinations.pdf.Transform;

import java.io.DataOutputStream;
import java.io.IOException;

public class IbexBinaryWriter {

    private DataOutputStream _impl;

    public IbexBinaryWriter(CachingStream stream) {
        _impl = new DataOutputStream(stream.getOutputStream());

    }

    public void WriteInt32(int value) {
        try {
            _impl.writeInt(value);
            _impl.flush();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

    }

    public void WriteString(String value) {
        try {
            if (value == null) {
                // Only -1 is written for null, with no UTF data following, which
                // IbexBinaryReader.ReadString reads back as null.
                _impl.writeInt(-1);
            } else {
                // A string is an int char count followed by writeUTF's own 2-byte length and
                // modified UTF-8 bytes, so "ab" becomes 00 00 00 02, 00 02, 61 62. writeUTF throws
                // once the encoded form exceeds 65535 bytes.
                _impl.writeInt(value.length());
                _impl.writeUTF(value);
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void WriteBool(boolean value) {
        try {
            _impl.writeBoolean(value);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

    }

    public void WriteSingle(float value) {
        try {
            _impl.writeFloat(value);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void writeTransform(Transform transform) {
        WriteSingle(transform.m11);
        WriteSingle(transform.m12);
        WriteSingle(transform.m21);
        WriteSingle(transform.m22);
        WriteSingle(transform.dx);
        WriteSingle(transform.dy);
    }
}
