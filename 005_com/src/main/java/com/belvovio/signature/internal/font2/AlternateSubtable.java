/*
 * Parses an alternate-substitution subtable. After the format word it reads a coverage offset and
 * a list of alternate-set offsets. It then loads the coverage table and one AlternateSet per
 * offset, each placed relative to this subtable's start.
 */
package com.belvovio.signature.internal.font2;

public class AlternateSubtable extends ShapeContext {
    private CoverageTable coverage;
    private com.belvovio.signature.internal.collections.Generic.GenericList<AlternateSet> alternateSets = new com.belvovio.signature.internal.collections.Generic.GenericList<AlternateSet>();

    public AlternateSubtable(long offset, int index) {
        super(offset, index);
    }

    public final CoverageTable getCoverage() {
        return coverage;
    }

    /**
     * Returns null instead of throwing when index is at or past the number of sets; with three
     * sets, index 3 gives null.
     */
    public final AlternateSet getAlternateSet(int index) {
        if (alternateSets.size() > index) {
            return alternateSets.get_Item(index);
        }

        return null;
    }

    @Override
    public void parse(OpenTypeReader reader) {
        // The loader has already read the format word, so parsing starts two bytes past offset;
        // offset 0x100 gives 0x102, and seek runs only when the reader is elsewhere.
        if (reader.getPosition() != ((this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL)) {
            reader.seek((this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL);
        }

        int coverageOffset = reader.readUInt16() & 0xFFFF;
        com.belvovio.signature.internal.collections.Generic.GenericList alternateSequenceOffsets = readIndexList(reader);

        coverage = loadTable(new CoverageTable(offset & 0xFFFFFFFFL, coverageOffset), reader);
        for (int index = 0; index < alternateSequenceOffsets.size(); index++) {
            alternateSets.addItem(loadTable(new AlternateSet(offset & 0xFFFFFFFFL, (int)alternateSequenceOffsets.get_Item(index) & 0xFFFF), reader));
        }
    }
}
