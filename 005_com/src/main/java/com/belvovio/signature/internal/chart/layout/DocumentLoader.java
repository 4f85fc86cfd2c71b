/*
 * Wraps an input stream as a RandomAccessStream and turns it into a PresentationLoadInfo. When the
 * stream is a FileStream, its path becomes a FileEncoding; otherwise, or if building that encoding
 * throws, the encoding is null. A single shared instance is served by getInstance.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.infra.streams.FileEncoding;
import com.belvovio.signature.internal.io.file.FileStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.chart.layout.infra.types.TypeHelper;
import java.io.InputStream;

public class DocumentLoader {
    private static final DocumentLoader INSTANCE = new DocumentLoader();

    public static DocumentLoader getInstance() {
        return INSTANCE;
    }

    public final LoadInfo load(InputStream stream) {
        return this.loadFromFormat(RandomAccessStream.fromStream(stream));
    }

    LoadInfo loadFromFormat(RandomAccessStream source) {
        // A one-element array serves as an out parameter for tryDetectEncoding.
        FileEncoding[] encodings = new FileEncoding[] { null };
        boolean detected = this.tryDetectEncoding(source, encodings);
        FileEncoding encoding = encodings[0];
        // Both branches create the same kind of result; they differ only in passing the detected
        // encoding or null.
        return (LoadInfo)(detected ? this.createDocument(source, encoding) : this.createDocument((RandomAccessStream)source, (FileEncoding)null));
    }

    private LoadInfo createDocument(RandomAccessStream source, FileEncoding encoding) {
        return new PresentationLoadInfo(source, encoding);
    }

    private boolean tryDetectEncoding(RandomAccessStream source, FileEncoding[] encodings) {
        encodings[0] = null;

        try {
            FileStream fileStream = TypeHelper.safeCast(source, FileStream.class);
            if (fileStream == null) {
                return false;
            } else {
                encodings[0] = new FileEncoding(fileStream.getPath());
                return true;
            }
        } catch (RuntimeException e) {
            return false;
        }
    }
}
