/*
 * Handler that formats each record with LoggingTextFormatter and prints it to standard error. A
 * lock shared by every ConsoleHandler keeps concurrent records from interleaving.
 */
package ibex4.logging;

public class ConsoleHandler extends Handler {
    private static byte [] lock_ = new byte[0];
    private Formatter formatter = new LoggingTextFormatter ();

    public void publish(LogRecord lr)
    {
        if ((lr == null) || (formatter == null)) return;

        synchronized (lock_)
        {
            System.err.println(formatter.format(lr));
        }
    }

    public void close()
    {
        synchronized (lock_)
        {
        }
    }
}
