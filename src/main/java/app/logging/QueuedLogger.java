/*
 * Logger that turns each call into a LogEvent and appends it to a caller-supplied queue instead of
 * writing output. Each public method picks a level, wraps a single Object argument in a
 * one-element array, and goes through logEvent to enqueueEvent with a null marker. The queue
 * belongs to the constructor's caller, who shares it with whatever drains it.
 */
package app.logging;

import bd.LogSource;

import java.util.Queue;

import zc.Logger;
import zc.Marker;

public class QueuedLogger implements Logger {
    Queue<LogEvent> events;
    LogSource source;
    String name;

    public QueuedLogger(LogSource source, Queue<LogEvent> queue){
        this.source = source;
        // The name is copied once here. getName keeps this value even if the source later reports
        // a different one.
        this.name = source.getName();
        this.events = queue;
    }

    private void logEvent(Level level, String s, Object[] arguments, Throwable throwable)
    {
        enqueueEvent(level, null, s, arguments, throwable);
    }
    private void enqueueEvent(Level level, Marker marker, String s, Object[] arguments, Throwable throwable)
    {
        // A fresh event is built on every call. It is never reused, so queued events never share
        // state.
        LogEvent event = new LogEvent();
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setSource(this.source);
        event.setLoggerName(this.name);
        event.setMarker(marker);
        event.setMessage(s);
        event.setArguments(arguments);
        event.setThrowable(throwable);
        event.setThreadName(Thread.currentThread().getName());
        // Queue.add throws IllegalStateException when a bounded queue is full. The event is
        // already built by then, so that failure loses it and propagates to the logging caller.
        events.add(event);
    }

    @Override
    public void error(String s, Throwable throwable) {
        logEvent(Level.ERROR, s, null, throwable);
    }

    @Override
    public void trace(String s) {
        logEvent(Level.TRACE, s, null, null);
    }

    @Override
    public void debug(String s, Object o) {
        // Overload choice is static. error("m", ex) with ex typed as Throwable goes to
        // error(String, Throwable) with null arguments, while a Throwable typed as Object lands
        // here in the arguments array.
        logEvent(Level.DEBUG, s, new Object[]{o}, null);
    }

    @Override
    public void error(String s, Object o) {
        logEvent(Level.ERROR, s, new Object[]{o}, null);
    }

    @Override
    public void warn(String s) {
        logEvent(Level.WARN, s, null, null);
    }

    @Override
    public String getName() {
        return name;
    }
}
