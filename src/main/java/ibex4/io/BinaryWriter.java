/*
 * Writes values through an OutputStreamWriter over the given stream, which uses the platform
 * default charset, and rethrows each IOException unchecked. Each write(int) goes through
 * Writer.write(int), so it emits one character holding the low 16 bits of the value, not four raw
 * bytes. The boolean and float overloads use it in the same way. A string is written as one length
 * character followed by its characters. flush and close pass through to the writer.
 */
package ibex4.io;

import ibex4.exceptions.IbexException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class BinaryWriter {

    private OutputStreamWriter _impl;

    public BinaryWriter(OutputStream stream) {
        _impl = new OutputStreamWriter(stream);
    }

    public void write(int value) {
        try {
            _impl.write(value);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void write(String value) {
        try {
            if (value == null) {
                _impl.write(0);
            } else {
                char[] cbuf = value.toCharArray();
                // The length prefix is a single character holding cbuf.length, so a null string
                // and an empty string both produce one 0 character.
                _impl.write(cbuf.length);
                _impl.write(cbuf);
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void write(boolean value) {
        try {
            if (value) {
                _impl.write(1);
            } else {
                _impl.write(0);
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

    }

    public void write(float value) {
        int as_int = Float.floatToIntBits(value);
        try {
            _impl.write(as_int);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

    }

    protected void Write7BitEncodedInt(int value) {
        throw new RuntimeException("Write7BitEncodedInt");
    }
    
    
    public void flush() {
      if ( _impl != null ) {
        try {
            _impl.flush();
        } catch (IOException ex) {
           throw new IbexException(ex);
        }
     }
}
    
     public void close() {
      if ( _impl != null ) {
        try {
            _impl.close();
        } catch (IOException ex) {
           throw new IbexException(ex);
        }
     }
}
}
