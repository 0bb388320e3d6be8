/*
 * Reads and writes big-endian binary values, plus a few little-endian Type1 forms, over an
 * in-memory byte array with one shared cursor, _offset. Sequential reads go through next(), which
 * throws IbexException at the end of the data, and writes go through putByte; both advance the
 * cursor. Positional overloads save the cursor, work at the given position and then restore it, so
 * they can patch or peek without disturbing a sequential pass. loadData fills the array from a
 * file; callers then set the position with setOffset and parse.
 */
package ibex4.fonts;

import ibex4.exceptions.IbexException;
import ibex4.utils.ASCIIEncoding;
import ibex4.utils.helpers.StringHelper;

import java.io.FileInputStream;
import java.io.IOException;

public abstract class LowLevelFile
{
    public static final int SIZEOF_TT_FIXED = 4;
    public static final int SIZEOF_TT_ULONG = 4;
    public static final int SIZEOF_TT_USHORT = 2;
    public static final int SIZEOF_TT_LONGDATETIME = 8;
    public static final int SIZEOF_TT_FWORD = 2;
    public static final int SIZEOF_TT_UFWORD = 2;
    public static final int SIZEOF_TT_SHORT = 2;
    public static final int SIZEOF_TT_CHAR = 1;
    public static final int SIZEOF_TT_BYTE = 1;
    public static final int SIZEOF_TT_2DOT14 = 2;
    public static final int SIZEOF_T1_WORD = 2;
    public static final int SIZEOF_T1_DWORD = 4;
    public static final int SIZEOF_T1_BYTE = 1;
    public static final int SIZEOF_T1_SHORT = 2;

    /**
     * Accepts 0 through _data.length inclusive, so the cursor may sit just past the last byte but
     * not beyond it.
     */
    public void setOffset(int pos)
    {
        if (pos < 0 || pos > _data.length)
            throw new IbexException("attempted to set data position to invalid value");
        _offset = pos;
    }

    public byte[] getData()
    {
        return _data;
    }

    public int getOffset()
    {
        return _offset;
    }

    public void writeSignature()
    {
        putByte((byte) 0);
        putByte((byte) 1);
        putByte((byte) 0);
        putByte((byte) 0);
    }

    /**
     * Has no range check of its own; writing at or past the array length raises
     * ArrayIndexOutOfBoundsException before the cursor moves.
     */
    public void putByte(byte b)
    {
        _data[_offset] = b;
        _offset++;
    }

    // writes at an arbitrary position without moving the current offset
    public void putByte(int pos, byte b)
    {
        int offset = _offset;
        _offset = pos;
        putByte(b);
        _offset = offset;
    }

    /**
     * Writes the low 16 bits high byte first, so 0x1234 is written as 0x12 then 0x34; any higher
     * bits are dropped.
     */
    public void putUShort(int s)
    {
        byte b1 = (byte) (s >> 8 & 0xFF);
        byte b2 = (byte) (s & 0xFF);
        putByte(b1);
        putByte(b2);
    }

    public void putUShort(int pos, int s)
    {
        int offset = _offset;
        _offset = pos;
        putUShort(s);
        _offset = offset;
    }

    public void putULong(int s)
    {
        byte b1 = (byte) (s >> 24 & 0xFF);
        byte b2 = (byte) (s >> 16 & 0xFF);
        byte b3 = (byte) (s >> 8 & 0xFF);
        byte b4 = (byte) (s & 0xFF);
        putByte(b1);
        putByte(b2);
        putByte(b3);
        putByte(b4);
    }

    public void putULong(int pos, int s)
    {
        int offset = _offset;
        _offset = pos;
        putULong(s);
        _offset = offset;
    }

    /**
     * Advances by s.length(), assuming one byte per character, as the ASCII encoder writes.
     */
    public void putString(String s)
    {
        ASCIIEncoding.ASCII.GetBytes(s, 0, s.length(), _data, _offset);
        _offset += s.length();
    }

    public void putString(int pos, String s)
    {
        int offset = _offset;
        _offset = pos;
        putString(s);
        _offset = offset;
    }

    /**
     * Pads with zeros to the next multiple of 4: offset 13 gives (4 - 1) % 4 = 3 bytes and ends at
     * 16, while offset 16 gives 0 bytes.
     */
    public void pad4()
    {
        int i = (4 - _offset % 4) % 4;
        for (int c = 0; c < i; c++)
        {
            putByte((byte) 0);
        }
    }

    protected byte readByte()
    {

        byte buf = next();
        return buf;
    }

    /**
     * Big-endian, so bytes 0x12 0x34 give 4660; the result is always in the range 0 to 65535.
     */
    public int readUnsignedShort()
    {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        return (b1 << 8) + b2;
    }

    public int readUnsignedShort(int pos)
    {
        int offset = _offset;
        _offset = pos;
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        _offset = offset;
        return (b1 << 8) + b2;
    }

    protected int readUnsignedFWord()
    {
        int rc = readUnsignedShort();
        return rc;
    }

