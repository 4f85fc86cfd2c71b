/*
 * Mutable holder for a bullet's type, text, font name, numbering level and numbering source, with
 * observer support inherited from ObservableBase; the source can only be set here, not read.
 */
package com.belvovio.signature.internal.chart.layout;

class BulletSettings2 extends ObservableBase
{
    private byte bulletType;
    private String bulletText;
    private String fontName;
    private int numberingLevel;
    private ShapeProvider numberingSource;
    
    /**
     * Type and numbering level start at -1 to mark them unset; text, font name and source start as
     * null.
     */
    BulletSettings2() {
        super();
        this.bulletType = -1;
        this.numberingLevel = -1;
    }
    
    public final byte getBulletType() {
        return this.bulletType;
    }
    
    public final void setBulletType(final byte value) {
        this.bulletType = value;
    }
    
    public final String getBulletText() {
        return this.bulletText;
    }
    
    public final void setBulletText(final String value) {
        this.bulletText = value;
    }
    
    public final String getFontName() {
        return this.fontName;
    }
    
    public final void setFontName(final String value) {
        this.fontName = value;
    }
    
    public final int getNumberingLevel() {
        return this.numberingLevel;
    }
    
    public final void setNumberingLevel(final int value) {
        this.numberingLevel = value;
    }
    
    public final void setNumberingSource(final ShapeProvider value) {
        this.numberingSource = value;
    }
}
