/*
 * Abstract formatter that handlers use to turn a LogRecord into the text they write.
 */
package ibex4.logging;

public abstract class Formatter
{
    public abstract String format(LogRecord lr);
}
