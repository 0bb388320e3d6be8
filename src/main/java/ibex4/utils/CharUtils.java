/*
 * Formats a character code as uppercase hex, with at least two digits each for the high and low
 * byte. For example, 0x41 gives "0041" and 0x20AC gives "20AC".
 */
package ibex4.utils;

public class CharUtils
{
    public static String expandcharCode(int character_code)
    {
        StringBuilder tmp = new StringBuilder();
        int lo = character_code &  0xff;
        int hi = character_code >> 8;
        tmp.append(Convert.toString(hi, 16));
        if (tmp.length() < 2)
            tmp.Insert(0, "0");
        String los = Convert.toString(lo, 16);
        if (los.length() < 2)
            tmp.append("0");
        tmp.append(los);
        return tmp.toString().toUpperCase();
    }
}
