/*
 * Gathers the attribute and property names that the formatter uses as string keys, with one public
 * static final String per name, grouped by topic under short heading comments. The class holds
 * only data: it has no methods, no lookup tables, and no link between related names such as a
 * shorthand and its longhand parts. Each field is a compile-time constant, so javac copies the
 * literal into every class that reads it, and a changed value reaches those classes only when they
 * are recompiled. The values are written in lower case, and equals is case-sensitive, so
 * "Font-Size" does not match FONT_SIZE.
 */
package ibex4.constants;

/**
 * This constants file exists to provide a central location of a list of known property names.
 */
public class PropertyNames {

   /**
    * SOURCE_DOCUMENT and ROLE stand before the first heading, and nothing in the class ties them
    * to a topic group.
    */
   public static final String SOURCE_DOCUMENT = "source-document";
   public static final String ROLE = "role";

   //absolute position
   public static final String ABSOLUTE_POSITION = "absolute-position";
   /**
    * The offsets of a positioned area are keyed by bare side words. ABSOLUTE_POSITION here and
    * RELATIVE_POSITION further down are two separate keys, not two values of one key.
    */
   public static final String TOP = "top";
   public static final String RIGHT = "right";
   public static final String BOTTOM = "bottom";
   public static final String LEFT = "left";

   //aural
   public static final String AZIMUTH = "azimuth";
   /**
    * The cue and pause names come in before/after pairs, and each half of a pair is its own
    * independent key.
    */
   public static final String CUE_AFTER = "cue-after";
   public static final String CUE_BEFORE = "cue-before";
   public static final String ELEVATION = "elevation";
   public static final String PAUSE_AFTER = "pause-after";
   public static final String PAUSE_BEFORE = "pause-before";
   public static final String PITCH = "pitch";
   public static final String PITCH_RANGE = "pitch-range";
   public static final String PLAY_DURING = "play-during";
   public static final String RICHNESS = "richness";
   public static final String SPEAK = "speak";
   public static final String SPEAK_HEADER = "speak-header";
   public static final String SPEAK_NUMERAL = "speak-numeral";
   public static final String SPEAK_PUNCTUATION = "speak-punctuation";
   public static final String SPEAK_RATE = "speak-rate";
   public static final String STRESS = "stress";
   public static final String VOICE_FAMILY = "voice-family";
   public static final String VOLUME = "volume";

   //background
   public static final String BACKGROUND_ATTACHMENT = "background-attachment";
   /**
    * Background position is held as two keys, one horizontal and one vertical. The combined
    * BACKGROUND_POSITION shorthand is declared separately in the shorthand group near the end.
    */
   public static final String BACKGROUND_COLOR = "background-color";
   public static final String BACKGROUND_IMAGE = "background-image";
   public static final String BACKGROUND_REPEAT = "background-repeat";
   /**
    * These two keys differ only in their last word, so a lookup using the shorthand string
    * "background-position" matches neither of them.
    */
   public static final String BACKGROUND_POSITION_HORIZONTAL = "background-position-horizontal";
   public static final String BACKGROUND_POSITION_VERTICAL = "background-position-vertical";

