/*
 * Shared PDF name tokens that the writer uses as dictionary keys and values, each built once and
 * then used through its field. Several tokens appear under more than one field: XObject,
 * WinAnsiEncoding, BitsPerComponent, BS, S and W. Either field builds a Name from the same text.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.Name;

/**
 * List of PDF names
 */
public class Names {
	/**
	 * A holds the action of a link annotation or outline item, and AA holds its additional-actions
	 * dictionary.
	 */
	public static final Name A = new Name("A");
	public static final Name AA = new Name("AA");
	public static final Name AUTHOR = new Name("Author");
	public static final Name ANNOT = new Name("Annot");
	public static final Name ANNOTS = new Name("Annots");
	/**
	 * Shading dictionary flag that asks the viewer to smooth the shading.
	 */
	public static final Name ANTIALIAS = new Name("AntiAlias");
	public static final Name ACTION = new Name("Action");
	/**
	 * Filter that stores stream bytes as hexadecimal text.
	 */
	public static final Name ASCIIHexDecode = new Name("ASCIIHexDecode");

	public static final Name B = new Name("B");
	/**
	 * Page boundary box; TrimBox and MediaBox further down are the other page boxes.
	 */
	public static final Name BLEED_BOX = new Name("BleedBox");
	/**
	 * Annotation border array.
	 */
	public static final Name BORDER = new Name("Border");
	/**
	 * Bounds and Encode split and remap the input domain of a stitching function.
	 */
	public static final Name BOUNDS = new Name("Bounds");
	/**
	 * Font dictionary key. The same BitsPerComponent token is also declared further down as
	 * BITS_PER_COMPONENT.
	 */
	public static final Name NAME_BASEFONT = new Name("BaseFont");
	/**
	 * Bounding box of a form XObject or a pattern cell.
	 */
	public static final Name BBOX = new Name("BBox");
	public static final Name NAME_BITSPERCOMPONENT = new Name("BitsPerComponent");

	public static final Name CATALOG = new Name("Catalog");
	/**
	 * In an ExtGState, CA is the stroking alpha and ca is the non-stroking alpha. Only the letter
	 * case tells them apart.
	 */
	public static final Name CA = new Name("CA");
	public static final Name CS = new Name("CS");
	public static final Name ca = new Name("ca");
	/**
	 * Output values at 0 and 1 of an exponential interpolation function.
	 */
	public static final Name C0 = new Name("C0");
	public static final Name C1 = new Name("C1");
	public static final Name CAPHEIGHT = new Name("CapHeight");
	public static final Name COLORSPACE = new Name("ColorSpace");
	public static final Name CONTENTS = new Name("Contents");
	/**
	 * Used by OutlineTree and OutlineEntry for the number of child outline items.
	 */
	public static final Name NAME_COUNT = new Name("Count");
	public static final Name CREATOR = new Name("Creator");
	public static final Name COORDS = new Name("Coords");
	public static final Name CREATIONDATE = new Name("CreationDate");
	/**
	 * CIDSystemInfo and CIDToGIDMap belong to CID fonts such as the CIDFontType2 kind named above.
	 */
	public static final Name CIDSYSTEMINFO = new Name("CIDSystemInfo");
	public static final Name CIDFONTTYPE2 = new Name("CIDFontType2");
	public static final Name CIDTOGIDMAP = new Name("CIDToGIDMap");
	public static final Name CENTER_WINDOW = new Name("CenterWindow");

