/*
 * Handler that writes each formatted record, followed by Handler.CR, to an output stream supplied
 * by the caller, without flushing. close does nothing, so closing the stream is up to the caller.
 * Write failures are rethrown as IbexException.
 */
package ibex4.logging;

import ibex4.exceptions.IbexException;
import ibex4.utils.helpers.ByteHelper;

import java.io.OutputStream;

public class StreamHandler extends Handler
{
    private OutputStream _stream;
    private Formatter formatter = new LoggingTextFormatter();

    public StreamHandler(OutputStream stream)
    {
        _stream = stream;
    }

    public void publish(LogRecord lr)
    {
        if ((lr == null) || (formatter == null) || (_stream == null)) return;

        try
        {
            String bytes = formatter.format(lr);
            ByteHelper.write(_stream, bytes);
            ByteHelper.write(_stream, CR);
        }
        catch (Exception e)
        {
            throw new IbexException(e);
        }
    }

    public void close()
    {
    }
}
