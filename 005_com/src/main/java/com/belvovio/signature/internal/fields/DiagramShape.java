package com.belvovio.signature.internal.fields;

/**
 * Data model shape.
 */
final class DiagramShape extends LayoutItem3 {
    
    private PropertyKeys shapeProperties;
    private String type;
    private String text;
    private byte[] imageData;
    /**
     * Defaults to 0, and the flags below default to false, until their setters are called.
     */
    private int zOrder;
    private boolean hidden;
    private boolean locked;
    private boolean printable;
    private GlyphMetrics2[] children;
    
    /**
     * Every instance returns the same fixed kind value, whatever its properties.
     */
    @Override
    final int getKind() {
        return 4;
    }
    
    /**
     * Gets the shape properties.
     * @return The shape properties.
     */
    final PropertyKeys getShapeProperties() {
        return this.shapeProperties;
    }
    
    /**
     * Sets the shape properties.
     * @param shapeProperties The shape properties.
     */
    final void setShapeProperties(PropertyKeys shapeProperties) {
        this.shapeProperties = shapeProperties; 
    }
    
    /**
     * Gets the type.
     * @return the type.
     */
    final String getType() {
        return this.type;
    }
    
    /**
     * Sets the type.
     * @param type The type.
     */
    final void setType(String type) {
        this.type = type;
    }
    
    /**
     * Gets the text.
     * @return The text.
     */
    final String getText() {
        return text;
    }
    
    /**
     * Sets the text.
     * @param text The text.
     */
    final void setText(String text) {
        this.text = text;
    }
    
    /**
     * Sets the image data.
     * @param imageData The image data.
     */
    final void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }
    
    /**
     * Gets the z-order.
     * @return The z-order.
     */
    final int getZOrder() {
        return zOrder;
    }
    
    /**
     * Sets the z-order.
     * @param zOrder The z-order.
     */
    final void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }
    
    /**
     * Gets the hidden flag.
     * @return {@code true} if shape is hidden, otherwise {@code false}.
     */
    final boolean isHidden() {
        return hidden;
    }
    
    /**
     * Sets the hidden flag.
     * @param hidden {@code true} if shape is hidden, otherwise {@code false}.
     */
    final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
    
    /**
     * Gets the value indicating whether the shape is locked.
     * @return {@code true} if the shape is locked, otherwise {@code false}.
     */
    final boolean isLocked() {
        return locked;
    }
    
    /**
     * Sets the value indicating whether the shape is locked.
     * @param locked {@code true} if the shape is locked, otherwise {@code false}.
     */
    final void setLocked(boolean locked) {
        this.locked = locked;
    }
    
    /**
     * Gets the value indicating whether the shape is printable.
     * @return {@code true} it the shape is printable, otherwise {@code false}.
     */
    final boolean isPrintable() {
        return printable;
    }
    
    /**
     * Sets the value indicating whether the shape is printable.
     * @param printable {@code true} it the shape is printable, otherwise {@code false}.
     */
    final void setPrintable(boolean printable) {
        this.printable = printable;
    }
    
    /**
     * Gets the children.
     * @return The children.
     */
    final GlyphMetrics2[] getChildren() {
        return children;
    }
    
    /**
     * Sets the children.
     * @param children The children.
     */
    final void setChildren(GlyphMetrics2[] children) {
        this.children = children;
    }
    
}