	public static final Name D = new Name("D");
	/**
	 * Key of an output intent that holds the embedded ICC profile.
	 */
	public static final Name DESTOUTPUTPROFILE = new Name("DestOutputProfile");
	/**
	 * Filter used for JPEG data.
	 */
	public static final Name DCTDECODE = new Name("DCTDecode");
	/**
	 * Decode maps stored samples onto colour ranges, and DecodeParms carries filter parameters.
	 */
	public static final Name DECODE = new Name("Decode");
	public static final Name DECODEPARMS = new Name("DecodeParms");
	public static final Name DESCENT = new Name("Descent");
	public static final Name DEVICECMYK = new Name("DeviceCMYK");
	public static final Name DEVICEGRAY = new Name("DeviceGray");
	public static final Name DEVICERGB = new Name("DeviceRGB");
	public static final Name DEFAULTRGB = new Name("DefaultRGB");
	public static final Name DEST = new Name("Dest");
	public static final Name DESTS = new Name("Dests");
	/**
	 * Default glyph width of a CID font.
	 */
	public static final Name DW = new Name("DW");
	/**
	 * Array of the CID font used under a Type0 font.
	 */
	public static final Name DESCENDANTFONTS = new Name("DescendantFonts");
	public static final Name DISPLAY_DOC_TITLE = new Name("DisplayDocTitle");

	public static final Name ENCODING = new Name("Encoding");
	public static final Name ENCODE = new Name("Encode");
	public static final Name ENCRYPT = new Name("Encrypt");
	public static final Name EXTGSTATE = new Name("ExtGState");
	public static final Name EXTEND = new Name("Extend");

	public static final Name NAME_FLAGS = new Name("Flags");
	public static final Name FLATEDECODE = new Name("FlateDecode");
	/**
	 * Fit and XYZ are destination types: fit the page to the window, or go to a position with a
	 * zoom.
	 */
	public static final Name FIT = new Name("Fit");
	public static final Name FILTER = new Name("Filter");
	public static final Name FILESPEC = new Name("Filespec");
	public static final Name FONT = new Name("Font");
	public static final Name NAME_FONTBBOX = new Name("FontBBox");
	public static final Name FONTDESCRIPTOR = new Name("FontDescriptor");
	/**
	 * FontFile holds an embedded Type 1 font program and FontFile2 an embedded TrueType one.
	 */
	public static final Name FONTFILE = new Name("FontFile");
	public static final Name FONTFILE2 = new Name("FontFile2");
	public static final Name FONTNAME = new Name("FontName");
	public static final Name FORM = new Name("Form");
	public static final Name FORMTYPE = new Name("FormType");
	public static final Name FIRSTCHAR = new Name("FirstChar");
	public static final Name FIRST = new Name("First");
	public static final Name FIT_WINDOW = new Name("FitWindow");
	public static final Name GOTO = new Name("GoTo");
	public static final Name GROUP = new Name("Group");
	/**
	 * GTS_PDFX and GTS_PDFA1 are output intent subtypes for PDF/X and PDF/A-1.
	 */
	public static final Name GTS_PDFX = new Name("GTS_PDFX");
	public static final Name GTS_PDFA1 = new Name("GTS_PDFA1");
	public static final Name GTS_PDFXVersion = new Name("GTS_PDFXVersion");
	public static final Name GOTOR = new Name("GoToR");
	public static final Name GS_PDFX = new Name("GSPDFX");

	public static final Name NAME_HEIGHT = new Name("Height");
	public static final Name NAME_ITALICANGLE = new Name("ItalicAngle");
	public static final Name NAME_IMAGE = new Name("Image");
	public static final Name HIDE_TOOLBAR = new Name("HideToolbar");
	public static final Name HIDE_MENUBAR = new Name("HideMenubar");
	public static final Name HIDE_WINDOW_UI = new Name("HideWindowUI");
	public static final Name I = new Name("I");
	public static final Name ICCBASED = new Name("ICCBased");
	public static final Name INDEXED = new Name("Indexed");
	public static final Name INFO = new Name("Info");
	/**
	 * ProcSet entries for colour, greyscale and indexed images.
	 */
	public static final Name IMAGEC = new Name("ImageC");
	public static final Name IMAGEB = new Name("ImageB");
	public static final Name IMAGEI = new Name("ImageI");
	/**
	 * Encoding for Type0 fonts whose text is written as two-byte codes set horizontally.
	 */
	public static final Name IDENTITYH = new Name("Identity-H");
	public static final Name IDENTITY = new Name("Identity");
	public static final Name ID = new Name("ID");

