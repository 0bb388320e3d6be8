package ibex4.constants;

public class ImageConstants {
    /** Use the same resolution as the source image. */
    public final static int USE_IMAGE_DPI = -1;
}
