/*
 * Handler that writes formatted records to a file opened at construction, each followed by
 * Handler.CR, and by default flushes after every record. Dispose flushes, closes and nulls the
 * stream, after which publish drops records without error; close calls Dispose. Open, write and
 * close failures are rethrown as IbexException.
 */
package ibex4.logging;

import ibex4.exceptions.IbexException;
import ibex4.utils.helpers.ByteHelper;

import java.io.FileOutputStream;
import java.io.OutputStream;

import system.IDisposable;

public class FileHandler extends Handler implements IDisposable
{
    private Formatter _formatter = new LoggingTextFormatter();
    private OutputStream _outputStream;
    private boolean _flushEveryRecord = true;

    private void openFile(String fileName)
    {
        try
        {
            // FileOutputStream truncates an existing file, so each handler starts with an empty
            // log.
            _outputStream = new FileOutputStream(fileName);
        }
        catch (Exception e)
        {
            throw new IbexException(e);
        }
    }

    public FileHandler(String fileName)
    {
        openFile(fileName);
    }

    public FileHandler(String fileName, boolean flushEveryRecord)
    {
        openFile (fileName);
        // With false, flushing is left to Dispose.
        _flushEveryRecord = flushEveryRecord;
    }

    public void publish(LogRecord lr)
    {
        if ((lr == null) || (_formatter == null) || (_outputStream == null)) return;

        try
        {
            String bytes = _formatter.format(lr);
            ByteHelper.write(_outputStream,bytes);
            ByteHelper.write(_outputStream, CR);

            if (_flushEveryRecord) _outputStream.flush();
        }
        catch (Exception e)
        {
            throw new IbexException(e);
        }
    }

    public void close()
    {
        Dispose();
    }

    public void Dispose()
    {
        if (_outputStream != null)
        {
            try
            {
                try
                {
                    _outputStream.flush();
                }
                finally
                {
                    // close runs in finally, so the stream is released and nulled even if flush
                    // throws. That flush error still surfaces as an IbexException.
                    _outputStream.close();
                    _outputStream = null;
                }
            }
            catch (Exception e)
            {
                throw new IbexException(e);
            }
        }
        super.Dispose();
    }
}