	public static final Name KIDS = new Name("Kids");
	public static final Name K = new Name("K");
	public static final Name KEYWORDS = new Name("Keywords");

	/**
	 * JavaScript is an action type, and JS holds the script text.
	 */
	public static final Name JAVASCRIPT = new Name("JavaScript");
	public static final Name JS = new Name("JS");

	/**
	 * Length gives the byte count of a stream. Length1 to Length3 give the section lengths of an
	 * embedded font program.
	 */
	public static final Name LENGTH = new Name("Length");
	public static final Name LENGTH1 = new Name("Length1");
	public static final Name LENGTH2 = new Name("Length2");
	public static final Name LENGTH3 = new Name("Length3");
	public static final Name NAME_LZWDECODE = new Name("LZWDecode");
	public static final Name LASTCHAR = new Name("LastChar");
	public static final Name LAST = new Name("Last");
	public static final Name LAUNCH = new Name("Launch");
	/**
	 * Line cap and line join entries of an ExtGState.
	 */
	public static final Name LC = new Name("LC");
	public static final Name LJ = new Name("LJ");
	public static final Name LINK = new Name("Link");

	public static final Name MEDIABOX = new Name("MediaBox");
	public static final Name METADATA = new Name("Metadata");
	public static final Name TRIM_BOX = new Name("TrimBox");

	public static final Name NAME = new Name("Name");
	/**
	 * Used by OutlineEntry, together with Prev, to chain sibling outline items.
	 */
	public static final Name NEXT = new Name("Next");
	public static final Name NAMES = new Name("Names");

	public static final Name OUTLINES = new Name("Outlines");
	/**
	 * The OutputIntent entries describe the output condition and its registry, for example in
	 * PDF/X files.
	 */
	public static final Name OUTPUT_INTENT = new Name("OutputIntent");
	public static final Name OUTPUT_INTENTS = new Name("OutputIntents");
	public static final Name OUTPUT_CONDITION_IDENTIFIER = new Name("OutputConditionIdentifier");
	public static final Name OUTPUT_CONDITION = new Name("OutputCondition");
	public static final Name ORDERING = new Name("Ordering");
	public static final Name O = new Name("O");
	/**
	 * Overprint flags for stroking and non-stroking painting, and the overprint mode. These keys
	 * are case-sensitive.
	 */
	public static final Name OVERPRINT_STROKING = new Name("OP");
	public static final Name OVERPRINT_NON_STROKING = new Name("op");
	public static final Name OVERPRINT_MODE = new Name("OPM");
	/**
	 * Catalog entry that names what happens when the document is opened.
	 */
	public static final Name OPENACTION = new Name("OpenAction");

	public static final Name PARENT = new Name("Parent");
	/**
	 * Pattern dictionary keys; TilingType, XStep and YStep describe tiling patterns.
	 */
	public static final Name PATTERN = new Name("Pattern");
	public static final Name PATTERN_TYPE = new Name("PatternType");
	public static final Name PAINT_TYPE = new Name("PaintType");
	public static final Name PAGE = new Name("Page");
	public static final Name PRODUCER = new Name("Producer");
	public static final Name NAME_PAGES = new Name("Pages");
	public static final Name PREV = new Name("Prev");
	/**
	 * ProcSet lists procedure sets in a resource dictionary.
	 */
	public static final Name PROCSET = new Name("ProcSet");
	public static final Name PDF = new Name("PDF");
	public static final Name P = new Name("P");
	public static final Name PAGE_MODE = new Name("PageMode");

	/**
	 * Quadding, meaning the text alignment of a form field.
	 */
	public static final Name Q = new Name("Q");

	public static final Name RESOURCES = new Name("Resources");
	public static final Name ROOT = new Name("Root");
	public static final Name RECT = new Name("Rect");
	public static final Name REGISTRY = new Name("Registry");
	public static final Name REGISTRY_NAME = new Name("RegistryName");
	public static final Name R = new Name("R");
	/**
	 * Output range of a function; Domain further down gives its input range.
	 */
	public static final Name RANGE = new Name("Range");

