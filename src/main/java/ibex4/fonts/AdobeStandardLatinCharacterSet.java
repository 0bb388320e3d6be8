/*
 * Keeps a fixed table of glyph names, each with several numeric codes, and answers lookups against
 * it. Every lookup scans the array from the start and returns on the first hit, so the earliest
 * entry wins if a name appears more than once. getCodeForName uses the encoding constants declared
 * here to pick which stored code to return. contains and containsWinAnsiCode only report whether
 * something is present.
 */
package ibex4.fonts;

import ibex4.exceptions.IbexException;

/**
 * All members are static, so lookups need no instance and share the one table.
 */
public class AdobeStandardLatinCharacterSet 
{
	/**
	 * Selectors for getCodeForName: ENCODING_WINANSI returns the matched entry's winAnsiCode and
	 * ENCODING_MACROMAN its romanCode. Any other value throws, but only once the name has been
	 * found.
	 */
	public static final int ENCODING_WINANSI = 1;
	public static final int ENCODING_MACROMAN = 2;
	
	/**
	 * One Pair per glyph name, numbered in the inline comments; which constructor argument fills
	 * which field is decided by Pair. Lookups scan in array order, so the order matters only for
	 * repeated names or values. For example, contains("AE") stops at the second entry, while a
	 * name absent from the table is compared against every entry before false is returned. The
	 * array is public and not final, so a change to it or to its elements is seen by every later
	 * lookup.
	 */
	public static Pair[] data = new Pair[]{
		/*0*/ new Pair("A",65,65,65,65),
		/*1*/ new Pair("AE",225,174,198,198),
		/*2*/ new Pair("Aacute",0,231,193,193), 
		/*3*/ new Pair("Acircumflex",0,229,194,194), 
		/*4*/ new Pair("Adieresis",0,128,196,196),
		/*5*/ new Pair("Agrave",0,203,192,192), 
		/*6*/ new Pair("Aring",0,129,197,197), 
		/*7*/ new Pair("Atilde",0,204,195,195), 
		/*8*/ new Pair("B",66,66,66,66), 
		/*9*/ new Pair("C",67,67,67,67), 
		/*10*/ new Pair("Ccedilla",0,130,199,199),
		/*11*/ new Pair("D",68,68,68,68), 
		/*12*/ new Pair("E",69,69,69,69), 
		/*13*/ new Pair("Eacute",0,131,201,201),
		/*14*/ new Pair("Ecircumflex",0,230,202,202), 
		/*15*/ new Pair("Edieresis",0,232,203,203),
		/*16*/ new Pair("Egrave",0,233,200,200),
		/*17*/ new Pair("Eth",0,0,208,208), 
		/*18*/ new Pair("Euro",0,0,128,160),
		/*19*/ new Pair("F",70,70,70,70), 
		/*20*/ new Pair("G",71,71,71,71), 
		/*21*/ new Pair("H",72,72,72,72),
		/*22*/ new Pair("I",73,73,73,73), 
		/*23*/ new Pair("Iacute",0,234,205,205), 
		/*24*/ new Pair("Icircumflex",0,235,206,206),
		/*25*/ new Pair("Idieresis",0,236,207,207), 
		/*26*/ new Pair("Igrave",0,237,204,204), 
		/*27*/ new Pair("J",74,74,74,74),
		/*28*/ new Pair("K",75,75,75,75), 
		/*29*/ new Pair("L",76,76,76,76), 
		/*30*/ new Pair("Lslash",232,0,0,149),
		/*31*/ new Pair("M",77,77,77,77),
		/*32*/ new Pair("N",78,78,78,78), 
		/*33*/ new Pair("Ntilde",0,132,209,209), 
		/*34*/ new Pair("O",79,79,79,79),
		/*35*/ new Pair("OE",234,206,140,150), 
		/*36*/ new Pair("Oacute",0,238,211,211), 
		/*37*/ new Pair("Ocircumflex",0,239,212,212),
		/*38*/ new Pair("Odieresis",0,133,214,214), 
		/*39*/ new Pair("Ograve",0,241,210,210),
		/*40*/ new Pair("Oslash",233,175,216,216),
		/*41*/ new Pair("Otilde",0,205,213,213), 
		/*42*/ new Pair("P",80,80,80,80), 
		/*43*/ new Pair("Q",81,81,81,81),
		/*44*/ new Pair("R",82,82,82,82), 
		/*45*/ new Pair("S",83,83,83,83), 
		/*46*/ new Pair("Scaron",0,0,138,151),
		/*47*/ new Pair("T",84,84,84,84), 
		/*48*/ new Pair("Thorn",0,0,222,222), 
		/*49*/ new Pair("U",85,85,85,85), 
		/*50*/ new Pair("Uacute",0,242,218,218),
		/*51*/ new Pair("Ucircumflex",0,243,219,219),
		/*52*/ new Pair("Udieresis",0,134,220,220),
		/*53*/ new Pair("Ugrave",0,244,217,217), 
		/*54*/ new Pair("V",86,86,86,86), 
		/*55*/ new Pair("W",87,87,87,87), 
		/*56*/ new Pair("X",88,88,88,88),
		/*57*/ new Pair("Y",89,89,89,89), 
		/*58*/ new Pair("Yacute",0,0,221,221), 
		/*59*/ new Pair("Ydieresis",0,217,159,152),
		/*60*/ new Pair("Z",90,90,90,90), 
		/*61*/ new Pair("Zcaron",0,0,142,153), 
		/*62*/ new Pair("a",97,97,97,97),
		/*63*/ new Pair("aacute",0,135,225,225), 
		/*64*/ new Pair("acircumflex",0,137,226,226), 
		/*65*/ new Pair("acute",194,171,180,180),
		/*66*/ new Pair("adieresis",0,138,228,228), 
		/*67*/ new Pair("ae",241,190,230,230), 
		/*68*/ new Pair("agrave",0,136,224,224),
		/*69*/ new Pair("ampersand",38,38,38,38), 
		/*70*/ new Pair("aring",0,140,229,229), 
		/*71*/ new Pair("asciicircum",94,94,94,94),
		/*72*/ new Pair("asciitilde",126,126,126,126), 
		/*73*/ new Pair("asterisk",42,42,42,42), 
		/*74*/ new Pair("at",64,64,64,64),
		/*75*/ new Pair("atilde",0,139,227,227), 
		/*76*/ new Pair("b",98,98,98,98), 
		/*77*/ new Pair("backslash",92,92,92,92),
		/*78*/ new Pair("bar",124,124,124,124), 
		/*79*/ new Pair("braceleft",123,123,123,123),
		/*80*/ new Pair("braceright",125,125,125,125), 
		/*81*/ new Pair("bracketleft",91,91,91,91),
		/*82*/ new Pair("bracketright",93,93,93,93), 
		/*83*/ new Pair("breve",198,249,0,24),
		/*84*/ new Pair("brokenbar",0,0,166,166),
		/*85*/ new Pair("bullet",183,165,149,128), 
		/*86*/ new Pair("c",99,99,99,99), 
		/*87*/ new Pair("caron",207,255,0,25),
		/*88*/ new Pair("ccedilla",0,141,231,231), 
		/*89*/ new Pair("cedilla",203,252,184,184),
		/*90*/ new Pair("cent",162,162,162,162),
		/*91*/ new Pair("circumflex",195,246,136,26), 
		/*92*/ new Pair("colon",58,58,58,58),
		/*93*/ new Pair("comma",44,44,44,44), 
		/*94*/ new Pair("copyright",0,169,169,169), 
		/*95*/ new Pair("currency",168,219,164,164), 
		/*96*/ new Pair("d",100,100,100,100),
		/*97*/ new Pair("dagger",178,160,134,129), 
		/*98*/ new Pair("daggerdbl",179,224,135,130), 
		/*99*/ new Pair("degree",0,161,176,176),
		/*100*/new Pair("dieresis",200,172,168,168),
		/*101*/new Pair("divide",0,214,247,247), 
		/*102*/new Pair("dollar",36,36,36,36), 
		/*103*/new Pair("dotaccent",199,250,0,27),
		/*104*/new Pair("dotlessi",245,245,0,154),
		/*105*/new Pair("e",101,101,101,101),
		/*106*/new Pair("eacute",0,142,233,233),
		/*107*/new Pair("ecircumflex",0,144,234,234),
		/*108*/new Pair("edieresis",0,145,235,235),
		/*109*/new Pair("egrave",0,143,232,232), 
		/*110*/new Pair("eight",56,56,56,56), 
		/*111*/new Pair("ellipsis",188,201,133,131),
		/*112*/new Pair("emdash",208,209,151,132),
		/*113*/new Pair("endash",177,208,150,133), 
		/*114*/new Pair("equal",61,61,61,61), 
		/*115*/new Pair("eth",0,0,240,240),
		/*116*/new Pair("exclam",33,33,33,33), 
		/*117*/new Pair("exclamdown",161,193,161,161),
		/*118*/new Pair("f",102,102,102,102), 
		/*119*/new Pair("fi",174,222,0,147),
		/*120*/new Pair("five",53,53,53,53), 
		/*121*/new Pair("fl",175,223,0,148), 
		/*122*/new Pair("florin",166,196,131,134),
		/*123*/new Pair("four",52,52,52,52),
		/*124*/new Pair("fraction",164,218,0,135),
		/*125*/new Pair("g",103,103,103,103),
		/*126*/new Pair("germandbls",251,167,223,223),
		/*127*/new Pair("grave",193,96,96,96), 
		/*128*/new Pair("greater",62,62,62,62),
		/*129*/new Pair("guillemotleft",171,199,171,171), 
		/*130*/new Pair("guillemotright",187,200,187,187),
		/*131*/new Pair("guilsinglleft",172,220,139,136),
		/*132*/new Pair("guilsinglright",173,221,155,137), 
		/*133*/new Pair("h",104,104,104,104), 
		/*134*/new Pair("hungarumlaut",205,253,0,28),
		/*135*/new Pair("hyphen",45,45,45,45), 
		/*136*/new Pair("i",105,105,105,105),
		/*137*/new Pair("iacute",0,146,237,237), 
		/*138*/new Pair("icircumflex",0,148,238,238), 
		/*139*/new Pair("idieresis",0,149,239,239),
		/*140*/new Pair("igrave",0,147,236,236), 
		/*141*/new Pair("j",106,106,106,106), 
		/*142*/new Pair("k",107,107,107,107),
		/*143*/new Pair("l",108,108,108,108), 
		/*144*/new Pair("less",60,60,60,60),
		/*145*/new Pair("logicalnot",0,194,172,172), 
		/*146*/new Pair("lslash",248,0,0,155),
		/*147*/new Pair("m",109,109,109,109),
		/*148*/new Pair("macron",197,248,175,175), 
		/*149*/new Pair("minus",0,0,0,138),
		/*150*/new Pair("mu",0,181,181,181), 
		/*151*/new Pair("multiply",0,0,215,215), 
		/*152*/new Pair("n",110,110,110,110),
		/*153*/new Pair("nine",57,57,57,57), 
		/*154*/new Pair("ntilde",0,150,241,241),
		/*155*/new Pair("numbersign",35,35,35,35),
		/*156*/new Pair("o",111,111,111,111), 
		/*157*/new Pair("oacute",0,151,243,243),
		/*158*/new Pair("ocircumflex",0,153,244,244), 
		/*159*/new Pair("odieresis",0,154,246,246),
		/*160*/new Pair("oe",250,207,156,156),
		/*161*/new Pair("ogonek",206,254,0,29),
		/*162*/new Pair("ograve",0,152,242,242),
		/*163*/new Pair("one",49,49,49,49),
		/*164*/new Pair("onehalf",0,0,189,189),
		/*165*/new Pair("onequarter",0,0,188,188),
		/*166*/new Pair("onesuperior",0,0,185,185),
		/*167*/new Pair("ordfeminine",227,187,170,170),
		/*168*/new Pair("ordmasculine",235,188,186,186),
		/*169*/new Pair("oslash",249,191,248,248),
		/*170*/new Pair("otilde",0,155,245,245), 
		/*171*/new Pair("p",112,112,112,112),
		/*172*/new Pair("paragraph",182,166,182,182), 
		/*173*/new Pair("parenleft",40,40,40,40),
		/*174*/new Pair("parenright",41,41,41,41), 
		/*175*/new Pair("percent",37,37,37,37),
		/*176*/new Pair("period",46,46,46,46), 
		/*177*/new Pair("periodcentered",180,225,183,183),
		/*178*/new Pair("perthousand",189,228,137,139), 
		/*179*/new Pair("plus",43,43,43,43),
		/*180*/new Pair("plusminus",0,177,177,177), 
		/*181*/new Pair("q",113,113,113,113),
		/*182*/new Pair("question",63,63,63,63),
		/*183*/new Pair("questiondown",191,192,191,191),
		/*184*/new Pair("quotedbl",34,34,34,34), 
		/*185*/new Pair("quotedblbase",185,227,132,140), 
		/*186*/new Pair("quotedblleft",170,210,147,141),
		/*187*/new Pair("quotedblright",186,211,148,142),
		/*188*/new Pair("quoteleft",96,212,145,143), 
		/*189*/new Pair("quoteright",39,213,146,144),
		/*190*/new Pair("quotesinglbase",184,226,130,145), 
		/*191*/new Pair("quotesingle",169,39,39,39), 
		/*192*/new Pair("r",114,114,114,114),
		/*193*/new Pair("registered",0,168,174,174), 
		/*194*/new Pair("ring",202,251,176,30), 
		/*195*/new Pair("s",115,115,115,115),
		/*196*/new Pair("scaron",0,0,154,157), 
		/*197*/new Pair("section",167,164,167,167),
		/*198*/new Pair("semicolon",59,59,59,59), 
		/*199*/new Pair("seven",55,55,55,55),
		/*200*/new Pair("six",54,54,54,54),
		/*201*/new Pair("slash",47,47,47,47), 
		/*202*/new Pair("space",32,32,32,32),
		/*203*/new Pair("sterling",163,163,163,163), 
		/*204*/new Pair("t",116,116,116,116), 
		/*205*/new Pair("thorn",0,0,254,254),
		/*206*/new Pair("three",51,51,51,51), 
		/*207*/new Pair("threequarters",0,0,190,190),
		/*208*/new Pair("threesuperior",0,0,179,179),
		/*209*/new Pair("tilde",196,247,152,31), 
		/*210*/new Pair("trademark",0,170,153,146),
		/*211*/new Pair("two",50,50,50,50),  
		/*212*/new Pair("twosuperior",0,0,178,178), 
		/*213*/new Pair("u",117,117,117,117),
		/*214*/new Pair("uacute",0,156,250,250), 
		/*215*/new Pair("ucircumflex",0,158,251,251),
		/*216*/new Pair("udieresis",0,159,252,252), 
		/*217*/new Pair("ugrave",0,157,249,249), 
		/*218*/new Pair("underscore",95,95,95,95),
		/*219*/new Pair("v",118,118,118,118), 
		/*220*/new Pair("w",119,119,119,119), 
		/*221*/new Pair("x",120,120,120,120),
		/*222*/new Pair("y",121,121,121,121), 
		/*223*/new Pair("yacute",0,0,253,253), 
		/*224*/new Pair("ydieresis",0,216,255,255),
		/*225*/new Pair("yen",165,180,165,165), 
		/*226*/new Pair("z",122,122,122,122), 
		/*227*/new Pair("zcaron",0,0,158,158),
		/*228*/new Pair("zero",48,48,48,48)
	};
	
