/*
 * Parses a ligature-substitution subtable. After the format word it reads a coverage offset and a
 * list of ligature-set offsets. It then loads the coverage table and one ScriptList per offset,
 * each relative to this subtable's start.
 */
package com.belvovio.signature.internal.font2;

public class LigatureSubstitutionSubtable extends ShapeContext {
    private CoverageTable coverage;
    private com.belvovio.signature.internal.collections.Generic.GenericList<ScriptList> ligatureSets = new com.belvovio.signature.internal.collections.Generic.GenericList<ScriptList>();

    public LigatureSubstitutionSubtable(long offset, int index) {
        super(offset, index);
    }

    public final CoverageTable getCoverage() {
        return coverage;
    }

    /**
     * Takes the coverage index that LigatureMatcher obtains; index must be below the number of
     * ligature-set offsets read in parse.
     */
    public final ScriptList getLigatureSet(int index) {
        return ligatureSets.get_Item(index);
    }

    @Override
    public void parse(OpenTypeReader reader) {
        if (reader.getPosition() != ((this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL)) {
            reader.seek((this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL);
        }

        int coverageOffset = reader.readUInt16() & 0xFFFF;
        com.belvovio.signature.internal.collections.Generic.GenericList ligatureSetOffsets = readIndexList(reader);

        coverage = loadTable(new CoverageTable(offset & 0xFFFFFFFFL, coverageOffset), reader);
        for (int index = 0; index < ligatureSetOffsets.size(); index++) {
            ligatureSets.addItem(loadTable(new ScriptList(offset & 0xFFFFFFFFL, (int)ligatureSetOffsets.get_Item(index) & 0xFFFF), reader));
        }
    }
}
