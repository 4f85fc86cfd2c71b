/*
 * Captures the drawing settings of a BaseGraphics so that restore can write them back later. It
 * can also replace those settings with fixed values and a new base transform. The constructor
 * reads every setting before applyState runs, so the snapshot holds the caller's values. Instances
 * can be chained through the parent field.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

import com.belvovio.signature.internal.lib.shared.ms.runtime.drawing.BaseGraphics;
import com.belvovio.signature.internal.c.a.ms.a.drawing.IntPoint;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Region;
import com.belvovio.signature.internal.lib.shared.ms.core.imaging.resampling.ImageResampler;

import java.awt.Shape;

public final class GraphicsState 
{
	int compositingMode;
	int compositingQuality;
    Region hintMode;
    Shape clip;
    int interpolationMode;
    float pageScale;
    int pageUnit;
    int pixelOffsetMode;
	/**
	 * The constructor replaces this initial IntPoint with the result of
	 * graphics.getFormatObject().
	 */
	IntPoint stateInfo = new IntPoint();
	int smoothingMode;
	Matrix origin;
	Matrix viewport;
    int textContrast;
    int textRenderingHint;
    public GraphicsState getParent() {
		return parent;
	}

	public void setParent(GraphicsState parent) {
		this.parent = parent;
	}

    /**
     * Stays null unless setParent is called, and nothing in this class reads it.
     */
    private GraphicsState parent = null;
    
    public GraphicsState(BaseGraphics graphics, Matrix origin, boolean applyState)
    {
        this.compositingMode = graphics.getCompositingMode();
        this.compositingQuality = graphics.getCompositingQuality();
        this.hintMode = graphics.getClipRegion();
        this.clip = graphics.getNativeObject().getClip();
        this.interpolationMode = graphics.getInterpolationMode();
        this.pageScale = graphics.getPageScale();
        this.pageUnit = graphics.getPageUnit();
        this.pixelOffsetMode = graphics.getPixelOffsetMode();
        this.stateInfo = graphics.getFormatObject();
        this.smoothingMode = graphics.getSmoothingMode();
        this.origin = graphics.getBrushObject();
        this.viewport = graphics.getTransformMatrix();
        this.textContrast = graphics.getTextContrast();
        this.textRenderingHint = graphics.getTextRenderingHint();
        if (applyState)
            applyState(graphics, origin);
    }

    /**
     * Writes back each captured value, setting the native clip last, after the clip region.
     */
    public void restore(BaseGraphics graphics)
    {
        graphics.setCompositingMode(this.compositingMode);
        graphics.setCompositingQuality(this.compositingQuality);
        graphics.setClipRegion(this.hintMode);
        graphics.setInterpolationMode(this.interpolationMode);
        graphics.setPageScale(this.pageScale);
        graphics.setPageUnit(this.pageUnit);
        graphics.setPixelOffsetMode(this.pixelOffsetMode);
        graphics.setFormatObject(this.stateInfo);
        graphics.setSmoothingMode(this.smoothingMode);
        graphics.setMatrix(this.origin);
        graphics.setTransformMatrix(this.viewport);
        graphics.setTextContrast(this.textContrast);
        graphics.setTextRenderingHint(this.textRenderingHint);
        graphics.getNativeObject().setClip(this.clip);
    }
    
    /**
     * Uses the captured matrix, page unit and page scale, so it has to run after they are read.
     * The transform built from the captured matrix is prepended first, then the origin argument is
     * prepended in front of it.
     */
    private void applyState(BaseGraphics graphics, Matrix origin)
    {
        // A null native clip is narrowed to the visible shape before the other settings are reset.
        if (this.clip == null)
            graphics.intersectScaledClipWithBase(graphics.getVisibleShape());
        graphics.setCompositingMode(0);
        graphics.setCompositingQuality(0);
        graphics.setClipRegion(Region.INFINITE);
        graphics.setInterpolationMode(3);
        graphics.setPageScale(1);
        graphics.setPageUnit(1);
        graphics.setPixelOffsetMode(0);
        graphics.setSmoothingMode(3);
        graphics.resetTransform();
        graphics.prependBaseTransform(ImageResampler.getFinalTransform(this.origin.getNativeObject(), pageUnit, pageScale));
        graphics.prependBaseTransform(origin.getNativeObject());
        graphics.setTextContrast(4);
        graphics.setTextRenderingHint(0);
    }
    
    /**
     * Puts back only the native clip and leaves every other setting as it is.
     */
    public void restoreClip(BaseGraphics graphics)
    {
        graphics.getNativeObject().setClip(this.clip);
    }
}
