/*
 * Gives each recognised property name, such as "font-size", a fixed short id and builds lookup
 * tables indexed by that id when the class is first initialised. The constants number the ids 1 to
 * 333, MAX sizes each table, and the static block registers each id once, writing its string into
 * both names and nameToId so the two act as inverse views. The same block sets per-id boolean
 * flags and, for the relative border and padding ids, stores in lrtb and rltb the top, bottom,
 * left or right id of the same kind. All tables are public static, so every user shares one copy.
 */
package ibex4.constants;

import ibex4.collections.GenericMap;

/**
 * Every member is static, so ids and tables are read as Ids.FONT_SIZE or Ids.names[id] without an
 * instance. Java runs the field initialisers and then the static block once, on first use of the
 * class, and any thread that uses the class afterwards sees the finished tables. The arrays are
 * neither final nor wrapped, so a store through any of them changes the value every later caller
 * reads, for every id in that table.
 */
public class Ids {

    /**
     * Ids start at 1 and rise by one with no gaps, so each one indexes the MAX-sized arrays
     * directly. Index 0 belongs to no id: names[0] stays null, every boolean table holds false at
     * 0, and a 0 found in lrtb or rltb matches no registered name.
     */
    public static final short SOURCE_DOCUMENT = 1;
    public static final short ROLE = 2;
    public static final short ABSOLUTE_POSITION = 3;
    public static final short TOP = 4;
    public static final short RIGHT = 5;
    public static final short BOTTOM = 6;
    public static final short LEFT = 7;
    /**
     * The string each id registers under is the constant name lower-cased with hyphens in place of
     * underscores, e.g. PITCH_RANGE 15 registers as "pitch-range". The exceptions are the ids from
     * 296 to 312, whose strings start with an "ibex:" prefix instead of "ibex-".
     */
    public static final short AZIMUTH = 8;
    public static final short CUE_AFTER = 9;
    public static final short CUE_BEFORE = 10;
    public static final short ELEVATION = 11;
    public static final short PAUSE_AFTER = 12;
    public static final short PAUSE_BEFORE = 13;
    public static final short PITCH = 14;
    public static final short PITCH_RANGE = 15;
    public static final short PLAY_DURING = 16;
    public static final short RICHNESS = 17;
    public static final short SPEAK = 18;
    /**
     * BACKGROUND_POSITION_HORIZONTAL 30 and BACKGROUND_POSITION_VERTICAL 31 are ids of their own,
     * distinct from BACKGROUND_POSITION 232. Only the two split ids receive flags in the static
     * block; the combined id gets its name and nothing else, so every table reads false or 0 for
     * 232.
     */
    public static final short SPEAK_HEADER = 19;
    public static final short SPEAK_NUMERAL = 20;
    public static final short SPEAK_PUNCTUATION = 21;
    public static final short SPEAK_RATE = 22;
    public static final short STRESS = 23;
    public static final short VOICE_FAMILY = 24;
    /**
     * The twelve relative border ids run before, after, start, end, each as color, style, width,
     * which mirrors the absolute run top, bottom, left, right at 44 to 55. Because of that layout
     * the lrtb target is always the relative id plus 12, e.g. BORDER_START_WIDTH 40 maps to
     * BORDER_LEFT_WIDTH 52. The rltb table keeps +12 for before and after but gives +15 for start
     * (38 to 53) and +9 for end (41 to 50). The static block writes these targets as named
     * constants, not offsets, so renumbering must keep both runs in step.
     */
    public static final short VOLUME = 25;
    public static final short BACKGROUND_ATTACHMENT = 26;
    public static final short BACKGROUND_COLOR = 27;
    public static final short BACKGROUND_IMAGE = 28;
    public static final short BACKGROUND_REPEAT = 29;
    public static final short BACKGROUND_POSITION_HORIZONTAL = 30;
    public static final short BACKGROUND_POSITION_VERTICAL = 31;
    public static final short BORDER_BEFORE_COLOR = 32;
    public static final short BORDER_BEFORE_STYLE = 33;
    public static final short BORDER_BEFORE_WIDTH = 34;
    public static final short BORDER_AFTER_COLOR = 35;
    public static final short BORDER_AFTER_STYLE = 36;
    /**
     * The absolute border ids are targets only: none is flagged relative and their own lrtb and
     * rltb entries stay 0, so a lookup through either table resolves in one step and never chains
     * to a further id.
     */
    public static final short BORDER_AFTER_WIDTH = 37;
    public static final short BORDER_START_COLOR = 38;
    public static final short BORDER_START_STYLE = 39;
    public static final short BORDER_START_WIDTH = 40;
    public static final short BORDER_END_COLOR = 41;
    public static final short BORDER_END_STYLE = 42;
    public static final short BORDER_END_WIDTH = 43;
    public static final short BORDER_TOP_COLOR = 44;
    public static final short BORDER_TOP_STYLE = 45;
    public static final short BORDER_TOP_WIDTH = 46;
    public static final short BORDER_BOTTOM_COLOR = 47;
    public static final short BORDER_BOTTOM_STYLE = 48;
    /**
     * Padding follows the same shape with a step of 4: in lrtb each relative id maps to itself
     * plus 4, e.g. PADDING_START 58 to PADDING_LEFT 62. In rltb PADDING_START 58 goes to
     * PADDING_RIGHT 63 (+5) and PADDING_END 59 to PADDING_LEFT 62 (+3), while before and after
     * keep +4 to top and bottom.
     */
    public static final short BORDER_BOTTOM_WIDTH = 49;
    public static final short BORDER_LEFT_COLOR = 50;
    public static final short BORDER_LEFT_STYLE = 51;
    public static final short BORDER_LEFT_WIDTH = 52;
    public static final short BORDER_RIGHT_COLOR = 53;
    public static final short BORDER_RIGHT_STYLE = 54;
    public static final short BORDER_RIGHT_WIDTH = 55;
    public static final short PADDING_BEFORE = 56;
    /**
     * The font run 64 to 71 is not alphabetical: FONT_SIZE_ADJUST 68 follows FONT_STRETCH 67. The
     * tables are indexed by the values alone, so the order matters only for keeping each id unique
     * and below MAX.
     */
    public static final short PADDING_AFTER = 57;
    public static final short PADDING_START = 58;
    public static final short PADDING_END = 59;
    public static final short PADDING_TOP = 60;
    public static final short PADDING_BOTTOM = 61;
    public static final short PADDING_LEFT = 62;
    public static final short PADDING_RIGHT = 63;
    public static final short FONT_FAMILY = 64;
    public static final short FONT_SELECTION_STRATEGY = 65;
    public static final short FONT_SIZE = 66;
    public static final short FONT_STRETCH = 67;
    public static final short FONT_SIZE_ADJUST = 68;
    public static final short FONT_STYLE = 69;
    public static final short FONT_VARIANT = 70;
    public static final short FONT_WEIGHT = 71;
    public static final short COUNTRY = 72;
    /**
     * No lrtb or rltb entry points at the margin ids 80 to 83, and none of them is flagged
     * relative; only border and padding ids take part in that mapping.
     */
    public static final short LANGUAGE = 73;
    public static final short SCRIPT = 74;
    public static final short HYPHENATE = 75;
    public static final short HYPHENATION_CHARACTER = 76;
    /**
     * START_INDENT and END_INDENT, like SPACE_START and SPACE_END, are not flagged relative and
     * get no lrtb or rltb entry, whatever their names say; only border and padding ids are mapped.
     * The numbering also pairs these ids by declaration order rather than a start/end rule:
     * START_INDENT 86 precedes END_INDENT 87, yet SPACE_END 88 precedes SPACE_START 89.
     */
    public static final short HYPHENATION_PUSH_CHARACTER_COUNT = 77;
    public static final short HYPHENATION_REMAIN_CHARACTER_COUNT = 78;
    public static final short HYPHENATION_LADDER_COUNT = 79;
    public static final short MARGIN_TOP = 80;
    public static final short MARGIN_BOTTOM = 81;
    public static final short MARGIN_LEFT = 82;
    public static final short MARGIN_RIGHT = 83;
    public static final short SPACE_BEFORE = 84;
    public static final short SPACE_AFTER = 85;
    public static final short START_INDENT = 86;
    public static final short END_INDENT = 87;
    public static final short SPACE_END = 88;
    public static final short SPACE_START = 89;
    /**
     * BLOCK_PROGRESSION_DIMENSION 97 and INLINE_PROGRESSION_DIMENSION 100 bracket CONTENT_HEIGHT
     * 98 and CONTENT_WIDTH 99; no lrtb or rltb entry holds any of these four, so no relative id
     * resolves to them.
     */
    public static final short RELATIVE_POSITION = 90;
    public static final short ALIGNMENT_ADJUST = 91;
    public static final short ALIGNMENT_BASELINE = 92;
    public static final short BASELINE_SHIFT = 93;
    public static final short DISPLAY_ALIGN = 94;
    public static final short DOMINANT_BASELINE = 95;
    public static final short RELATIVE_ALIGN = 96;
    public static final short BLOCK_PROGRESSION_DIMENSION = 97;
    public static final short CONTENT_HEIGHT = 98;
    public static final short CONTENT_WIDTH = 99;
    public static final short INLINE_PROGRESSION_DIMENSION = 100;
    public static final short SCALING = 101;
    public static final short SCALING_METHOD = 102;
    public static final short HYPHENATION_KEEP = 103;
    public static final short LAST_LINE_END_INDENT = 104;
    public static final short LINE_HEIGHT = 105;
    public static final short LINE_HEIGHT_SHIFT_ADJUSTMENT = 106;
    public static final short LINE_STACKING_STRATEGY = 107;
    public static final short LINEFEED_TREATMENT = 108;
    public static final short WHITE_SPACE_TREATMENT = 109;
    public static final short TEXT_ALIGN = 110;
    /**
     * The three TEXT_DECORATION_* ids 118 to 120 are kept apart from TEXT_DECORATION 242; the
     * split ids receive flags in the static block while 242 is registered by name only.
     */
    public static final short TEXT_ALIGN_LAST = 111;
    public static final short TEXT_INDENT = 112;
    public static final short WHITE_SPACE_COLLAPSE = 113;
    public static final short WRAP_OPTION = 114;
    public static final short CHARACTER = 115;
    public static final short LETTER_SPACING = 116;
    public static final short SUPPRESS_AT_LINE_BREAK = 117;
    public static final short TEXT_DECORATION_UNDERLINE = 118;
    public static final short TEXT_DECORATION_OVERLINE = 119;
    public static final short TEXT_DECORATION_LINE_THROUGH = 120;
    public static final short TEXT_SHADOW = 121;
    public static final short TEXT_TRANSFORM = 122;
    public static final short TREAT_AS_WORD_SPACE = 123;
    public static final short WORD_SPACING = 124;
    public static final short COLOR = 125;
    public static final short COLOR_PROFILE_NAME = 126;
    public static final short RENDERING_INTENT = 127;
    public static final short CLEAR = 128;
    public static final short FLOAT = 129;
    public static final short INTRUSION_DISPLACE = 130;
    public static final short BREAK_AFTER = 131;
    public static final short BREAK_BEFORE = 132;
    public static final short KEEP_TOGETHER = 133;
    public static final short KEEP_WITH_NEXT = 134;
    public static final short KEEP_WITH_PREVIOUS = 135;
    public static final short ORPHANS = 136;
    public static final short WIDOWS = 137;
    public static final short CLIP = 138;
    public static final short OVERFLOW = 139;
    public static final short REFERENCE_ORIENTATION = 140;
    public static final short SPAN = 141;
    public static final short LEADER_ALIGNMENT = 142;
    public static final short LEADER_PATTERN = 143;
    public static final short LEADER_PATTERN_WIDTH = 144;
    public static final short LEADER_LENGTH = 145;
    public static final short RULE_STYLE = 146;
    public static final short RULE_THICKNESS = 147;
    public static final short ACTIVE_STATE = 148;
    public static final short AUTO_RESTORE = 149;
    public static final short CASE_NAME = 150;
    public static final short CASE_TITLE = 151;
    public static final short DESTINATION_PLACEMENT_OFFSET = 152;
    public static final short EXTERNAL_DESTINATION = 153;
    public static final short INTERNAL_DESTINATION = 154;
    /**
     * MARKER_CLASS_NAME 162 and RETRIEVE_CLASS_NAME 163 are distinct ids, and the within-table
     * retrieve ids 166 and 167 repeat the position, boundary order of the plain retrieve ids 164
     * and 165.
     */
    public static final short INDICATE_DESTINATION = 155;
    public static final short SHOW_DESTINATION = 156;
    public static final short STARTING_STATE = 157;
    public static final short SWITCH_TO = 158;
    public static final short TARGET_PRESENTATION_CONTEXT = 159;
    public static final short TARGET_PROCESSING_CONTEXT = 160;
    public static final short TARGET_STYLESHEET = 161;
    public static final short MARKER_CLASS_NAME = 162;
    public static final short RETRIEVE_CLASS_NAME = 163;
    public static final short RETRIEVE_POSITION = 164;
    public static final short RETRIEVE_BOUNDARY = 165;
    public static final short RETRIEVE_POSITION_WITHIN_TABLE = 166;
    public static final short RETRIEVE_BOUNDARY_WITHIN_TABLE = 167;
    public static final short FORMAT = 168;
    public static final short GROUPING_SEPARATOR = 169;
    public static final short GROUPING_SIZE = 170;
    public static final short LETTER_VALUE = 171;
    public static final short BLANK_OR_NOT_BLANK = 172;
    public static final short COLUMN_COUNT = 173;
    public static final short COLUMN_GAP = 174;
    public static final short EXTENT = 175;
    public static final short DISTANCE = 176;
    public static final short FLOW_NAME = 177;
    /**
     * PAGE_POSITION 186 sits between PAGE_HEIGHT 185 and PAGE_WIDTH 187, and SIZE 250 is a
     * separate id registered by name only, with no link to either dimension in this class.
     */
    public static final short FORCE_PAGE_COUNT = 178;
    public static final short INITIAL_PAGE_NUMBER = 179;
    public static final short MASTER_NAME = 180;
    public static final short MASTER_REFERENCE = 181;
    public static final short MAXIMUM_REPEATS = 182;
    public static final short MEDIA_USAGE = 183;
    public static final short ODD_OR_EVEN = 184;
    public static final short PAGE_HEIGHT = 185;
    public static final short PAGE_POSITION = 186;
    public static final short PAGE_WIDTH = 187;
    public static final short PRECEDENCE = 188;
    public static final short REGION_NAME = 189;
    public static final short BORDER_AFTER_PRECEDENCE = 190;
    public static final short BORDER_BEFORE_PRECEDENCE = 191;
    public static final short BORDER_COLLAPSE = 192;
    public static final short BORDER_END_PRECEDENCE = 193;
    public static final short BORDER_SEPARATION = 194;
    public static final short BORDER_START_PRECEDENCE = 195;
    public static final short CAPTION_SIDE = 196;
    public static final short COLUMN_NUMBER = 197;
    public static final short COLUMN_WIDTH = 198;
    public static final short EMPTY_CELLS = 199;
    public static final short ENDS_ROW = 200;
    public static final short NUMBER_COLUMNS_REPEATED = 201;
    public static final short NUMBER_COLUMNS_SPANNED = 202;
    public static final short STARTS_ROW = 203;
    public static final short NUMBER_ROWS_SPANNED = 204;
    public static final short TABLE_LAYOUT = 205;
    public static final short TABLE_OMIT_FOOTER_AT_BREAK = 206;
    public static final short TABLE_OMIT_HEADER_AT_BREAK = 207;
    public static final short DIRECTION = 208;
    public static final short GLYPH_ORIENTATION_HORIZONTAL = 209;
    public static final short GLYPH_ORIENTATION_VERTICAL = 210;
    public static final short TEXT_ALTITUDE = 211;
    public static final short TEXT_DEPTH = 212;
    public static final short UNICODE_BIDI = 213;
    public static final short WRITING_MODE = 214;
    public static final short CONTENT_TYPE = 215;
    public static final short ID = 216;
    public static final short PROVISIONAL_LABEL_SEPARATION = 217;
    public static final short PROVISIONAL_DISTANCE_BETWEEN_STARTS = 218;
    public static final short REF_ID = 219;
    public static final short SCORE_SPACES = 220;
    public static final short SRC = 221;
    public static final short VISIBILITY = 222;
    public static final short Z_INDEX = 223;
    public static final short INDEX_CLASS = 224;
    public static final short INDEX_KEY = 225;
    public static final short REF_INDEX_KEY = 226;
    public static final short PAGE_NUMBER_TREATMENT = 227;
    public static final short MERGE_PAGES_ACROSS_INDEX_KEY_REFERENCES = 228;
    public static final short MERGE_SEQUENTIAL_PAGE_NUMBERS = 229;
    public static final short MERGE_RANGES_ACROSS_INDEX_KEY_REFERENCES = 230;

