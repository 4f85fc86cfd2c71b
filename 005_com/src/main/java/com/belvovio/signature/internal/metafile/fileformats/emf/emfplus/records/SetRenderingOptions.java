/*
 * Collects rendering settings for a record through setters: anti-alias mode, text render hint,
 * compositing mode and quality, render origin, text contrast, filter type, pixel offset, a matrix
 * and a rendering object. The only derived value is the palette flag, taken from the flags copied
 * in by the base constructor.
 */
package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.objects.RenderingObject;

/**
 * EMF Plus Set Rendering Options Record.
 *
 */
public final class SetRenderingOptions extends TransformRecordBase
{
    private byte antiAliasMode;
    private byte textRenderHint;
    private byte compositingMode;
    private byte compositingQuality;
    /**
     * Each render origin coordinate is a short, so it holds -32768 to 32767.
     */
    private short renderOriginX;
    private short renderOriginY;
    private short textContrast;
    private byte filterType;
    private byte pixelOffset;
    private Matrix matrix;
    private RenderingObject renderingObject;

    public SetRenderingOptions(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * Whether bit 0 of the flags is set.
     *
     * @return HavePalette flag
     */
    public boolean getHavePalette()
    {
        // Mask is 1 << 0 = 1: flags 0x0003 report true, 0x0002 report false.
        return hasFlag(0);
    }

    /**
     * Byte setters store values as given, without range checks.
     */
    public void setAntiAliasMode(byte antiAliasMode)
    {
        this.antiAliasMode = antiAliasMode;
    }

    public void setTextRenderHint(byte textRenderHint)
    {
        this.textRenderHint = textRenderHint;
    }

    public void setCompositingMode(byte compositingMode)
    {
        this.compositingMode = compositingMode;
    }

    public void setCompositingQuality(byte compositingQuality)
    {
        this.compositingQuality = compositingQuality;
    }

    public void setRenderOriginX(short renderOriginX)
    {
        this.renderOriginX = renderOriginX;
    }

    public void setRenderOriginY(short renderOriginY)
    {
        this.renderOriginY = renderOriginY;
    }

    public void setTextContrast(short textContrast)
    {
        this.textContrast = textContrast;
    }

    public void setFilterType(byte filterType)
    {
        this.filterType = filterType;
    }

    public void setPixelOffset(byte pixelOffset)
    {
        this.pixelOffset = pixelOffset;
    }

    /**
     * Matrix and rendering object are kept by reference.
     */
    public void setMatrix(Matrix matrix)
    {
        this.matrix = matrix;
    }

    public void setRenderingObject(RenderingObject renderingObject)
    {
        this.renderingObject = renderingObject;
    }
}
