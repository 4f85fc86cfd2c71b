/*
 * Exposes one shape's line settings (visibility, weight, colors, dash, opacity, arrow ends and
 * caps) by forwarding every call to a line-format delegate that getDelegate picks and caches on
 * first use. Setters taking java.awt.Color turn the color into a Brush2 before storing it as the
 * fore or back color. buildLineFormat reads the arrow, end-cap and weight values through the same
 * delegate, checks their ranges and packs them into a LineEnds object. That object is cached after
 * the first call, so it keeps the values that were current at that time.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArrowEnd;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.LineEnds;
import java.awt.Color;

/**
 * A ShapeDefinition is needed from construction because getDelegate reads its markup language or
 * parent link.
 */
public class AdjustableShapeBase {

    private ShapeDefinition shape;
    /**
     * Null until the first property access; getDelegate fills it and every accessor below reads
     * it.
     */
    private LineFormat2 delegate;
    /**
     * Cache for buildLineFormat; once set it is returned as is, and no setter clears it.
     */
    private LineEnds lineFormat;

    AdjustableShapeBase(ShapeDefinition shape) {
        this.shape = shape;
    }

    public boolean getOn() {
        return getDelegate().getOn();
    }

    public void setOn(boolean value) {
        getDelegate().setOn(value);
    }

    public double getWeight() {
        return getDelegate().getWeight();
    }

    public void setWeight(double value) {
        getDelegate().setWeight(value);
    }

    /**
     * Sets the foreground (primary) line color on the delegate, which getColor reads back.
     */
    public void setColor(Color value) {
        getDelegate().setForeColor(Brush2.fromColor(value));
    }

    final Brush2 getColor() {
        return getDelegate().getForeColor();
    }

    /**
     * Sets the background (secondary) color, which getSecondColor reads back.
     */
    public void setColor2(Color value) {
        getDelegate().setBackColor(Brush2.fromColor(value));
    }

    final Brush2 getSecondColor() {
        return getDelegate().getBackColor();
    }

    public int getDashStyle() {
        return getDelegate().getDashStyle();
    }

    public void setDashStyle(int value) {
        getDelegate().setDashStyle(value);
    }

    public int getJoinStyle() {
        return getDelegate().getJoinStyle();
    }

    public int getEndCap() {
        return getDelegate().getEndCap();
    }

    public int getLineStyle() {
        return getDelegate().getLineStyle();
    }

    public int getStartArrowType() {
        return getDelegate().getStartArrowType();
    }

    public int getEndArrowType() {
        return getDelegate().getEndArrowType();
    }

    public int getStartArrowWidth() {
        return getDelegate().getStartArrowWidth();
    }

    public int getStartArrowLength() {
        return getDelegate().getStartArrowLength();
    }

    public int getEndArrowWidth() {
        return getDelegate().getEndArrowWidth();
    }

    public int getEndArrowLength() {
        return getDelegate().getEndArrowLength();
    }

    public double getOpacity() {
        return getDelegate().getOpacity();
    }

    public void setOpacity(double value) {
        getDelegate().setOpacity(value);
    }

    public byte[] getImageBytes() throws Exception {
        return getDelegate().getImageBytes();
    }

    /**
     * Returns the delegate's fill type, not a separate flags field.
     */
    final int getFlags() {
        return getDelegate().getFillType();
    }

    /**
     * Builds the start and end arrows first, then the cap. Any property outside its checked range
     * throws IllegalArgumentException, and nothing is cached in that case.
     */
    final LineEnds buildLineFormat() {
        if (lineFormat == null) {
            ArrowEnd startArrow = new ArrowEnd();
            startArrow.setType(toArrowType(getStartArrowType()));
            startArrow.setLength(toArrowLength(getStartArrowLength()));
            startArrow.setWidth(toArrowWidth(getStartArrowWidth()));
            ArrowEnd endArrow = new ArrowEnd();
            endArrow.setType(toArrowType(getEndArrowType()));
            endArrow.setLength(toArrowLength(getEndArrowLength()));
            endArrow.setWidth(toArrowWidth(getEndArrowWidth()));

            int lineCap;
            // Remaps the delegate's end cap to the cap code LineEnds takes. For example, end cap 0
            // gives 2, 1 gives 0 and 2 gives 1; any other value throws.
            switch (getEndCap()) {
                case 0:
                    lineCap = 2;
                    break;
                case 1:
                    lineCap = 0;
                    break;
                case 2:
                    lineCap = 1;
                    break;
                default:
                    throw new IllegalArgumentException("Parameter name: endCap");
            }

            // The double weight is narrowed to float for LineEnds.
            lineFormat = new LineEnds(startArrow, endArrow, lineCap, (float) getWeight());
        }
        return lineFormat;
    }

    /**
     * Values 0 to 5 pass through unchanged; anything else is rejected. Width and length below do
     * the same for 0 to 2.
     */
    private static int toArrowType(int type) {
        switch (type) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
        }

        throw new IllegalArgumentException("Parameter name: type");
    }

    private static int toArrowWidth(int width) {
        switch (width) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
        }

        throw new IllegalArgumentException("Parameter name: width");
    }

    private static int toArrowLength(int length) {
        switch (length) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
        }

        throw new IllegalArgumentException("Parameter name: length");
    }

    /**
     * The choice is made only once. The shape's markup language and parent are read at first
     * access, and later changes to them do not swap the delegate.
     */
    private LineFormat2 getDelegate() {
        if (delegate == null) {
            // Markup language 1 gets its own line format; otherwise the line comes from the parent holder.
            if (shape.getMarkupLanguage() == 1) {
                delegate = new ShapeLineFormat(shape);
            } else {
                // The parent link must be a ChartElementHolder here, or the cast fails.
                ChartElementHolder holder = (ChartElementHolder) shape.getParentLink();
                Annotation2 lineDelegate = holder.getLine2();
                // The shape is linked to the line only when the holder has a shadow. The line's
                // fill is bound to the shape in both cases.
                if (holder.getShadow() != null) {
                    lineDelegate.linkShape(shape);
                }

                Fill2 fill = lineDelegate.getFill2();
                fill.bindShape(shape);

                delegate = lineDelegate;
            }

            return delegate;
        }

        return delegate;
    }
}
