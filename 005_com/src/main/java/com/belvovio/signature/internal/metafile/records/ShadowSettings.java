/*
 * Carries the parameters of one shadow record on top of BaseRecord4: a pen rectangle, integer
 * blur, offsets, spread, opacity and style, long timing values and a color reference. The setters
 * store values without checks. equalsShadowSettings and hashCode both cover all fifteen fields
 * after the base part, so a field added to the class must be added to both.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.impl.structures.ColorRef;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;

public class ShadowSettings extends BaseRecord4 {


    public ShadowSettings(MetaRecord record) {
        super(record);
    }

    private Rectangle2 pen;
    private int blur;
    private int offsetX;
    private int offsetY;
    private int spread;
    private int opacity;
    private int style;
    /**
     * The timing values have both getters and setters, while the int fields above can only be
     * written from outside.
     */
    private long startTime;
    private long endTime;
    private long delay;
    private long duration;
    private long timeout;
    /**
     * repeat is a long here, unlike the int repeat of DrawingSettings, and only its low 32 bits go
     * into the hash.
     */
    private long repeat;
    private long flags;
    private ColorRef color;

    public final void setPen(Rectangle2 value) {
        this.pen = value;
    }

    public final void setBlur(int value) {
        this.blur = value;
    }

    public final void setOffsetX(int value) {
        this.offsetX = value;
    }

    public final void setOffsetY(int value) {
        this.offsetY = value;
    }

    public final void setSpread(int value) {
        this.spread = value;
    }

    public final void setOpacity(int value) {
        this.opacity = value;
    }

    public final void setStyle(int value) {
        this.style = value;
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

    public final long getDelay() {
        return this.delay;
    }

    public final void setDelay(long value) {
        this.delay = value;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long value) {
        this.duration = value;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final void setTimeout(long value) {
        this.timeout = value;
    }

    public final void setRepeat(long value) {
        this.repeat = value;
    }

    public final void setColor(ColorRef value) {
        this.color = value;
    }

    protected final boolean equalsShadowSettings(ShadowSettings shadowSettings) {
        // The parentheses around the first group do not change the result, since every term is
        // joined by &&; the chain runs the base comparison first and stops at the first unequal
        // field.
        return (super.equalsBaseRecord4(shadowSettings)
                && ObjectHelper.objectEquals(this.pen, shadowSettings.pen)
                && this.blur == shadowSettings.blur
                && this.offsetX == shadowSettings.offsetX
                && this.offsetY == shadowSettings.offsetY
                && this.spread == shadowSettings.spread)
                && this.opacity == shadowSettings.opacity
                && this.style == shadowSettings.style
                && this.startTime == shadowSettings.startTime
                && this.endTime == shadowSettings.endTime
                && this.delay == shadowSettings.delay
                && this.duration == shadowSettings.duration
                && this.timeout == shadowSettings.timeout
                && this.repeat == shadowSettings.repeat
                && this.flags == shadowSettings.flags
                && ObjectHelper.objectEquals(this.color, shadowSettings.color);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Only objects of the same type can be equal, and this is also what lets the cast below
        // hold.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return this.equalsShadowSettings((ShadowSettings) obj);
    }

    @Override
    public int hashCode() {
        int num = super.hashCode();
        // Each line applies num = num * 397 ^ value, with null as 0. With a base hash of 0, a null
        // pen and a blur of 5, the first two steps give 0 and then 5.
        num = (num * 397) ^ (this.pen != null ? this.pen.hashCode() : 0);
        num = (num * 397) ^ this.blur;
        num = (num * 397) ^ this.offsetX;
        num = (num * 397) ^ this.offsetY;
        num = (num * 397) ^ this.spread;
        num = (num * 397) ^ this.opacity;
        num = (num * 397) ^ this.style;
        // The long fields are cast to int, which keeps only their low 32 bits, so values that
        // differ only above bit 31 hash alike, though equals still separates them.
        num = (num * 397) ^ (int) this.startTime;
        num = (num * 397) ^ (int) this.endTime;
        num = (num * 397) ^ (int) this.delay;
        num = (num * 397) ^ (int) this.duration;
        num = (num * 397) ^ (int) this.timeout;
        num = (num * 397) ^ (int) this.repeat;
        num = (num * 397) ^ (int) this.flags;
        num = (num * 397) ^ (this.color != null ? this.color.hashCode() : 0);
        return num;
    }
}
