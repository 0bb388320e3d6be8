package ibex4.utils;

/**
 * This abstract class provides the regular expressions used when parsing
 * property values.
 *
 */
public abstract class RegexFactory {
    
    public final static String Relative = "-after|-before|-start|-end";
    
    public final static String Expression = "[\\+\\-\\/\\*\\(\\)]|em|min|max|abs|round|floor|ceiling|%|label-end|body-start|from-table-column";
    
    public final static String WordFollowedByOptionalWhitespace = "(/?[a-z_\\-A-Z0-9]+%?)\\s*";
    
    public final static String WordFollowedByOptionalWhitespaceIncludingDot = "([a-z_\\.\\-A-Z0-9]+%?)";
    
    public final static String WordsInDoubleQuotes = "(?:\"([\\w+|\\s]*)\")";
    
    /** 
     * Matches words delimited by single quotes.
     */
    public final static String WordsInSingleQuotes = "(?:'([\\w+|\\s]*)')";
    
    public final static String FontStyle = "^oblique$|^italic$|^backslant$|^roman$";
    
    /**
     * Matches a qualified URL.
     */
    public final static String QualifiedURL = "^http://|^file://";
    
    /**
     * Matches acceptable font sizes.
     */
    public final static String FontSize = "^xx\\-small$|^x\\-small$|^small$|^medium$|^large$|^x\\-large$|^xx\\-large$|^larger$|^smaller$|^\\d+em$|^\\d+pt$|^\\d+pc$|^\\d+%|^\\d+$|^[\\d|\\.]+pt$";
    
    public final static String CommaSplit = "(.*),?";
    
    /**
     * Matches a word (a contiguous sequence of letters, digits, "_", "-" or a
     * trailing "%"), or words in double or single quotes.
     */
    public final static String Word = WordFollowedByOptionalWhitespace + "|" + WordsInDoubleQuotes + "|" + WordsInSingleQuotes;
   
    /**
     * Matches a word that may contain dots, or words in double or single quotes.
     */
    public final static String WordIncludingDot = WordFollowedByOptionalWhitespaceIncludingDot + "|" + WordsInDoubleQuotes + "|" + WordsInSingleQuotes;
    
    public final static String FontWordsInDoubleQuotes = "(?:\"(.*)\")";
    
    public final static String FontWordsInSingleQuotes = "(?:'(.*)')";
    
    public final static String FontWordIncludingDot = WordFollowedByOptionalWhitespaceIncludingDot + "|" + FontWordsInDoubleQuotes + "|" + FontWordsInSingleQuotes;
    
    public final static String LineHeight = "^/\\d+pt|^/\\d+%";
    
    /**
     * Matches acceptable font variant types.
     */
    public final static String FontVariant = "^small-caps$";
    
    /**
     * Matches acceptable weight types.
     */
    public final static String FontWeight = "^bold$|^bolder$|^lighter$|^100$|^200$|^300$|^400$|^500$|^600$|^700$|^800$|900$|^inherit$";
      
    /**
     * Matches acceptable color types.
     */
    public final static String ColorRGB = "black|silver|gray|white|maroon|red|purple|fuchsia|green|lime|navy|olive|blue|teal|aqua|lightgray|lightgrey|pink|orange|magenta|cyan|transparent|yellow|#[0-9a-fA-F]+|rgb\\(.*\\)";
    
    public final static String ColorCMYK = "rgb-icc\\(.*\\)";
    
    /**
     * Matches acceptable URL expressions.
     */
    public final static String SRC_URL = "^url\\(\\s*(['|\"]?)(.*)\\1\\s*\\)$";
    
    /**
     * Group of {@link #SRC_URL} that holds the URL content.
     */
    public final static int SRC_URL_CONTENT_GROUP = 2;
    
    /**
     * Matches the repeat types.
     */
    public final static String Repeat = "repeat|repeat-x|repeat-y|no-repeat";
    
    /**
     * Matches acceptable background attachments.
     */
    public final static String BackgroundAttachment = "scroll|fixed";
    
    /**
     * Matches a number followed by some measurement type.
     */
    public final static String LengthInString = "[0-9\\.]+|[0-9\\.]+pt|[0-9\\.]+mm|[0-9\\.]+cm|[0-9\\.]+pc|[0-9\\.]+px";
    
    /**
     * Matches a positive or negative number. 
     */
    public final static String Number = "-?\\d+(\\.\\d*)?|\\.\\d+";
    public final static String NumberOnly = "^(-?\\d+(\\.\\d*)?|\\.\\d+)$";
    public final static String Length = "^-?\\d+(\\.\\d*)?|\\.\\d+$|^-?\\d+(\\.\\d*)?|\\.\\d+pt$|^-?\\d+(\\.\\d*)?|\\.\\d+mm$|^-?\\d+(\\.\\d*)?|\\.\\d+cm$|^-?\\d+(\\.\\d*)?|\\.\\d+px$|^-?\\d+(\\.\\d*)?|\\.\\d+pc$";

