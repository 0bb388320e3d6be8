/*
 * Reads little-endian integers from the first two or four bytes of an array. The unsigned forms
 * return non-negative values, and the signed forms sign-extend the top byte.
 */
package ibex4.utils;

// little-endian conversions; the offset argument is not used
public class BitConverter
{
    public static long ToUInt32(byte[] bytes, int offset)
    {
        long rn = (long)(bytes[3] & 0xff);
        rn = (rn << 8) + (bytes[2] &  0xff);
        rn = (rn << 8) + (bytes[1] &  0xff);
        rn = (rn << 8) + (bytes[0] &  0xff);
        return rn;
    }
    public static long ToInt32(byte[] bytes, int offset)
    {
        // The top byte is not masked, so its sign carries through. For example, the bytes 01 00 00
        // 80 give -2147483647 here but 2147483649 from ToUInt32.
        long rn = (long)(bytes[3]);
        rn = (rn << 8) + (bytes[2] &  0xff);
        rn = (rn << 8) + (bytes[1] &  0xff);
        rn = (rn << 8) + (bytes[0] &  0xff);
        return rn;
    }
    public static int ToUInt16(byte[] bytes, int offset)
    {
        int rn = (int)(bytes[1] & 0xff);
        rn = (rn << 8) + (bytes[0] &  0xff);
        return rn;
    }
    public static int ToInt16(byte[] bytes, int offset)
    {
        int rn = (int)(bytes[1]);
        rn = (rn << 8) + (bytes[0] &  0xff);
        return rn;
    }
}
