/*
 * Adds xWrite7BitEncodedInt, which forwards straight to BinaryWriter's Write7BitEncodedInt, so the
 * variable-length integer encoding is reachable through this subclass.
 */
package ibex4.intermediateformat;

import ibex4.io.BinaryWriter;

import java.io.OutputStream;

public class ExBinaryWriter extends BinaryWriter {
    public ExBinaryWriter(OutputStream output) {
        super(output);
    }

    public void xWrite7BitEncodedInt(int number) {
        super.Write7BitEncodedInt(number);
    }
}
