package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.c.a.s.i.common.SortedIntMap;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FormatHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.util.TypeHelper;

/**
 * Extends {@link PdfWriter2} with cross-reference table (xref) tracking. The base class provides
 * low-level stream-writing primitives; this subclass records which byte offsets correspond to
 * each object number so that the xref section can be emitted.
 */
public class PdfWriter extends PdfWriter2 {

    /** Cross-reference table mapping object number to byte offset in the output file. */
    private final SortedIntMap xref;

    /**
     * Constructs a PDF writer for the given output stream and pre-seeds the xref table with the
     * entry for object zero.
     *
     * @param stream the random-access output stream to write to.
     */
    public PdfWriter(RandomAccessStream stream) {
        super(stream);
        xref = new SortedIntMap();
        // Object 0 is seeded so that size() counts it, as the xref subsection starting at 0
        // requires.
        xref.add(0, 0);
    }

    /**
     * Returns the number of entries recorded in the cross-reference table so far.
     *
     * @return the entry count.
     */
    public final int getEntryCount() {
        return xref.size();
    }

    /**
     * Records the current stream position as the byte offset of the given PDF object and writes
     * its header into the stream.
     *
     * @param obj the object whose header should be written.
     */
    public final void writeObjectHeader(PdfObject obj) {
        // Offsets are stored as int, so positions must stay below 2^31. Call this exactly where
        // the header starts, before anything else of the object is written.
        xref.add(obj.getObjectNumber(), (int) this.getStream().getPosition());
        writeLineFormatted("{0} 0 obj", FormatHelper.formatInt(obj.getObjectNumber()));
    }

    /**
     * Writes the end-of-object sequence ("endobj") to the stream.
     */
    public final void writeObjectEnd() {
        writeNewline();
        writeLine("endobj");
    }

    /**
     * Emits the cross-reference table at the current position in the stream: the free entry for
     * object zero followed by one in-use entry per recorded offset.
     *
     * @return the byte offset where the "xref" keyword was written.
     */
    public final int writeXref() {
        int ms = (int) this.getStream().getPosition();

        writeLine("xref");
        // The subsection claims objects 0 to size()-1 in one run, so every number up to the
        // highest must have been written exactly once. With three objects recorded this writes "0
        // 4".
        writeLineFormatted("0 {0}", FormatHelper.formatInt(xref.size()));
        writeLine("0000000000 65535 f");
        // Starts at 1 because object 0's free entry is the fixed line above.
        for (int i = 1; i < xref.size(); ++i) {
            writeLineFormatted("{0} 00000 n", FormatHelper.formatIntPadded(
                    TypeHelper.convert(xref.getValueAt(i), int.class)));
        }

        return ms;
    }
}