	public static final Name SIZE = new Name("Size");
	public static final Name NAME_STEMV = new Name("StemV");
	public static final Name SUBTYPE = new Name("Subtype");
	public static final Name SUBJECT = new Name("Subject");
	public static final Name SUPPLEMENT = new Name("Supplement");
	public static final Name S = new Name("S");
	public static final Name STRUCTREEROOT = new Name("StructTreeRoot");
	/**
	 * Stroke adjustment flag of an ExtGState.
	 */
	public static final Name SA = new Name("SA");
	/**
	 * Soft mask, for example the alpha channel of an image.
	 */
	public static final Name SMASK =  new Name("SMask");
	/**
	 * Shading keys; ShadingType selects the kind of shading.
	 */
	public static final Name SHADING = new Name("Shading");
	public static final Name SHADING_TYPE = new Name("ShadingType");
	
	public static final Name TRUETYPE = new Name("TrueType");
	/**
	 * Partial name of a form field; TU further down gives its alternate name.
	 */
	public static final Name T = new Name("T");
	public static final Name TILING_TYPE = new Name("TilingType");
	public static final Name TYPE = new Name("Type");
	/**
	 * Type0 is a composite font; Type1 is a simple font subtype.
	 */
	public static final Name TYPE0 = new Name("Type0");
	public static final Name TYPE1 = new Name("Type1");
	public static final Name TITLE = new Name("Title");
	public static final Name TEXT = new Name("Text");
	/**
	 * Stream that maps font codes back to Unicode text.
	 */
	public static final Name TOUNICODE = new Name("ToUnicode");
	/**
	 * Info dictionary entry; FALSE below supplies the value False.
	 */
	public static final Name TRAPPED = new Name("Trapped");
	/**
	 * Transparency group subtype, set under a Group entry.
	 */
	public static final Name TRANSPARENCY = new Name("Transparency");
	
	/**
	 * Possible values of PageMode in the catalog.
	 */
	public static final Name USEOUTLINES = new Name("UseOutlines");
	public static final Name USENONE = new Name("UseNone");
	public static final Name USETHUMBS = new Name("UseThumbs");
	public static final Name FULLSCREEN = new Name("FullScreen");
	
	public static final Name FUNCTION = new Name("Function");
	public static final Name FUNCTIONS = new Name("Functions");
	public static final Name FUNCTION_TYPE = new Name("FunctionType");
	public static final Name FALSE = new Name("False");

	public static final Name URI = new Name("URI");
	public static final Name U = new Name("U");

	/**
	 * Field value, with DV further down as the default value.
	 */
	public static final Name V = new Name("V");
	public static final Name VIEWER_PREFERENCES = new Name("ViewerPreferences");
	/**
	 * Row width of a lattice mesh shading.
	 */
	public static final Name VERTICESPERROW = new Name("VerticesPerRow");
	
	/**
	 * The same token as WINANSIENCODING below.
	 */
	public static final Name NAME_WINANSIENCODING = new Name("WinAnsiEncoding");
	public static final Name NAME_WIDTH = new Name("Width");
	public static final Name WIDTHS = new Name("Widths");
	public static final Name W = new Name("W");
	public static final Name WINANSIENCODING = new Name("WinAnsiEncoding");
	
	/**
	 * The same token as XOBJECT below.
	 */
	public static final Name NAME_XOBJECT = new Name("XObject");
	public static final Name XYZ = new Name("XYZ");
	public static final Name XOBJECT = new Name("XObject");
	public static final Name XML = new Name("XML");
	public static final Name XUID = new Name("XUID");
	public static final Name XSTEP = new Name("XStep");
	
	public static final Name INTERPOLATE = new Name("Interpolate");
	