    /**
     * Ids 231 to 252 continue the gap-free numbering after 230. None of them is an lrtb or rltb
     * target, so lookups through those tables never reach this range.
     */
    public static final short BACKGROUND = 231;
    public static final short BACKGROUND_POSITION = 232;

    public static final short BORDER = 233;
    public static final short BORDER_BOTTOM = 234;
    public static final short BORDER_COLOR = 235;
    public static final short BORDER_LEFT = 236;
    public static final short BORDER_RIGHT = 237;
    public static final short BORDER_STYLE = 238;
    public static final short BORDER_SPACING = 239;
    public static final short BORDER_TOP = 240;
    public static final short BORDER_WIDTH = 241;

    public static final short TEXT_DECORATION = 242;

    public static final short FONT = 243;
    public static final short MARGIN = 244;
    public static final short PADDING = 245;
    /**
     * PAGE_BREAK_AFTER, PAGE_BREAK_BEFORE and PAGE_BREAK_INSIDE (246 to 248) are ids of their own,
     * not aliases of BREAK_AFTER 131 or BREAK_BEFORE 132; nothing in this class links the two
     * groups.
     */
    public static final short PAGE_BREAK_AFTER = 246;
    public static final short PAGE_BREAK_BEFORE = 247;
    public static final short PAGE_BREAK_INSIDE = 248;
    public static final short POSITION = 249;
    public static final short SIZE = 250;
    public static final short VERTICAL_ALIGN = 251;
    public static final short WHITE_SPACE = 252;

    public static final short SPACE_MINIMUM = 253;
    public static final short SPACE_MAXIMUM = 254;
    public static final short SPACE_OPTIMUM = 255;
    public static final short SPACE_RETAIN = 256;

    public static final short SPACE_PRECEDENCE = 257;
    /**
     * LENGTH_CONDITIONAL_CONDITIONALITY 258 is separate from CONDITIONALITY 284 and LENGTH 285;
     * the static block gives the compound id the shared flag while the two single-word ids get no
     * flag at all.
     */
    public static final short LENGTH_CONDITIONAL_CONDITIONALITY = 258;
    public static final short INLINE_PROGRESSION_DIRECTION = 259;
    public static final short BLOCK_PROGRESSION_DIRECTION = 260;

    public static final short HYPERLINKNUMBER = 261;
    public static final short SUBJECT = 262;
    public static final short AUTHOR = 263;
    public static final short KEYWORDS = 264;
    public static final short TITLE = 265;
    public static final short CREATOR = 266;
    public static final short PAGE_MODE = 267;
    public static final short DPI = 268;
    public static final short OPEN = 269;
    public static final short KERN = 270;
    public static final short COUNTER_NAME = 271;
    public static final short COUNTER_POST_INCREMENT = 272;
    public static final short COUNTER_PRE_INCREMENT = 273;
    public static final short COUNTER_INITIAL_VALUE = 274;
    /**
     * The bsep pair lists block before inline (289, 290), the reverse of
     * INLINE_PROGRESSION_DIRECTION 259 and BLOCK_PROGRESSION_DIRECTION 260, so code pairing the
     * two groups must match them by name, not by offset.
     */
    public static final short UNDERLINE_SCORE_COLOR = 275;
    public static final short OVERLINE_SCORE_COLOR = 276;
    public static final short THROUGH_SCORE_COLOR = 277;
    public static final short WITHIN_COLUMN = 278;
    public static final short WITHIN_PAGE = 279;
    public static final short WITHIN_LINE = 280;
    /**
     * MINIMUM, MAXIMUM and OPTIMUM 281 to 283 and the RANGE_* trio 286 to 288 are not the SPACE_*
     * ids 253 to 255; each has its own string, e.g. "minimum" versus "space-minimum", and its own
     * table slots.
     */
    public static final short MINIMUM = 281;
    public static final short MAXIMUM = 282;
    public static final short OPTIMUM = 283;
    public static final short CONDITIONALITY = 284;
    public static final short LENGTH = 285;
    public static final short RANGE_MINIMUM = 286;
    public static final short RANGE_MAXIMUM = 287;
    public static final short RANGE_OPTIMUM = 288;
    public static final short BSEP_BLOCK_PROGRESSION_DIRECTION = 289;
    public static final short BSEP_INLINE_PROGRESSION_DIRECTION = 290;
    public static final short IBEX_WARNING_ON_OVERFLOW = 291;
    public static final short FLOW_MAP_NAME = 292;
    public static final short FLOW_NAME_REFERENCE = 293;
    public static final short FLOW_MAP_REFERENCE = 294;
    public static final short REGION_NAME_REFERENCE = 295;
    /**
     * Each bleed and trim group lists top, left, bottom, right and then a combined width, so the
     * combined id sits 4 above its top id: IBEX_BLEED_TOP_WIDTH 296 to IBEX_BLEED_WIDTH 300, and
     * IBEX_TRIM_TOP_WIDTH 301 to IBEX_TRIM_WIDTH 305. This side order differs from the top,
     * bottom, left, right order of the border and padding runs.
     */
    public static final short IBEX_BLEED_TOP_WIDTH = 296;
    public static final short IBEX_BLEED_LEFT_WIDTH = 297;
    public static final short IBEX_BLEED_BOTTOM_WIDTH = 298;
    public static final short IBEX_BLEED_RIGHT_WIDTH = 299;
    public static final short IBEX_BLEED_WIDTH = 300;
    public static final short IBEX_TRIM_TOP_WIDTH = 301;
    public static final short IBEX_TRIM_LEFT_WIDTH = 302;
    public static final short IBEX_TRIM_BOTTOM_WIDTH = 303;
    public static final short IBEX_TRIM_RIGHT_WIDTH = 304;
    public static final short IBEX_TRIM_WIDTH = 305;

    /**
     * The overprint trio 306 to 308 and the radius quartet 309 to 312 also register under the
     * "ibex:" prefix, so their strings begin with it too.
     */
    public static final short IBEX_OVERPRINT_STROKING = 306;
    public static final short IBEX_OVERPRINT_NONSTROKING = 307;
    public static final short IBEX_OVERPRINT_MODE = 308;
    public static final short IBEX_RADIUS_TOP_LEFT = 309;
    public static final short IBEX_RADIUS_TOP_RIGHT = 310;
    public static final short IBEX_RADIUS_BOTTOM_LEFT = 311;
    public static final short IBEX_RADIUS_BOTTOM_RIGHT = 312;
    public static final short CHANGE_BAR_CLASS = 313;
    public static final short CHANGE_BAR_COLOR = 314;
    public static final short CHANGE_BAR_OFFSET = 315;
    public static final short CHANGE_BAR_PLACEMENT = 316;
    public static final short CHANGE_BAR_STYLE = 317;
    public static final short CHANGE_BAR_WIDTH = 318;

    public static final short XMP_UPDATE_CREATION_DATE = 319;
    public static final short XMP_UPDATE_MODIFICATION_DATE = 320;
    public static final short XMP_UPDATE_PRODUCER = 321;

    /**
     * The six ids 322 to 327 and the two subsample ids 328 and 329 register under plain hyphenated
     * names without the "ibex:" prefix.
     */
    public static final short HIDE_TOOLBAR = 322;
    public static final short HIDE_MENUBAR = 323;
    public static final short HIDE_WINDOW_UI = 324;
    public static final short FIT_WINDOW = 325;
    public static final short CENTER_WINDOW = 326;
    public static final short DISPLAY_DOC_TITLE = 327;

    public static final short SUBSAMPLE_THRESHOLD = 328;
    public static final short SUBSAMPLE_SAMPLE_SIZE = 329;
    
    /**
     * NAME 330 and VALUE 331 register under the bare words "name" and "value", which differ from
     * the compound strings of ids such as FLOW_NAME or MASTER_NAME.
     */
    public static final short NAME = 330;
    public static final short VALUE = 331;
    
    public static final short BORDER_TYPE = 332;
    
    /**
     * MARGINALIA_DESTINATION_AREA 333 is the highest id; any id added after it needs MAX raised so
     * that every id stays below the array length.
     */
    public static final short MARGINALIA_DESTINATION_AREA = 333;

    /**
     * MAX is one above the highest id and is the length of every table, so valid indices are 0 to
     * 333 and a loop over all ids runs from 1 to MAX - 1. An id equal to or above MAX would make
     * the static block throw ArrayIndexOutOfBoundsException, which Java reports as
     * ExceptionInInitializerError on first use and NoClassDefFoundError on every later use of Ids.
     */
    public static final short MAX = 334;

    /**
     * Maps an id back to its registered string, e.g. names[FONT_SIZE] is "font-size" at index 66;
     * slot 0 stays null because no id uses it.
     */
    public static String[] names = new String[MAX];
    /**
     * Reverse of names: the static block puts each id under the same literal it stores in names,
     * so the two agree for each of the 333 ids. Each string is used once; reusing one for two ids
     * would leave names and nameToId disagreeing for one of them.
     */
    public static GenericMap nameToId = new GenericMap();
    /**
     * The six boolean tables are independent per-id flags that start false; the static block turns
     * them on one id at a time and combines them freely, e.g. HYPHENATE sets inherited without
     * allowsInherit while SOURCE_DOCUMENT sets allowsInherit without inherited.
     */
    public static boolean[] inherited = new boolean[MAX];
    public static boolean[] allowsInherit = new boolean[MAX];
    /**
     * True for exactly sixteen ids: the twelve border before/after/start/end ids and the four
     * padding before/after/start/end ids, which are also the only ids with nonzero lrtb and rltb
     * entries.
     */
    public static boolean[] relative = new boolean[MAX];
    /**
     * True for three ids only: EXTERNAL_DESTINATION, INTERNAL_DESTINATION and ID; the first two
     * also set inherited, ID does not.
     */
    public static boolean[] appendEvenIfNotInherited = new boolean[MAX];
    /**
     * Independent of cached: STARTS_ROW 203 is shared without cached and CHARACTER 115 is cached
     * without shared, so each table has to be tested on its own.
     */
    public static boolean[] shared = new boolean[MAX];
    public static boolean[] cached = new boolean[MAX];
    /**
     * For a relative id these hold the absolute id of the same kind; every other slot is 0. The
     * two tables agree on before and after, which point at top and bottom, and differ only for
     * start and end, which point at left and right in lrtb and the other way round in rltb.
     */
    public static short[] lrtb = new short[MAX];
    public static short[] rltb = new short[MAX];

