/*
 * Carries the many parameters of one drawing record on top of BaseRecord4: a pen rectangle, an
 * array of color stops, integer offsets, rotation and opacity, a matrix and a font attribute, a
 * set of long timing and spacing values, and two color references. The class only stores what its
 * setters are given and does not validate or relate the values; for instance, nothing checks that
 * endTime follows startTime. equalsDrawingSettings and hashCode walk the same 22 fields in the
 * same order after the base part.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.core.lib.shared.impl.structures.ColorRef;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemArray;

/**
 * Because BaseRecord4 is the base here, equality starts from equalsBaseRecord4 rather than
 * equalsBaseRecord.
 */
public class DrawingSettings extends BaseRecord4 {
    private Rectangle2 pen;
    /**
     * The array is stored and returned as given, without copying, so a caller that changes its
     * elements after setStops also changes what this record holds.
     */
    private ColorAttribute[] stops;
    private int offsetX;
    private int offsetY;
    private int rotation;
    private int opacity;
    private Matrix brush;
    private FontAttribute transform;
    /**
     * The timing and spacing values from startTime to threshold are plain longs with matching
     * getters; equals compares them exactly, and hashCode uses their low 32 bits.
     */
    private long startTime;
    private long endTime;
    private long duration;
    private long delay;
    private long timeout;
    /**
     * flags and repeat have setters but no getters, yet both are still part of equality and the
     * hash.
     */
    private int flags;
    private int repeat;
    private long spacing;
    private long padding;
    private long margin;
    private long limit;
    private long threshold;
    private ColorRef shadow;
    private ColorRef glow;

    /**
     * Every field keeps its Java default, null or zero, until a setter is called, and those
     * defaults take part in equals and hashCode like any other value.
     */
    public DrawingSettings(MetaRecord metaRecord) {
        super(metaRecord);
    }

    public final void setPen(Rectangle2 value) {
        this.pen = value;
    }

    public final ColorAttribute[] getStops() {
        return this.stops;
    }

    public final void setStops(ColorAttribute[] value) {
        this.stops = value;
    }

    public final void setOffsetX(int value) {
        this.offsetX = value;
    }

    public final void setOffsetY(int value) {
        this.offsetY = value;
    }

    public final void setRotation(int value) {
        this.rotation = value;
    }

    public final void setOpacity(int value) {
        this.opacity = value;
    }

    public final void setBrush(Matrix value) {
        this.brush = value;
    }

    public final void setTransform(FontAttribute value) {
        this.transform = value;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long value) {
        this.startTime = value;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long value) {
        this.endTime = value;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long value) {
        this.duration = value;
    }

    public final long getDelay() {
        return this.delay;
    }

    public final void setDelay(long value) {
        this.delay = value;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final void setTimeout(long value) {
        this.timeout = value;
    }

    public final void setFlags(int value) {
        this.flags = value;
    }

    public final void setRepeat(int value) {
        this.repeat = value;
    }

    public final long getSpacing() {
        return this.spacing;
    }

    public final void setSpacing(long value) {
        this.spacing = value;
    }

    public final long getPadding() {
        return this.padding;
    }

    public final void setPadding(long value) {
        this.padding = value;
    }

    public final long getMargin() {
        return this.margin;
    }

    public final void setMargin(long value) {
        this.margin = value;
    }

    public final long getLimit() {
        return this.limit;
    }

    public final void setLimit(long value) {
        this.limit = value;
    }

    public final long getThreshold() {
        return this.threshold;
    }

    public final void setThreshold(long value) {
        this.threshold = value;
    }

    public final void setShadow(ColorRef value) {
        this.shadow = value;
    }

    public final void setGlow(ColorRef value) {
        this.glow = value;
    }

    protected final boolean equalsDrawingSettings(DrawingSettings drawingSettings) {
        // The && chain stops at the first differing field, and the base comparison runs first; the
        // order matches hashCode, but for correctness only the set of fields has to match.
        return super.equalsBaseRecord4(drawingSettings)
                && ObjectHelper.objectEquals(this.pen, drawingSettings.pen)
                && ArrayEquality.objectArrayEquals(this.stops, drawingSettings.stops)
                && this.offsetX == drawingSettings.offsetX
                && this.offsetY == drawingSettings.offsetY
                && this.rotation == drawingSettings.rotation
                && this.opacity == drawingSettings.opacity
                && ObjectHelper.objectEquals(this.brush, drawingSettings.brush)
                && ObjectHelper.objectEquals(this.transform, drawingSettings.transform)
                && this.startTime == drawingSettings.startTime
                && this.endTime == drawingSettings.endTime
                && this.duration == drawingSettings.duration
                && this.delay == drawingSettings.delay
                && this.timeout == drawingSettings.timeout
                && this.flags == drawingSettings.flags
                && this.repeat == drawingSettings.repeat
                && this.spacing == drawingSettings.spacing
                && this.padding == drawingSettings.padding
                && this.margin == drawingSettings.margin
                && this.limit == drawingSettings.limit
                && this.threshold == drawingSettings.threshold
                && ObjectHelper.objectEquals(this.shadow, drawingSettings.shadow)
                && ObjectHelper.objectEquals(this.glow, drawingSettings.glow);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Keeps a DrawingSettings from equalling an instance of another record type, and the cast
        // below relies on it.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return this.equalsDrawingSettings((DrawingSettings) obj);
    }

    @Override
    public int hashCode() {
        int num = super.hashCode();
        // Each step computes num = num * 397 ^ field, with a null reference contributing 0. For
        // two fields a and b over a base hash h the result is (h * 397 ^ a) * 397 ^ b, and int
        // overflow wraps silently.
        num = (num * 397) ^ (this.pen != null ? this.pen.hashCode() : 0);
        num = (num * 397) ^ (this.stops != null ? SystemArray.wrap(this.stops).hashCode() : 0);
        num = (num * 397) ^ this.offsetX;
        num = (num * 397) ^ this.offsetY;
        num = (num * 397) ^ this.rotation;
        num = (num * 397) ^ this.opacity;
        num = (num * 397) ^ (this.brush != null ? this.brush.hashCode() : 0);
        num = (num * 397) ^ (this.transform != null ? this.transform.hashCode() : 0);
        // Casting to int drops the high 32 bits, so a startTime of 1 and one of 4294967297 give
        // the same contribution; equals still tells them apart.
        num = (num * 397) ^ (int) this.startTime;
        num = (num * 397) ^ (int) this.endTime;
        num = (num * 397) ^ (int) this.duration;
        num = (num * 397) ^ (int) this.delay;
        num = (num * 397) ^ (int) this.timeout;
        num = (num * 397) ^ this.flags;
        num = (num * 397) ^ this.repeat;
        num = (num * 397) ^ (int) this.spacing;
        num = (num * 397) ^ (int) this.padding;
        num = (num * 397) ^ (int) this.margin;
        num = (num * 397) ^ (int) this.limit;
        num = (num * 397) ^ (int) this.threshold;
        num = (num * 397) ^ (this.shadow != null ? this.shadow.hashCode() : 0);
        num = (num * 397) ^ (this.glow != null ? this.glow.hashCode() : 0);
        return num;
    }
}