   //border
   public static final String BORDER_BEFORE_COLOR = "border-before-color";
   public static final String BORDER_BEFORE_STYLE = "border-before-style";
   public static final String BORDER_BEFORE_WIDTH = "border-before-width";
   public static final String BORDER_AFTER_COLOR = "border-after-color";
   public static final String BORDER_AFTER_STYLE = "border-after-style";
   public static final String BORDER_AFTER_WIDTH = "border-after-width";
   public static final String BORDER_START_COLOR = "border-start-color";
   public static final String BORDER_START_STYLE = "border-start-style";
   public static final String BORDER_START_WIDTH = "border-start-width";
   public static final String BORDER_END_COLOR = "border-end-color";
   public static final String BORDER_END_STYLE = "border-end-style";
   public static final String BORDER_END_WIDTH = "border-end-width";
   /**
    * The absolute-side names follow a side-then-facet pattern. For example, "border-" + "top" +
    * "-color" gives the same string as BORDER_TOP_COLOR.
    */
   public static final String BORDER_TOP_COLOR = "border-top-color";
   public static final String BORDER_TOP_STYLE = "border-top-style";
   public static final String BORDER_TOP_WIDTH = "border-top-width";
   public static final String BORDER_BOTTOM_COLOR = "border-bottom-color";
   public static final String BORDER_BOTTOM_STYLE = "border-bottom-style";
   public static final String BORDER_BOTTOM_WIDTH = "border-bottom-width";
   public static final String BORDER_LEFT_COLOR = "border-left-color";
   public static final String BORDER_LEFT_STYLE = "border-left-style";
   public static final String BORDER_LEFT_WIDTH = "border-left-width";
   public static final String BORDER_RIGHT_COLOR = "border-right-color";
   public static final String BORDER_RIGHT_STYLE = "border-right-style";
   public static final String BORDER_RIGHT_WIDTH = "border-right-width";
   //padding
   public static final String PADDING_BEFORE = "padding-before";
   public static final String PADDING_AFTER = "padding-after";
   public static final String PADDING_START = "padding-start";
   public static final String PADDING_END = "padding-end";
   public static final String PADDING_TOP = "padding-top";
   public static final String PADDING_BOTTOM = "padding-bottom";
   public static final String PADDING_LEFT = "padding-left";
   public static final String PADDING_RIGHT = "padding-right";
   //font
   public static final String FONT_FAMILY = "font-family";
   public static final String FONT_SELECTION_STRATEGY = "font-selection-strategy";
   public static final String FONT_SIZE = "font-size";
   public static final String FONT_STRETCH = "font-stretch";
   public static final String FONT_SIZE_ADJUST = "font-size-adjust";
   public static final String FONT_STYLE = "font-style";
   public static final String FONT_VARIANT = "font-variant";
   public static final String FONT_WEIGHT = "font-weight";
   //hyphenation
   public static final String COUNTRY = "country";
   public static final String LANGUAGE = "language";
   public static final String SCRIPT = "script";
   public static final String HYPHENATE = "hyphenate";
   public static final String HYPHENATION_CHARACTER = "hyphenation-character";
   public static final String HYPHENATION_PUSH_CHARACTER_COUNT = "hyphenation-push-character-count";
   public static final String HYPHENATION_REMAIN_CHARACTER_COUNT = "hyphenation-remain-character-count";
   public static final String HYPHENATION_LADDER_COUNT = "hyphenation-ladder-count";

   //margin
   public static final String MARGIN_TOP = "margin-top";
   public static final String MARGIN_BOTTOM = "margin-bottom";
   public static final String MARGIN_LEFT = "margin-left";
   public static final String MARGIN_RIGHT = "margin-right";
   //space before/after
   public static final String SPACE_BEFORE = "space-before";
   public static final String SPACE_AFTER = "space-after";
   //indent
   public static final String START_INDENT = "start-indent";
   public static final String END_INDENT = "end-indent";
   //space start/end
   public static final String SPACE_END = "space-end";
   public static final String SPACE_START = "space-start";

   /**
    * RELATIVE_POSITION stands alone under no heading, far from ABSOLUTE_POSITION near the top of
    * the class.
    */
   public static final String RELATIVE_POSITION = "relative-position";

   //area alignment
   public static final String ALIGNMENT_ADJUST = "alignment-adjust";
   public static final String ALIGNMENT_BASELINE = "alignment-baseline";
   public static final String BASELINE_SHIFT = "baseline-shift";
   public static final String DISPLAY_ALIGN = "display-align";
   public static final String DOMINANT_BASELINE = "dominant-baseline";
   public static final String RELATIVE_ALIGN = "relative-align";
   //area dimension
   public static final String BLOCK_PROGRESSION_DIMENSION = "block-progression-dimension";
   public static final String CONTENT_HEIGHT = "content-height";
   public static final String CONTENT_WIDTH = "content-width";
   public static final String INLINE_PROGRESSION_DIMENSION = "inline-progression-dimension";
   public static final String SCALING = "scaling";
   public static final String SCALING_METHOD = "scaling-method";
   //block and line
   public static final String HYPHENATION_KEEP = "hyphenation-keep";
   public static final String LAST_LINE_END_INDENT = "last-line-end-indent";
   public static final String LINE_HEIGHT = "line-height";
   public static final String LINE_HEIGHT_SHIFT_ADJUSTMENT = "line-height-shift-adjustment";
   public static final String LINE_STACKING_STRATEGY = "line-stacking-strategy";
   public static final String LINEFEED_TREATMENT = "linefeed-treatment";
   public static final String WHITE_SPACE_TREATMENT = "white-space-treatment";
   public static final String TEXT_ALIGN = "text-align";
   public static final String TEXT_ALIGN_LAST = "text-align-last";
   public static final String TEXT_INDENT = "text-indent";
   public static final String WHITE_SPACE_COLLAPSE = "white-space-collapse";
   public static final String WRAP_OPTION = "wrap-option";
   //character
   public static final String CHARACTER = "character";
   public static final String LETTER_SPACING = "letter-spacing";
   public static final String SUPPRESS_AT_LINE_BREAK = "suppress-at-line-break";
   //text decoration
   public static final String TEXT_DECORATION_UNDERLINE = "text-decoration-underline";
   public static final String TEXT_DECORATION_OVERLINE = "text-decoration-overline";
   public static final String TEXT_DECORATION_LINE_THROUGH = "text-decoration-line-through";
   public static final String TEXT_SHADOW = "text-shadow";
   public static final String TEXT_TRANSFORM = "text-transform";
   public static final String TREAT_AS_WORD_SPACE = "treat-as-word-space";
   /**
    * The extra spaces before = here and in the color and float groups are only layout and form no
    * part of any value.
    */
   public static final String WORD_SPACING         = "word-spacing";

