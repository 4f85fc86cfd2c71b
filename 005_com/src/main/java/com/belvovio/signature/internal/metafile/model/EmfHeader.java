/*
 * Reads the fixed fields of an EMF header from a reader positioned at its start, keeping two
 * rectangles and the device size in pixels and in millimetres. It then seeks to the position given
 * by the header's second 32-bit word. getBounds scales the second rectangle from hundredths of a
 * millimetre to pixels, and the inch getters derive pixels per inch from the same device sizes.
 * read must run before any getter; until then the sizes are zero.
 */
package com.belvovio.signature.internal.metafile.model;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public class EmfHeader {
    private IntRectangle fillColors;
    private int pixelWidth;
    private int pixelHeight;
    private int mmWidth;
    private int mmHeight;
    private IntRectangle strokeColors;

    private long offset;

    public EmfHeader() {
        this.fillColors = IntRectangle.EMPTY.copy();
        this.strokeColors = IntRectangle.EMPTY.copy();
    }

    /**
     * Fields are consumed strictly in header order. The discarded reads only advance the reader so
     * that later fields are taken from the right offsets.
     */
    public final void read(BinaryReader reader) {
        reader.readUInt32();
        // This value is kept as the seek target, so the stream ends up past the whole header,
        // including any bytes after the fields read here.
        long top = reader.readUInt32();

        IntRectangle.fromLTRB(
                reader.readInt32(),
                reader.readInt32(),
                reader.readInt32(),
                reader.readInt32()).copyTo(fillColors);

        IntRectangle.fromLTRB(
                reader.readInt32(),
                reader.readInt32(),
                reader.readInt32(),
                reader.readInt32()).copyTo(strokeColors);

        reader.readUInt32();
        reader.readUInt32();
        reader.readUInt32();

        offset = reader.readUInt32();

        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt32();
        reader.readUInt32();
        reader.readUInt32();

        this.pixelWidth = reader.readInt32();
        this.pixelHeight = reader.readInt32();
        this.mmWidth = reader.readInt32();
        this.mmHeight = reader.readInt32();

        reader.getStream().setPosition(top & 0xffffffffl);
    }

    /**
     * Returns the stored rectangle itself, so changes a caller makes to it show up here.
     */
    public final IntRectangle getPalette() {
        return this.fillColors;
    }

    /**
     * X and width use the horizontal pixel-to-millimetre ratio; Y and height use the vertical one.
     */
    public final FloatRectangle getBounds() {
        return new FloatRectangle(
                toPixels(this.strokeColors.getX(), this.pixelWidth, this.mmWidth),
                toPixels(this.strokeColors.getY(), this.pixelHeight, this.mmHeight),
                toPixels(this.strokeColors.getWidth(), this.pixelWidth, this.mmWidth),
                toPixels(this.strokeColors.getHeight(), this.pixelHeight, this.mmHeight));
    }

    /**
     * For example, hmm 2540, pixels 1920 and mmilli 508 give 2540 × 1920 / 50800 = 96, which is
     * rounded and then cast to an int.
     */
    private int toPixels(float hmm, int pixels, int mmilli) {
        return TypeHelper.castToInt(MathUtils.roundToEven(hmm * pixels / (mmilli * 100.0f)), 14);
    }

    /**
     * Divides the pixel width by the device width in inches, which gives pixels per inch: 1920
     * pixels over 508 mm (20 inches) gives 96. A zero millimetre width gives infinity or NaN.
     */
    public final float getWidthInches() {
        return (float) (this.pixelWidth / (this.mmWidth / 25.4));
    }

    public final float getHeightInches() {
        return (float) (this.pixelHeight / (this.mmHeight / 25.4));
    }
}