	/**
	 * Scans the whole table for any entry whose winAnsiCode equals code. It reports presence only
	 * and does not say which glyph name matched.
	 */
	public static boolean containsWinAnsiCode(int code)
	{
		for(int i=0;i<data.length;i++)
		{
			Pair pair = data[i];
			if(pair.winAnsiCode==code)
			{
				return true;
			}
		}
		// Reached only when no entry matches; for example, -1 gives false because no number in the
		// table is negative.
		return false;
	}
	 
	/**
	 * Matches the glyph name exactly and case-sensitively, so a and A are separate entries. A null
	 * argument returns false, because equals(null) is false for every stored name.
	 */
	public static boolean contains(String name)
	{
		for(int i=0;i<data.length;i++)
		{
			Pair pair = data[i];
			// The null check skips entries without a name instead of throwing a
			// NullPointerException.
			if(pair.name != null && pair.name.equals(name))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 
	 * @param name
	 * @param encoding ENCODING_WINANSI or ENCODING_MACROMAN
	 * @return -1 when not found
	 */
	public static int getCodeForName(String name, int encoding)
	{
		// The encoding is checked only after a name matches. An unknown name therefore returns -1
		// for any encoding value, even one that would otherwise throw.
		for(int i=0;i<data.length;i++)
		{
			Pair pair = data[i];
			if(pair.name != null && pair.name.equals(name))
			{
				if(encoding == ENCODING_MACROMAN)
				{
					// Whatever number the matched Pair stores is returned as is; only a missing
					// name yields -1.
					return pair.romanCode;
				}
				else if(encoding == ENCODING_WINANSI)
				{
					return pair.winAnsiCode;
				}
				else
				{
					// Thrown from inside the loop, so the first entry with this name decides the
					// outcome and any later entry with the same name is never checked.
					throw new IbexException("unknown encoding used in AdobeStandardLatinCharacterSet.getCodeForName");
				}
			}
		}
		// -1 lies outside the table's values, all of which are non-negative, so callers can tell a
		// missing name from a stored code.
		return -1;
	}
	
}
