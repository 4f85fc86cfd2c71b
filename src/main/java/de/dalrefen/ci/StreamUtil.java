package de.dalrefen.ci;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtil {

    private StreamUtil() {
    }

    /**
     * Copies the input to the output until the input ends; neither stream is closed.
     */
    public static long read(InputStream in, OutputStream out) throws IOException {
        return in.transferTo(out);
    }

    /**
     * Closes the stream, ignoring null and any failure.
     */
    public static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }
}
