/*
 * Draws one fixed string for a trendline, with font, colour and rotation taken from the owner's
 * TrendlineContext. onBeginLayout creates the text shape at the available space's position and
 * sizes the node to it. onLayout, initShape and applyBounds do nothing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;

class TrendlineTextItem extends AutoShapeBase
{
    protected TrendlineBase owner;
    private String text;

    TrendlineTextItem(TrendlineBase owner, String text)
    {
        this.owner = owner;
        this.text = text;
    }

    @Override
    protected void onBeginLayout(AvailableSpace availableSpace)
    {
        // The measured size of the placed text becomes this node's width and height.
        SizeF size = this.addTextShape(this.applyTextFormatting(), availableSpace.getX(), availableSpace.getY()).copy();
        this.setWidth(size.getWidth());
        this.setHeight(size.getHeight());
    }

    @Override
    protected void onLayout(AvailableSpace availableSpace)
    {
    }

    final String applyTextFormatting()
    {
        // Returns the constructor's text unchanged.
        return this.text;
    }

    @Override
    protected FontSpec getTextFormat()
    {
        return this.owner.getContext().getFont();
    }

    @Override
    protected ArgbColor getParagraphFormat()
    {
        // Supplies the context's text colour.
        return this.owner.getContext().getTextMetrics();
    }

    @Override
    protected float getRotation()
    {
        return this.owner.getContext().getRotationAngle2();
    }

    @Override
    protected void initShape(ShapeOffset offset)
    {
    }

    @Override
    protected void applyBounds(AvailableSpace offset)
    {
    }
}
