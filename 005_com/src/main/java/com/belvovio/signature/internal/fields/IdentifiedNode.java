/*
 * Base for document nodes that carry a mutable id and a fixed ordinal. The HierarchyNode id
 * accessors read and write the same field as getId and setId. The parent id is always -1, and
 * setParentIdInternal ignores its argument, so these nodes never record a parent id.
 */
package com.belvovio.signature.internal.fields;

abstract class IdentifiedNode extends DocumentNode implements HierarchyNode
{
    private int id;
    private int ordinal;
    
    protected IdentifiedNode(final DrawingDocument styles, final int id, final int ordinal) {
        super(styles);
        this.id = id;
        this.ordinal = ordinal;
    }
    
    final int getId() {
        return this.id;
    }
    
    final void setId(final int id) {
        this.id = id;
    }
    
    final int getOrdinal() {
        return this.ordinal;
    }
    
    @Override
    public int getIdInternal() {
        return this.id;
    }
    
    @Override
    public void setIdInternal(final int id) {
        this.id = id;
    }
    
    @Override
    public int getParentIdInternal() {
        return -1;
    }
    
    @Override
    public void setParentIdInternal(final int n) {
    }
}
