package ibex4.destinations.pdf;

import ibex4.color.ColorFactory;

/**
 * Description: an instance of TextState managed for RGB color spaces.
 */
public class TextStateRGB extends TextState {

    /**
     * A text state object that is controlled by
     * color operators and RGB color values.
     *
     */
    public TextStateRGB()
    {
        super(ColorIndependentCodes.SET_NON_STROKING_RGB,
                ColorIndependentCodes.SET_STROKING_RGB_CR);
        setDefaultColor(ColorFactory.make("black"));
    }
}
