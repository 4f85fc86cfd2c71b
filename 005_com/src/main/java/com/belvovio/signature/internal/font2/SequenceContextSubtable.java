/*
 * Supplies the body step for ContextualSubtableBase: after the header is parsed, the rule set
 * offset is resolved against this table's offset and read as a list of LookupSubtableFactory
 * entries.
 */
package com.belvovio.signature.internal.font2;

public class SequenceContextSubtable extends ContextualSubtableBase
{
    private SubtableList<LookupSubtableFactory> subtables;

    public SequenceContextSubtable(FontTreeNode fontTree, long tag, long offset, long length)
    {
        super(fontTree,tag,offset,length);
    }

    /**
     * Gets the lookup subtables read after parsing the header
     */
    public final SubtableList<LookupSubtableFactory> getSubtables()
    { 
        // This stays null until parse has reached readBody.
        return subtables;
    }

    @Override
    public void readBody(int bodyOffset, OpenTypeReader reader)
    {
        subtables = FontTable.readTable(new SubtableList(LookupSubtableFactory.class, (this.getOffset() & 0xFFFFFFFFL) + (bodyOffset & 0xFFFF) & 0xFFFFFFFFL), reader);
    }
}
