/*
 * Presents a shape definition's line settings through the LineFormat2 interface and keeps no state
 * beyond the wrapped shape. Each getter reads a numbered shape attribute through fetchAttr and
 * casts it to the type the interface returns, and each setter writes through storeAttr, so every
 * change lands directly on the shared shape. Weight is held in EMU and opacity in fixed point, so
 * those two accessors convert on the way in and out.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;

final class ShapeLineFormat implements LineFormat2
{
    private ShapeDefinition shape;

    ShapeLineFormat(ShapeDefinition shape)
    {
        this.shape = shape;
    }

    @Override
    public final boolean getOn()
    {
        // The line is on only when attributes 508 and 380 are both true.
        return (Boolean) fetchAttr(508) && (Boolean) fetchAttr(380);
    }

    @Override
    public final void setOn(boolean value)
    {
        // The same value goes to both attributes so that getOn reads them as agreeing.
        storeAttr(508, value);
        storeAttr(380, value);
    }

    @Override
    public final double getWeight()
    {
        int val = (Integer) fetchAttr(459);
        // There are 12700 EMU per point, so a stored 25400 reads back as 2.0 points.
        return (double) val / 12700; // EMU is used
    }

    @Override
    public final void setWeight(double value)
    {
        // Negative weights are rejected before anything is stored, while zero is accepted.
        if (value < 0)
            throw new IllegalArgumentException("Parameter name: value");
        storeAttr(459, Adapters.pointToEmu(value));
    }

    @Override
    public final Brush2 getForeColor()
    {
        return (Brush2) fetchAttr(448);
    }

    @Override
    public final void setForeColor(Brush2 value)
    {
        storeAttr(448, value);
    }

    @Override
    public final Brush2 getBackColor()
    {
        return (Brush2) fetchAttr(450);
    }

    @Override
    public final void setBackColor(Brush2 value)
    {
        storeAttr(450, value);
    }

    @Override
    public final int getDashStyle()
    {
        return (Integer) fetchAttr(462);
    }

    @Override
    public final void setDashStyle(int value)
    {
        storeAttr(462, value);
    }

    @Override
    public final int getJoinStyle()
    {
        return (Integer) fetchAttr(470);
    }

    @Override
    public final int getEndCap()
    {
        return (Integer) fetchAttr(471);
    }

    @Override
    public final int getLineStyle()
    {
        return (Integer) fetchAttr(461);
    }

    @Override
    public final int getStartArrowType()
    {
        return (Integer) fetchAttr(464);
    }

    @Override
    public final int getEndArrowType()
    {
        return (Integer) fetchAttr(465);
    }

    @Override
    public final int getStartArrowWidth()
    {
        return (Integer) fetchAttr(466);
    }

    @Override
    public final int getStartArrowLength()
    {
        return (Integer) fetchAttr(467);
    }

    @Override
    public final int getEndArrowWidth()
    {
        return (Integer) fetchAttr(468);
    }

    @Override
    public final int getEndArrowLength()
    {
        return (Integer) fetchAttr(469);
    }

    @Override
    public final double getOpacity()
    {
        int val = (Integer) fetchAttr(449);
        // The stored value is fixed point with 65536 standing for 1.0, so 49152 reads back as
        // 0.75.
        return (double) val / 65536;
    }

    @Override
    public final void setOpacity(double value)
    {
        // The accepted range is 0 to 1 with both ends included, and 0.5 is stored as 32768.
        if (value < 0 || value > 1)
            throw new IllegalArgumentException("Parameter name: value");
        storeAttr(449, Adapters.doubleToFixed(value));
    }

    @Override
    public final byte[] getImageBytes()
    {
        return (byte[]) fetchAttr(4110);
    }

    @Override
    public final int getFillType()
    {
        return (Integer) fetchAttr(452);
    }

    /**
     * Reads and writes both pass through the wrapped shape, so this view never caches a value.
     */
    private Object fetchAttr(int attr)
    {
        return shape.fetchShapeAttr(attr);
    }

    private void storeAttr(int attr, Object value)
    {
        shape.setShapeAttr(attr, value);
    }
}
