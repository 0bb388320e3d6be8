/*
 * Named loggers are kept in a static map and created on first request; getLogger() returns the
 * shared default logger. Each level method compares the logger's threshold (WARNING by default)
 * with its own level. When the check passes, log builds a LogRecord, adding any message prefix,
 * and hands it to every registered handler in order. A new Logger starts with a ConsoleHandler.
 * clearHandlers, and Dispose through it, disposes and removes all handlers.
 */
package ibex4.logging;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;

import java.util.Iterator;

import system.IDisposable;

public class Logger implements IDisposable
{
    private static final String DEFAULT_LOGGER = "xmlpdf";

    /**
     * Entries are only ever added, so each name maps to a single shared instance.
     */
    private static GenericMap _loggers = new GenericMap();
    private static byte [] _loggersLock = new byte[0];
    private int logLevel = Level.WARNING;
    private String _name;
    private GenericList _handlers = new GenericList();
    /**
     * The lock is static, so publishing on one logger blocks handler changes and publishing on
     * every other logger.
     */
    private static byte [] _handlersLock = new byte[0];
    private String _messagePrefix;

    /**
     * Runs when the class loads, so the default logger exists before any caller asks for it.
     */
    static
    {
        //the default logger reports warnings and above
        getLogger(DEFAULT_LOGGER).setLevel(Level.WARNING);
    }

    void DESTUCTORLogger()
    {
        Dispose();
    }

    private static Logger getLogger(String name)
    {
        Logger result = null;
        synchronized (_loggersLock)
        {
            // The map is read and written only under _loggersLock, so two threads asking for the
            // same name get one instance.
            result = (Logger)_loggers.get(name);
            if (result == null)
            {
                //loggers are never removed, so if not there
                //we can just create it
                result = new Logger(name);
                _loggers.put(name, result);
            }
        }
        return result;
    }

    public static Logger getLogger()
    {
        return getLogger(DEFAULT_LOGGER);
    }

    public Logger(String name)
    {
        this._name = name;
        // Every logger starts with a console handler. One built directly through this constructor
        // is not registered in the map.
        addHandler(new ConsoleHandler());
    }

    private Logger setMessagePrefix(String prefix)
    {
        this._messagePrefix = prefix;
        return this;
    }

    public Logger setLevel(int level)
    {
        // Values outside FINEST..SEVERE, such as ALWAYS or NO_LEVEL, are ignored and the current
        // threshold is kept.
        if (level >= Level.FINEST && level <= Level.SEVERE)
            this.logLevel = level;
        return this;
    }

    public void warningUnsupportedAttributeValue(String attributeName, String value)
    {
        String name = attributeName + "." + value;
        warning("The attribute '" + attributeName + "' currently does not support the value '" + value + "'");
    }

    public void warning(String msg)
    {
        warning(msg, null);
    }

    public void warning(String msg, Exception ex)
    {
        // With the default WARNING threshold, warning (7) and severe (8) pass, while info (6),
        // config (5) and lower levels are dropped.
        if (logLevel <= Level.WARNING) log(Level.WARNING, msg, ex);
    }

    public void warning(Exception ex)
    {
        if (logLevel <= Level.WARNING) log(Level.WARNING, null, ex);
    }

    public void severe(String msg)
    {
        severe(msg, null);
    }

    public void severe(String msg, Exception ex)
    {
        if (logLevel <= Level.SEVERE) log(Level.SEVERE, msg, ex);
    }

    public void severe(Exception ex)
    {
        // Uses the two-argument log, which sends only the prefix (null if none is set) together
        // with the exception.
        if (logLevel <= Level.SEVERE) log(Level.SEVERE, ex);
    }

    public void always(String msg)
    {
        // ALWAYS skips the threshold check, and the formatter prints it without a level name.
        log(Level.ALWAYS, msg, null);
    }

    public Logger config(String msg)
    {
        // config and info return this so that calls can be chained, as findLicense does.
        return config(msg, null);
    }

    public Logger config(String msg, Exception ex)
    {
        if (logLevel <= Level.CONFIG) log(Level.CONFIG, msg, ex);
        return this;
    }

    public void fine(String msg)
    {
        fine(msg, null);
    }

    public void fine(String msg, Exception ex)
    {
        if (logLevel <= Level.FINE) log(Level.FINE, msg, ex);
    }

    public void finer(String msg)
    {
        finer(msg, null);
    }

    public void finer(String msg, Exception ex)
    {
        if (logLevel <= Level.FINER) log(Level.FINER, msg, ex);
    }

    public Logger info(String msg)
    {
        info(msg, null);
        return this;
    }

    public Logger info(long number)
    {
        // Numbers are logged with a leading space.
        info(" " + number, null);
        return this;
    }

    public Logger info(ibex4.utils.StringBuilder msg)
    {
        info(msg.toString(), null);
        return this;
    }

    public void info(String msg, Exception ex)
    {
        if (logLevel <= Level.INFO) log(Level.INFO, msg, ex);
    }

    public void debug(String msg)
    {
        debug(msg, null);
    }

    public void debug(String msg, Exception ex)
    {
        // debug ignores the threshold and logs at INFO, so it prints even when info calls are
        // filtered out.
        log(Level.INFO, msg, ex);
    }

    private void log(int level, String msg, Exception exception)
    {

        synchronized (_handlersLock)
        {
            // Checked first so that no LogRecord is built when no handler would receive it.
            if (_handlers.size() == 0) return;
        }

        if (_messagePrefix != null)
        {
            // Example: prefix 'P' and msg 'x' give 'P x'; a null msg becomes just 'P'.
            if (msg == null) msg = _messagePrefix;
            else msg = _messagePrefix + " " + msg;
        }

        LogRecord lr = new LogRecord(level, msg, exception);

        synchronized (_handlersLock)
        {
            // Handlers are called in insertion order while the lock is held. An exception from a
            // handler, such as FileHandler's IbexException, stops the loop and reaches the caller.
            for (int i = 0; i < _handlers.size(); i++)
            {
                Handler handler = (Handler)_handlers.get(i);
                if (handler != null) handler.publish(lr);
            }
        }
    }

    private void log(int level, Exception exception)
    {
        synchronized (_handlersLock)
        {
            if (_handlers.size() == 0) return;
        }

        String msg = _messagePrefix;
        LogRecord lr = new LogRecord(level, msg, exception);

        synchronized (_handlersLock)
        {
            for (int i = 0; i < _handlers.size(); i++)
            {
                Handler handler = (Handler)_handlers.get(i);
                if (handler != null) handler.publish(lr);
            }
        }
    }

    public Logger addHandler(Handler h)
    {
        synchronized (_handlersLock)
        {
            // Appended last, so it receives each record after the existing handlers.
            _handlers.push_back(h);
        }
        return this;
    }

    public Logger clearHandlers()
    {
        synchronized (_handlersLock)
        {
            for (Iterator handleritr = _handlers.iterator(); handleritr.hasNext();)
            {
                Handler handler = (Handler) handleritr.next();
                // Each handler is disposed before the list is emptied. ConsoleHandler and
                // StreamHandler inherit Handler's empty Dispose, while FileHandler closes its
                // file.
                handler.Dispose();
            }
            _handlers.clear();
        }
        return this;
    }

    public void Dispose()
    {
        clearHandlers();
    }
}
