/*
 * Integer codes for an image filter, with NONE as 0 and three named decoders.
 */
package ibex4.constants;

public class eImageFilter
{
    public static final int NONE = 0;
    public static final int DCTDECODE = 1;
    public static final int FLATEDECODE = 2;
    public static final int CCITTFAXDECODE = 3;
}
