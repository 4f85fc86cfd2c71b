/*
 * General shape contract: geometry, a hidden flag, name and alternative text, locks, a unique id
 * and a black-white mode, plus access to its fill, line, effect, 3D, connector and picture
 * sub-objects.
 */
package com.belvovio.signature.internal.chart.layout;

public interface Shape3 extends ShapeHyperlinks, Fill
{
    public abstract boolean isTextHolder();
    
    public abstract ArrowStyle getArrowStyle();
    
    public abstract void removePlaceholder();
    
    public abstract ConnectorFormats getConnectorFormats();
    
    /**
     * Current and original bounds are two separate ShapeBounds3 properties, each with its own
     * setter.
     */
    public abstract ShapeBounds3 getBounds();
    
    public abstract void setBounds(final ShapeBounds3 p0);
    
    public abstract ShapeBounds3 getOriginalBounds();
    
    public abstract void setOriginalBounds(final ShapeBounds3 p0);
    
    public abstract FillHolder getFillHolder();
    
    public abstract ThreeDFormat2 getThreeDFormat();
    
    public abstract ShapeEffects getEffects();
    
    public abstract PictureFill getPictureFill();
    
    public abstract LineFormat4 getLine();
    
    public abstract SolidFill getSolidFill();
    
    public abstract EffectFormats getEffectFormats();
    
    public abstract boolean getHidden();
    
    public abstract void setHidden(final boolean p0);
    
    /**
     * The connection site count is read-only.
     */
    public abstract int getConnectionSiteCount();
    
    /**
     * Rotation has only a setter here; ShapeBounds3 declares a matching getRotation.
     */
    public abstract void setRotation(final float p0);
    
    /**
     * X, y, width and height are float getter and setter pairs, beside getBounds, which exposes
     * the same four values.
     */
    public abstract float getX();
    
    public abstract void setX(final float p0);
    
    public abstract float getY();
    
    public abstract void setY(final float p0);
    
    public abstract float getWidth();
    
    public abstract void setWidth(final float p0);
    
    public abstract float getHeight();
    
    public abstract void setHeight(final float p0);
    
    public abstract String getAlternativeText();
    
    public abstract void setAlternativeText(final String p0);
    
    public abstract String getName();
    
    public abstract void setName(final String p0);
    
    public abstract ILockable getLocks();
    
    /**
     * The unique id is a read-only long.
     */
    public abstract long getUniqueId();
    
    /**
     * Black-white mode is a byte code with a getter and a setter.
     */
    public abstract byte getBlackWhiteMode();
    
    public abstract void setBlackWhiteMode(final byte p0);
}
