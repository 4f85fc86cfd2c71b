package com.aspose.email;

import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

abstract class StreamCopyUtils extends Stream {
    /**
     * Copies stream data to a MemoryStream object and restores the source position.
     */
    static MemoryStream copyToMemory(Stream stream) {
        if (stream == null) {
            return null;
        }
        long pos = stream.getPosition();
        stream.seek(0, 0);
        MemoryStream ms = new MemoryStream();
        copyStream(stream, ms);
        ms.seek(0, 0);
        stream.seek(pos, 0);
        return ms;
    }

    /**
     * Copies stream data chunk-by-chunk to another stream.
     *
     * @param in  Stream with input data.
     * @param out Stream receiving the data.
     */
    static void copyStream(Stream in, Stream out) {
        copyStream(in, out, 8192);
    }

    /**
     * Copies stream data.
     *
     * @param in            Input stream.
     * @param out           Output stream.
     * @param defaultLength Buffer size; a memory stream input uses its own length instead.
     */
    static void copyStream(Stream in, Stream out, int defaultLength) {
        ArgumentValidator.requireNonNull(in, TextDecoder.decode(new byte[]{}));
        ArgumentValidator.requireNonNull(out, TextDecoder.decode(new byte[]{}));

        int len = defaultLength;

        MemoryStream ms = ObjectConverter.tryCast(in, MemoryStream.class);
        if (ms != null) {
            len = (int) ms.getLength();
        }

        byte[] buffer = new byte[len];
        int bytesRead;

        while ((bytesRead = in.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, bytesRead);
        }

    }
}
