/*
 * Holds a label with a width and a height, and copies itself by a field-by-field clone.
 */
package com.belvovio.signature.internal.fields;

final class LabeledSize implements Cloneable
{
    private String label;
    private double width;
    private double height;
    
    /**
     * A String is immutable and the sizes are primitive doubles, so later setter calls on either
     * copy do not affect the other.
     */
    final LabeledSize copy() {
        return (LabeledSize)this.memberwiseClone();
    }
    
    final String getLabel() {
        return this.label;
    }

    final void setLabel(String label)
    {
        this.label = label;
    }
    
    final double getWidth() {
        return this.width;
    }
    
    final void setWidth(final double width) {
        this.width = width;
    }
    
    final double getHeight() {
        return this.height;
    }
    
    final void setHeight(final double height) {
        this.height = height;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
