/*
 * Maps a Level constant to the lowercase name that LoggingTextFormatter places before each
 * message.
 */
package ibex4.logging;

public class LevelTranslator {
    public static String translate(int level)
    {
        switch (level)
        {
            case Level.NO_LEVEL:
                return "";

            case Level.FINEST:
                return "finest";

            case Level.FINER:
                return "finer";

            case Level.FINE:
                return "fine";

            case Level.CONFIG:
                return "config";

            case Level.INFO:
                return "info";

            case Level.WARNING:
                return "warning";

            case Level.SEVERE:
                return "severe";

            // ALWAYS, NO_LEVEL and unknown values give an empty string, so the formatter writes
            // neither a level name nor a colon.
            default:
                return "";
        }
    }
}
