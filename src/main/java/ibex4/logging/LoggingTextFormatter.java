/*
 * Formats a record as 'level:message'. It adds a line with the exception's class and message, or,
 * for a SEVERE record without an exception, a 'No exception information' line.
 */
package ibex4.logging;

public class LoggingTextFormatter extends Formatter
{
    private ibex4.utils.StringBuilder buffer;

    public String format(LogRecord lr)
    {
        if (buffer == null) buffer = new ibex4.utils.StringBuilder();
        else buffer.setLength(0);

        buffer.append(LevelTranslator.translate(lr.getLevel()));
        // The colon is added only after a level name, so ALWAYS records start directly with the
        // message. Example: INFO with 'done' gives 'info:done'.
        if (buffer.length() > 0) buffer.append(":");

        String msg = lr.getMessage();
        if (msg != null) buffer.append(msg);

        Exception ex = lr.getException();
        if (ex == null)
        {
            if (lr.getLevel() == Level.SEVERE)
            {
                buffer.append("\nNo exception information");
            }
        }
        else
        {
            buffer.append("\nException:" + ex.getClass().getName()  + " " + ex.getMessage());
        }
        return buffer.toString();
    }
}