    /**
     * Matches acceptable border widths and thicknesses.
     */
    public final static String BorderWidth = "^thin$|^medium$|^thick$|^-?\\d+(\\.\\d*)?|\\.\\d+$|^-?\\d+(\\.\\d*)?|\\.\\d+pt$|^-?\\d+(\\.\\d*)?|\\.\\d+mm$|^-?\\d+(\\.\\d*)?|\\.\\d+cm$|^-?\\d+(\\.\\d*)?|\\.\\d+px$|^-?\\d+(\\.\\d*)?|\\.\\d+pc$";
    
    /**
     * Matches acceptable border styles.
     */
    public final static String BorderStyle = "none|hidden|dotted|dashed|solid|double|groove|ridge|inset|outset";
    
    /**
     * Matches a positive or negative number followed by the percent sign.
     */
    public final static String PercentageInString = "-?\\d+(\\.\\d*)?|\\.\\d+%";
    
    /**
     * Matches a single percentage.
     */
    public final static String SinglePercentage = "^(?:-?\\d+(\\.\\d*)?|\\.\\d+)%$";
    
    /**
     * Matches a percentage followed by and space followed by another percentage.
     */
    public final static String PercentagePercentage = "(?:-?\\d+(\\.\\d*)?|\\.\\d+)%\\s+(?:-?\\d+(\\.\\d*)?|\\.\\d+)%";
    
    /**
     * Matches a single length measurement.
     */
    public final static String SingleLength = "^-?\\d+(\\.\\d*)?|\\.\\d+$|^-?\\d+(\\.\\d*)?|\\.\\d+pt$|^-?\\d+(\\.\\d*)?|\\.\\d+mm$|^-?\\d+(\\.\\d*)?|\\.\\d+cm$|^-?\\d+(\\.\\d*)?|\\.\\d+px$|^-?\\d+(\\.\\d*)?|\\.\\d+pc$";
    
    /**
     * Matches a length followed by a space followed by another length.
     */
    public final static String LengthLength = "[0-9\\.]+|[0-9\\.]+pt|[0-9\\.]+mm|[0-9\\.]+cm|[0-9\\.]+pc|[0-9\\.]+px\\s+[0-9\\.]+|[0-9\\.]+pt|[0-9\\.]+mm|[0-9\\.]+cm|[0-9\\.]+pc|[0-9\\.]+px";
    
    /**
     * Matches a length followed by a space followed by a percentage.
     */
    public final static String LengthPercentage = "[0-9\\.]+|[0-9\\.]+pt|[0-9\\.]+mm|[0-9\\.]+cm|[0-9\\.]+pc|[0-9\\.]+px\\s+-?\\d+(\\.\\d*)?|\\.\\d+%";

    /**
     * Matches a percentage followed by a space followed by a length.
     */
    public final static String PercentageLength = "-?\\d+(\\.\\d*)?|\\.\\d+%\\s+[0-9\\.]+|[0-9\\.]+pt|[0-9\\.]+mm|[0-9\\.]+cm|[0-9\\.]+pc|[0-9\\.]+px";

    /**
     * Matches the words "top left" and "left top".
     */
    public final static String TopLeftOrLeftTop = "^top\\s+left$|^left\\s+top$";
    
    /**
     * Matches the words "top", "top center", or "center top".
     */
    public final static String TopOrTopCenterOrCenterTop = "^top$|^top\\s+center$|^center\\s+top$";
    
    /**
     * Matches the word "left."
     */
    public final static String Left = "^left$";
    
    /**
     * Matches the word "right."
     */
    public final static String Right = "^right$";
    
    /**
     * Matches the word "center."
     */
    public final static String Center = "^center$";
    
    /**
     * Matches "top right" or "right top".
     */
    public final static String TopRightOrRightTop = "^top\\s+right$|^right\\s+top$";
    
    /**
     * Matches "left", "left center", or "center left".
     */
    public final static String LeftOrLeftCenterOrCenterLeft = "^left$|left\\s+center|center\\s+left";
    
    /**
     * Matches "center" or "center center".
     */
    public final static String CenterOrCenterCenter = "^center$|center\\s+center";
    
    /**
     * Matches "right", "right center", or "center right".
     */
    public final static String RightOrRightCenterOrCenterRight = "^right$|right\\s+center|center\\s+right";
    
    /**
     * Matches "bottom left" or "left bottom".
     */
    public final static String BottomLeftOrLeftBottom = "bottom\\s+left|left\\s+bottom";
    
    /**
     * Matches "bottom", "bottom center", or "center bottom".
     */
    public final static String BottomOrBottomCenterOrCenterBottom = "^bottom$|bottom\\s+center|center\\s+bottom";
    
    /**
     * Matches "bottom right" or "right bottom".
     */
    public final static String BottomRightOrRightBottom = "bottom\\s+right|right\\s+bottom";
}
