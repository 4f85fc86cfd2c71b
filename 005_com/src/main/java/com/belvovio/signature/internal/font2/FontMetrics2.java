/*
 * Derives metrics from a parsed FontData: advance widths from hmtx or hhea, line spacing from
 * hhea, and the glyph box and em-scaling matrix from head. Kerning comes from the base class's own
 * table or else from the kern table. The box and matrix are built lazily under separate locks and
 * cached; every other value is read on each call.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.support.imaging.lang.Operators;
import com.belvovio.signature.internal.core.api.support.ms.System.Int32Helper;

public class FontMetrics2 extends FontMetricsBase
{
    private FontData fontData;
    private BoundingBox boundingBox;
    private AffineMatrix transform;
    private Object boundingBoxLock = new Object();
    private Object transformLock = new Object();
    @Deprecated
    private CmapSubtable2 cmap;

    public FontMetrics2(FontData fontData)
    {
        this.fontData = fontData;
        if (fontData != null && fontData.getCmapTable() != null)
        {
            CmapSubtable2[] cmaps = fontData.getCmapTable().findSubtables(3, 1);
            if (cmaps != null && cmaps.length > 0)
            {
                this.cmap = cmaps[0];
            }
        }
    }

    /**
     * For a glyph-index key the width is chosen in this order: the single hmtx entry when only one
     * exists, the indexed entry when the index is in range, then hhea's maximum advance, else 0.
     * With three metrics and index 5, the result is advanceWidthMax. Masking reads the widths as
     * unsigned 16-bit.
     */
    @Override
    public double measure(AbstractObjectReference key)
    {
        Int32Holder unitSpan = Operators.as(key, Int32Holder.class);
        if (unitSpan != null)
        {
            double advance;
            if (fontData.getHmtxTable() != null && fontData.getHmtxTable().getHorizontalMetrics().getCount() == 1)
            {
                advance = fontData.getHmtxTable().getHorizontalMetrics().getItem(0).advanceWidth & 65535;
            }
            else if (fontData.getHmtxTable() != null && unitSpan.getValue() <= fontData.getHmtxTable().getHorizontalMetrics().getCount() - 1)
            {
                advance = fontData.getHmtxTable().getHorizontalMetrics().getItem(unitSpan.getValue()).advanceWidth & 65535;
            }
            else if (fontData.getHheaTable() != null)
            {
                advance = fontData.getHheaTable().getAdvanceWidthMax() & 65535;
            }
            else
            {
                advance = 0;
            }

            return advance;
        }

        return super.measure(key);
    }

    @Override
    public double getLineHeight()
    {
        if (fontData.getHheaTable() != null)
            return (double) fontData.getHheaTable().getLineSpacing();
        else
            return 0;
    }

    @Override
    public BoundingBox getGlyphBox()
    {
        // Built once, or empty when there is no head table; later changes to head are not
        // reflected.
        if (this.boundingBox == null) {
            synchronized (boundingBoxLock) {
                if (this.boundingBox == null) {
                    if (fontData.getHeadTable() != null)
                        this.boundingBox = new BoundingBox(
                                fontData.getHeadTable().getXMin(),
                                fontData.getHeadTable().getYMin(),
                                fontData.getHeadTable().getXMax(),
                                fontData.getHeadTable().getYMax());
                    else
                        this.boundingBox = new BoundingBox(0, 0, 0, 0);
                }
            }
        }

        return this.boundingBox;
    }

    @Override
    public AffineMatrix getStyle()
    {
        if (this.transform == null)
        {
            synchronized (transformLock)
            {
                if (this.transform == null)
                {
                    // Maps font units to ems: with 2048 units, v = 1/2048 ≈ 0.000488.
                    double v = 1.0 / (getCacheKey() & 0xFFFFFFFFL);
                    this.transform = new AffineMatrix(new double[] {v, 0, 0, v, 0, 0});
                }
            }
        }

        return this.transform;
    }

    @Override
    public double compare(AbstractObjectReference a, AbstractObjectReference b)
    {
        // The base class's own kerning table takes precedence over the kern table.
        if (kerningTable.size() > 0)
        {
            // Font has its own kerning table
            return super.compare(a, b);
        }
        else if (fontData.getKernTable() != null && fontData.getKernTable().getKerningMetrics().kerningTable.size() > 0)
        {
            // Get kerning from the external kerning table
            return fontData.getKernTable().getKerningMetrics().compare(a, b);
        }
        else
        {
            // Font has no kerning
            return 0.0;
        }
    }

    @Override
    public long getCacheKey()
    {
        // Assumes 1000 units per em when no head table was parsed.
        if (fontData.getHeadTable() == null)
        {
            return 1000;
        }
        else
        {
            return fontData.getHeadTable().getUnitsPerEm();
        }
    }

    @Override
    public int getGlyphKey(AbstractObjectReference o)
    {
        // Glyph-index keys map to their index; any other key falls back to its hashCode.
        Int32Holder index = Operators.as(o, Int32Holder.class);

        if (index != null)
        {
            return Int32Helper.asInt(index.getValue());
        }

        return o.hashCode();
    }
}
