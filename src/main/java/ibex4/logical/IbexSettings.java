package ibex4.logical;

import ibex4.versioning.XVersion;

public class IbexSettings 
{
	public int MaxPages = 0;

	public boolean LinkShowBorders = false;
	
	public boolean EmbedTrueTypeFonts = true;

	public boolean LogOverflow = false;

	public char LeaderDot = '.';
	public char LeaderSpace = ' ';

	/* whether content that overflows its reference area is
	visible */
	public boolean OverflowIsVisible = true;

	public String LineHeightNormal = "1.2em";

	public String PageHeight = "297mm";  // default is A4
	public String PageWidth  = "210mm";

	public String BaselineShiftSub = "-0.5em";
	public String BaselineShiftSuper = "0.5em";
	
	public boolean ExpandLastCellOfFixedHeightTable = true;
	
	public String TableCaptionDefaultWidthPercentage = "30%";

	public boolean ThrowExceptionOnXSTLException = true;

	public float SideFloatDefaultWidthPercentage = 30.0f;
	public float SideFloatMaxWidthPercentage = 50.0f;	
	
	public boolean DisableBorderResolution = false;

	public boolean InheritIndentsThroughReferenceAreas = false;
	
	public int MinimumBorderWidthMilliPts = 50;

	public boolean WarnIfColumnsWiderThanTable = false;

	public boolean PermitSpaceCompression = false;
	public boolean PermitSpaceCompressionOfPeriods = true;
	
	public boolean CacheIndents = true;

	public boolean RowKeepImpliesCellKeep = true;

	public boolean LogXYOfIdentifiedBlocks = false;

	/* whether to log a message if the content exceeds the height
	of its region */
	public boolean LogContentOverflow = false;

	/***
	Font sizes.
	Have to be strings as an "em" could be specified.
	*/
	public String XX_Large = "20.7pt";
	public String X_Large  = "17.4pt";
	public String Large    = "14.4pt";
	public String Medium   = "12.0pt";
	public String Small    = "10.0pt";
	public String X_Small  = "8.3pt";
	public String XX_Small = "7.0pt";
	public String Larger  = "1.2em";
	public String Smaller = "0.8em";

	public boolean AllowPaddingOnRegions = false;

	public boolean ConvertPNGToJPEG = true;

	// timeout for fetching data from a web server
	public int WebRequestTimeout = 1300;

	public boolean SuppressStackDump = true;

	public boolean SuppressUnknownAttributeError = true;

	/***
	SVG images don't always have their width and height specified as
	"2cm" etc., so a default dimension is used.
	*/
	public int SVGDefaultWidthPoints = 600;
	public int SVGDefaultHeightPoints = 600;

	public static boolean _FSVG = false;

	public int ImageQuality = 100;
	
	public float LeaderDotSpacing = 1.0F;
	public float LeaderSpaceSpacing = 1.0F;
	
	public boolean TIFFAsJPEGNotPNG = false;
	
	public boolean PNGStripAlphaBits = false;
	
	public boolean DisableKerning = false; 

	public boolean AllowNegativeLeading = true;

	public boolean Verbose = false;

	public float AutoLayoutOnOverflowReduceIfWiderThanPct = 20.0f;

	public float JustificationPercentAllocatedToSpaces = 100.0f;

	public int DecimalsOnRGBColor = 3;

	public float DoubleBorderProportion = 0.33f;

	/* whether text is reordered and shaped for bidirectional output.
	To disable BIDI, set
		DisableBIDI=true;
		DisableBIDIShaping=true;
	To just do default BIDI non-shaping, set...
		DisableBIDI=false;
		DisableBIDIShaping=true;
	*/
	public boolean DisableBIDI = false;
	public boolean DisableBIDIShaping = false;

	/* according to the spec, the default font family is implementation-defined */
	public String DefaultFontFamily = "helvetica";

	/***
	Base paths for XML and XSL.
	*/
	public String BaseURI_XML = "";
	public String BaseURI_XSL = "";
	
	public void validate()
	{

	}
	
	public boolean SubsetFonts = true;

	public final String Version = XVersion.GetBuildIndependentVersion();
	
	public int AutoLayoutHeaderRowsToConsider=10;
	public int AutoLayoutBodyRowsToConsider=100;
	public int AutoLayoutMinWidthPts=15;
	public int CoverageBreakPenaltyPerRowspan=400;
	
	public boolean KeepFOFile=false;
	public boolean DeleteTempFilesOnExit=true;
	public boolean ThrowRuntimeExceptions=true;
	
	public int ReadAheadWindow=20000;
	public int ReadAheadStep=10000;

	public boolean Strict=false;

	public float OversizeFootnoteProportionOfRegionHeight=0.75f;
}
