/*
 * Reads a list of subtables. For each one whose coverage word has a high byte of 0, it records
 * (first, second, value) entries in a FontMetrics2 built from the owner's metrics source; any
 * other subtable is skipped using its stated length. Loading happens when getSubstitutions first
 * calls ensureLoaded.
 */
package com.belvovio.signature.internal.font2;

public class GlyphSubstitutionTable extends FontTable2
{
    private FontMetrics2 substitutions;
    
    public GlyphSubstitutionTable(final FontTreeNode fontTreeNode, final long maxDepth, final long type, final long tagValue) {
        super(fontTreeNode, maxDepth, type, tagValue);
    }
    
    public final FontMetrics2 getSubstitutions() {
        this.ensureLoaded();
        return this.substitutions;
    }
    
    @Override
    public void read(final OpenTypeReader openTypeReader) {
        super.read(openTypeReader);
    }
    
    @Override
    public void readBody(final OpenTypeReader openTypeReader) {
        super.readBody(openTypeReader);
        this.substitutions = new FontMetrics2(this.getOwner().getMetricsSource());
        // The first word is skipped and the second gives the subtable count; subtableStart then
        // points just past these 4 bytes.
        openTypeReader.seek(this.getTableOffset() & 0xFFFFFFFFL);
        openTypeReader.readUInt16();
        final int n = openTypeReader.readUInt16() & 0xFFFF;
        long subtableStart = (this.getTableOffset() & 0xFFFFFFFFL) + 4;
        for (int i = 0; i < n; ++i) {
            // The first header word is skipped; the second gives the subtable length in bytes.
            openTypeReader.readUInt16();
            final int length = openTypeReader.readUInt16() & 0xFFFF;
            // only subtables whose high byte of the coverage word is 0 are read
            if (((openTypeReader.readUInt16() & 0xFFFF) & 0xFF00) >> 8 == 0) {
                final int n2 = openTypeReader.readUInt16() & 0xFFFF;
                // The 14 covers the six header bytes already read, the count word, and the three
                // words skipped below; each pair takes 6 bytes. Example: 2 pairs move
                // subtableStart on by 26. No seek follows, because reading the pairs leaves the
                // reader at that same position.
                subtableStart += 14 + 6L * n2;
                openTypeReader.readUInt16();
                openTypeReader.readUInt16();
                openTypeReader.readUInt16();
                for (int j = 0; j < n2; ++j) {
                    final int first = openTypeReader.readUInt16();
                    final int second = openTypeReader.readUInt16();
                    final short value = openTypeReader.readInt16();
                    // Both raw values are masked to 0..65535 before wrapping, so first and second
                    // are stored as unsigned.
                    this.substitutions.addEntry(new Int32Holder(first & 0xFFFF), new Int32Holder(second & 0xFFFF), value);
                }
            } else {
                // Seeking to the tracked start puts the reader at the next subtable even though
                // this subtable's body was not read.
                subtableStart += length;
                openTypeReader.seek(subtableStart);
            }
        }
    }
}
