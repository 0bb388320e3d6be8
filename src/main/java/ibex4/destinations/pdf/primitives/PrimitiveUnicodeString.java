/*
 * Writes a byte array as a PDF hex string, and nothing when the array is null.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.renderer.RenderingContext;

/*
 * Writes raw bytes as a PDF hex string.
 */
public class PrimitiveUnicodeString extends Primitive
{

    private byte[] contents_;

    public PrimitiveUnicodeString(byte[] contents)
    {
        contents_ = contents;
    }

    /**
     * Each byte is masked to the range 0 to 255 and written as two uppercase hex digits between
     * angle brackets; for example, {0x0A, -1} gives <0AFF>, and an empty array gives <>.
     */
    public static String preprocess(byte[] sourceBytes)
    {
        ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();

        buff.append("<");
        for(int i = 0; i < sourceBytes.length; i++)
        {
            String tmp = Integer.toHexString(0xFF & sourceBytes[i]);
            if(tmp.length() < 2)
                buff.append("0");
            buff.append(tmp.toUpperCase());
        }
        buff.append(">");

        return buff.toString();
    }

    public void writeAsPDF(RenderingContext rc)
    {
        if(contents_ != null)
        {
            rc.write(preprocess(contents_));
        }
    }
}
