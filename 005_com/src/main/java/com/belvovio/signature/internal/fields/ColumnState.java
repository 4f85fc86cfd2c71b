/*
 * A style-family entry holding column settings: a style name, column index, keep-together flag,
 * width and a borders container. The container is created in the constructor, so getBorders never
 * returns null.
 */
package com.belvovio.signature.internal.fields;

class ColumnState extends FamilyStyle
{
    private StyleContainer borders;
    private String styleName;
    private int columnIndex;
    /**
     * nextName and lastName have no accessors and are read and written directly by code in this
     * package.
     */
    String nextName;
    String lastName;
    private boolean keepTogether;
    private int width;
    
    ColumnState() {
        this.borders = new StyleContainer();
        this.keepTogether = false;
        // Integer.MIN_VALUE marks a width that has not been set, and keep-together starts false.
        this.width = Integer.MIN_VALUE;
    }
    
    final String getStyleName() {
        return this.styleName;
    }
    
    final void setStyleName(final String styleName) {
        this.styleName = styleName;
    }
    
    final int getColumnIndex() {
        return this.columnIndex;
    }
    
    final void setColumnIndex(final int columnIndex) {
        this.columnIndex = columnIndex;
    }
    
    final boolean isKeepTogether() {
        return this.keepTogether;
    }
    
    final void setKeepTogether(final boolean keepTogether) {
        this.keepTogether = keepTogether;
    }
    
    final int getWidth() {
        return this.width;
    }
    
    final void setWidth(final int width) {
        this.width = width;
    }
    
    final StyleContainer getBorders() {
        return this.borders;
    }
}
