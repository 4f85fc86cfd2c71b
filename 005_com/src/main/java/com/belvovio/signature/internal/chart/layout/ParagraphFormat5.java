/*
 * Read-only paragraph settings: bullet, short depth, int alignment and font alignment, float
 * spacing, margins, indent and default tab size, four boolean line-break and direction flags, and
 * a BookmarkFormat run format.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ParagraphFormat5
{
    public abstract BulletInfo getBullet();
    
    public abstract short getDepth();
    
    public abstract int getAlignment();
    
    public abstract float getSpaceWithin();
    
    public abstract float getSpaceBefore();
    
    public abstract float getSpaceAfter();
    
    public abstract boolean getEastAsianLineBreak();
    
    public abstract boolean getRightToLeft();
    
    public abstract boolean getLatinLineBreak();
    
    public abstract boolean getHangingPunctuation();
    
    public abstract float getMarginLeft();
    
    public abstract float getMarginRight();
    
    public abstract float getIndent();
    
    public abstract float getDefaultTabSize();
    
    /**
     * Tab stops come back as a PositionReadOnly array rather than a collection type.
     */
    public abstract PositionReadOnly[] getTabStops();
    
    public abstract int getFontAlignment();
    
    public abstract BookmarkFormat getRunFormat();
}
