/*
 * Pen that wraps an IFormattable stroke model, built from either a colour or a brush plus a width,
 * and forwards almost every line property to it. The arrow setters keep the arrow on the pen and
 * also push it to the stroke. The fill brush is stored only on the pen. copy clones the stroke and
 * any arrows, and both dispose and close release the stroke.
 */
package com.belvovio.signature.internal.content.writer;

import com.belvovio.signature.internal.engine.core.drawing.ColorValue;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.Disposable;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.Brush2;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.IFormattable;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.paint.Arrow;

public class Pen implements Disposable {
    private IFormattable stroke;
    private Arrow startArrow = null;
    private Arrow endArrow = null;
    private Brush2 fill;

    private Pen() {
    }

    /**
     * Colour pens and brush pens both default to width 1.0 when no width is given.
     */
    public Pen(ColorValue color) {
        this(color, 1.0F);
    }

    public Pen(ColorValue color, float width) {
        stroke = new IFormattable(color, width);
    }

    public Pen(Brush2 fill) {
        this(fill, 1.0F);
    }

    public Pen(Brush2 fill, float width) {
        Brush2 source = fill;
        // A PaintSource brush such as ImagePaint or PatternFill gives the stroke its underlying
        // paint, while the brush passed in stays as the pen's fill; for example, an ImagePaint
        // strokes with its TilePattern.
        if (fill instanceof PaintSource) {
            PaintSource src = (PaintSource)fill;
            source = src.getSourcePaint();
        }

        stroke = new IFormattable(source, width);
        // The fill is set after the stroke is built, so getFill returns the brush as passed, not
        // the unwrapped source that getSource returns.
        setFill(fill);
    }

    public Brush2 getFill() {
        return fill;
    }

    public void setFill(Brush2 value) {
        fill = value;
    }

    public Brush2 getSource() {
        return stroke.getBrush();
    }

    public ColorValue getColor() {
        return stroke.getColor();
    }

    public float[] getDashes() {
        return stroke.getDashes();
    }

    public void setDashes(float[] dash) {
        stroke.setDashes(dash);
    }

    public Arrow getStartArrow() {
        return startArrow;
    }

    public void setStartArrow(Arrow arrow) {
        // The arrow is kept on the pen as well as on the stroke, so getStartArrow and getEndArrow
        // return the same object that was passed, and copy can clone it.
        startArrow = arrow;
        stroke.setStartArrow(arrow);
    }

    public Arrow getEndArrow() {
        return endArrow;
    }

    public void setEndArrow(Arrow arrow) {
        endArrow = arrow;
        stroke.setEndArrow(arrow);
    }

    public int getLineCap() {
        return stroke.getLineCap();
    }

    public void setLineCap(int capStyle) {
        stroke.setLineCap(capStyle);
    }

    public float getWidth() {
        return stroke.getWidth();
    }

    public void setWidth(float width) {
        stroke.setWidth(width);
    }

    public float[] getCoords() {
        return stroke.getCoords();
    }

    public void setCoords(float[] coords) {
        stroke.setCoords(coords);
    }

    public int getJoin() {
        return stroke.getJoin();
    }

    public void setJoin(int lineJoin) {
        stroke.setJoin(lineJoin);
    }

    public int getCap() {
        return stroke.getCap();
    }

    public void setCap(int lineCapType) {
        stroke.setCap(lineCapType);
    }

    public int getCount() {
        return stroke.getCount();
    }

    public void setCount(int dasharraySize) {
        stroke.setCount(dasharraySize);
    }

    public float getMiter() {
        return stroke.getMiter();
    }

    public int getFlags() {
        return stroke.getFlags();
    }

    public int getStyle() {
        return stroke.getStyle();
    }

    public void setStyle(int lineCapStyle) {
        stroke.setStyle(lineCapStyle);
    }

    public float getScale() {
        return stroke.getScale();
    }

    public void setScale(float scale) {
        stroke.setScale(scale);
    }

    public Object copy() {
        // The copy receives only the stroke and the arrows; its fill field stays null.
        Pen res = new Pen();
        res.stroke = (IFormattable)stroke.copy();
        // Null arrows stay null in the copy instead of being cloned.
        if (endArrow != null) {
            res.endArrow = (Arrow)endArrow.copy();
        }

        if (startArrow != null) {
            res.startArrow = (Arrow)startArrow.copy();
        }

        return res;
    }

    private void flush(boolean final_) {
        // Releasing the stroke model is the whole cleanup step; the arrows and fill are left as
        // they are.
        stroke.release();
    }

    @Override
    public void dispose() {
        flush(true);
    }

    public IFormattable getStrokeModel() {
        return stroke;
    }

    /**
     * close is an alias for dispose, so both end in stroke.release().
     */
    public void close() {
        dispose();
    }
}
