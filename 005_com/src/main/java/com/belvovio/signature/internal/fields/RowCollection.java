/*
 * A typed view of the TableRow children (node type 6) of a composite node, returning rows and row
 * arrays instead of plain nodes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

public class RowCollection extends NodeCollection2<TableRow>
{
    RowCollection(final CompositeNode compositeNode) {
        super(compositeNode, 6, false);
    }
    
    public TableRow getRow(final int n) {
        return (TableRow)super.getNode(n);
    }
    
    /**
     * Builds a new TableRow array from the current list on every call.
     */
    public TableRow[] getRowsArray() {
        return (TableRow[])Adapters.toArray(this.toList(), TableRow.class);
    }
    
    @Override
    public Node4[] toArray() {
        return this.getRowsArray();
    }
    
    @Override
    public Node4 getNode(final int n) {
        return this.getRow(n);
    }
}
