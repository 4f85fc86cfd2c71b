/*
 * Pairs a color with an index and packs both into one 32-bit value, with the color in the low 24
 * bits and the index above them. The value constructor unpacks that form and getStructValue
 * rebuilds it, and toString names the index through the ThemeColor enumeration.
 */
package com.belvovio.signature.internal.binary.records;

public class ListItemFormat implements com.belvovio.signature.internal.core.formats.presentation.Copyable {
    private com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color = new com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor();

    public final com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor getColor() {
        return color;
    }

    /**
     * Hands this instance's own color object to value.copyTo, so the color field is never replaced
     * and the argument is left as it was.
     */
    public final void copyColorTo(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor value) {
        value.copyTo(color);
    }

    private long index;

    public final long getIndex() {
        return index;
    }

    public final void setIndex(long value) {
        index = value;
    }

    /**
     * Registers the index names used by toString; for example, index 254 is shown as Rgb and 255
     * as Undefined.
     */
    public static final class ThemeColor extends com.belvovio.signature.internal.core.formats.presentation.ms.System.Enum {
        private ThemeColor() {
        }

        static {
            com.belvovio.signature.internal.core.formats.presentation.ms.System.Enum.register(new com.belvovio.signature.internal.core.formats.presentation.ms.System.Enum.PlainEnumInfo(ThemeColor.class, Long.class) {
                {
                    this.addConstant("Background", 0L);
                    this.addConstant("Text", 1L);
                    this.addConstant("Shadow", 2L);
                    this.addConstant("TitleText", 3L);
                    this.addConstant("Fill", 4L);
                    this.addConstant("Accent1", 5L);
                    this.addConstant("Accent2", 6L);
                    this.addConstant("Accent3", 7L);
                    this.addConstant("Rgb", 254L);
                    this.addConstant("Undefined", 255L);
                }
            });
        }
    }

    public ListItemFormat(long index, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color) {
        this.copyColorTo(color.copyOf());
        this.setIndex(index);
    }


    // The low 24 bits hold the RGB color, the bits above them the index.
    public ListItemFormat(long value) {
        // The input is first cut to 32 bits, so after the shift the index can only be 0 to 255;
        // for example, 0x05FF0000 gives color 0xFF0000 and index 5.
        value &= 4294967295L;
        this.copyColorTo(com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.rgbLongToColor(value & 16777215L).copyOf());
        this.setIndex(value >> 24 & 4294967295L);
    }

    public final long getStructValue() {
        // Shifts the index up 24 bits, ORs in the RGB and cuts the result to 32 bits; index 5 with
        // color 0x00FF00 gives 0x0500FF00, and index bits above 255 are lost.
        return ((this.getIndex() & 4294967295L) << 24 | com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.colorToRgbLong(this.getColor().copyOf())) & 4294967295L;
    }


    @Override
    public String toString() {
        return com.belvovio.signature.internal.core.formats.presentation.ms.System.StringUtils.format("ColorIndexStruct: Color: {0}, Index: {1}, Struct: 0x{2:X}", this.getColor().toString(), com.belvovio.signature.internal.core.formats.presentation.ms.System.Enum.formatValue(com.belvovio.signature.internal.core.formats.presentation.impl.helpers.TypeHelper.typeOf(ThemeColor.class), this.getIndex()), this.getStructValue());
    }


    public final ListItemFormat copy() {
        // Builds a new instance from the index and a copyOf of the color rather than the color
        // object itself.
        return new ListItemFormat(this.getIndex(), this.getColor().copyOf());
    }

    /**
     * Creates copy of current instance
     */

    @Override
    public Object cloneT() {
        return copy();
    }
}
