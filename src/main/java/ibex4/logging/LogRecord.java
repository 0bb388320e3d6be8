/*
 * Carries one log event from Logger to the handlers: its level, its message and an optional
 * exception. Each record is stamped with a creation time and a process-wide sequence number.
 */
package ibex4.logging;

import ibex4.utils.DateTime;

public class LogRecord {
    private static long classSequence = 0;
    public DateTime date = new DateTime();
    public long millis = 0;
    /**
     * Each record takes the next value from a synchronized static counter. Records created on
     * different threads therefore still get distinct, increasing numbers, starting at 0.
     */
    public long sequence = nextSequence();
    private int _level;
    private Exception _exception;
    public int thread = 1;
    public String threadName = "threadX";
    private String _message;
    private ibex4.utils.StringBuilder buffer = new ibex4.utils.StringBuilder();

    public LogRecord(int level, String message, Exception exception)
    {
        _message = message;
        _level = level;
        _exception = exception;
    }

    public int getLevel()
    {
        return _level;
    }

    public String getMessage()
    {
        return _message;
    }

    public Exception getException()
    {
        return _exception;
    }

    private static synchronized long nextSequence()
    {
        return classSequence ++;
    }
}