   //color
   public static final String COLOR                = "color";
   public static final String COLOR_PROFILE_NAME   = "color-profile-name";
   public static final String RENDERING_INTENT     = "rendering-intent";

   //float
   public static final String CLEAR                = "clear";
   /**
    * The constant can be named FLOAT because Java identifiers are case-sensitive and only the
    * lower-case float is a keyword.
    */
   public static final String FLOAT                = "float";
   public static final String INTRUSION_DISPLACE   = "intrusion-displace";

   //keeps and breaks
   public static final String BREAK_AFTER = "break-after";
   public static final String BREAK_BEFORE = "break-before";
   public static final String KEEP_TOGETHER = "keep-together";
   public static final String KEEP_WITH_NEXT = "keep-with-next";
   public static final String KEEP_WITH_PREVIOUS = "keep-with-previous";
   public static final String ORPHANS = "orphans";
   public static final String WIDOWS = "widows";

   //layout
   public static final String CLIP = "clip";
   public static final String OVERFLOW = "overflow";
   public static final String REFERENCE_ORIENTATION = "reference-orientation";
   public static final String SPAN = "span";

   //leader and rule
   public static final String LEADER_ALIGNMENT     = "leader-alignment";
   public static final String LEADER_PATTERN       = "leader-pattern";
   public static final String LEADER_PATTERN_WIDTH = "leader-pattern-width";
   public static final String LEADER_LENGTH        = "leader-length";
   public static final String RULE_STYLE           = "rule-style";
   public static final String RULE_THICKNESS       = "rule-thickness";

   //dynamic effects and links
   public static final String ACTIVE_STATE = "active-state";
   public static final String AUTO_RESTORE = "auto-restore";
   public static final String CASE_NAME = "case-name";
   public static final String CASE_TITLE = "case-title";
   public static final String DESTINATION_PLACEMENT_OFFSET = "destination-placement-offset";
   public static final String EXTERNAL_DESTINATION = "external-destination";
   public static final String INTERNAL_DESTINATION = "internal-destination";
   public static final String INDICATE_DESTINATION = "indicate-destination";
   public static final String SHOW_DESTINATION = "show-destination";
   public static final String STARTING_STATE = "starting-state";
   public static final String SWITCH_TO = "switch-to";
   public static final String TARGET_PRESENTATION_CONTEXT = "target-presentation-context";
   public static final String TARGET_PROCESSING_CONTEXT = "target-processing-context";
   public static final String TARGET_STYLESHEET = "target-stylesheet";

   //markers
   public static final String MARKER_CLASS_NAME = "marker-class-name";
   public static final String RETRIEVE_CLASS_NAME = "retrieve-class-name";
   public static final String RETRIEVE_POSITION = "retrieve-position";
   public static final String RETRIEVE_BOUNDARY = "retrieve-boundary";
   public static final String RETRIEVE_POSITION_WITHIN_TABLE = "retrieve-position-within-table";
   public static final String RETRIEVE_BOUNDARY_WITHIN_TABLE = "retrieve-boundary-within-table";

   //number to string conversion
   public static final String FORMAT = "format";
   public static final String GROUPING_SEPARATOR = "grouping-separator";
   public static final String GROUPING_SIZE = "grouping-size";
   public static final String LETTER_VALUE = "letter-value";

