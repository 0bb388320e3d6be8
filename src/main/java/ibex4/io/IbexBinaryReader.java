/*
 * Reads big-endian values through a DataInputStream over the CachingStream's input stream,
 * matching IbexBinaryWriter value for value. The input stream is captured once in the constructor,
 * so OpenInputStream must be called before construction. Every IOException is rethrown unchecked,
 * including an EOFException at end of data.
 */
package ibex4.io;

import ibex4.destinations.pdf.Transform;

import java.io.DataInputStream;
import java.io.IOException;

public class IbexBinaryReader {

    private DataInputStream _impl;

    public IbexBinaryReader(CachingStream stream) {
        _impl = new DataInputStream(stream.getInputStream());
    }

    

    public int ReadInt32() {
        try {
            int x = _impl.readInt();
            return x;
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public boolean ReadBoolean() {
        try {
            boolean x = _impl.readBoolean();
            return x;
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public String ReadString() {
        try {
            // This int is the char count from IbexBinaryWriter.WriteString, but only its sign is
            // used. Negative, as the -1 written for null, returns null; otherwise readUTF reads
            // its own length-prefixed data.
            int len = _impl.readInt();
            if (len < 0) {
                return null;
            }

            String result = _impl.readUTF();
            return result;
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public float ReadSingle() {
        try {
            float x = _impl.readFloat();
            return x;
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reads m11, m12, m21, m22, dx, dy, the same order writeTransform uses.
     */
    public void readTransform(Transform transform) {
        transform.m11 = ReadSingle();
        transform.m12 = ReadSingle();
        transform.m21 = ReadSingle();
        transform.m22 = ReadSingle();
        transform.dx = ReadSingle();
        transform.dy = ReadSingle();
    }
}