    /**
     * The same big-endian value cast to short, so 0xFF 0xFE reads as -2.
     */
    public short readShort()
    {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        short rc = (short) ((b1 << 8) + b2);
        return rc;
    }

    /**
     * Little-endian: the first byte is the low one, so 0x34 0x12 gives 0x1234.
     */
    public short readType1SHORT()
    {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        short rc = (short) ((b2 << 8) + b1);
        return rc;
    }

    public short readType1WORD()
    {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        short rc = (short) ((b2 << 8) + b1);
        return rc;
    }

    /**
     * Little-endian over four bytes; a last byte of 0x80 or more makes the int negative.
     */
    public int readType1DWORD()
    {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        int b4 = readUnsignedByte();
        int rc = (b4 << 24) + (b3 << 16) + (b2 << 8) + b1;
        return rc;
    }

    public short readShort(int pos)
    {
        int offset = _offset;
        _offset = pos;
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        short rc = (short) ((b1 << 8) + b2);
        _offset = offset;
        return rc;
    }

    protected int readOffset()
    {
        int rc = readUnsignedShort();
        return rc;
    }

    /**
     * Keeps all 32 bits in a long, so 0xFF 0xFF 0xFF 0xFF gives 4294967295.
     */
    protected long readUnsignedLong()
    {
        long rc = readUnsignedByte();
        rc = (rc << 8) + readUnsignedByte();
        rc = (rc << 8) + readUnsignedByte();
        rc = (rc << 8) + readUnsignedByte();
        return rc;
    }

    /**
     * The cast to int applies the sign bit before the value widens back to long, so the same four
     * 0xFF bytes give -1.
     */
    protected long readLong()
    {
        long rc = readUnsignedByte();
        rc = (rc << 8) + readUnsignedByte();
        rc = (rc << 8) + readUnsignedByte();
        rc = (rc << 8) + readUnsignedByte();
        return (int) rc;
    }

    protected byte next()
    {
        if (_offset >= _data.length)
            throw new IbexException("out of data in FileReader::next");
        return _data[_offset++];
    }

    protected int readUnsignedByte()
    {
        // Java bytes are signed; -1 becomes 256 + -1 = 255, so the result is always 0 to 255.
        byte buf = next();
        // convert into an unsigned integer
        if (buf < 0)
            return 256 + buf;

        return buf;
    }

    /**
     * Consumes len bytes and builds len / 2 big-endian UTF-16 chars; with an odd len the final
     * byte is consumed but skipped. System.arraycopy throws if len runs past the end of the data.
     */
    protected String readUnicodeString(int len)
    {
        //assumed that this the encoding is UTF-16 (high endian)
        byte[] tmp = new byte[len];
        System.arraycopy(_data, _offset, tmp, 0, len);
        _offset += len;
        char[] result = new char[len / 2];
        int pos = 0;
        for (int i = 0; i < len / 2; i++)
        {
            char ch = (char) (((tmp[pos++] & 0xFF) << 8) + (tmp[pos++] & 0xFF));
            result[i] = ch;
        }
        String rc = new String(result);
        return rc;
    }

    /**
     * Adds a signed integer part and an unsigned fraction: bytes 0x00 0x01 0x80 0x00 give 1 +
     * 32768 / 65536 = 1.5.
     */
    protected double readFixed1616()
    {
        int hiword = readShort();
        int loword = readUnsignedShort();
        double rc = hiword + loword / 65536.0;
        return rc;
    }

    protected String readString(int len)
    {
        byte[] tmp = new byte[len];
        System.arraycopy(_data, _offset, tmp, 0, len);
        _offset += len;
        // ASCII encoding!
        String rc = new String(ASCIIEncoding.ASCII.GetChars(tmp));
        return rc;
    }

    protected String read4ByteAnsiString()
    {
        byte[] bytes = new byte[4];
        for (int j = 0; j < bytes.length; j++)
            bytes[j] = next();

        String name = new String(ASCIIEncoding.ASCII.GetChars(bytes));
        return name;
    }

    /**
     * The terminator is consumed, so the cursor ends one byte past it, but it is not part of the
     * string. With no terminator, next() throws at the end of the data.
     */
    protected String readZeroTerminatedString()
    {
        int start_off = _offset;
        // now step to the null terminator.
        int len = 0;
        byte ch = readByte();
        while (ch != 0)
        {
            len++;
            ch = readByte();
        }
        String name = StringHelper.make_ascii(_data, start_off, len);
        return name;
    }

    /**
     * The buffer is sized from in.available() and filled by one read call. The stream is closed in
     * finally, and any IOException is rethrown wrapped in IbexException. _offset is left as it
     * was.
     */
    protected void loadData(String fileName)
    {
        try
        {
            FileInputStream in = new FileInputStream(fileName);
            try
            {
                _data = new byte[in.available()];

                in.read(_data, 0, _data.length);
            } finally
            {
                in.close();
            }

        } catch (IOException e)
        {
            throw new IbexException(e);
        }
    }

    protected byte[] _data;
    protected int _offset;
}
