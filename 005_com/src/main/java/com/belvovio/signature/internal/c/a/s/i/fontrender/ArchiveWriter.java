/*
 * Buffers named entries in a PdfWriter whose compression level is set to 5 at construction.
 * Nothing is written to the constructor's stream until flushArchive saves every recorded entry
 * into it; writeEntry only records the path and its stream.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.c.a.s.i.compression.PdfWriter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Collects entries and writes them to a caller-supplied stream.
 */
public class ArchiveWriter {

    private final PdfWriter entries = new PdfWriter();
    private final RandomAccessStream baseStream;

    public ArchiveWriter(RandomAccessStream stream) {
        this.entries.setCompressionLevel(5);
        this.baseStream = stream;
    }

    public final void writeEntry(String path, RandomAccessStream inner) {
        this.entries.addEntry(path, null, inner);
    }

    public final void flushArchive() {
        this.entries.save(this.baseStream);
    }
}
