/*
 * Wraps the JVM's standard input, output and error streams in the library's Stream, StreamWriter
 * and StreamReader types, so console text goes through its own TextWriter and TextReader. The
 * static initializer calls setup once with the default encoding. setup builds auto-flushing
 * writers for stdout and stderr and a reader for stdin, then passes all three to DataLabels. Two
 * private adapters bridge java.io streams to the Stream contract: one only reads and one only
 * writes.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.io.TextReader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.io.TextWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

public class ConsoleStreams
{
    /**
     * Encodings handed to setup; both hold Encoding.getDefault() once the class has been
     * initialized.
     */
    static com.belvovio.signature.internal.core.api.cad.internal.imaging.text.encoding.Encoding outLock;
    static com.belvovio.signature.internal.core.api.cad.internal.imaging.text.encoding.Encoding errLock;

    /**
     * Assigned by setup and read by writeLine; the static initializer fills it before any static
     * method of this class can run.
     */
    static TextWriter consoleOut;
    private static TextReader consoleIn;
    private static TextWriter consoleErr;

    /**
     * Runs once, when the class is first used, so the console readers and writers exist before any
     * caller reaches them.
     */
    static
    {
        outLock = com.belvovio.signature.internal.core.api.cad.internal.imaging.text.encoding.Encoding.getDefault();
        errLock = com.belvovio.signature.internal.core.api.cad.internal.imaging.text.encoding.Encoding.getDefault();
        setup(outLock, errLock);
    }

    /**
     * Each call returns a new adapter over the same System.in, so several adapters read from one
     * shared source.
     */
    public static com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.Stream openStdin() {
        return new InputStreamAdapter(System.in);
    }
    public static com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.Stream openStdout() {
        return new OutputStreamAdapter(System.out);
    }

    public static void writeLine(String value) {
        consoleOut.writeLine(value);
    }

    static void setup(com.belvovio.signature.internal.core.api.cad.internal.imaging.text.encoding.Encoding outLock, com.belvovio.signature.internal.core.api.cad.internal.imaging.text.encoding.Encoding errLock) {
        final com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.StreamWriter outWriter = new com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.StreamWriter(
                ConsoleStreams.openStdout(), errLock);
        // With auto-flush on, each write reaches the PrintStream at once, so console text shows
        // without an explicit flush call.
        outWriter.setAutoFlush(true);
        consoleOut = TextWriter.wrap(outWriter);

        final com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.StreamWriter errWriter = new com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.StreamWriter(
                new OutputStreamAdapter(System.err), errLock);
        errWriter.setAutoFlush(true);
        consoleErr = TextWriter.wrap(errWriter);

        // The reader is built on a new stdin adapter, so bytes read here come straight from
        // System.in.
        consoleIn = new com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.StreamReader(
                ConsoleStreams.openStdin(), outLock);

        DataLabels.registerWriter(consoleOut);
        DataLabels.registerWriter(consoleErr);
        DataLabels.registerReader(consoleIn);
    }

    /**
     * A read-only, non-seekable view of an InputStream; it reports zero for both length and
     * position.
     */
    private static class InputStreamAdapter extends com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.Stream {
        private InputStream stream;

        private InputStreamAdapter(final InputStream stream) {
            this.stream = stream;
        }

        @Override
        public boolean canRead() {
            return true;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return false;
        }

        @Override
        public long getLength() {
            return 0l;
        }

        @Override
        public long getPosition() {
            return 0l;
        }

        @Override
        public void setPosition(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void flush() {
            // Flushing throws NotSupportedException, because this adapter never holds written
            // data.
            throw new NotSupportedException();
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            try {
                // Returns the number of bytes read, or -1 at end of stream as InputStream.read
                // does. IOException is rethrown unchecked because the Stream signature declares
                // none.
                return stream.read(buffer, offset, count);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            throw new NotSupportedException();
        }
    }

    /**
     * A write-only view of a PrintStream; every read throws NotSupportedException.
     */
    private static class OutputStreamAdapter extends com.belvovio.signature.internal.core.api.cad.internal.imaging.system.io.Stream {
        private PrintStream stream;

        private OutputStreamAdapter(final PrintStream stream) {
            this.stream = stream;
        }

        @Override
        public boolean canRead() {
            return false;
        }

        @Override
        public boolean canSeek() {
            return true;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public long getLength() {
            return 0l;
        }

        @Override
        public long getPosition() {
            return 1l;
        }

        @Override
        public void setPosition(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void flush() {
            // Pushes out any bytes the PrintStream has buffered.
            stream.flush();
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            throw new NotSupportedException();
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            // PrintStream.write never throws IOException; on failure it sets its internal error
            // flag instead, so nothing needs catching here.
            stream.write(buffer, offset, count);
        }
    }
}
