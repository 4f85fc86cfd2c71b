/*
 * Paint that pairs a Border, built from a node container, with an integer pattern index. Colour,
 * fill style, colour list and bounds are read and written straight through to that Border, and
 * getSourcePaint also returns it. toShape converts the same source container into a ShapePath
 * through PathConverter. update and reset both reset the Border, and the AWT paint is not
 * supported.
 */
package com.belvovio.signature.internal.content.writer;

import com.belvovio.signature.internal.engine.core.drawing.ColorValue;
import com.belvovio.signature.internal.engine.core.drawing.PathConverter;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.Brush2;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.RectF;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.paint.Border;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.paint.FillStyle;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.paint.NodeContainer;

import java.awt.Paint;

public class PatternFill extends Brush2 implements PaintSource {
    private Border pattern;
    private int index;
    private NodeContainer source;

    private PatternFill() {
    }

    public PatternFill(NodeContainer source, int pattern) {
        this.source = source;
        // The Border is built from the same container that toShape converts later, so both work
        // from one content source.
        this.pattern = new Border(source);
        // The index is stored as given and is only read back through getIndex; no range is checked
        // here.
        index = pattern;
    }

    public ColorValue getColor() {
        return pattern.getColor();
    }

    public void setColor(ColorValue value) {
        pattern.setColor(value);
    }

    public FillStyle getPaint() {
        return pattern.getFillStyle();
    }

    public void setPaint(FillStyle paint) {
        pattern.setFillStyle(paint);
    }

    public RectF getBounds() {
        return pattern.getBounds();
    }

    public ColorValue[] getColors() {
        return pattern.getColors();
    }

    public void setColors(ColorValue[] colors) {
        pattern.setColors(colors);
    }

    public int getIndex() {
        return index;
    }

    @Override
    public Object copy() {
        PatternFill res = new PatternFill();
        // The copy takes the border's deepCopy and the source's duplicate instead of sharing the
        // same references; the index is a plain int.
        res.pattern = pattern.deepCopy();
        res.source = source.duplicate();
        res.index = index;
        return res;
    }

    protected void invalidate(boolean final_) {
        pattern.reset();
    }

    @Override
    public Brush2 getSourcePaint() {
        return pattern;
    }

    public ShapePath toShape() {
        // A new ShapePath is produced from the source container on every call rather than cached.
        return PathConverter.toShapePath(source);
    }

    @Override
    public void update() {
        reset();
    }

    @Override
    public void reset() {
        invalidate(true);
    }

    @Override
    public Paint getAwtPaint() {
        // Callers must not ask for an AWT paint, because this throws UnsupportedOperationException
        // every time.
        throw new UnsupportedOperationException();
    }
}
