/*
 * Base for field nodes that live in the character stream as CharNode entries, carrying a numeric
 * field type and locked, dirty and private flags that callers read and set through paired
 * accessors; getResult builds a field object from the separator and range found around this node.
 */
package com.belvovio.signature.internal.fields;

public abstract class AbstractField extends CharNode
{
    private int fieldType;
    private boolean locked;
    private boolean dirty;
    private boolean privateFlag;
    
    AbstractField(final DrawingDocument document, final char charValue, final RunProperties2 props, final int fieldType) {
        super(document, charValue, props);
        this.fieldType = fieldType;
    }
    
    public Field2 getResult() {
        // FieldLocation.of finds the document, separator and range around this node, and nothing
        // here stores the outcome, so each call repeats the lookup.
        final FieldLocation location = FieldLocation.of(this);
        return ContentUtils.createField(location.getDocument12(), location.getSeparate(), location.getFieldRange());
    }
    
    public int getFieldType() {
        return this.fieldType;
    }
    
    final void setFieldType(final int value) {
        this.fieldType = value;
    }
    
    public boolean isLocked() {
        return this.locked;
    }
    
    public void isLocked(final boolean value) {
        this.locked = value;
    }
    
    public boolean isDirty() {
        return this.dirty;
    }
    
    public void isDirty(final boolean value) {
        this.dirty = value;
    }
    
    final boolean isPrivate() {
        return this.privateFlag;
    }
    
    final void isPrivate(final boolean value) {
        this.privateFlag = value;
    }
}
