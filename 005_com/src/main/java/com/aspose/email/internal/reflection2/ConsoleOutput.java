/*
 * Provides two auto-flushing PrintStreams that pass bytes through a SequenceTriggerStream into a
 * LogOutputStream, which hands them to ConsoleSink. The bytes stay in the buffer until the marker
 * sequence completes, the buffer fills, or the stream closes. The final byte of the marker is not
 * passed on. When ConsoleSink reports it is enabled, a shutdown hook closes both streams so that
 * held bytes reach the sink at exit.
 */
package com.aspose.email.internal.reflection2;

import com.aspose.email.internal.text2.DecimalSettings;

import java.io.IOException;
import java.io.PrintStream;

public final class ConsoleOutput {

    /**
     * Auto-flush calls flush after each println, but SequenceTriggerStream ignores those calls
     * unless triggered is set.
     */
    public static final PrintStream stdOut = new PrintStream(new SequenceTriggerStream(new LogOutputStream()), true);
    public static final PrintStream stdErr = new PrintStream(new SequenceTriggerStream(new LogOutputStream()), true);

    static {
        if (com.aspose.email.internal.console.ConsoleSink.isEnabled()) {
            try {
                // Any exception from registering the hook is swallowed, so class loading still
                // succeeds.
                Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        stdOut.close();
                        stdErr.close();
                    }

                }, "hook"));
            } catch (Exception e) {
            }

        }
    }

    // Buffers output and flushes it only once the marker sequence has been written.
    private static class SequenceTriggerStream extends java.io.BufferedOutputStream {
        private char[] marker;
        private int markerLast, matchIndex;
        private boolean triggered;

        public SequenceTriggerStream(java.io.OutputStream out) {
            super(out);
            // Marker chars are taken from DecimalSettings.defaultFormat.
            marker = DecimalSettings.defaultFormat.toCharArray();
            markerLast = marker.length - 1;
            // Index of the last marker char matched so far; -1 means no partial match.
            matchIndex = -1;
            triggered = false;
        }

        @Override
        public synchronized void write(int b) throws IOException {
            // With a three-char marker, the first two bytes are buffered as they match and the
            // third sets matchIndex to 2 == markerLast, so it is not written and the buffer is
            // flushed.
            advance(b);
            if (matchIndex == markerLast) {
                matchIndex = -1;
                triggered = true;
                flush();
            } else {
                super.write(b);
            }
        }

        private void advance(int b) {
            // On a mismatch the match resets to -1, and the breaking byte is not rechecked as a
            // possible first marker char.
            matchIndex = b == marker[matchIndex + 1] ? matchIndex + 1 : -1;
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) throws IOException {
            // Routes every byte through write(int) so a marker split across calls is still
            // detected.
            while (--len >= 0) {
                write(b[off++]);
            }
        }

        @Override
        public synchronized void flush() throws IOException {
            // Flushes that arrive without the trigger are dropped; clearing triggered lets each
            // marker release exactly one flush.
            if (triggered) {
                triggered = false;
                super.flush();
            }
        }

        @Override
        public void close() throws IOException {
            // Setting triggered first lets the flush performed during close pass the buffered
            // bytes on.
            triggered = true;
            super.close();
        }
    }

    private static class LogOutputStream extends java.io.OutputStream {
        @Override
        public synchronized void write(int b) throws IOException {
            com.aspose.email.internal.console.ConsoleSink.write(String.valueOf(b));
        }

        @Override
        public void write(byte[] b) throws IOException {
            com.aspose.email.internal.console.ConsoleSink.write(new String(b));
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) throws IOException {
            // Bytes are decoded with the platform default charset.
            com.aspose.email.internal.console.ConsoleSink.write(new String(b, off, len));
        }
    }
}
