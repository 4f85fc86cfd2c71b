/*
 * Visits, in cursor order, every record at a given position, passing the shared table and the
 * record index to a subclass; init must run before the other methods.
 */
package com.belvovio.signature.internal.fields;

abstract class LayoutWalker
{
    private WordBinaryReader table;
    private com.belvovio.signature.internal.pdf.RecordCursor cursor;
    
    final void init(final WordBinaryReader table, final com.belvovio.signature.internal.pdf.RecordSet set, final int n) {
        this.table = table;
        this.cursor = set.getCursor(n);
    }
    
    final int getPosition() {
        return this.cursor.getPosition();
    }
    
    /**
     * Leaves the cursor on the first record with a different position, so the next call resumes
     * from that record.
     */
    final void walkUntil(final int n) throws Exception {
        while (this.cursor.getPosition() == n) {
            this.visitRecord(this.table, this.cursor.getIndex());
            if (this.cursor.isLast()) {
                break;
            }
            this.cursor.moveNext();
        }
    }
    
    protected abstract void visitRecord(final WordBinaryReader p0, final int p1) throws Exception;
}
