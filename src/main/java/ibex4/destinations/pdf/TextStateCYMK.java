package ibex4.destinations.pdf;

/**
 * Description: an instance of TextState managed for CMYK color spaces.
 */
public class TextStateCYMK extends TextState {

    /**
     * A text state object that is controlled by
     * color operators and CMYK color values.
     *
     */
    public TextStateCYMK()
    {
        super(ColorIndependentCodes.SET_NON_STROKING_CMYK,
              ColorIndependentCodes.SET_STROKING_CMYK);
    }
}