	/**
	 * AcroForm is the catalog entry for an interactive form; Fields, NeedAppearances, SigFlags, DR
	 * and DA are its keys.
	 */
	public static final Name ACROFORM = new Name("AcroForm");
	public static final Name AS = new Name("AS");
	public static final Name FIELDS = new Name("Fields");
	public static final Name NEED_APPEARANCES = new Name("NeedAppearances");
	public static final Name SIG_FLAGS = new Name("SigFlags");
	public static final Name SIG = new Name("Sig");
	/**
	 * FT gives the field type; the next three names are its values for text, button and choice
	 * fields.
	 */
	public static final Name FT = new Name("FT");
	public static final Name FT_TEXTBOX = new Name("Tx");
	public static final Name FT_BUTTON = new Name("Btn");
	public static final Name FT_CHOICE = new Name("Ch");
	/**
	 * DR holds default resources and DA the default appearance string.
	 */
	public static final Name DR = new Name("DR");
	public static final Name DA = new Name("DA");
	
	public static final Name DOMAIN = new Name("Domain");
	/**
	 * Character limit of a text field.
	 */
	public static final Name MAXLEN = new Name("MaxLen");
	/**
	 * Image mask: either colour key ranges or a stencil mask.
	 */
	public static final Name MASK = new Name("Mask");
	public static final Name MATRIX = new Name("Matrix");
	/**
	 * Marked is a key of the MarkInfo dictionary, which flags a document as tagged.
	 */
	public static final Name MARKED = new Name("Marked");
	public static final Name MARKINFO = new Name("MarkInfo");
	public static final Name MODIFICATION_DATE = new Name("ModDate");
	
	/**
	 * Appearance dictionary and its normal appearance entry.
	 */
	public static final Name AP = new Name("AP");
	public static final Name N = new Name("N");
	public static final Name NONE = new Name("None");
	/**
	 * Annotation subtype for form field widgets.
	 */
	public static final Name WIDGET = new Name("Widget");
	/**
	 * Widget appearance characteristics; BC gives the border colour and BG the background colour.
	 */
	public static final Name MK = new Name("MK");
	public static final Name BC = new Name("BC");
	public static final Name BASE = new Name("Base");
	public static final Name BACKGROUND = new Name("Background");
	public static final Name BG = new Name("BG");

	/**
	 * Bit widths used by sampled functions and mesh shadings.
	 */
	public static final Name BITS_PER_SAMPLE = new Name("BitsPerSample");
	public static final Name BITS_PER_COORDINATE = new Name("BitsPerCoordinate");
	public static final Name BITS_PER_COMPONENT = new Name("BitsPerComponent");
	public static final Name BITS_PER_FLAG = new Name("BitsPerFlag");
	
	/**
	 * Border style, annotation flags and field flags (Ff).
	 */
	public static final Name BS = new Name("BS");
	public static final Name F = new Name("F");
	public static final Name TU = new Name("TU");
	public static final Name FF = new Name("Ff");
	/**
	 * Appearance state names for a check box that is on or off.
	 */
	public static final Name CHECKBOX_ON = new Name("Yes");
	public static final Name CHECKBOX_OFF = new Name("Off");
	public static final Name SUBMITFORM = new Name("SubmitForm");
	public static final Name RESETFORM = new Name("ResetForm");
	public static final Name URL = new Name("URL");
	public static final Name FS = new Name("FS");
	/**
	 * Options list of a choice field.
	 */
	public static final Name OPT = new Name("Opt");
	/**
	 * BORDER_STYLE repeats BS. S serves as both the solid style value and the style key, and W
	 * serves as the width key.
	 */
	public static final Name BORDER_STYLE = new Name("BS");
	public static final Name BORDER_STYLE_SOLID = new Name("S");
	public static final Name BORDER_SUBTYPE = new Name("S");
	public static final Name BORDER_WIDTH = new Name("W");
	public static final Name DV = new Name("DV");
	
	/**
	 * DecodeParms entries for predictors used with Flate data.
	 */
	public static final Name COLUMNS = new Name("Columns");
	public static final Name PREDICTOR = new Name("Predictor");
	public static final Name COLORS = new Name("Colors");
	/**
	 * Interpolation order of a sampled function.
	 */
	public static final Name ORDER = new Name("Order");
	public static final Name YSTEP = new Name("YStep");
}
