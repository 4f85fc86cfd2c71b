/*
 * Holds decoded text-output parameters on top of ExtRecord. These are a mode, options, x and y
 * offsets, a stride, two float scale factors, a Rectangle2 named brush, the text string and a raw
 * byte array. A reader sets them after construction, and xOffset is the only one with a getter.
 * equals and hashCode compare and fold the mode, options, offsets, stride, scales, brush and text
 * after the base class state.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

public class TextRecord2 extends ExtRecord {
    private int mode;
    private int options;

    public final long getXOffset() {
        return xOffset;
    }

    public final void setXOffset(long xOffset) {
        this.xOffset = xOffset;
    }

    /**
     * Offsets and stride are long so that unsigned 32-bit values stay non-negative.
     */
    private long xOffset;
    private long yOffset;
    private long stride;
    private float scaleX;
    private float scaleY;
    private Rectangle2 brush;
    private String text;
    private byte[] data;

    public TextRecord2(MetaRecord record) {
        super(record);
    }

    public final void setMode(int value) {
        mode = value;
    }

    public final void setOptions(int value) {
        options = value;
    }

    public final void setYOffset(long value) {
        yOffset = value;
    }

    public final void setStride(long value) {
        stride = value;
    }

    public final void setScaleX(float value) {
        scaleX = value;
    }

    public final void setScaleY(float value) {
        scaleY = value;
    }

    public final void setBrush(Rectangle2 value) {
        brush = value;
    }

    public final void setText(String value) {
        text = value;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    /**
     * The floats are compared with DoubleUtils.floatEquals and the text with
     * StringUtils.equalsNullSafe, so two null texts count as equal.
     */
    protected final boolean isEqualTo(TextRecord2 record) {
        return super.isEqualTo(record)
                && mode == record.mode
                && options == record.options
                && xOffset == record.xOffset
                && yOffset == record.yOffset
                && stride == record.stride
                && DoubleUtils.floatEquals(scaleX, record.scaleX)
                && DoubleUtils.floatEquals(scaleY, record.scaleY)
                && ObjectHelper.objectEquals(brush, record.brush)
                && StringUtils.equalsNullSafe(text, record.text);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // Requires the exact runtime type, so a subclass never equals a plain TextRecord2.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return isEqualTo((com.belvovio.signature.internal.metafile.records.TextRecord2) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ mode;
        hashCode = (hashCode * 397) ^ options;
        // Longs are cut to their low 32 bits before folding.
        hashCode = (hashCode * 397) ^ (int) xOffset;
        hashCode = (hashCode * 397) ^ (int) yOffset;
        hashCode = (hashCode * 397) ^ (int) stride;
        // Uses DoubleUtils.floatHash so the hash stays in step with floatEquals. Changing one
        // without the other would let equal records hash differently.
        hashCode = (hashCode * 397) ^ DoubleUtils.floatHash(scaleX);
        hashCode = (hashCode * 397) ^ DoubleUtils.floatHash(scaleY);
        hashCode = (hashCode * 397) ^ (brush != null ?
                brush.hashCode() : 0);
        // A null text contributes 0, matching the null-safe string comparison.
        hashCode = (hashCode * 397) ^ (text != null ? text.hashCode() :
                0);
        return hashCode;
    }
}
