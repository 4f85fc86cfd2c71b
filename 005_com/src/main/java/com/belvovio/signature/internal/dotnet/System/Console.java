/*
 * Builds the process-wide console streams once, when the class loads. Standard output and standard
 * error are each a StreamWriter with auto-flush over a write-only stream that forwards to
 * ConsoleRedirect.filteredOut, then wrapped with BufferedStream.wrap; standard input is a
 * StreamPump over a read-only stream around System.in. Both sides use the encodings held in the
 * static fields, which start as Encoding.getDefault().
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.io.file.BufferedStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.StreamPump;
import com.belvovio.signature.internal.io.file.StreamWriter;
import com.belvovio.signature.internal.io.file.TextReader2;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

public class Console {

    static BufferedStream stdout;
    private static BufferedStream stderr;
    private static TextReader2 stdin;
    static com.belvovio.signature.internal.encoding.Encoding inputEncoding = com.belvovio.signature.internal.encoding.Encoding.getDefault();
    static com.belvovio.signature.internal.encoding.Encoding outputEncoding = com.belvovio.signature.internal.encoding.Encoding.getDefault();

    static {
        // The encoding fields are declared above this block, so they are already set when
        // initialize reads them; moving the block above them would pass nulls.
        initialize(inputEncoding, outputEncoding);
    }

    public static BufferedStream getOut() {
        return stdout;
    }

    public static RandomAccessStream openStdin() {
        // Each call builds a new wrapper around the same System.in.
        return new StdinStream(System.in);
    }

    /**
     * Read-only, non-seekable view of an InputStream; length and position always report 0, and
     * flush, seek, setPosition, setLength and write throw NotSupportedException.
     */
    private static class StdinStream extends RandomAccessStream {
        private InputStream input;

        private StdinStream(InputStream input) {
            this.input = input;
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
            return 0;
        }

        @Override
        public long getPosition() {
            return 0;
        }

        @Override
        public void setPosition(long position) {
            throw new NotSupportedException();
        }

        @Override
        public void flush() {
            throw new NotSupportedException();
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            try {
                // Returns the InputStream result as is, so -1 still means end of stream; an
                // IOException is rethrown wrapped in an unchecked RuntimeException.
                return input.read(buffer, offset, count);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long length) {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            throw new NotSupportedException();
        }
    }

    public static RandomAccessStream openStdout() {
        // Each call makes a new wrapper, but all of them write to the single
        // ConsoleRedirect.filteredOut stream.
        return new StdoutStream(com.belvovio.signature.internal.system.util.ConsoleRedirect.filteredOut);
    }

    /**
     * Write-only stream over a PrintStream; reads and any position or length change throw
     * NotSupportedException.
     */
    private static class StdoutStream extends RandomAccessStream {
        private PrintStream output;

        private StdoutStream(PrintStream output) {
            this.output = output;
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
            return 0;
        }

        @Override
        public long getPosition() {
            return 1;
        }

        @Override
        public void setPosition(long position) {
            throw new NotSupportedException();
        }

        @Override
        public void flush() {
            output.flush();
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
        public void setLength(long length) {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            // Bytes go straight to the PrintStream with no encoding step; text encoding is done by
            // the StreamWriter that sits above this stream.
            output.write(buffer, offset, count);
        }
    }

    /**
     * Replaces all three console fields; because it is package-visible, it can be called again
     * with other encodings to rebuild them.
     */
    static void initialize(com.belvovio.signature.internal.encoding.Encoding inputEncoding, com.belvovio.signature.internal.encoding.Encoding outputEncoding) {
        StreamWriter stdoutWriter = new StreamWriter(openStdout(), outputEncoding);
        stdoutWriter.setAutoFlush(true);
        stdout = BufferedStream.wrap(stdoutWriter);

        // Standard error also opens a stdout wrapper, so error text reaches the same filteredOut
        // stream as normal output.
        StreamWriter stdoutWriter2 = new StreamWriter(openStdout(), outputEncoding);
        stdoutWriter2.setAutoFlush(true);
        stderr = BufferedStream.wrap(stdoutWriter2);

        stdin = new StreamPump(openStdin(), inputEncoding);

        Discard.discard(stdout);
        Discard.discard(stderr);
        Discard.discard(stdin);
    }
}
