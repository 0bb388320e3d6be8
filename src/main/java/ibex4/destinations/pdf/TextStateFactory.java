package ibex4.destinations.pdf;

/**
 * Description: a place to get the right set of parameters based on the color space.
 */

public class TextStateFactory
{
    private TextStateFactory()
    {
    }

    public static TextState make(int space)
    {
        // 1 is RGB, 2 is CMYK
        if (space == 1)
        {
            return new TextStateRGB();
        }
        else if (space == 2)
        {
            return new TextStateCYMK();
        }
        else
        {
            return new TextStateRGB();
        }
    }
}
