/*
 * Pairs one tag-table entry with its parsed payload. The payload stays null until IccProfile reads
 * it on first request and stores it with setData. The constructor copies the entry, so later
 * changes to the caller's entry do not reach the record.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.icc;

class TagRecord {
    private TagTableEntry tagEntry = new TagTableEntry();
    private com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.TagBase tagData;

    public TagRecord(TagTableEntry entry) {
        entry.CloneTo(tagEntry);
        tagData = null;
    }

    public TagTableEntry getTagEntry() {
        return tagEntry;
    }

    public com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.TagBase getData() {
        return tagData;
    }

    public void setData(com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.TagBase value) {
        tagData = value;
    }
}
