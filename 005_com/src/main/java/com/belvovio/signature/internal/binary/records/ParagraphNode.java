/*
 * Wraps one ParagraphFormat as a record and serializes it after a two-byte prefix. The header type
 * is fixed to 4005 at construction. readBody, writeBody and getBodySize must agree on the layout:
 * the prefix first, then the format.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.core.engine.document.ms.System.Nullable;

public class ParagraphNode extends RecordBase {
    private ParagraphFormat paragraphFormat;

    public ParagraphNode() {
        super();
        this.paragraphFormat = new ParagraphFormat();
        getHeader().setType(4005);
    }

    public final ParagraphFormat getParagraphFormat() {
        return this.paragraphFormat;
    }

    /**
     * Overwrites rather than merges: each call stores present values, so any earlier settings for
     * these properties are replaced.
     */
    public final void resetDefaults() {
        paragraphFormat.setSpaceBefore(new Nullable<Integer>(0));
        paragraphFormat.setTableFlag1((byte) 1);
        paragraphFormat.setTableFlag2((byte) 1);
        paragraphFormat.setTableFlag4((byte) 1);
        paragraphFormat.setWidth(new Nullable<Integer>(0));
        paragraphFormat.reserved(0x2E0800L);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // The two-byte prefix is read and discarded, which leaves the reader at the start of the
        // format data.
        reader.readShort();
        paragraphFormat.read(reader);
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        // Writes the prefix as zero, matching the two bytes counted in getBodySize.
        writer.writeShort((short) 0x0000);
        paragraphFormat.write(writer);
    }

    @Override
    public int getBodySize() {
        // Body size is the 2-byte prefix plus the format's own size; if writeBody changes its
        // layout, this must change too.
        return 0x02 + paragraphFormat.getSize();
    }
}
