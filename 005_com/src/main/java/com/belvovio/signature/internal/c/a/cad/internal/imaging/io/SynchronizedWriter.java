/*
 * Wraps another TextWriter and forwards each write, writeLine and flush call to it while holding
 * this wrapper's monitor. This keeps calls made through the same wrapper from running at the same
 * time on different threads.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.io;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.platform.ClassMarker;

@ClassMarker
final class SynchronizedWriter extends TextWriter {
    /**
     * The writer that every call is forwarded to. Code that writes to it directly, not through
     * this wrapper, does not take this wrapper's lock.
     */
    private TextWriter target;

    private boolean autoFlush;

    public SynchronizedWriter(TextWriter writer, boolean auto) {
        target = writer;
        autoFlush = auto;
    }

    @Override
    public void flush() {
        synchronized (this) {
            target.flush();
        }
    }

    @Override
    public void write(char value) {
        synchronized (this) {
            target.write(value);
        }
    }

    @Override
    public void write(char[] value) {
        synchronized (this) {
            target.write(value);
        }
    }

    @Override
    public void write(String value) {
        synchronized (this) {
            target.write(value);
        }
    }

    @Override
    public void write(char[] buffer, int index, int count) {
        // Buffer, index and count are passed on unchanged, so any range checking is left to the
        // target writer.
        synchronized (this) {
            target.write(buffer, index, count);
        }
    }

    @Override
    public void writeLine() {
        synchronized (this) {
            target.writeLine();
        }
    }

    @Override
    public void writeLine(String value) {
        synchronized (this) {
            target.writeLine(value);
        }
    }
}
