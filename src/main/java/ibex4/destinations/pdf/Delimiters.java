package ibex4.destinations.pdf;

/**
 * Used to delimit strings in the PDF file
 */
public class Delimiters {
    public static final String START_DELIMITER_UNICODE="<";
    public static final String START_DELIMITER_NON_UNICODE="(";
    public static final String END_DELIMITER_UNICODE=">";
    public static final String END_DELIMITER_NON_UNICODE=")";

}
