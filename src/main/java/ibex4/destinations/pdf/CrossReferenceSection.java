/*
 * Writes a PDF cross-reference table from per-object byte offsets that callers fill through
 * getOffsets, which returns the internal array itself.
 */
package ibex4.destinations.pdf;

import ibex4.interfaces.IWriteableAsPDF;
import ibex4.renderer.RenderingContext;

public class CrossReferenceSection implements IWriteableAsPDF {

    private long startAddress;
    private long[] _offsets;

    public CrossReferenceSection(int objects) {
        // Slot 0 is the free-list head, so there are objects+1 entries.
        _offsets = new long[objects + 1];
        _offsets[0] = 0;
    }

    public int getCountOfEntries() {
        return _offsets.length;
    }


    public static String putLeadingZeros(long number, int len) {
        ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder("");
        // Pads with 35 zeros and keeps the last len characters. Example: 1234 with len 10 gives
        // "0000001234".
        buff.append("00000000000000000000000000000000000").append(number);
        return buff.toString(buff.length() - len, len);// only use the last len digits

    }

    public void writeAsPDF(RenderingContext rc) {
        ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();

        rc.write("xref\n").write("0 ").write(getCountOfEntries()).write("\n");

        for (int i = 0; i < _offsets.length; i++) {
            buff.setLength(0);
            if (i == 0) {
                // entry 0 is the head of the free list
                buff.append(putLeadingZeros(0, 10)).append(" 65535 f \n");
            } else {
                // Each in-use entry is a 10-digit offset, generation 00000, the type n, and a
                // space and newline.
                buff.append(putLeadingZeros(_offsets[i], 10)).append(" 00000 n \n");
            }
            rc.write(buff);
        }

    }


    public long getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(long n) {
        startAddress = n;
    }

    public long[] getOffsets() {
        return _offsets;
    }
}
