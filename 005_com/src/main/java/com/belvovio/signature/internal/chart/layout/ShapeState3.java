/*
 * Snapshots one run of text with its styling: the constructor copies the geometry and three
 * ArgbColor values out of a FontState, reads the font name and six attributes into final fields
 * and computes a draw position shifted by escapement. After that only the text, the geometry width
 * (appendText) and the position X (moveBy) change. isEquivalent compares the style-derived fields
 * and the geometry's Y while ignoring text, X and width, so runs on one line with the same
 * formatting count as equivalent.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

final class ShapeState3 {
    /**
     * Copied from style.getCurrentMetrics(); border comes from getActiveMetrics() and fill from
     * getDefaultMetrics().
     */
    private final ArgbColor bounds;
    private final ArgbColor border;
    private final ArgbColor fill;
    private final String name;
    /**
     * Read once from the style: locked from isBold, hidden from isItalic, selectable from
     * usesEffectMetrics, printable from hasShadowEffect, rotatable from isUnderlined, and opacity
     * below from getFontWidth.
     */
    private final boolean locked;
    private final boolean hidden;
    private final boolean selectable;
    private final boolean printable;
    private final boolean rotatable;
    private final float opacity;
    private final FontState style;
    private final ManagedStringBuilder text;
    /**
     * A new instance filled from the constructor argument, so widening it in appendText leaves the
     * caller's rectangle as it was.
     */
    private FloatRectangle geometry;
    private PointF position;

    public ShapeState3(String text, FloatRectangle geometry, FontState style) {
        this.bounds = new ArgbColor();
        this.border = new ArgbColor();
        this.fill = new ArgbColor();
        this.geometry = new FloatRectangle();
        this.position = new PointF();
        this.text = new ManagedStringBuilder(text);
        geometry.copyTo(this.geometry);
        this.style = style;
        computePosition(geometry.copy(), style).copyTo(this.position);
        style.getCurrentMetrics().copyTo(this.bounds);
        style.getActiveMetrics().copyTo(this.border);
        style.getDefaultMetrics().copyTo(this.fill);
        this.name = style.getFontName();
        this.locked = style.isBold();
        this.hidden = style.isItalic();
        this.selectable = style.usesEffectMetrics();
        this.printable = style.hasShadowEffect();
        this.rotatable = style.isUnderlined();
        this.opacity = style.getFontWidth();
    }

    public final boolean isEquivalent(ShapeState3 obj) {
        boolean boundsEqual = ArgbColor.identical(bounds, obj.bounds);
        boolean borderEqual = ArgbColor.identical(border, obj.border);
        boolean fillEqual = ArgbColor.identical(fill, obj.fill);
        boolean nameEqual = StringUtils.equalsNullSafe(name, obj.name);
        boolean lockedEqual = locked == obj.locked;
        boolean hiddenEqual = hidden == obj.hidden;
        boolean selectableEqual = selectable == obj.selectable;
        boolean printableEqual = printable == obj.printable;
        boolean rotatableEqual = rotatable == obj.rotatable;
        // Exact float comparison: values that differ only by rounding do not match, and NaN never
        // matches itself.
        boolean opacityEqual = opacity == obj.opacity;
        boolean yEqual = geometry.getY() == obj.geometry.getY();

        return boundsEqual && borderEqual && fillEqual && nameEqual && lockedEqual && hiddenEqual &&
                selectableEqual && printableEqual && rotatableEqual && opacityEqual && yEqual;
    }

    public final FloatRectangle getGeometry() {
        return geometry;
    }

    public final FontState getStyle() {
        return style;
    }

    public final PointF getPosition() {
        return position;
    }

    public final ArgbColor getBounds() {
        return bounds;
    }

    public final ArgbColor getBorder() {
        return border;
    }

    public final ArgbColor getFill() {
        return fill;
    }

    public final String getName() {
        return name;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final boolean isSelectable() {
        return selectable;
    }

    public final boolean isPrintable() {
        return printable;
    }

    public final boolean isRotatable() {
        return rotatable;
    }

    public final float getOpacity() {
        return opacity;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final String getText() {
        return text.toString();
    }

    /**
     * Shifts only the position; the geometry's X stays where it was.
     */
    public final void moveBy(float horizontalOffset) {
        position.setX(position.getX() + horizontalOffset);
    }

    /**
     * Grows the text and the geometry width together while the position stays put; width 40 with
     * widthDelta 12.5 becomes 52.5.
     */
    public final void appendText(String value, float widthDelta) {
        text.appendString(value);
        geometry.setWidth(geometry.getWidth() + widthDelta);
    }

    // Top-left of the geometry, shifted up by the escapement percentage of the line height
    private PointF computePosition(FloatRectangle geometry, FontState style) {
        PointF located = new PointF(geometry.getLocation().getX(), geometry.getLocation().getY());
        // Location (10, 50), escapement 33 and line height 12 give y = 50 - 0.33 * 12 = 46.04; a
        // negative escapement moves the point down instead.
        located.setY(located.getY() - (style.getEscapementUnits() / 100f * style.getLineHeight()));
        return located;
    }
}