   //pagination and layout
   public static final String BLANK_OR_NOT_BLANK = "blank-or-not-blank";
   public static final String COLUMN_COUNT = "column-count";
   public static final String COLUMN_GAP = "column-gap";
   public static final String EXTENT = "extent";
   public static final String DISTANCE = "distance";
   public static final String FLOW_NAME = "flow-name";
   public static final String FORCE_PAGE_COUNT = "force-page-count";
   public static final String INITIAL_PAGE_NUMBER = "initial-page-number";
   public static final String MASTER_NAME = "master-name";
   public static final String MASTER_REFERENCE = "master-reference";
   public static final String MAXIMUM_REPEATS = "maximum-repeats";
   public static final String MEDIA_USAGE = "media-usage";
   public static final String ODD_OR_EVEN = "odd-or-even";
   public static final String PAGE_HEIGHT = "page-height";
   public static final String PAGE_POSITION = "page-position";
   public static final String PAGE_WIDTH = "page-width";
   public static final String PRECEDENCE = "precedence";
   public static final String REGION_NAME = "region-name";

   //table
   public static final String BORDER_AFTER_PRECEDENCE = "border-after-precedence";
   public static final String BORDER_BEFORE_PRECEDENCE = "border-before-precedence";
   public static final String BORDER_COLLAPSE = "border-collapse";
   public static final String BORDER_END_PRECEDENCE = "border-end-precedence";
   /**
    * BORDER_SEPARATION is a different string from BORDER_SPACING in the shorthand group, so
    * matching one never matches the other.
    */
   public static final String BORDER_SEPARATION = "border-separation";
   public static final String BORDER_START_PRECEDENCE = "border-start-precedence";
   public static final String CAPTION_SIDE = "caption-side";
   public static final String COLUMN_NUMBER = "column-number";
   public static final String COLUMN_WIDTH = "column-width";
   public static final String EMPTY_CELLS = "empty-cells";
   public static final String ENDS_ROW = "ends-row";
   /**
    * NUMBER_COLUMNS_REPEATED, NUMBER_COLUMNS_SPANNED and NUMBER_ROWS_SPANNED share a prefix.
    * STARTS_ROW comes between them and ENDS_ROW just before.
    */
   public static final String NUMBER_COLUMNS_REPEATED = "number-columns-repeated";
   public static final String NUMBER_COLUMNS_SPANNED = "number-columns-spanned";
   public static final String STARTS_ROW = "starts-row";
   public static final String NUMBER_ROWS_SPANNED = "number-rows-spanned";
   public static final String TABLE_LAYOUT = "table-layout";
   public static final String TABLE_OMIT_FOOTER_AT_BREAK = "table-omit-footer-at-break";
   public static final String TABLE_OMIT_HEADER_AT_BREAK = "table-omit-header-at-break";

   //writing mode
   public static final String DIRECTION = "direction";
   public static final String GLYPH_ORIENTATION_HORIZONTAL = "glyph-orientation-horizontal";
   public static final String GLYPH_ORIENTATION_VERTICAL = "glyph-orientation-vertical";
   public static final String TEXT_ALTITUDE = "text-altitude";
   public static final String TEXT_DEPTH = "text-depth";
   public static final String UNICODE_BIDI = "unicode-bidi";
   public static final String WRITING_MODE = "writing-mode";

   //miscellaneous
   public static final String CONTENT_TYPE = "content-type";
   public static final String ID = "id";
   public static final String PROVISIONAL_LABEL_SEPARATION = "provisional-label-separation";
   public static final String PROVISIONAL_DISTANCE_BETWEEN_STARTS = "provisional-distance-between-starts";
   public static final String REF_ID = "ref-id";
   public static final String SCORE_SPACES = "score-spaces";
   public static final String SRC = "src";
   public static final String VISIBILITY = "visibility";
   public static final String Z_INDEX = "z-index";

   //index
   public static final String INDEX_CLASS = "index-class";
   public static final String INDEX_KEY = "index-key";
   public static final String REF_INDEX_KEY = "ref-index-key";
   public static final String PAGE_NUMBER_TREATMENT = "page-number-treatment";
   public static final String MERGE_PAGES_ACROSS_INDEX_KEY_REFERENCES = "merge-pages-across-index-key-references";
   public static final String MERGE_SEQUENTIAL_PAGE_NUMBERS = "merge-sequential-page-numbers";
   public static final String MERGE_RANGES_ACROSS_INDEX_KEY_REFERENCES = "merge-ranges-across-index-key-references";

