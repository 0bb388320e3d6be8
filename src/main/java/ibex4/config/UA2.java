package ibex4.config;

///
/// UA2 renderer configuration data.
///
public class UA2
{
    ///
    /// Minimum width
    ///
    public final static String MinimumWidth = "1cm";

    ///
    /// Use Row width * % to adjust column width, not
    /// table width * %
    ///
    public static boolean PreferColumnsSpannedOverWidthOnCells = true;

    ///
    /// Allow the output PDF to be digitally signed?
    ///
    public static boolean SecurityEnableDigitalSigning = false;

    public static boolean LinkToFirstPageOfIDBlockNotLast = true;

    ///
    /// Determines if the supported fonts and default mappings should be displayed
    /// at startup or not.
    ///
    public static boolean LogFontRegistryDetails = false;

    public final static String DefaultForegroundColor = "black";

    public static boolean DisableImageCaching = false;

    ///
    /// Determines if font matching process details should be logged when
    /// loading fonts.
    ///
    public static boolean LogFontMatchingProcess = false;

    ///
    /// The default image quality (0 -> 100) to use when embedding JPEG images.
    ///
    public final static int IMAGE_QUALITY_DEFAULT = 100;
}
