/*
 * Base for log sinks. Logger calls publish for each record, and clearHandlers calls Dispose, which
 * does nothing here.
 */
package ibex4.logging;

import ibex4.utils.helpers.ByteHelper;

import system.IDisposable;

public abstract class Handler implements IDisposable
{
    public static final byte[] CR = ByteHelper.getBytes(" \n");

    public abstract void publish(LogRecord lr);
    public abstract void close();

    public void Dispose()
    {
    }
}