   //space components
   public static final String SPACE_MINIMUM = "space-minimum";
   public static final String SPACE_MAXIMUM = "space-maximum";
   public static final String SPACE_OPTIMUM = "space-optimum";
   public static final String SPACE_RETAIN = "space-retain";
   public static final String SPACE_PRECEDENCE = "space-precedence";

   /**
    * LENGTH_CONDITIONAL_CONDITIONALITY stands alone under no heading.
    */
   public static final String LENGTH_CONDITIONAL_CONDITIONALITY = "length-conditional-conditionality";

   //document
   public static final String INLINE_PROGRESSION_DIRECTION = "inline-progression-direction";
   public static final String BLOCK_PROGRESSION_DIRECTION = "block-progression-direction";
   public static final String SUBJECT = "subject";
   public static final String AUTHOR = "author";
   public static final String KEYWORDS = "keywords";
   public static final String TITLE = "title";
   public static final String CREATOR = "creator";
   public static final String PAGE_MODE = "page-mode";
   public static final String DPI = "dpi";

   /**
    * OPEN and KERN sit outside any group; their placement has no effect on lookups.
    */
   public static final String OPEN = "open";
   public static final String KERN = "kern";

   //counters
   public static final String COUNTER_NAME = "counter-name";
   public static final String COUNTER_POST_INCREMENT = "counter-post-increment";
   public static final String COUNTER_PRE_INCREMENT = "counter-pre-increment";
   public static final String COUNTER_INITIAL_VALUE = "counter-initial-value";

   /**
    * The range keys are spaced apart by blank lines but form one min/max/optimum triple.
    */
   public static final String RANGE_MINIMUM = "range-minimum";

   public static final String RANGE_MAXIMUM = "range-maximum";

   public static final String RANGE_OPTIMUM = "range-optimum";

   /**
    * These two keys differ from INLINE_PROGRESSION_DIRECTION and BLOCK_PROGRESSION_DIRECTION only
    * by the leading "bsep-", so each form must be looked up as written.
    */
   public static final String BSEP_BLOCK_PROGRESSION_DIRECTION = "bsep-block-progression-direction";

   public static final String BSEP_INLINE_PROGRESSION_DIRECTION = "bsep-inline-progression-direction";

   /**
    * This key is spelled "ibex-" with a hyphen, not with the "ibex:" prefix used by the bleed,
    * trim, overprint and radius keys, so the two spellings never match each other.
    */
   public static final String IBEX_WARNING_ON_OVERFLOW = "ibex-warning-on-overflow";

   /**
    * FLOW_MAP_NAME, FLOW_NAME_REFERENCE, FLOW_MAP_REFERENCE and REGION_NAME_REFERENCE are four
    * independent keys, each on its own line.
    */
   public static final String FLOW_MAP_NAME = "flow-map-name";

   public static final String FLOW_NAME_REFERENCE = "flow-name-reference";

   public static final String FLOW_MAP_REFERENCE = "flow-map-reference";

   public static final String REGION_NAME_REFERENCE = "region-name-reference";

   /**
    * The bleed keys keep "ibex:" inside the value itself. A lookup must use the prefixed string,
    * because "bleed-top-width" alone does not equal IBEX_BLEED_TOP_WIDTH.
    */
   public static final String IBEX_BLEED_TOP_WIDTH = "ibex:bleed-top-width";
   public static final String IBEX_BLEED_LEFT_WIDTH = "ibex:bleed-left-width";
   public static final String IBEX_BLEED_BOTTOM_WIDTH = "ibex:bleed-bottom-width";
   public static final String IBEX_BLEED_RIGHT_WIDTH = "ibex:bleed-right-width";

   /**
    * The trim keys follow the same "ibex:" prefix and per-side pattern as the bleed keys above.
    */
   public static final String IBEX_TRIM_TOP_WIDTH = "ibex:trim-top-width";
   public static final String IBEX_TRIM_LEFT_WIDTH = "ibex:trim-left-width";
   public static final String IBEX_TRIM_BOTTOM_WIDTH = "ibex:trim-bottom-width";
   public static final String IBEX_TRIM_RIGHT_WIDTH = "ibex:trim-right-width";

