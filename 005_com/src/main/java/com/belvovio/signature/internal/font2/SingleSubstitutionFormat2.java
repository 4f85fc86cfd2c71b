/*
 * Parses a single-substitution subtable in format 2: a coverage offset followed by a list of
 * substitute glyph ids. It then loads the coverage table. SingleSubstitutionMatcher uses a glyph's
 * coverage index to pick its substitute from this list.
 */
package com.belvovio.signature.internal.font2;

public class SingleSubstitutionFormat2 extends ShapeContext {
    private CoverageTable coverage;
    private com.belvovio.signature.internal.collections.Generic.GenericList<Integer> substitutes = new com.belvovio.signature.internal.collections.Generic.GenericList<Integer>();

    public SingleSubstitutionFormat2(long offset, int index) {
        super(offset, index);
    }

    public final CoverageTable getCoverage() {
        return coverage;
    }

    /**
     * This count is the bound SingleSubstitutionMatcher checks each coverage index against.
     */
    public final int getCount() {
        return substitutes.size();
    }

    public final Integer[] getSubstitutes() {
        return substitutes.toArray(new Integer[0]);
    }

    public String getDescription() {
        return "Single substitution Format2";
    }

    @Override
    public void parse(OpenTypeReader reader) {
        if (reader.getPosition() != ((this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL)) {
            reader.seek((this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL);
        }

        int coverageOffset = reader.readUInt16() & 0xFFFF;
        // The list read here replaces the empty list created at construction.
        substitutes = readIndexList(reader);

        coverage = loadTable(new CoverageTable(offset & 0xFFFFFFFFL, coverageOffset), reader);
    }
}
