/*
 * Stream helpers: readAll gathers an entire input into a byte array through pipeAll. readFully
 * repeats reads until the requested count arrives or the stream ends. pipeAll copies in 512-byte
 * chunks until end of stream, and neither stream is closed here.
 */
package com.belvovio.signature.internal.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    private static int bufferSize = 512;

    public static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        pipeAll(input, output);
        return output.toByteArray();
    }

    public static int readFully(InputStream input, byte[] buffer) throws IOException {
        return readFully(input, buffer, 0, buffer.length);
    }

    /**
     * Returns fewer than count bytes only when the stream ends first; the caller must check the
     * returned total.
     */
    public static int readFully(InputStream input, byte[] buffer, int offset, int count) throws IOException {
        int total = 0;
        while (total < count) {
            int read = input.read(buffer, offset + total, count - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        return total;
    }

    public static void pipeAll(InputStream source, OutputStream target) throws IOException {
        byte[] bytes = new byte[bufferSize];
        int read;
        // A read of -1 ends the loop, and each chunk writes only the bytes actually read.
        while ((read = source.read(bytes, 0, bytes.length)) >= 0) {
            target.write(bytes, 0, read);
        }
    }
}