   /**
    * The overprint keys carry the same "ibex:" prefix: two keys split by stroking and nonstroking,
    * plus a mode key.
    */
   public static final String IBEX_OVERPRINT_STROKING = "ibex:overprint-stroking";
   public static final String IBEX_OVERPRINT_NONSTROKING = "ibex:overprint-nonstroking";
   public static final String IBEX_OVERPRINT_MODE = "ibex:overprint-mode";

   /**
    * The radius keys are named by corner rather than by side. Their missing spaces around = are
    * only layout.
    */
   public static final String IBEX_RADIUS_TOP_LEFT="ibex:radius-top-left";
   public static final String IBEX_RADIUS_TOP_RIGHT="ibex:radius-top-right";
   public static final String IBEX_RADIUS_BOTTOM_LEFT="ibex:radius-bottom-left";
   public static final String IBEX_RADIUS_BOTTOM_RIGHT="ibex:radius-bottom-right";

   //change bars
   public static final String CHANGE_BAR_CLASS = "change-bar-class";
   public static final String CHANGE_BAR_COLOR = "change-bar-color";
   public static final String CHANGE_BAR_OFFSET = "change-bar-offset";
   public static final String CHANGE_BAR_PLACEMENT = "change-bar-placement";
   public static final String CHANGE_BAR_STYLE = "change-bar-style";
   public static final String CHANGE_BAR_WIDTH = "change-bar-width";

   //XMP update options
   public static final String XMP_UPDATE_CREATION_DATE = "xmp-update-creation-date";
   public static final String XMP_UPDATE_MODIFICATION_DATE = "xmp-update-modification-date";
   public static final String XMP_UPDATE_PRODUCER = "xmp-update-producer";

   //viewer preferences
   public static final String HIDE_TOOLBAR = "hide-toolbar";
   public static final String HIDE_MENUBAR = "hide-menubar";
   public static final String HIDE_WINDOW_UI = "hide-window-ui";
   public static final String FIT_WINDOW = "fit-window";
   public static final String CENTER_WINDOW = "center-window";
   public static final String DISPLAY_DOC_TITLE = "display-doc-title";

   //image subsampling
   public static final String SUBSAMPLE_THRESHOLD = "subsample-threshold";
   public static final String SUBSAMPLE_SAMPLE_SIZE = "subsample-sample-size";

   /**
    * NAME, VALUE and BORDER_TYPE follow without a heading.
    */
   public static final String NAME = "name";
   public static final String VALUE = "value";
   public static final String BORDER_TYPE = "border-type";

   public static final String MARGINALIA_DESTINATION_AREA = "marginalia-destination-area";

   //shorthand properties
   public static final String BACKGROUND = "background";
   public static final String BACKGROUND_POSITION = "background-position";
   public static final String BORDER = "border";
   public static final String BORDER_BOTTOM = "border-bottom";
   public static final String BORDER_COLOR = "border-color";
   public static final String BORDER_LEFT = "border-left";
   public static final String BORDER_RIGHT = "border-right";
   public static final String BORDER_STYLE = "border-style";
   public static final String BORDER_SPACING = "border-spacing";
   public static final String BORDER_TOP = "border-top";
   public static final String BORDER_WIDTH = "border-width";
   public static final String TEXT_DECORATION = "text-decoration";
   public static final String FONT = "font";
   public static final String MARGIN = "margin";
   public static final String PADDING = "padding";
   /**
    * The three page-break shorthands are separate from BREAK_BEFORE, BREAK_AFTER and KEEP_TOGETHER
    * above.
    */
   public static final String PAGE_BREAK_AFTER = "page-break-after";
   public static final String PAGE_BREAK_BEFORE = "page-break-before";
   public static final String PAGE_BREAK_INSIDE = "page-break-inside";
   /**
    * POSITION, "position", does not equal ABSOLUTE_POSITION or RELATIVE_POSITION.
    */
   public static final String POSITION = "position";
   public static final String SIZE = "size";
   public static final String VERTICAL_ALIGN = "vertical-align";
   public static final String WHITE_SPACE = "white-space";

   /**
    * IBEX_BLEED_WIDTH and IBEX_TRIM_WIDTH are single keys beside the four per-side bleed and trim
    * keys above, and they keep the same "ibex:" prefix.
    */
   public static final String IBEX_BLEED_WIDTH = "ibex:bleed-width";
   public static final String IBEX_TRIM_WIDTH = "ibex:trim-width";
}