    static {
        // The static block sits after the field declarations because Java runs static initialisers
        // in text order; placed above them, nameToId and the arrays would still be null and the
        // first store would throw NullPointerException. Each entry follows one pattern: put the
        // string in nameToId, store it in names at the same id, then set flags. For
        // SOURCE_DOCUMENT that puts "source-document" under 1, sets names[1] to the same string
        // and sets allowsInherit[1].
        nameToId.put("source-document", SOURCE_DOCUMENT);
        names[SOURCE_DOCUMENT] = "source-document";
        allowsInherit[SOURCE_DOCUMENT] = true;

        nameToId.put("role", ROLE);
        names[ROLE] = "role";
        cached[ROLE] = true;
        allowsInherit[ROLE] = true;

        // ABSOLUTE_POSITION and the four offsets TOP, RIGHT, BOTTOM and LEFT that follow all use
        // the same trio of cached, allowsInherit and shared; ROLE above sets the first two but not
        // shared.
        nameToId.put("absolute-position", ABSOLUTE_POSITION);
        names[ABSOLUTE_POSITION] = "absolute-position";
        cached[ABSOLUTE_POSITION] = true;
        allowsInherit[ABSOLUTE_POSITION] = true;
        shared[ABSOLUTE_POSITION] = true;

        nameToId.put("top", TOP);
        names[TOP] = "top";
        cached[TOP] = true;
        allowsInherit[TOP] = true;
        shared[TOP] = true;

        nameToId.put("right", RIGHT);
        names[RIGHT] = "right";
        cached[RIGHT] = true;
        allowsInherit[RIGHT] = true;
        shared[RIGHT] = true;

        nameToId.put("bottom", BOTTOM);
        names[BOTTOM] = "bottom";
        cached[BOTTOM] = true;
        allowsInherit[BOTTOM] = true;
        shared[BOTTOM] = true;

        nameToId.put("left", LEFT);
        names[LEFT] = "left";
        cached[LEFT] = true;
        allowsInherit[LEFT] = true;
        shared[LEFT] = true;

        // From AZIMUTH through VOLUME (8 to 25) every entry is just the two registration lines, so
        // each boolean table reads false and lrtb and rltb read 0 for all eighteen of these ids.
        nameToId.put("azimuth", AZIMUTH);
        names[AZIMUTH] = "azimuth";

        nameToId.put("cue-after", CUE_AFTER);
        names[CUE_AFTER] = "cue-after";

        nameToId.put("cue-before", CUE_BEFORE);
        names[CUE_BEFORE] = "cue-before";

        nameToId.put("elevation", ELEVATION);
        names[ELEVATION] = "elevation";

        nameToId.put("pause-after", PAUSE_AFTER);
        names[PAUSE_AFTER] = "pause-after";

        nameToId.put("pause-before", PAUSE_BEFORE);
        names[PAUSE_BEFORE] = "pause-before";

        nameToId.put("pitch", PITCH);
        names[PITCH] = "pitch";

        nameToId.put("pitch-range", PITCH_RANGE);
        names[PITCH_RANGE] = "pitch-range";

        nameToId.put("play-during", PLAY_DURING);
        names[PLAY_DURING] = "play-during";

        nameToId.put("richness", RICHNESS);
        names[RICHNESS] = "richness";

        nameToId.put("speak", SPEAK);
        names[SPEAK] = "speak";

        nameToId.put("speak-header", SPEAK_HEADER);
        names[SPEAK_HEADER] = "speak-header";

        nameToId.put("speak-numeral", SPEAK_NUMERAL);
        names[SPEAK_NUMERAL] = "speak-numeral";

        nameToId.put("speak-punctuation", SPEAK_PUNCTUATION);
        names[SPEAK_PUNCTUATION] = "speak-punctuation";

        nameToId.put("speak-rate", SPEAK_RATE);
        names[SPEAK_RATE] = "speak-rate";

        nameToId.put("stress", STRESS);
        names[STRESS] = "stress";

        nameToId.put("voice-family", VOICE_FAMILY);
        names[VOICE_FAMILY] = "voice-family";

        nameToId.put("volume", VOLUME);
        names[VOLUME] = "volume";

        // BACKGROUND_ATTACHMENT sets allowsInherit and shared but, unlike the five background ids
        // after it, not cached.
        nameToId.put("background-attachment", BACKGROUND_ATTACHMENT);
        names[BACKGROUND_ATTACHMENT] = "background-attachment";
        allowsInherit[BACKGROUND_ATTACHMENT] = true;
        shared[BACKGROUND_ATTACHMENT] = true;

        nameToId.put("background-color", BACKGROUND_COLOR);
        names[BACKGROUND_COLOR] = "background-color";
        cached[BACKGROUND_COLOR] = true;
        allowsInherit[BACKGROUND_COLOR] = true;
        shared[BACKGROUND_COLOR] = true;

        nameToId.put("background-image", BACKGROUND_IMAGE);
        names[BACKGROUND_IMAGE] = "background-image";
        cached[BACKGROUND_IMAGE] = true;
        allowsInherit[BACKGROUND_IMAGE] = true;
        shared[BACKGROUND_IMAGE] = true;

        nameToId.put("background-repeat", BACKGROUND_REPEAT);
        names[BACKGROUND_REPEAT] = "background-repeat";
        cached[BACKGROUND_REPEAT] = true;
        allowsInherit[BACKGROUND_REPEAT] = true;
        shared[BACKGROUND_REPEAT] = true;

        nameToId.put("background-position-horizontal", BACKGROUND_POSITION_HORIZONTAL);
        names[BACKGROUND_POSITION_HORIZONTAL] = "background-position-horizontal";
        cached[BACKGROUND_POSITION_HORIZONTAL] = true;
        allowsInherit[BACKGROUND_POSITION_HORIZONTAL] = true;
        shared[BACKGROUND_POSITION_HORIZONTAL] = true;

        nameToId.put("background-position-vertical", BACKGROUND_POSITION_VERTICAL);
        names[BACKGROUND_POSITION_VERTICAL] = "background-position-vertical";
        cached[BACKGROUND_POSITION_VERTICAL] = true;
        allowsInherit[BACKGROUND_POSITION_VERTICAL] = true;
        shared[BACKGROUND_POSITION_VERTICAL] = true;

        // BORDER_BEFORE_COLOR is flagged relative and points both lrtb and rltb at
        // BORDER_TOP_COLOR 44, since before maps to top in both tables. Unlike the style and width
        // ids next to it, no border color id, relative or absolute, is flagged shared.
        nameToId.put("border-before-color", BORDER_BEFORE_COLOR);
        names[BORDER_BEFORE_COLOR] = "border-before-color";
        cached[BORDER_BEFORE_COLOR] = true;
        relative[BORDER_BEFORE_COLOR] = true;
        allowsInherit[BORDER_BEFORE_COLOR] = true;
        lrtb[BORDER_BEFORE_COLOR] = BORDER_TOP_COLOR;
        rltb[BORDER_BEFORE_COLOR] = BORDER_TOP_COLOR;

        // The style and width ids repeat the color pattern and add shared; their targets stay in
        // the same kind, here BORDER_TOP_STYLE 45 in both tables, so a style id never resolves to
        // a width or color id.
        nameToId.put("border-before-style", BORDER_BEFORE_STYLE);
        names[BORDER_BEFORE_STYLE] = "border-before-style";
        cached[BORDER_BEFORE_STYLE] = true;
        relative[BORDER_BEFORE_STYLE] = true;
        allowsInherit[BORDER_BEFORE_STYLE] = true;
        shared[BORDER_BEFORE_STYLE] = true;
        lrtb[BORDER_BEFORE_STYLE] = BORDER_TOP_STYLE;
        rltb[BORDER_BEFORE_STYLE] = BORDER_TOP_STYLE;

        nameToId.put("border-before-width", BORDER_BEFORE_WIDTH);
        names[BORDER_BEFORE_WIDTH] = "border-before-width";
        cached[BORDER_BEFORE_WIDTH] = true;
        relative[BORDER_BEFORE_WIDTH] = true;
        allowsInherit[BORDER_BEFORE_WIDTH] = true;
        shared[BORDER_BEFORE_WIDTH] = true;
        lrtb[BORDER_BEFORE_WIDTH] = BORDER_TOP_WIDTH;
        rltb[BORDER_BEFORE_WIDTH] = BORDER_TOP_WIDTH;

        // After maps to bottom in both tables: BORDER_AFTER_COLOR 35 points at BORDER_BOTTOM_COLOR
        // 47 in lrtb and rltb alike.
        nameToId.put("border-after-color", BORDER_AFTER_COLOR);
        names[BORDER_AFTER_COLOR] = "border-after-color";
        cached[BORDER_AFTER_COLOR] = true;
        relative[BORDER_AFTER_COLOR] = true;
        allowsInherit[BORDER_AFTER_COLOR] = true;
        lrtb[BORDER_AFTER_COLOR] = BORDER_BOTTOM_COLOR;
        rltb[BORDER_AFTER_COLOR] = BORDER_BOTTOM_COLOR;

        nameToId.put("border-after-style", BORDER_AFTER_STYLE);
        names[BORDER_AFTER_STYLE] = "border-after-style";
        cached[BORDER_AFTER_STYLE] = true;
        relative[BORDER_AFTER_STYLE] = true;
        allowsInherit[BORDER_AFTER_STYLE] = true;
        shared[BORDER_AFTER_STYLE] = true;
        lrtb[BORDER_AFTER_STYLE] = BORDER_BOTTOM_STYLE;
        rltb[BORDER_AFTER_STYLE] = BORDER_BOTTOM_STYLE;

        nameToId.put("border-after-width", BORDER_AFTER_WIDTH);
        names[BORDER_AFTER_WIDTH] = "border-after-width";
        cached[BORDER_AFTER_WIDTH] = true;
        relative[BORDER_AFTER_WIDTH] = true;
        allowsInherit[BORDER_AFTER_WIDTH] = true;
        shared[BORDER_AFTER_WIDTH] = true;
        lrtb[BORDER_AFTER_WIDTH] = BORDER_BOTTOM_WIDTH;
        rltb[BORDER_AFTER_WIDTH] = BORDER_BOTTOM_WIDTH;

        // Start is where the two tables part: BORDER_START_COLOR 38 goes to BORDER_LEFT_COLOR 50
        // in lrtb and to BORDER_RIGHT_COLOR 53 in rltb, so whichever table a reader picks decides
        // which side a start border resolves to.
        nameToId.put("border-start-color", BORDER_START_COLOR);
        names[BORDER_START_COLOR] = "border-start-color";
        cached[BORDER_START_COLOR] = true;
        relative[BORDER_START_COLOR] = true;
        allowsInherit[BORDER_START_COLOR] = true;
        lrtb[BORDER_START_COLOR] = BORDER_LEFT_COLOR;
        rltb[BORDER_START_COLOR] = BORDER_RIGHT_COLOR;

        nameToId.put("border-start-style", BORDER_START_STYLE);
        names[BORDER_START_STYLE] = "border-start-style";
        cached[BORDER_START_STYLE] = true;
        relative[BORDER_START_STYLE] = true;
        allowsInherit[BORDER_START_STYLE] = true;
        shared[BORDER_START_STYLE] = true;
        lrtb[BORDER_START_STYLE] = BORDER_LEFT_STYLE;
        rltb[BORDER_START_STYLE] = BORDER_RIGHT_STYLE;

        nameToId.put("border-start-width", BORDER_START_WIDTH);
        names[BORDER_START_WIDTH] = "border-start-width";
        cached[BORDER_START_WIDTH] = true;
        relative[BORDER_START_WIDTH] = true;
        allowsInherit[BORDER_START_WIDTH] = true;
        shared[BORDER_START_WIDTH] = true;
        lrtb[BORDER_START_WIDTH] = BORDER_LEFT_WIDTH;
        rltb[BORDER_START_WIDTH] = BORDER_RIGHT_WIDTH;

        // End mirrors start: BORDER_END_COLOR 41 goes to BORDER_RIGHT_COLOR 53 in lrtb and to
        // BORDER_LEFT_COLOR 50 in rltb, so within either table start and end never resolve to the
        // same id.
        nameToId.put("border-end-color", BORDER_END_COLOR);
        names[BORDER_END_COLOR] = "border-end-color";
        cached[BORDER_END_COLOR] = true;
        relative[BORDER_END_COLOR] = true;
        allowsInherit[BORDER_END_COLOR] = true;
        lrtb[BORDER_END_COLOR] = BORDER_RIGHT_COLOR;
        rltb[BORDER_END_COLOR] = BORDER_LEFT_COLOR;

        nameToId.put("border-end-style", BORDER_END_STYLE);
        names[BORDER_END_STYLE] = "border-end-style";
        cached[BORDER_END_STYLE] = true;
        relative[BORDER_END_STYLE] = true;
        allowsInherit[BORDER_END_STYLE] = true;
        shared[BORDER_END_STYLE] = true;
        lrtb[BORDER_END_STYLE] = BORDER_RIGHT_STYLE;
        rltb[BORDER_END_STYLE] = BORDER_LEFT_STYLE;

        nameToId.put("border-end-width", BORDER_END_WIDTH);
        names[BORDER_END_WIDTH] = "border-end-width";
        cached[BORDER_END_WIDTH] = true;
        relative[BORDER_END_WIDTH] = true;
        allowsInherit[BORDER_END_WIDTH] = true;
        shared[BORDER_END_WIDTH] = true;
        lrtb[BORDER_END_WIDTH] = BORDER_RIGHT_WIDTH;
        rltb[BORDER_END_WIDTH] = BORDER_LEFT_WIDTH;

        // The absolute border ids set cached and allowsInherit, plus shared for style and width,
        // but neither relative nor any lrtb or rltb slot, so resolving BORDER_TOP_COLOR through
        // either table yields 0.
        nameToId.put("border-top-color", BORDER_TOP_COLOR);
        names[BORDER_TOP_COLOR] = "border-top-color";
        cached[BORDER_TOP_COLOR] = true;
        allowsInherit[BORDER_TOP_COLOR] = true;

        nameToId.put("border-top-style", BORDER_TOP_STYLE);
        names[BORDER_TOP_STYLE] = "border-top-style";
        cached[BORDER_TOP_STYLE] = true;
        allowsInherit[BORDER_TOP_STYLE] = true;
        shared[BORDER_TOP_STYLE] = true;

        nameToId.put("border-top-width", BORDER_TOP_WIDTH);
        names[BORDER_TOP_WIDTH] = "border-top-width";
        cached[BORDER_TOP_WIDTH] = true;
        allowsInherit[BORDER_TOP_WIDTH] = true;
        shared[BORDER_TOP_WIDTH] = true;

        nameToId.put("border-bottom-color", BORDER_BOTTOM_COLOR);
        names[BORDER_BOTTOM_COLOR] = "border-bottom-color";
        cached[BORDER_BOTTOM_COLOR] = true;
        allowsInherit[BORDER_BOTTOM_COLOR] = true;

        nameToId.put("border-bottom-style", BORDER_BOTTOM_STYLE);
        names[BORDER_BOTTOM_STYLE] = "border-bottom-style";
        cached[BORDER_BOTTOM_STYLE] = true;
        allowsInherit[BORDER_BOTTOM_STYLE] = true;
        shared[BORDER_BOTTOM_STYLE] = true;

        nameToId.put("border-bottom-width", BORDER_BOTTOM_WIDTH);
        names[BORDER_BOTTOM_WIDTH] = "border-bottom-width";
        cached[BORDER_BOTTOM_WIDTH] = true;
        allowsInherit[BORDER_BOTTOM_WIDTH] = true;
        shared[BORDER_BOTTOM_WIDTH] = true;

        nameToId.put("border-left-color", BORDER_LEFT_COLOR);
        names[BORDER_LEFT_COLOR] = "border-left-color";
        cached[BORDER_LEFT_COLOR] = true;
        allowsInherit[BORDER_LEFT_COLOR] = true;

        nameToId.put("border-left-style", BORDER_LEFT_STYLE);
        names[BORDER_LEFT_STYLE] = "border-left-style";
        cached[BORDER_LEFT_STYLE] = true;
        allowsInherit[BORDER_LEFT_STYLE] = true;
        shared[BORDER_LEFT_STYLE] = true;

        nameToId.put("border-left-width", BORDER_LEFT_WIDTH);
        names[BORDER_LEFT_WIDTH] = "border-left-width";
        cached[BORDER_LEFT_WIDTH] = true;
        allowsInherit[BORDER_LEFT_WIDTH] = true;
        shared[BORDER_LEFT_WIDTH] = true;

        nameToId.put("border-right-color", BORDER_RIGHT_COLOR);
        names[BORDER_RIGHT_COLOR] = "border-right-color";
        cached[BORDER_RIGHT_COLOR] = true;
        allowsInherit[BORDER_RIGHT_COLOR] = true;

        nameToId.put("border-right-style", BORDER_RIGHT_STYLE);
        names[BORDER_RIGHT_STYLE] = "border-right-style";
        cached[BORDER_RIGHT_STYLE] = true;
        allowsInherit[BORDER_RIGHT_STYLE] = true;
        shared[BORDER_RIGHT_STYLE] = true;

        nameToId.put("border-right-width", BORDER_RIGHT_WIDTH);
        names[BORDER_RIGHT_WIDTH] = "border-right-width";
        cached[BORDER_RIGHT_WIDTH] = true;
        allowsInherit[BORDER_RIGHT_WIDTH] = true;
        shared[BORDER_RIGHT_WIDTH] = true;

        // Each relative padding id sets cached, relative, allowsInherit and shared; PADDING_BEFORE
        // targets PADDING_TOP 60 in both tables.
        nameToId.put("padding-before", PADDING_BEFORE);
        names[PADDING_BEFORE] = "padding-before";
        cached[PADDING_BEFORE] = true;
        relative[PADDING_BEFORE] = true;
        allowsInherit[PADDING_BEFORE] = true;
        shared[PADDING_BEFORE] = true;
        lrtb[PADDING_BEFORE] = PADDING_TOP;
        rltb[PADDING_BEFORE] = PADDING_TOP;

        nameToId.put("padding-after", PADDING_AFTER);
        names[PADDING_AFTER] = "padding-after";
        cached[PADDING_AFTER] = true;
        relative[PADDING_AFTER] = true;
        allowsInherit[PADDING_AFTER] = true;
        shared[PADDING_AFTER] = true;
        lrtb[PADDING_AFTER] = PADDING_BOTTOM;
        rltb[PADDING_AFTER] = PADDING_BOTTOM;

        // PADDING_START is where the padding tables part: lrtb gives PADDING_LEFT 62 and rltb
        // gives PADDING_RIGHT 63, and PADDING_END below does the opposite.
        nameToId.put("padding-start", PADDING_START);
        names[PADDING_START] = "padding-start";
        cached[PADDING_START] = true;
        relative[PADDING_START] = true;
        allowsInherit[PADDING_START] = true;
        shared[PADDING_START] = true;
        lrtb[PADDING_START] = PADDING_LEFT;
        rltb[PADDING_START] = PADDING_RIGHT;

        nameToId.put("padding-end", PADDING_END);
        names[PADDING_END] = "padding-end";
        cached[PADDING_END] = true;
        relative[PADDING_END] = true;
        allowsInherit[PADDING_END] = true;
        shared[PADDING_END] = true;
        lrtb[PADDING_END] = PADDING_RIGHT;
        rltb[PADDING_END] = PADDING_LEFT;

        // The absolute padding ids keep cached, allowsInherit and shared but drop relative,
        // matching how the absolute border style and width ids are set.
        nameToId.put("padding-top", PADDING_TOP);
        names[PADDING_TOP] = "padding-top";
        cached[PADDING_TOP] = true;
        allowsInherit[PADDING_TOP] = true;
        shared[PADDING_TOP] = true;

        nameToId.put("padding-bottom", PADDING_BOTTOM);
        names[PADDING_BOTTOM] = "padding-bottom";
        cached[PADDING_BOTTOM] = true;
        allowsInherit[PADDING_BOTTOM] = true;
        shared[PADDING_BOTTOM] = true;

        nameToId.put("padding-left", PADDING_LEFT);
        names[PADDING_LEFT] = "padding-left";
        cached[PADDING_LEFT] = true;
        allowsInherit[PADDING_LEFT] = true;
        shared[PADDING_LEFT] = true;

        nameToId.put("padding-right", PADDING_RIGHT);
        names[PADDING_RIGHT] = "padding-right";
        cached[PADDING_RIGHT] = true;
        allowsInherit[PADDING_RIGHT] = true;
        shared[PADDING_RIGHT] = true;

        // FONT_FAMILY sets all four of cached, inherited, allowsInherit and shared, as do
        // FONT_STYLE, FONT_VARIANT and FONT_WEIGHT below.
        nameToId.put("font-family", FONT_FAMILY);
        names[FONT_FAMILY] = "font-family";
        cached[FONT_FAMILY] = true;
        inherited[FONT_FAMILY] = true;
        allowsInherit[FONT_FAMILY] = true;
        shared[FONT_FAMILY] = true;

        // FONT_SELECTION_STRATEGY is the only font id that is inherited but not cached.
        nameToId.put("font-selection-strategy", FONT_SELECTION_STRATEGY);
        names[FONT_SELECTION_STRATEGY] = "font-selection-strategy";
        inherited[FONT_SELECTION_STRATEGY] = true;
        allowsInherit[FONT_SELECTION_STRATEGY] = true;
        shared[FONT_SELECTION_STRATEGY] = true;

        // FONT_SIZE is cached, inherited and allowsInherit but not shared, unlike the other
        // inherited font ids.
        nameToId.put("font-size", FONT_SIZE);
        names[FONT_SIZE] = "font-size";
        cached[FONT_SIZE] = true;
        inherited[FONT_SIZE] = true;
        allowsInherit[FONT_SIZE] = true;

        // FONT_STRETCH and FONT_SIZE_ADJUST set cached and shared without inherited or
        // allowsInherit.
        nameToId.put("font-stretch", FONT_STRETCH);
        names[FONT_STRETCH] = "font-stretch";
        cached[FONT_STRETCH] = true;
        shared[FONT_STRETCH] = true;

        nameToId.put("font-size-adjust", FONT_SIZE_ADJUST);
        names[FONT_SIZE_ADJUST] = "font-size-adjust";
        cached[FONT_SIZE_ADJUST] = true;
        shared[FONT_SIZE_ADJUST] = true;

        nameToId.put("font-style", FONT_STYLE);
        names[FONT_STYLE] = "font-style";
        cached[FONT_STYLE] = true;
        inherited[FONT_STYLE] = true;
        allowsInherit[FONT_STYLE] = true;
        shared[FONT_STYLE] = true;

        nameToId.put("font-variant", FONT_VARIANT);
        names[FONT_VARIANT] = "font-variant";
        cached[FONT_VARIANT] = true;
        inherited[FONT_VARIANT] = true;
        allowsInherit[FONT_VARIANT] = true;
        shared[FONT_VARIANT] = true;

        nameToId.put("font-weight", FONT_WEIGHT);
        names[FONT_WEIGHT] = "font-weight";
        cached[FONT_WEIGHT] = true;
        inherited[FONT_WEIGHT] = true;
        allowsInherit[FONT_WEIGHT] = true;
        shared[FONT_WEIGHT] = true;

        // COUNTRY and SCRIPT set only shared and LANGUAGE adds cached; none of the three is
        // inherited or allowsInherit.
        nameToId.put("country", COUNTRY);
        names[COUNTRY] = "country";
        shared[COUNTRY] = true;

        nameToId.put("language", LANGUAGE);
        names[LANGUAGE] = "language";
        cached[LANGUAGE] = true;
        shared[LANGUAGE] = true;

        nameToId.put("script", SCRIPT);
        names[SCRIPT] = "script";
        shared[SCRIPT] = true;

        // HYPHENATE sets cached and inherited but not allowsInherit, the reverse of
        // SOURCE_DOCUMENT; the four hyphenation-* ids after it set inherited and allowsInherit and
        // skip cached.
        nameToId.put("hyphenate", HYPHENATE);
        names[HYPHENATE] = "hyphenate";
        cached[HYPHENATE] = true;
        inherited[HYPHENATE] = true;

        nameToId.put("hyphenation-character", HYPHENATION_CHARACTER);
        names[HYPHENATION_CHARACTER] = "hyphenation-character";
        inherited[HYPHENATION_CHARACTER] = true;
        allowsInherit[HYPHENATION_CHARACTER] = true;

        nameToId.put("hyphenation-push-character-count", HYPHENATION_PUSH_CHARACTER_COUNT);
        names[HYPHENATION_PUSH_CHARACTER_COUNT] = "hyphenation-push-character-count";
        inherited[HYPHENATION_PUSH_CHARACTER_COUNT] = true;
        allowsInherit[HYPHENATION_PUSH_CHARACTER_COUNT] = true;

        nameToId.put("hyphenation-remain-character-count", HYPHENATION_REMAIN_CHARACTER_COUNT);
        names[HYPHENATION_REMAIN_CHARACTER_COUNT] = "hyphenation-remain-character-count";
        inherited[HYPHENATION_REMAIN_CHARACTER_COUNT] = true;
        allowsInherit[HYPHENATION_REMAIN_CHARACTER_COUNT] = true;

        nameToId.put("hyphenation-ladder-count", HYPHENATION_LADDER_COUNT);
        names[HYPHENATION_LADDER_COUNT] = "hyphenation-ladder-count";
        inherited[HYPHENATION_LADDER_COUNT] = true;
        allowsInherit[HYPHENATION_LADDER_COUNT] = true;

        // Each margin id sets cached, allowsInherit and shared, the same trio as ABSOLUTE_POSITION
        // and the four offset ids.
        nameToId.put("margin-top", MARGIN_TOP);
        names[MARGIN_TOP] = "margin-top";
        cached[MARGIN_TOP] = true;
        allowsInherit[MARGIN_TOP] = true;
        shared[MARGIN_TOP] = true;

        nameToId.put("margin-bottom", MARGIN_BOTTOM);
        names[MARGIN_BOTTOM] = "margin-bottom";
        cached[MARGIN_BOTTOM] = true;
        allowsInherit[MARGIN_BOTTOM] = true;
        shared[MARGIN_BOTTOM] = true;

        nameToId.put("margin-left", MARGIN_LEFT);
        names[MARGIN_LEFT] = "margin-left";
        cached[MARGIN_LEFT] = true;
        allowsInherit[MARGIN_LEFT] = true;
        shared[MARGIN_LEFT] = true;

        nameToId.put("margin-right", MARGIN_RIGHT);
        names[MARGIN_RIGHT] = "margin-right";
        cached[MARGIN_RIGHT] = true;
        allowsInherit[MARGIN_RIGHT] = true;
        shared[MARGIN_RIGHT] = true;

        // SPACE_BEFORE, SPACE_AFTER, SPACE_END and SPACE_START set allowsInherit alone, while
        // START_INDENT and END_INDENT between them set all four of cached, inherited,
        // allowsInherit and shared.
        nameToId.put("space-before", SPACE_BEFORE);
        names[SPACE_BEFORE] = "space-before";
        allowsInherit[SPACE_BEFORE] = true;

        nameToId.put("space-after", SPACE_AFTER);
        names[SPACE_AFTER] = "space-after";
        allowsInherit[SPACE_AFTER] = true;

        nameToId.put("start-indent", START_INDENT);
        names[START_INDENT] = "start-indent";
        cached[START_INDENT] = true;
        inherited[START_INDENT] = true;
        allowsInherit[START_INDENT] = true;
        shared[START_INDENT] = true;

        nameToId.put("end-indent", END_INDENT);
        names[END_INDENT] = "end-indent";
        cached[END_INDENT] = true;
        inherited[END_INDENT] = true;
        allowsInherit[END_INDENT] = true;
        shared[END_INDENT] = true;

        nameToId.put("space-end", SPACE_END);
        names[SPACE_END] = "space-end";
        allowsInherit[SPACE_END] = true;

        nameToId.put("space-start", SPACE_START);
        names[SPACE_START] = "space-start";
        allowsInherit[SPACE_START] = true;

        nameToId.put("relative-position", RELATIVE_POSITION);
        names[RELATIVE_POSITION] = "relative-position";
        cached[RELATIVE_POSITION] = true;
        allowsInherit[RELATIVE_POSITION] = true;
        shared[RELATIVE_POSITION] = true;

        // ALIGNMENT_ADJUST, ALIGNMENT_BASELINE and DOMINANT_BASELINE set cached and shared;
        // BASELINE_SHIFT also sets inherited but, like HYPHENATE, not allowsInherit; DISPLAY_ALIGN
        // sets all four.
        nameToId.put("alignment-adjust", ALIGNMENT_ADJUST);
        names[ALIGNMENT_ADJUST] = "alignment-adjust";
        cached[ALIGNMENT_ADJUST] = true;
        shared[ALIGNMENT_ADJUST] = true;

        nameToId.put("alignment-baseline", ALIGNMENT_BASELINE);
        names[ALIGNMENT_BASELINE] = "alignment-baseline";
        cached[ALIGNMENT_BASELINE] = true;
        shared[ALIGNMENT_BASELINE] = true;

        nameToId.put("baseline-shift", BASELINE_SHIFT);
        names[BASELINE_SHIFT] = "baseline-shift";
        cached[BASELINE_SHIFT] = true;
        inherited[BASELINE_SHIFT] = true;
        shared[BASELINE_SHIFT] = true;

        nameToId.put("display-align", DISPLAY_ALIGN);
        names[DISPLAY_ALIGN] = "display-align";
        cached[DISPLAY_ALIGN] = true;
        inherited[DISPLAY_ALIGN] = true;
        allowsInherit[DISPLAY_ALIGN] = true;
        shared[DISPLAY_ALIGN] = true;

        nameToId.put("dominant-baseline", DOMINANT_BASELINE);
        names[DOMINANT_BASELINE] = "dominant-baseline";
        cached[DOMINANT_BASELINE] = true;
        shared[DOMINANT_BASELINE] = true;

        // RELATIVE_ALIGN is cached only and BLOCK_PROGRESSION_DIMENSION sets no flag, while
        // CONTENT_HEIGHT and CONTENT_WIDTH are cached and shared and INLINE_PROGRESSION_DIMENSION
        // is shared only.
        nameToId.put("relative-align", RELATIVE_ALIGN);
        names[RELATIVE_ALIGN] = "relative-align";
        cached[RELATIVE_ALIGN] = true;

        nameToId.put("block-progression-dimension", BLOCK_PROGRESSION_DIMENSION);
        names[BLOCK_PROGRESSION_DIMENSION] = "block-progression-dimension";

        nameToId.put("content-height", CONTENT_HEIGHT);
        names[CONTENT_HEIGHT] = "content-height";
        cached[CONTENT_HEIGHT] = true;
        shared[CONTENT_HEIGHT] = true;

        nameToId.put("content-width", CONTENT_WIDTH);
        names[CONTENT_WIDTH] = "content-width";
        cached[CONTENT_WIDTH] = true;
        shared[CONTENT_WIDTH] = true;

        nameToId.put("inline-progression-dimension", INLINE_PROGRESSION_DIMENSION);
        names[INLINE_PROGRESSION_DIMENSION] = "inline-progression-dimension";
        shared[INLINE_PROGRESSION_DIMENSION] = true;

        // SCALING and SCALING_METHOD set cached, allowsInherit and shared; HYPHENATION_KEEP sets
        // inherited, allowsInherit and shared but not cached.
        nameToId.put("scaling", SCALING);
        names[SCALING] = "scaling";
        cached[SCALING] = true;
        allowsInherit[SCALING] = true;
        shared[SCALING] = true;

        nameToId.put("scaling-method", SCALING_METHOD);
        names[SCALING_METHOD] = "scaling-method";
        cached[SCALING_METHOD] = true;
        allowsInherit[SCALING_METHOD] = true;
        shared[SCALING_METHOD] = true;

        nameToId.put("hyphenation-keep", HYPHENATION_KEEP);
        names[HYPHENATION_KEEP] = "hyphenation-keep";
        inherited[HYPHENATION_KEEP] = true;
        allowsInherit[HYPHENATION_KEEP] = true;
        shared[HYPHENATION_KEEP] = true;

        // From LAST_LINE_END_INDENT to WRAP_OPTION every id sets cached, inherited and
        // allowsInherit; all except LINE_HEIGHT and LINE_HEIGHT_SHIFT_ADJUSTMENT also set shared.
        nameToId.put("last-line-end-indent", LAST_LINE_END_INDENT);
        names[LAST_LINE_END_INDENT] = "last-line-end-indent";
        cached[LAST_LINE_END_INDENT] = true;
        inherited[LAST_LINE_END_INDENT] = true;
        allowsInherit[LAST_LINE_END_INDENT] = true;
        shared[LAST_LINE_END_INDENT] = true;

        nameToId.put("line-height", LINE_HEIGHT);
        names[LINE_HEIGHT] = "line-height";
        cached[LINE_HEIGHT] = true;
        inherited[LINE_HEIGHT] = true;
        allowsInherit[LINE_HEIGHT] = true;

        nameToId.put("line-height-shift-adjustment", LINE_HEIGHT_SHIFT_ADJUSTMENT);
        names[LINE_HEIGHT_SHIFT_ADJUSTMENT] = "line-height-shift-adjustment";
        cached[LINE_HEIGHT_SHIFT_ADJUSTMENT] = true;
        inherited[LINE_HEIGHT_SHIFT_ADJUSTMENT] = true;
        allowsInherit[LINE_HEIGHT_SHIFT_ADJUSTMENT] = true;

        nameToId.put("line-stacking-strategy", LINE_STACKING_STRATEGY);
        names[LINE_STACKING_STRATEGY] = "line-stacking-strategy";
        cached[LINE_STACKING_STRATEGY] = true;
        inherited[LINE_STACKING_STRATEGY] = true;
        allowsInherit[LINE_STACKING_STRATEGY] = true;
        shared[LINE_STACKING_STRATEGY] = true;

        nameToId.put("linefeed-treatment", LINEFEED_TREATMENT);
        names[LINEFEED_TREATMENT] = "linefeed-treatment";
        cached[LINEFEED_TREATMENT] = true;
        inherited[LINEFEED_TREATMENT] = true;
        allowsInherit[LINEFEED_TREATMENT] = true;
        shared[LINEFEED_TREATMENT] = true;

        nameToId.put("white-space-treatment", WHITE_SPACE_TREATMENT);
        names[WHITE_SPACE_TREATMENT] = "white-space-treatment";
        cached[WHITE_SPACE_TREATMENT] = true;
        inherited[WHITE_SPACE_TREATMENT] = true;
        allowsInherit[WHITE_SPACE_TREATMENT] = true;
        shared[WHITE_SPACE_TREATMENT] = true;

        nameToId.put("text-align", TEXT_ALIGN);
        names[TEXT_ALIGN] = "text-align";
        cached[TEXT_ALIGN] = true;
        inherited[TEXT_ALIGN] = true;
        allowsInherit[TEXT_ALIGN] = true;
        shared[TEXT_ALIGN] = true;

        nameToId.put("text-align-last", TEXT_ALIGN_LAST);
        names[TEXT_ALIGN_LAST] = "text-align-last";
        cached[TEXT_ALIGN_LAST] = true;
        inherited[TEXT_ALIGN_LAST] = true;
        allowsInherit[TEXT_ALIGN_LAST] = true;
        shared[TEXT_ALIGN_LAST] = true;

        nameToId.put("text-indent", TEXT_INDENT);
        names[TEXT_INDENT] = "text-indent";
        cached[TEXT_INDENT] = true;
        inherited[TEXT_INDENT] = true;
        allowsInherit[TEXT_INDENT] = true;
        shared[TEXT_INDENT] = true;

        nameToId.put("white-space-collapse", WHITE_SPACE_COLLAPSE);
        names[WHITE_SPACE_COLLAPSE] = "white-space-collapse";
        cached[WHITE_SPACE_COLLAPSE] = true;
        inherited[WHITE_SPACE_COLLAPSE] = true;
        allowsInherit[WHITE_SPACE_COLLAPSE] = true;
        shared[WHITE_SPACE_COLLAPSE] = true;

        nameToId.put("wrap-option", WRAP_OPTION);
        names[WRAP_OPTION] = "wrap-option";
        cached[WRAP_OPTION] = true;
        inherited[WRAP_OPTION] = true;
        allowsInherit[WRAP_OPTION] = true;
        shared[WRAP_OPTION] = true;

        // CHARACTER is cached only, SUPPRESS_AT_LINE_BREAK sets allowsInherit and shared, and
        // LETTER_SPACING and the three text-decoration ids set all four flags.
        nameToId.put("character", CHARACTER);
        names[CHARACTER] = "character";
        cached[CHARACTER] = true;

        nameToId.put("letter-spacing", LETTER_SPACING);
        names[LETTER_SPACING] = "letter-spacing";
        cached[LETTER_SPACING] = true;
        inherited[LETTER_SPACING] = true;
        allowsInherit[LETTER_SPACING] = true;
        shared[LETTER_SPACING] = true;

        nameToId.put("suppress-at-line-break", SUPPRESS_AT_LINE_BREAK);
        names[SUPPRESS_AT_LINE_BREAK] = "suppress-at-line-break";
        allowsInherit[SUPPRESS_AT_LINE_BREAK] = true;
        shared[SUPPRESS_AT_LINE_BREAK] = true;

        nameToId.put("text-decoration-underline", TEXT_DECORATION_UNDERLINE);
        names[TEXT_DECORATION_UNDERLINE] = "text-decoration-underline";
        cached[TEXT_DECORATION_UNDERLINE] = true;
        inherited[TEXT_DECORATION_UNDERLINE] = true;
        allowsInherit[TEXT_DECORATION_UNDERLINE] = true;
        shared[TEXT_DECORATION_UNDERLINE] = true;

        nameToId.put("text-decoration-overline", TEXT_DECORATION_OVERLINE);
        names[TEXT_DECORATION_OVERLINE] = "text-decoration-overline";
        cached[TEXT_DECORATION_OVERLINE] = true;
        inherited[TEXT_DECORATION_OVERLINE] = true;
        allowsInherit[TEXT_DECORATION_OVERLINE] = true;
        shared[TEXT_DECORATION_OVERLINE] = true;

        nameToId.put("text-decoration-line-through", TEXT_DECORATION_LINE_THROUGH);
        names[TEXT_DECORATION_LINE_THROUGH] = "text-decoration-line-through";
        cached[TEXT_DECORATION_LINE_THROUGH] = true;
        inherited[TEXT_DECORATION_LINE_THROUGH] = true;
        allowsInherit[TEXT_DECORATION_LINE_THROUGH] = true;
        shared[TEXT_DECORATION_LINE_THROUGH] = true;

        // TEXT_SHADOW sets only shared, TEXT_TRANSFORM sets cached, inherited and shared without
        // allowsInherit, and TREAT_AS_WORD_SPACE sets none.
        nameToId.put("text-shadow", TEXT_SHADOW);
        names[TEXT_SHADOW] = "text-shadow";
        shared[TEXT_SHADOW] = true;

        nameToId.put("text-transform", TEXT_TRANSFORM);
        names[TEXT_TRANSFORM] = "text-transform";
        cached[TEXT_TRANSFORM] = true;
        inherited[TEXT_TRANSFORM] = true;
        shared[TEXT_TRANSFORM] = true;

        nameToId.put("treat-as-word-space", TREAT_AS_WORD_SPACE);
        names[TREAT_AS_WORD_SPACE] = "treat-as-word-space";

        // WORD_SPACING is inherited, allowsInherit and shared but, unlike LETTER_SPACING, not
        // cached.
        nameToId.put("word-spacing", WORD_SPACING);
        names[WORD_SPACING] = "word-spacing";
        inherited[WORD_SPACING] = true;
        allowsInherit[WORD_SPACING] = true;
        shared[WORD_SPACING] = true;

        // COLOR is cached, inherited and allowsInherit but not shared, in line with no border
        // color id being shared; COLOR_PROFILE_NAME sets allowsInherit only and RENDERING_INTENT
        // nothing.
        nameToId.put("color", COLOR);
        names[COLOR] = "color";
        cached[COLOR] = true;
        inherited[COLOR] = true;
        allowsInherit[COLOR] = true;

        nameToId.put("color-profile-name", COLOR_PROFILE_NAME);
        names[COLOR_PROFILE_NAME] = "color-profile-name";
        allowsInherit[COLOR_PROFILE_NAME] = true;

        nameToId.put("rendering-intent", RENDERING_INTENT);
        names[RENDERING_INTENT] = "rendering-intent";

        // CLEAR and FLOAT are cached only; INTRUSION_DISPLACE adds inherited and allowsInherit.
        nameToId.put("clear", CLEAR);
        names[CLEAR] = "clear";
        cached[CLEAR] = true;

        nameToId.put("float", FLOAT);
        names[FLOAT] = "float";
        cached[FLOAT] = true;

        nameToId.put("intrusion-displace", INTRUSION_DISPLACE);
        names[INTRUSION_DISPLACE] = "intrusion-displace";
        cached[INTRUSION_DISPLACE] = true;
        inherited[INTRUSION_DISPLACE] = true;
        allowsInherit[INTRUSION_DISPLACE] = true;

        // BREAK_AFTER and BREAK_BEFORE set cached, allowsInherit and shared; the three KEEP_* ids
        // set the same minus cached; ORPHANS and WIDOWS set all four.
        nameToId.put("break-after", BREAK_AFTER);
        names[BREAK_AFTER] = "break-after";
        cached[BREAK_AFTER] = true;
        allowsInherit[BREAK_AFTER] = true;
        shared[BREAK_AFTER] = true;

        nameToId.put("break-before", BREAK_BEFORE);
        names[BREAK_BEFORE] = "break-before";
        cached[BREAK_BEFORE] = true;
        allowsInherit[BREAK_BEFORE] = true;
        shared[BREAK_BEFORE] = true;

        nameToId.put("keep-together", KEEP_TOGETHER);
        names[KEEP_TOGETHER] = "keep-together";
        allowsInherit[KEEP_TOGETHER] = true;
        shared[KEEP_TOGETHER] = true;

        nameToId.put("keep-with-next", KEEP_WITH_NEXT);
        names[KEEP_WITH_NEXT] = "keep-with-next";
        allowsInherit[KEEP_WITH_NEXT] = true;
        shared[KEEP_WITH_NEXT] = true;

        nameToId.put("keep-with-previous", KEEP_WITH_PREVIOUS);
        names[KEEP_WITH_PREVIOUS] = "keep-with-previous";
        allowsInherit[KEEP_WITH_PREVIOUS] = true;
        shared[KEEP_WITH_PREVIOUS] = true;

        nameToId.put("orphans", ORPHANS);
        names[ORPHANS] = "orphans";
        cached[ORPHANS] = true;
        inherited[ORPHANS] = true;
        allowsInherit[ORPHANS] = true;
        shared[ORPHANS] = true;

        nameToId.put("widows", WIDOWS);
        names[WIDOWS] = "widows";
        cached[WIDOWS] = true;
        inherited[WIDOWS] = true;
        allowsInherit[WIDOWS] = true;
        shared[WIDOWS] = true;

        // CLIP and OVERFLOW are cached only, REFERENCE_ORIENTATION is cached with allowsInherit,
        // and SPAN adds shared to that pair.
        nameToId.put("clip", CLIP);
        names[CLIP] = "clip";
        cached[CLIP] = true;

        nameToId.put("overflow", OVERFLOW);
        names[OVERFLOW] = "overflow";
        cached[OVERFLOW] = true;

        nameToId.put("reference-orientation", REFERENCE_ORIENTATION);
        names[REFERENCE_ORIENTATION] = "reference-orientation";
        cached[REFERENCE_ORIENTATION] = true;
        allowsInherit[REFERENCE_ORIENTATION] = true;

        nameToId.put("span", SPAN);
        names[SPAN] = "span";
        cached[SPAN] = true;
        allowsInherit[SPAN] = true;
        shared[SPAN] = true;

        // Every leader and rule id is cached; LEADER_PATTERN_WIDTH and LEADER_LENGTH are the two
        // without shared, and RULE_THICKNESS is the one set inherited, without allowsInherit.
        nameToId.put("leader-alignment", LEADER_ALIGNMENT);
        names[LEADER_ALIGNMENT] = "leader-alignment";
        cached[LEADER_ALIGNMENT] = true;
        allowsInherit[LEADER_ALIGNMENT] = true;
        shared[LEADER_ALIGNMENT] = true;

        nameToId.put("leader-pattern", LEADER_PATTERN);
        names[LEADER_PATTERN] = "leader-pattern";
        cached[LEADER_PATTERN] = true;
        allowsInherit[LEADER_PATTERN] = true;
        shared[LEADER_PATTERN] = true;

        nameToId.put("leader-pattern-width", LEADER_PATTERN_WIDTH);
        names[LEADER_PATTERN_WIDTH] = "leader-pattern-width";
        cached[LEADER_PATTERN_WIDTH] = true;
        allowsInherit[LEADER_PATTERN_WIDTH] = true;

        nameToId.put("leader-length", LEADER_LENGTH);
        names[LEADER_LENGTH] = "leader-length";
        cached[LEADER_LENGTH] = true;
        allowsInherit[LEADER_LENGTH] = true;

        nameToId.put("rule-style", RULE_STYLE);
        names[RULE_STYLE] = "rule-style";
        cached[RULE_STYLE] = true;
        allowsInherit[RULE_STYLE] = true;
        shared[RULE_STYLE] = true;

        nameToId.put("rule-thickness", RULE_THICKNESS);
        names[RULE_THICKNESS] = "rule-thickness";
        cached[RULE_THICKNESS] = true;
        inherited[RULE_THICKNESS] = true;
        shared[RULE_THICKNESS] = true;

        // ACTIVE_STATE through TARGET_STYLESHEET are mostly bare names; SHOW_DESTINATION and
        // STARTING_STATE are cached, and the two destination ids below set inherited together with
        // appendEvenIfNotInherited.
        nameToId.put("active-state", ACTIVE_STATE);
        names[ACTIVE_STATE] = "active-state";

        nameToId.put("auto-restore", AUTO_RESTORE);
        names[AUTO_RESTORE] = "auto-restore";

        nameToId.put("case-name", CASE_NAME);
        names[CASE_NAME] = "case-name";

        nameToId.put("case-title", CASE_TITLE);
        names[CASE_TITLE] = "case-title";

        nameToId.put("destination-placement-offset", DESTINATION_PLACEMENT_OFFSET);
        names[DESTINATION_PLACEMENT_OFFSET] = "destination-placement-offset";

        // EXTERNAL_DESTINATION sets inherited and appendEvenIfNotInherited but no allowsInherit,
        // cached or shared; INTERNAL_DESTINATION next is set the same way.
        nameToId.put("external-destination", EXTERNAL_DESTINATION);
        names[EXTERNAL_DESTINATION] = "external-destination";
        inherited[EXTERNAL_DESTINATION] = true;
        appendEvenIfNotInherited[EXTERNAL_DESTINATION] = true;

        nameToId.put("internal-destination", INTERNAL_DESTINATION);
        names[INTERNAL_DESTINATION] = "internal-destination";
        inherited[INTERNAL_DESTINATION] = true;
        appendEvenIfNotInherited[INTERNAL_DESTINATION] = true;

        nameToId.put("indicate-destination", INDICATE_DESTINATION);
        names[INDICATE_DESTINATION] = "indicate-destination";

        nameToId.put("show-destination", SHOW_DESTINATION);
        names[SHOW_DESTINATION] = "show-destination";
        cached[SHOW_DESTINATION] = true;

        nameToId.put("starting-state", STARTING_STATE);
        names[STARTING_STATE] = "starting-state";
        cached[STARTING_STATE] = true;

        nameToId.put("switch-to", SWITCH_TO);
        names[SWITCH_TO] = "switch-to";

        nameToId.put("target-presentation-context", TARGET_PRESENTATION_CONTEXT);
        names[TARGET_PRESENTATION_CONTEXT] = "target-presentation-context";

        nameToId.put("target-processing-context", TARGET_PROCESSING_CONTEXT);
        names[TARGET_PROCESSING_CONTEXT] = "target-processing-context";

        nameToId.put("target-stylesheet", TARGET_STYLESHEET);
        names[TARGET_STYLESHEET] = "target-stylesheet";

        // MARKER_CLASS_NAME and the first three retrieve ids are cached and shared; the two
        // within-table retrieve ids are shared only.
        nameToId.put("marker-class-name", MARKER_CLASS_NAME);
        names[MARKER_CLASS_NAME] = "marker-class-name";
        cached[MARKER_CLASS_NAME] = true;
        shared[MARKER_CLASS_NAME] = true;

        nameToId.put("retrieve-class-name", RETRIEVE_CLASS_NAME);
        names[RETRIEVE_CLASS_NAME] = "retrieve-class-name";
        cached[RETRIEVE_CLASS_NAME] = true;
        shared[RETRIEVE_CLASS_NAME] = true;

        nameToId.put("retrieve-position", RETRIEVE_POSITION);
        names[RETRIEVE_POSITION] = "retrieve-position";
        cached[RETRIEVE_POSITION] = true;
        shared[RETRIEVE_POSITION] = true;

        nameToId.put("retrieve-boundary", RETRIEVE_BOUNDARY);
        names[RETRIEVE_BOUNDARY] = "retrieve-boundary";
        cached[RETRIEVE_BOUNDARY] = true;
        shared[RETRIEVE_BOUNDARY] = true;

        nameToId.put("retrieve-position-within-table", RETRIEVE_POSITION_WITHIN_TABLE);
        names[RETRIEVE_POSITION_WITHIN_TABLE] = "retrieve-position-within-table";
        shared[RETRIEVE_POSITION_WITHIN_TABLE] = true;

        nameToId.put("retrieve-boundary-within-table", RETRIEVE_BOUNDARY_WITHIN_TABLE);
        names[RETRIEVE_BOUNDARY_WITHIN_TABLE] = "retrieve-boundary-within-table";
        shared[RETRIEVE_BOUNDARY_WITHIN_TABLE] = true;

        // FORMAT is cached and shared; GROUPING_SEPARATOR, GROUPING_SIZE and LETTER_VALUE are
        // shared only.
        nameToId.put("format", FORMAT);
        names[FORMAT] = "format";
        cached[FORMAT] = true;
        shared[FORMAT] = true;

        nameToId.put("grouping-separator", GROUPING_SEPARATOR);
        names[GROUPING_SEPARATOR] = "grouping-separator";
        shared[GROUPING_SEPARATOR] = true;

        nameToId.put("grouping-size", GROUPING_SIZE);
        names[GROUPING_SIZE] = "grouping-size";
        shared[GROUPING_SIZE] = true;

        nameToId.put("letter-value", LETTER_VALUE);
        names[LETTER_VALUE] = "letter-value";
        shared[LETTER_VALUE] = true;

        // Every id from BLANK_OR_NOT_BLANK to REGION_NAME is shared. FLOW_NAME, MASTER_NAME,
        // MASTER_REFERENCE and REGION_NAME add cached without allowsInherit, MEDIA_USAGE adds
        // nothing, and the rest add both cached and allowsInherit.
        nameToId.put("blank-or-not-blank", BLANK_OR_NOT_BLANK);
        names[BLANK_OR_NOT_BLANK] = "blank-or-not-blank";
        cached[BLANK_OR_NOT_BLANK] = true;
        allowsInherit[BLANK_OR_NOT_BLANK] = true;
        shared[BLANK_OR_NOT_BLANK] = true;

        nameToId.put("column-count", COLUMN_COUNT);
        names[COLUMN_COUNT] = "column-count";
        cached[COLUMN_COUNT] = true;
        allowsInherit[COLUMN_COUNT] = true;
        shared[COLUMN_COUNT] = true;

        nameToId.put("column-gap", COLUMN_GAP);
        names[COLUMN_GAP] = "column-gap";
        cached[COLUMN_GAP] = true;
        allowsInherit[COLUMN_GAP] = true;
        shared[COLUMN_GAP] = true;

        nameToId.put("extent", EXTENT);
        names[EXTENT] = "extent";
        cached[EXTENT] = true;
        allowsInherit[EXTENT] = true;
        shared[EXTENT] = true;

        nameToId.put("distance", DISTANCE);
        names[DISTANCE] = "distance";
        cached[DISTANCE] = true;
        allowsInherit[DISTANCE] = true;
        shared[DISTANCE] = true;

        nameToId.put("flow-name", FLOW_NAME);
        names[FLOW_NAME] = "flow-name";
        cached[FLOW_NAME] = true;
        shared[FLOW_NAME] = true;

        nameToId.put("force-page-count", FORCE_PAGE_COUNT);
        names[FORCE_PAGE_COUNT] = "force-page-count";
        cached[FORCE_PAGE_COUNT] = true;
        allowsInherit[FORCE_PAGE_COUNT] = true;
        shared[FORCE_PAGE_COUNT] = true;

        nameToId.put("initial-page-number", INITIAL_PAGE_NUMBER);
        names[INITIAL_PAGE_NUMBER] = "initial-page-number";
        cached[INITIAL_PAGE_NUMBER] = true;
        allowsInherit[INITIAL_PAGE_NUMBER] = true;
        shared[INITIAL_PAGE_NUMBER] = true;

        nameToId.put("master-name", MASTER_NAME);
        names[MASTER_NAME] = "master-name";
        cached[MASTER_NAME] = true;
        shared[MASTER_NAME] = true;

        nameToId.put("master-reference", MASTER_REFERENCE);
        names[MASTER_REFERENCE] = "master-reference";
        cached[MASTER_REFERENCE] = true;
        shared[MASTER_REFERENCE] = true;

        nameToId.put("maximum-repeats", MAXIMUM_REPEATS);
        names[MAXIMUM_REPEATS] = "maximum-repeats";
        cached[MAXIMUM_REPEATS] = true;
        allowsInherit[MAXIMUM_REPEATS] = true;
        shared[MAXIMUM_REPEATS] = true;

        nameToId.put("media-usage", MEDIA_USAGE);
        names[MEDIA_USAGE] = "media-usage";
        shared[MEDIA_USAGE] = true;

        nameToId.put("odd-or-even", ODD_OR_EVEN);
        names[ODD_OR_EVEN] = "odd-or-even";
        cached[ODD_OR_EVEN] = true;
        allowsInherit[ODD_OR_EVEN] = true;
        shared[ODD_OR_EVEN] = true;

        nameToId.put("page-height", PAGE_HEIGHT);
        names[PAGE_HEIGHT] = "page-height";
        cached[PAGE_HEIGHT] = true;
        allowsInherit[PAGE_HEIGHT] = true;
        shared[PAGE_HEIGHT] = true;

        nameToId.put("page-position", PAGE_POSITION);
        names[PAGE_POSITION] = "page-position";
        cached[PAGE_POSITION] = true;
        allowsInherit[PAGE_POSITION] = true;
        shared[PAGE_POSITION] = true;

        nameToId.put("page-width", PAGE_WIDTH);
        names[PAGE_WIDTH] = "page-width";
        cached[PAGE_WIDTH] = true;
        allowsInherit[PAGE_WIDTH] = true;
        shared[PAGE_WIDTH] = true;

        nameToId.put("precedence", PRECEDENCE);
        names[PRECEDENCE] = "precedence";
        cached[PRECEDENCE] = true;
        allowsInherit[PRECEDENCE] = true;
        shared[PRECEDENCE] = true;

        nameToId.put("region-name", REGION_NAME);
        names[REGION_NAME] = "region-name";
        cached[REGION_NAME] = true;
        shared[REGION_NAME] = true;

        // The four border precedence ids are not set alike: BORDER_AFTER_PRECEDENCE,
        // BORDER_BEFORE_PRECEDENCE and BORDER_START_PRECEDENCE carry a name only, while
        // BORDER_END_PRECEDENCE is shared.
        nameToId.put("border-after-precedence", BORDER_AFTER_PRECEDENCE);
        names[BORDER_AFTER_PRECEDENCE] = "border-after-precedence";

        nameToId.put("border-before-precedence", BORDER_BEFORE_PRECEDENCE);
        names[BORDER_BEFORE_PRECEDENCE] = "border-before-precedence";

        // BORDER_COLLAPSE is cached, inherited and shared, and BORDER_SEPARATION inherited and
        // shared; neither sets allowsInherit.
        nameToId.put("border-collapse", BORDER_COLLAPSE);
        names[BORDER_COLLAPSE] = "border-collapse";
        cached[BORDER_COLLAPSE] = true;
        inherited[BORDER_COLLAPSE] = true;
        shared[BORDER_COLLAPSE] = true;

        nameToId.put("border-end-precedence", BORDER_END_PRECEDENCE);
        names[BORDER_END_PRECEDENCE] = "border-end-precedence";
        shared[BORDER_END_PRECEDENCE] = true;

        nameToId.put("border-separation", BORDER_SEPARATION);
        names[BORDER_SEPARATION] = "border-separation";
        inherited[BORDER_SEPARATION] = true;
        shared[BORDER_SEPARATION] = true;

        nameToId.put("border-start-precedence", BORDER_START_PRECEDENCE);
        names[BORDER_START_PRECEDENCE] = "border-start-precedence";

        // CAPTION_SIDE sets all four flags; COLUMN_NUMBER and COLUMN_WIDTH are cached only and
        // EMPTY_CELLS sets none.
        nameToId.put("caption-side", CAPTION_SIDE);
        names[CAPTION_SIDE] = "caption-side";
        cached[CAPTION_SIDE] = true;
        inherited[CAPTION_SIDE] = true;
        allowsInherit[CAPTION_SIDE] = true;
        shared[CAPTION_SIDE] = true;

        nameToId.put("column-number", COLUMN_NUMBER);
        names[COLUMN_NUMBER] = "column-number";
        cached[COLUMN_NUMBER] = true;

        nameToId.put("column-width", COLUMN_WIDTH);
        names[COLUMN_WIDTH] = "column-width";
        cached[COLUMN_WIDTH] = true;

        nameToId.put("empty-cells", EMPTY_CELLS);
        names[EMPTY_CELLS] = "empty-cells";

        // ENDS_ROW, the span and repeat counts, TABLE_LAYOUT and both omit-at-break ids are cached
        // and shared; STARTS_ROW is shared only.
        nameToId.put("ends-row", ENDS_ROW);
        names[ENDS_ROW] = "ends-row";
        cached[ENDS_ROW] = true;
        shared[ENDS_ROW] = true;

        nameToId.put("number-columns-repeated", NUMBER_COLUMNS_REPEATED);
        names[NUMBER_COLUMNS_REPEATED] = "number-columns-repeated";
        cached[NUMBER_COLUMNS_REPEATED] = true;
        shared[NUMBER_COLUMNS_REPEATED] = true;

        nameToId.put("number-columns-spanned", NUMBER_COLUMNS_SPANNED);
        names[NUMBER_COLUMNS_SPANNED] = "number-columns-spanned";
        cached[NUMBER_COLUMNS_SPANNED] = true;
        shared[NUMBER_COLUMNS_SPANNED] = true;

        nameToId.put("starts-row", STARTS_ROW);
        names[STARTS_ROW] = "starts-row";
        shared[STARTS_ROW] = true;

        nameToId.put("number-rows-spanned", NUMBER_ROWS_SPANNED);
        names[NUMBER_ROWS_SPANNED] = "number-rows-spanned";
        cached[NUMBER_ROWS_SPANNED] = true;
        shared[NUMBER_ROWS_SPANNED] = true;

        nameToId.put("table-layout", TABLE_LAYOUT);
        names[TABLE_LAYOUT] = "table-layout";
        cached[TABLE_LAYOUT] = true;
        shared[TABLE_LAYOUT] = true;

        nameToId.put("table-omit-footer-at-break", TABLE_OMIT_FOOTER_AT_BREAK);
        names[TABLE_OMIT_FOOTER_AT_BREAK] = "table-omit-footer-at-break";
        cached[TABLE_OMIT_FOOTER_AT_BREAK] = true;
        shared[TABLE_OMIT_FOOTER_AT_BREAK] = true;

        nameToId.put("table-omit-header-at-break", TABLE_OMIT_HEADER_AT_BREAK);
        names[TABLE_OMIT_HEADER_AT_BREAK] = "table-omit-header-at-break";
        cached[TABLE_OMIT_HEADER_AT_BREAK] = true;
        shared[TABLE_OMIT_HEADER_AT_BREAK] = true;

        // DIRECTION and UNICODE_BIDI are cached and shared, the glyph-orientation ids shared only,
        // TEXT_ALTITUDE and TEXT_DEPTH allowsInherit only, and WRITING_MODE cached, inherited and
        // shared without allowsInherit.
        nameToId.put("direction", DIRECTION);
        names[DIRECTION] = "direction";
        cached[DIRECTION] = true;
        shared[DIRECTION] = true;

        nameToId.put("glyph-orientation-horizontal", GLYPH_ORIENTATION_HORIZONTAL);
        names[GLYPH_ORIENTATION_HORIZONTAL] = "glyph-orientation-horizontal";
        shared[GLYPH_ORIENTATION_HORIZONTAL] = true;

        nameToId.put("glyph-orientation-vertical", GLYPH_ORIENTATION_VERTICAL);
        names[GLYPH_ORIENTATION_VERTICAL] = "glyph-orientation-vertical";
        shared[GLYPH_ORIENTATION_VERTICAL] = true;

        nameToId.put("text-altitude", TEXT_ALTITUDE);
        names[TEXT_ALTITUDE] = "text-altitude";
        allowsInherit[TEXT_ALTITUDE] = true;

        nameToId.put("text-depth", TEXT_DEPTH);
        names[TEXT_DEPTH] = "text-depth";
        allowsInherit[TEXT_DEPTH] = true;

        nameToId.put("unicode-bidi", UNICODE_BIDI);
        names[UNICODE_BIDI] = "unicode-bidi";
        cached[UNICODE_BIDI] = true;
        shared[UNICODE_BIDI] = true;

        nameToId.put("writing-mode", WRITING_MODE);
        names[WRITING_MODE] = "writing-mode";
        cached[WRITING_MODE] = true;
        inherited[WRITING_MODE] = true;
        shared[WRITING_MODE] = true;

        // CONTENT_TYPE is shared only; ID sets appendEvenIfNotInherited and nothing else, the one
        // id with that flag that is not also inherited.
        nameToId.put("content-type", CONTENT_TYPE);
        names[CONTENT_TYPE] = "content-type";
        shared[CONTENT_TYPE] = true;

        nameToId.put("id", ID);
        names[ID] = "id";
        appendEvenIfNotInherited[ID] = true;

        // PROVISIONAL_LABEL_SEPARATION is cached, allowsInherit and shared, while
        // PROVISIONAL_DISTANCE_BETWEEN_STARTS adds inherited to the same set.
        nameToId.put("provisional-label-separation", PROVISIONAL_LABEL_SEPARATION);
        names[PROVISIONAL_LABEL_SEPARATION] = "provisional-label-separation";
        cached[PROVISIONAL_LABEL_SEPARATION] = true;
        allowsInherit[PROVISIONAL_LABEL_SEPARATION] = true;
        shared[PROVISIONAL_LABEL_SEPARATION] = true;

        nameToId.put("provisional-distance-between-starts", PROVISIONAL_DISTANCE_BETWEEN_STARTS);
        names[PROVISIONAL_DISTANCE_BETWEEN_STARTS] = "provisional-distance-between-starts";
        cached[PROVISIONAL_DISTANCE_BETWEEN_STARTS] = true;
        inherited[PROVISIONAL_DISTANCE_BETWEEN_STARTS] = true;
        allowsInherit[PROVISIONAL_DISTANCE_BETWEEN_STARTS] = true;
        shared[PROVISIONAL_DISTANCE_BETWEEN_STARTS] = true;

        // REF_ID and SRC set allowsInherit only; SCORE_SPACES and VISIBILITY set inherited,
        // allowsInherit and shared; Z_INDEX sets cached, allowsInherit and shared.
        nameToId.put("ref-id", REF_ID);
        names[REF_ID] = "ref-id";
        allowsInherit[REF_ID] = true;

        nameToId.put("score-spaces", SCORE_SPACES);
        names[SCORE_SPACES] = "score-spaces";
        inherited[SCORE_SPACES] = true;
        allowsInherit[SCORE_SPACES] = true;
        shared[SCORE_SPACES] = true;

        nameToId.put("src", SRC);
        names[SRC] = "src";
        allowsInherit[SRC] = true;

        nameToId.put("visibility", VISIBILITY);
        names[VISIBILITY] = "visibility";
        inherited[VISIBILITY] = true;
        allowsInherit[VISIBILITY] = true;
        shared[VISIBILITY] = true;

        nameToId.put("z-index", Z_INDEX);
        names[Z_INDEX] = "z-index";
        cached[Z_INDEX] = true;
        allowsInherit[Z_INDEX] = true;
        shared[Z_INDEX] = true;

        // INDEX_CLASS and PAGE_NUMBER_TREATMENT carry a name only, INDEX_KEY and REF_INDEX_KEY are
        // cached, and the three merge-* ids set cached, allowsInherit and shared.
        nameToId.put("index-class", INDEX_CLASS);
        names[INDEX_CLASS] = "index-class";

        nameToId.put("index-key", INDEX_KEY);
        names[INDEX_KEY] = "index-key";
        cached[INDEX_KEY] = true;

        nameToId.put("ref-index-key", REF_INDEX_KEY);
        names[REF_INDEX_KEY] = "ref-index-key";
        cached[REF_INDEX_KEY] = true;

        nameToId.put("page-number-treatment", PAGE_NUMBER_TREATMENT);
        names[PAGE_NUMBER_TREATMENT] = "page-number-treatment";

        nameToId.put("merge-pages-across-index-key-references", MERGE_PAGES_ACROSS_INDEX_KEY_REFERENCES);
        names[MERGE_PAGES_ACROSS_INDEX_KEY_REFERENCES] = "merge-pages-across-index-key-references";
        cached[MERGE_PAGES_ACROSS_INDEX_KEY_REFERENCES] = true;
        allowsInherit[MERGE_PAGES_ACROSS_INDEX_KEY_REFERENCES] = true;
        shared[MERGE_PAGES_ACROSS_INDEX_KEY_REFERENCES] = true;

        nameToId.put("merge-sequential-page-numbers", MERGE_SEQUENTIAL_PAGE_NUMBERS);
        names[MERGE_SEQUENTIAL_PAGE_NUMBERS] = "merge-sequential-page-numbers";
        cached[MERGE_SEQUENTIAL_PAGE_NUMBERS] = true;
        allowsInherit[MERGE_SEQUENTIAL_PAGE_NUMBERS] = true;
        shared[MERGE_SEQUENTIAL_PAGE_NUMBERS] = true;

        nameToId.put("merge-ranges-across-index-key-references", MERGE_RANGES_ACROSS_INDEX_KEY_REFERENCES);
        names[MERGE_RANGES_ACROSS_INDEX_KEY_REFERENCES] = "merge-ranges-across-index-key-references";
        cached[MERGE_RANGES_ACROSS_INDEX_KEY_REFERENCES] = true;
        allowsInherit[MERGE_RANGES_ACROSS_INDEX_KEY_REFERENCES] = true;
        shared[MERGE_RANGES_ACROSS_INDEX_KEY_REFERENCES] = true;

        // The ids from BACKGROUND to WHITE_SPACE are registered by name only, so a lookup by
        // string finds them, but every boolean table reads false and lrtb and rltb read 0 for
        // them.
        nameToId.put("background", BACKGROUND);
        names[BACKGROUND] = "background";

        nameToId.put("background-position", BACKGROUND_POSITION);
        names[BACKGROUND_POSITION] = "background-position";

        nameToId.put("border", BORDER);
        names[BORDER] = "border";

        nameToId.put("border-bottom", BORDER_BOTTOM);
        names[BORDER_BOTTOM] = "border-bottom";

        nameToId.put("border-color", BORDER_COLOR);
        names[BORDER_COLOR] = "border-color";

        nameToId.put("border-left", BORDER_LEFT);
        names[BORDER_LEFT] = "border-left";

        nameToId.put("border-right", BORDER_RIGHT);
        names[BORDER_RIGHT] = "border-right";

        nameToId.put("border-style", BORDER_STYLE);
        names[BORDER_STYLE] = "border-style";

        nameToId.put("border-spacing", BORDER_SPACING);
        names[BORDER_SPACING] = "border-spacing";

        nameToId.put("border-top", BORDER_TOP);
        names[BORDER_TOP] = "border-top";

        nameToId.put("border-width", BORDER_WIDTH);
        names[BORDER_WIDTH] = "border-width";

        nameToId.put("text-decoration", TEXT_DECORATION);
        names[TEXT_DECORATION] = "text-decoration";

        nameToId.put("font", FONT);
        names[FONT] = "font";

        nameToId.put("margin", MARGIN);
        names[MARGIN] = "margin";

        nameToId.put("padding", PADDING);
        names[PADDING] = "padding";

        nameToId.put("page-break-after", PAGE_BREAK_AFTER);
        names[PAGE_BREAK_AFTER] = "page-break-after";

        nameToId.put("page-break-before", PAGE_BREAK_BEFORE);
        names[PAGE_BREAK_BEFORE] = "page-break-before";

        nameToId.put("page-break-inside", PAGE_BREAK_INSIDE);
        names[PAGE_BREAK_INSIDE] = "page-break-inside";

        nameToId.put("position", POSITION);
        names[POSITION] = "position";

        nameToId.put("size", SIZE);
        names[SIZE] = "size";

        nameToId.put("vertical-align", VERTICAL_ALIGN);
        names[VERTICAL_ALIGN] = "vertical-align";

        nameToId.put("white-space", WHITE_SPACE);
        names[WHITE_SPACE] = "white-space";

        // SPACE_MINIMUM to SPACE_RETAIN are bare names; SPACE_PRECEDENCE and the three ids after
        // it set shared alone.
        nameToId.put("space-minimum", SPACE_MINIMUM);
        names[SPACE_MINIMUM] = "space-minimum";

        nameToId.put("space-maximum", SPACE_MAXIMUM);
        names[SPACE_MAXIMUM] = "space-maximum";

        nameToId.put("space-optimum", SPACE_OPTIMUM);
        names[SPACE_OPTIMUM] = "space-optimum";

        nameToId.put("space-retain", SPACE_RETAIN);
        names[SPACE_RETAIN] = "space-retain";

        nameToId.put("space-precedence", SPACE_PRECEDENCE);
        names[SPACE_PRECEDENCE] = "space-precedence";
        shared[SPACE_PRECEDENCE] = true;

        nameToId.put("length-conditional-conditionality", LENGTH_CONDITIONAL_CONDITIONALITY);
        names[LENGTH_CONDITIONAL_CONDITIONALITY] = "length-conditional-conditionality";
        shared[LENGTH_CONDITIONAL_CONDITIONALITY] = true;

        nameToId.put("inline-progression-direction", INLINE_PROGRESSION_DIRECTION);
        names[INLINE_PROGRESSION_DIRECTION] = "inline-progression-direction";
        shared[INLINE_PROGRESSION_DIRECTION] = true;

        nameToId.put("block-progression-direction", BLOCK_PROGRESSION_DIRECTION);
        names[BLOCK_PROGRESSION_DIRECTION] = "block-progression-direction";
        shared[BLOCK_PROGRESSION_DIRECTION] = true;

        // HYPERLINKNUMBER sets inherited alone, as KERN does further down.
        nameToId.put("hyperlinknumber", HYPERLINKNUMBER);
        names[HYPERLINKNUMBER] = "hyperlinknumber";
        inherited[HYPERLINKNUMBER] = true;

        // SUBJECT, AUTHOR, KEYWORDS, CREATOR, PAGE_MODE, DPI and OPEN set no flag; TITLE between
        // them is cached.
        nameToId.put("subject", SUBJECT);
        names[SUBJECT] = "subject";

        nameToId.put("author", AUTHOR);
        names[AUTHOR] = "author";

        nameToId.put("keywords", KEYWORDS);
        names[KEYWORDS] = "keywords";

        nameToId.put("title", TITLE);
        names[TITLE] = "title";
        cached[TITLE] = true;

        nameToId.put("creator", CREATOR);
        names[CREATOR] = "creator";

        nameToId.put("page-mode", PAGE_MODE);
        names[PAGE_MODE] = "page-mode";

        nameToId.put("dpi", DPI);
        names[DPI] = "dpi";

        nameToId.put("open", OPEN);
        names[OPEN] = "open";

        nameToId.put("kern", KERN);
        names[KERN] = "kern";
        inherited[KERN] = true;

        // The four COUNTER_* ids are cached only.
        nameToId.put("counter-name", COUNTER_NAME);
        names[COUNTER_NAME] = "counter-name";
        cached[COUNTER_NAME] = true;

        nameToId.put("counter-post-increment", COUNTER_POST_INCREMENT);
        names[COUNTER_POST_INCREMENT] = "counter-post-increment";
        cached[COUNTER_POST_INCREMENT] = true;

        nameToId.put("counter-pre-increment", COUNTER_PRE_INCREMENT);
        names[COUNTER_PRE_INCREMENT] = "counter-pre-increment";
        cached[COUNTER_PRE_INCREMENT] = true;

        nameToId.put("counter-initial-value", COUNTER_INITIAL_VALUE);
        names[COUNTER_INITIAL_VALUE] = "counter-initial-value";
        cached[COUNTER_INITIAL_VALUE] = true;

        // Everything from UNDERLINE_SCORE_COLOR to IBEX_WARNING_ON_OVERFLOW is a bare name with no
        // flag.
        nameToId.put("underline-score-color", UNDERLINE_SCORE_COLOR);
        names[UNDERLINE_SCORE_COLOR] = "underline-score-color";

        nameToId.put("overline-score-color", OVERLINE_SCORE_COLOR);
        names[OVERLINE_SCORE_COLOR] = "overline-score-color";

        nameToId.put("through-score-color", THROUGH_SCORE_COLOR);
        names[THROUGH_SCORE_COLOR] = "through-score-color";

        nameToId.put("within-column", WITHIN_COLUMN);
        names[WITHIN_COLUMN] = "within-column";

        nameToId.put("within-page", WITHIN_PAGE);
        names[WITHIN_PAGE] = "within-page";

        nameToId.put("within-line", WITHIN_LINE);
        names[WITHIN_LINE] = "within-line";

        nameToId.put("minimum", MINIMUM);
        names[MINIMUM] = "minimum";

        nameToId.put("maximum", MAXIMUM);
        names[MAXIMUM] = "maximum";

        nameToId.put("optimum", OPTIMUM);
        names[OPTIMUM] = "optimum";

        nameToId.put("conditionality", CONDITIONALITY);
        names[CONDITIONALITY] = "conditionality";

        nameToId.put("length", LENGTH);
        names[LENGTH] = "length";

        nameToId.put("range-minimum", RANGE_MINIMUM);
        names[RANGE_MINIMUM] = "range-minimum";

        nameToId.put("range-maximum", RANGE_MAXIMUM);
        names[RANGE_MAXIMUM] = "range-maximum";

        nameToId.put("range-optimum", RANGE_OPTIMUM);
        names[RANGE_OPTIMUM] = "range-optimum";

        nameToId.put("bsep-block-progression-direction", BSEP_BLOCK_PROGRESSION_DIRECTION);
        names[BSEP_BLOCK_PROGRESSION_DIRECTION] = "bsep-block-progression-direction";

        nameToId.put("bsep-inline-progression-direction", BSEP_INLINE_PROGRESSION_DIRECTION);
        names[BSEP_INLINE_PROGRESSION_DIRECTION] = "bsep-inline-progression-direction";

        // This id registers as "ibex-warning-on-overflow" with a hyphen, whereas the ids from 296
        // to 312 use an "ibex:" prefix, so a lookup in nameToId must use the exact spelling of
        // each.
        nameToId.put("ibex-warning-on-overflow", IBEX_WARNING_ON_OVERFLOW);
        names[IBEX_WARNING_ON_OVERFLOW] = "ibex-warning-on-overflow";

        // FLOW_MAP_NAME, FLOW_NAME_REFERENCE, FLOW_MAP_REFERENCE and REGION_NAME_REFERENCE are
        // cached and shared, like FLOW_NAME and REGION_NAME earlier.
        nameToId.put("flow-map-name", FLOW_MAP_NAME);
        names[FLOW_MAP_NAME] = "flow-map-name";
        cached[FLOW_MAP_NAME] = true;
        shared[FLOW_MAP_NAME] = true;

        nameToId.put("flow-name-reference", FLOW_NAME_REFERENCE);
        names[FLOW_NAME_REFERENCE] = "flow-name-reference";
        cached[FLOW_NAME_REFERENCE] = true;
        shared[FLOW_NAME_REFERENCE] = true;

        nameToId.put("flow-map-reference", FLOW_MAP_REFERENCE);
        names[FLOW_MAP_REFERENCE] = "flow-map-reference";
        cached[FLOW_MAP_REFERENCE] = true;
        shared[FLOW_MAP_REFERENCE] = true;

        nameToId.put("region-name-reference", REGION_NAME_REFERENCE);
        names[REGION_NAME_REFERENCE] = "region-name-reference";
        cached[REGION_NAME_REFERENCE] = true;
        shared[REGION_NAME_REFERENCE] = true;

        // From here to IBEX_RADIUS_BOTTOM_RIGHT the strings carry the "ibex:" prefix, so nameToId
        // finds IBEX_BLEED_TOP_WIDTH 296 under "ibex:bleed-top-width" and not under a hyphenated
        // form, and names[296] returns the same prefixed string.
        nameToId.put("ibex:bleed-top-width", IBEX_BLEED_TOP_WIDTH);
        names[IBEX_BLEED_TOP_WIDTH] = "ibex:bleed-top-width";
        allowsInherit[IBEX_BLEED_TOP_WIDTH] = true;
        shared[IBEX_BLEED_TOP_WIDTH] = true;

        nameToId.put("ibex:bleed-left-width", IBEX_BLEED_LEFT_WIDTH);
        names[IBEX_BLEED_LEFT_WIDTH] = "ibex:bleed-left-width";
        allowsInherit[IBEX_BLEED_LEFT_WIDTH] = true;
        shared[IBEX_BLEED_LEFT_WIDTH] = true;

        nameToId.put("ibex:bleed-bottom-width", IBEX_BLEED_BOTTOM_WIDTH);
        names[IBEX_BLEED_BOTTOM_WIDTH] = "ibex:bleed-bottom-width";
        allowsInherit[IBEX_BLEED_BOTTOM_WIDTH] = true;
        shared[IBEX_BLEED_BOTTOM_WIDTH] = true;

        nameToId.put("ibex:bleed-right-width", IBEX_BLEED_RIGHT_WIDTH);
        names[IBEX_BLEED_RIGHT_WIDTH] = "ibex:bleed-right-width";
        allowsInherit[IBEX_BLEED_RIGHT_WIDTH] = true;
        shared[IBEX_BLEED_RIGHT_WIDTH] = true;

        // IBEX_BLEED_WIDTH sets no flag, whereas the four per-side bleed ids above set
        // allowsInherit and shared; the trim ids below repeat that split, with IBEX_TRIM_WIDTH
        // left bare.
        nameToId.put("ibex:bleed-width", IBEX_BLEED_WIDTH);
        names[IBEX_BLEED_WIDTH] = "ibex:bleed-width";

        nameToId.put("ibex:trim-top-width", IBEX_TRIM_TOP_WIDTH);
        names[IBEX_TRIM_TOP_WIDTH] = "ibex:trim-top-width";
        allowsInherit[IBEX_TRIM_TOP_WIDTH] = true;
        shared[IBEX_TRIM_TOP_WIDTH] = true;

        nameToId.put("ibex:trim-left-width", IBEX_TRIM_LEFT_WIDTH);
        names[IBEX_TRIM_LEFT_WIDTH] = "ibex:trim-left-width";
        allowsInherit[IBEX_TRIM_LEFT_WIDTH] = true;
        shared[IBEX_TRIM_LEFT_WIDTH] = true;

        nameToId.put("ibex:trim-bottom-width", IBEX_TRIM_BOTTOM_WIDTH);
        names[IBEX_TRIM_BOTTOM_WIDTH] = "ibex:trim-bottom-width";
        allowsInherit[IBEX_TRIM_BOTTOM_WIDTH] = true;
        shared[IBEX_TRIM_BOTTOM_WIDTH] = true;

        nameToId.put("ibex:trim-right-width", IBEX_TRIM_RIGHT_WIDTH);
        names[IBEX_TRIM_RIGHT_WIDTH] = "ibex:trim-right-width";
        allowsInherit[IBEX_TRIM_RIGHT_WIDTH] = true;
        shared[IBEX_TRIM_RIGHT_WIDTH] = true;

        nameToId.put("ibex:trim-width", IBEX_TRIM_WIDTH);
        names[IBEX_TRIM_WIDTH] = "ibex:trim-width";

        // The overprint ids set shared only and the radius ids set none.
        nameToId.put("ibex:overprint-stroking", IBEX_OVERPRINT_STROKING);
        names[IBEX_OVERPRINT_STROKING] = "ibex:overprint-stroking";
        shared[IBEX_OVERPRINT_STROKING] = true;

        nameToId.put("ibex:overprint-nonstroking", IBEX_OVERPRINT_NONSTROKING);
        names[IBEX_OVERPRINT_NONSTROKING] = "ibex:overprint-nonstroking";
        shared[IBEX_OVERPRINT_NONSTROKING] = true;

        nameToId.put("ibex:overprint-mode", IBEX_OVERPRINT_MODE);
        names[IBEX_OVERPRINT_MODE] = "ibex:overprint-mode";
        shared[IBEX_OVERPRINT_MODE] = true;

        nameToId.put("ibex:radius-top-left", IBEX_RADIUS_TOP_LEFT);
        names[IBEX_RADIUS_TOP_LEFT] = "ibex:radius-top-left";

        nameToId.put("ibex:radius-top-right", IBEX_RADIUS_TOP_RIGHT);
        names[IBEX_RADIUS_TOP_RIGHT] = "ibex:radius-top-right";

        nameToId.put("ibex:radius-bottom-left", IBEX_RADIUS_BOTTOM_LEFT);
        names[IBEX_RADIUS_BOTTOM_LEFT] = "ibex:radius-bottom-left";

        nameToId.put("ibex:radius-bottom-right", IBEX_RADIUS_BOTTOM_RIGHT);
        names[IBEX_RADIUS_BOTTOM_RIGHT] = "ibex:radius-bottom-right";

        // CHANGE_BAR_CLASS and CHANGE_BAR_PLACEMENT set shared alone; the color, offset, style and
        // width ids add allowsInherit.
        nameToId.put("change-bar-class", CHANGE_BAR_CLASS);
        names[CHANGE_BAR_CLASS] = "change-bar-class";
        shared[CHANGE_BAR_CLASS] = true;

        nameToId.put("change-bar-color", CHANGE_BAR_COLOR);
        names[CHANGE_BAR_COLOR] = "change-bar-color";
        allowsInherit[CHANGE_BAR_COLOR] = true;
        shared[CHANGE_BAR_COLOR] = true;

        nameToId.put("change-bar-offset", CHANGE_BAR_OFFSET);
        names[CHANGE_BAR_OFFSET] = "change-bar-offset";
        allowsInherit[CHANGE_BAR_OFFSET] = true;
        shared[CHANGE_BAR_OFFSET] = true;

        nameToId.put("change-bar-placement", CHANGE_BAR_PLACEMENT);
        names[CHANGE_BAR_PLACEMENT] = "change-bar-placement";
        shared[CHANGE_BAR_PLACEMENT] = true;

        nameToId.put("change-bar-style", CHANGE_BAR_STYLE);
        names[CHANGE_BAR_STYLE] = "change-bar-style";
        allowsInherit[CHANGE_BAR_STYLE] = true;
        shared[CHANGE_BAR_STYLE] = true;

        nameToId.put("change-bar-width", CHANGE_BAR_WIDTH);
        names[CHANGE_BAR_WIDTH] = "change-bar-width";
        allowsInherit[CHANGE_BAR_WIDTH] = true;
        shared[CHANGE_BAR_WIDTH] = true;

        // From XMP_UPDATE_CREATION_DATE through SUBSAMPLE_SAMPLE_SIZE each entry sets shared and
        // nothing else.
        nameToId.put("xmp-update-creation-date", XMP_UPDATE_CREATION_DATE);
        names[XMP_UPDATE_CREATION_DATE] = "xmp-update-creation-date";
        shared[XMP_UPDATE_CREATION_DATE] = true;

        nameToId.put("xmp-update-modification-date", XMP_UPDATE_MODIFICATION_DATE);
        names[XMP_UPDATE_MODIFICATION_DATE] = "xmp-update-modification-date";
        shared[XMP_UPDATE_MODIFICATION_DATE] = true;

        nameToId.put("xmp-update-producer", XMP_UPDATE_PRODUCER);
        names[XMP_UPDATE_PRODUCER] = "xmp-update-producer";
        shared[XMP_UPDATE_PRODUCER] = true;

        nameToId.put("hide-toolbar", HIDE_TOOLBAR);
        names[HIDE_TOOLBAR] = "hide-toolbar";
        shared[HIDE_TOOLBAR] = true;

        nameToId.put("hide-menubar", HIDE_MENUBAR);
        names[HIDE_MENUBAR] = "hide-menubar";
        shared[HIDE_MENUBAR] = true;

        nameToId.put("hide-window-ui", HIDE_WINDOW_UI);
        names[HIDE_WINDOW_UI] = "hide-window-ui";
        shared[HIDE_WINDOW_UI] = true;

        nameToId.put("fit-window", FIT_WINDOW);
        names[FIT_WINDOW] = "fit-window";
        shared[FIT_WINDOW] = true;

        nameToId.put("center-window", CENTER_WINDOW);
        names[CENTER_WINDOW] = "center-window";
        shared[CENTER_WINDOW] = true;

        nameToId.put("display-doc-title", DISPLAY_DOC_TITLE);
        names[DISPLAY_DOC_TITLE] = "display-doc-title";
        shared[DISPLAY_DOC_TITLE] = true;

        nameToId.put("subsample-threshold", SUBSAMPLE_THRESHOLD);
        names[SUBSAMPLE_THRESHOLD] = "subsample-threshold";
        shared[SUBSAMPLE_THRESHOLD] = true;

        nameToId.put("subsample-sample-size", SUBSAMPLE_SAMPLE_SIZE);
        names[SUBSAMPLE_SAMPLE_SIZE] = "subsample-sample-size";
        shared[SUBSAMPLE_SAMPLE_SIZE] = true;

        // NAME and VALUE are bare names; BORDER_TYPE below sets inherited and shared, and
        // MARGINALIA_DESTINATION_AREA, the highest id, sets nothing.
        nameToId.put("name", NAME);
        names[NAME] = "name";

        nameToId.put("value", VALUE);
        names[VALUE] = "value";
        
        nameToId.put("border-type", BORDER_TYPE);
        names[BORDER_TYPE] = "border-type";
        inherited[BORDER_TYPE] = true;
        shared[BORDER_TYPE] = true;

        nameToId.put("marginalia-destination-area", MARGINALIA_DESTINATION_AREA);
        names[MARGINALIA_DESTINATION_AREA] = "marginalia-destination-area";

        Class[] constructorParameters = new Class[0];
    }
}
