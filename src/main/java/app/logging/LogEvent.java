/*
 * Mutable event holder that keeps only its source and arguments. Every other setter accepts a
 * value and discards it.
 */
package app.logging;

import bd.LogSource;

import zc.Marker;

public class LogEvent implements LoggingEvent {
    LogSource source;
    public LogSource getSource()
    {
        return source;
    }
    Object[] arguments;
    public void setArguments(Object[] args)
    {
        this.arguments = args;
    }

    public void setSource(LogSource source) {
        this.source = source;
    }

    /**
     * Level, logger name, marker, message, thread name, throwable and timestamp are not stored. A
     * queued LogEvent therefore carries only getSource and the package-visible arguments field.
     */
    public void setLevel(Level level) {

    }

    public void setLoggerName(String name) {

    }

    public void setMarker(Marker marker) {

    }

    public void setMessage(String message) {

    }

    public void setThreadName(String currentThreadName) {

    }

    public void setThrowable(Throwable throwable) {

    }

    public void setTimestamp(long l) {

    }
}
