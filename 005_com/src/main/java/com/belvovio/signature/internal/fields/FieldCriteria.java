/*
 * Mutable holder for a criterion's name, value, start index, operator, flags, item array and
 * matcher, each exposed through plain accessors.
 */
package com.belvovio.signature.internal.fields;

class FieldCriteria extends BaseElement
{
    private String name;
    private PathData2 matcher;
    private int startIndex;
    private int operator;
    private int flags;
    private String value;
    private LayoutItem3[] items;
    
    FieldCriteria() {
        // The matcher is created here and has no setter, so callers change it only through the
        // object getMatcher returns. Name, value and items stay null until they are set.
        this.matcher = new PathData2();
        this.flags = 0;
    }
    
    final String getName() {
        return this.name;
    }
    
    final void setName(final String name) {
        this.name = name;
    }
    
    final PathData2 getMatcher() {
        return this.matcher;
    }
    
    final int getStartIndex() {
        return this.startIndex;
    }
    
    final void setStartIndex(final int startIndex) {
        this.startIndex = startIndex;
    }
    
    final int getOperator() {
        return this.operator;
    }
    
    final void setOperator(final int operator) {
        this.operator = operator;
    }
    
    final int getFlags() {
        return this.flags;
    }
    
    final void setFlags(final int flags) {
        this.flags = flags;
    }
    
    final String getValue() {
        return this.value;
    }
    
    final void setValue(final String value) {
        this.value = value;
    }
    
    /**
     * Returns the stored array itself, so changes made to its elements show through this object.
     */
    final LayoutItem3[] getItems() {
        return this.items;
    }
    
    final void setItems(final LayoutItem3[] items) {
        this.items = items;
    }
}
