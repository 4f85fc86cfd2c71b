/*
 * Provides two auto-flushing print streams that send text to the debug log, but hold it in a
 * buffer until a marker sequence, taken from Environment.osVersion, has been written. Each stream
 * stacks a FilteredOutputStream over a LoggingOutputStream. The FilteredOutputStream matches the
 * marker byte by byte and gates flush(). The LoggingOutputStream hands whatever reaches it to
 * Log.debug. When logging is enabled, a shutdown hook closes both streams so buffered text still
 * reaches the log.
 */
package com.belvovio.signature.internal.system.util;

import com.belvovio.signature.internal.c.a.s.i.logging.Log;
import com.belvovio.signature.internal.common.adapters.shared.ms.System.Environment;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public final class ConsoleRedirect {
    public static final PrintStream filteredOut = new PrintStream(new FilteredOutputStream(new LoggingOutputStream()), true);
    public static final PrintStream filteredErr = new PrintStream(new FilteredOutputStream(new LoggingOutputStream()), true);

    // Buffers output and flushes it only once the marker sequence has been written;
    // the last character of the marker itself is not passed on.
    private static class FilteredOutputStream extends BufferedOutputStream {
        private char[] marker = Environment.osVersion.toCharArray();

        private int lastIndex = marker.length - 1;
        /**
         * Index of the last marker character matched so far, where -1 means no partial match; any
         * byte that breaks a match resets it to -1.
         */
        private int matchIndex = -1;

        private boolean needFlush = false;

        public FilteredOutputStream(OutputStream out) {
            super(out);
        }

        @Override
        public synchronized void write(int b) throws IOException {
            matchNext(b);

            if (matchIndex == lastIndex) {
                matchIndex = -1;
                needFlush = true;
                flush();
            } else {
                super.write(b);
            }
        }

        private void matchNext(int b) {
            // A match advances one character at a time, so the marker is found only when its
            // characters arrive in an unbroken run.
            matchIndex = (b == marker[matchIndex + 1]) ? matchIndex + 1 : -1;
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) throws IOException {
            // Every byte goes through write(int) so array writes are marker-matched too; len 3
            // runs the loop with len at 2, 1 and 0.
            --len;
            while (len >= 0) {
                write((int)b[off++]);
                --len;
            }
        }

        @Override
        public synchronized void flush() throws IOException {
            // PrintStream autoflush calls flush() after each println, and this gate makes those
            // calls no-ops until the marker completes or close() opens it. The base class still
            // writes out its buffer when it fills, without passing through here.
            if (needFlush) {
                needFlush = false;
                super.flush();
            }
        }

        @Override
        public void close() throws IOException {
            // Opens the gate so the flush() that close() performs pushes out the remaining buffer
            // before the underlying stream closes.
            needFlush = true;
            super.close();
        }
    }

    // Passes everything written to it on to the debug log.
    private static class LoggingOutputStream extends OutputStream {

        @Override
        public synchronized void write(int b) throws IOException {

            Log.debug(String.valueOf(b));
        }

        @Override
        public void write(byte[] b) throws IOException {
            Log.debug(new String(b));
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) throws IOException {
            Log.debug(new String(b, off, len));
        }
    }


    static {
        // Close both streams on exit so that still buffered output gets flushed
        if (Log.isEnabled())
        try {
            // addShutdownHook throws if shutdown has already begun; the empty catch ignores that,
            // so class loading still succeeds.
            Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
                @Override
                public void run() {
                    filteredOut.close();
                    filteredErr.close();
                }
            }, "hook"));
        } catch (Exception x) {}
    }

}
