/*
 * A style-family entry that carries an AttributeMap of properties, into which TableRowReader
 * merges row attributes, and a span index that starts at 0.
 */
package com.belvovio.signature.internal.fields;

class CellState extends FamilyStyle
{
    private AttributeMap properties;
    private int spanIndex;
    
    CellState() {
        this.spanIndex = 0;
    }
    
    final AttributeMap getProperties() {
        return this.properties;
    }
    
    final void setProperties(final AttributeMap properties) {
        this.properties = properties;
    }
    
    final int getSpanIndex() {
        return this.spanIndex;
    }
    
    final void setSpanIndex(final int spanIndex) {
        this.spanIndex = spanIndex;
    }
}
