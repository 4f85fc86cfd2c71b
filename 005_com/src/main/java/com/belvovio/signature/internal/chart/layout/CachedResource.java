/*
 * Holds one cached package entry: its path, last write time and optional bytes, plus slots for a
 * source, source info, holder and tag. It is built either from a bare path or from a CryptoHeader,
 * whose path and timestamp it copies. The static readFully reads exactly the header's declared
 * number of bytes from the entry's stream.
 */
package com.belvovio.signature.internal.chart.layout;

import java.io.ByteArrayOutputStream;
import com.belvovio.signature.internal.chart.layout.model.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoHeader;
import com.belvovio.signature.internal.chart.layout.model.opc.storage.EntryStream;
import com.belvovio.signature.internal.chart.layout.model.opc.storage.Storage;

class CachedResource {
    private long lastWriteTime;
    String path;
    String name;
    byte[] data;
    CryptoHeader source;
    MarkupCompatibleElement sourceInfo;
    Relationships holder;
    Object tag;
    
    /**
     * Built from a path only, lastWriteTime stays at Long.MIN_VALUE, so the entry carries no real
     * timestamp.
     */
    public CachedResource(final String path) {
        this.lastWriteTime = Long.MIN_VALUE;
        this.path = null;
        this.name = null;
        this.data = null;
        this.source = null;
        this.sourceInfo = null;
        this.holder = null;
        this.tag = null;
        this.path = path;
    }
    
    public CachedResource(final CryptoHeader source) {
        this.lastWriteTime = Long.MIN_VALUE;
        this.path = null;
        this.name = null;
        this.data = null;
        this.source = null;
        this.sourceInfo = null;
        this.holder = null;
        this.tag = null;
        // A "/" is prepended to the header's path, so "word/doc.xml" becomes "/word/doc.xml".
        this.path = StringUtils.concatAll("/", source.getPath());
        this.source = source;
        this.lastWriteTime = source.getLastWriteTime();
    }
    
    static byte[] readFully(final Storage storage, final CryptoHeader cryptoHeader) {
        final long declaredLength = cryptoHeader.length();
        // A negative length, or one beyond int range, cannot size a Java byte array, so it is
        // rejected before any reading.
        if (declaredLength < 0 || declaredLength > Integer.MAX_VALUE) {
            throw new IllegalStateException("Invalid entry length: " + declaredLength);
        }
        int remaining = (int)declaredLength;
        // The starting capacity is capped at 8192, so a declared 100000 bytes starts at 8192 and
        // grows as data arrives.
        final ByteArrayOutputStream output = new ByteArrayOutputStream(Math.min(remaining, 8192));
        final byte[] buffer = new byte[8192];
        final EntryStream inputStream = cryptoHeader.openStream();
        try {
            while (remaining > 0) {
                // Each request is capped by remaining so the read never passes the declared
                // length; 10000 bytes are read as 8192 and then 1808.
                final int read = inputStream.read(buffer, 0, Math.min(buffer.length, remaining));
                // A read of 0 or -1 before remaining reaches zero means the stream is shorter than
                // declared; throwing here stops an endless loop.
                if (read <= 0) {
                    throw new IllegalStateException("Unexpected end of entry data");
                }
                output.write(buffer, 0, read);
                remaining -= read;
            }
        }
        finally {
            // The stream is disposed even when a read throws.
            if (inputStream != null) {
                inputStream.dispose();
            }
        }
        return output.toByteArray();
    }
}
