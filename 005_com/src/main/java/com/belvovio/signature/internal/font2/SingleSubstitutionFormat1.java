/*
 * Parses a single-substitution subtable in format 1: the coverage offset and a 16-bit delta are
 * read in that order, then the coverage table is loaded relative to this subtable's offset.
 */
package com.belvovio.signature.internal.font2;

public class SingleSubstitutionFormat1 extends ShapeContext {
    private CoverageTable coverage;
    private int deltaGlyphId;

    public SingleSubstitutionFormat1(long offset, int index) {
        super(offset, index);
    }

    @Override
    public void parse(OpenTypeReader reader) {
        if (reader.getPosition() != ((this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL)) {
            reader.seek((this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL);
        }

        int coverageOffset = reader.readUInt16() & 0xFFFF;
        deltaGlyphId = reader.readUInt16();

        coverage = loadTable(new CoverageTable(offset & 0xFFFFFFFFL, coverageOffset), reader);
    }
}
