/*
 * Reads the GSUB lookup list. readBody loads a SubtableList of GsubLookupTable located at this
 * table's offset plus a 16-bit relative offset. getLookupTables returns null until readBody has
 * run.
 */
package com.belvovio.signature.internal.font2;

public class GsubLookupList extends ContextualSubtableBase {
    private SubtableList<GsubLookupTable> lookupTables;

    public GsubLookupList(FontTreeNode node, long sourceOffset, long offset, long length) {
        super(node, sourceOffset, offset, length);
    }

    public final SubtableList<GsubLookupTable> getLookupTables() {
        return lookupTables;
    }

    @Override
    public void readBody(int relativeOffset, OpenTypeReader reader) {
        lookupTables = FontTable.readTable(new SubtableList<GsubLookupTable>(GsubLookupTable.class, (this.getOffset() & 0xFFFFFFFFL) + (relativeOffset & 0xFFFF) & 0xFFFFFFFFL), reader);
    }
}
