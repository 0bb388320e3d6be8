/*
 * Table tags used as keys in TableDirectory. Each tag is exactly four characters; "cvt " keeps its
 * trailing space, and "OS/2" keeps its slash and case, so lookups match the tags as stored.
 */
package ibex4.fonts.truetype.tables;

public class TableNames {
	public static final String OS2 = "OS/2";
	public static final String PCLT = "PCLT";
	public static final String KERN = "kern";
	public static final String FPGM = "fpgm";
	public static final String HEAD = "head";
	public static final String HHEA = "hhea";
	public static final String LOCA = "loca";
	public static final String MAXP = "maxp";
	public static final String CVT_ = "cvt ";
	public static final String PREP = "prep";
	public static final String GLYF = "glyf";
	public static final String HMTX = "hmtx";
	public static final String CMAP = "cmap";
	public static final String POST = "post";
	public static final String NAME = "name";
	public static final String GSUB = "GSUB";
}
