package com.belvovio.signature.internal.c.a.s.i.metafileregion;

import com.belvovio.signature.internal.c.a.s.i.emfrecords.PaintSource;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.ShadePaint;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.SolidPaint;

import java.awt.Color;

import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.readColor;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.readInt;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.readShort;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.writeColor;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.writeInt;
import static com.belvovio.signature.internal.c.a.s.i.bytes.ByteArrayHelper.writeShort;

/**
 * Brush settings stored in two byte layouts: compact is 8 bytes (2-byte type, 4-byte color, 2-byte
 * hatch) and full is 12 bytes (4-byte type, 4-byte color, 4-byte hatch).
 */
public class BrushStyle
{
    int type;              // brush type: 0 solid, 1 hollow, otherwise hatched
    Color color;            // color of the brush
    int alpha;             // hatch style (for hatched brushes)
    public static final BrushStyle DEFAULT;

    /** The default brush style: hollow with color black. */
    static
    {
    	DEFAULT = new BrushStyle();
	    DEFAULT.type = 1;
	    DEFAULT.color = Color.black;
	    DEFAULT.alpha = 0;
    }

    /** Constructs an empty BrushStyle to be filled by reading from a byte array. */
    public BrushStyle()
    {
    }

    /**
     * Creates a BrushStyle of the given type. Type 0 is a solid brush, type 1 a
     * hollow one; any other type is hatched with the given alpha as hatch style.
     *
     * @param alpha		Method of hatching.
     * @param color		Color of the brush.
     * @param type		Type of the brush.
     */
    public BrushStyle(int alpha, Color color, int type)
    {
        this.alpha = alpha;
        this.color = color;
        this.type = type;
    }

    /**
     * Returns a PaintSource for the type of brush this BrushStyle represents.
     *
     * @return PaintSource			The paint source.
     */
    public PaintSource createBrush()
    {
        if (type == 0)
        {
            return new SolidPaint(color);
        }
        else if (type == 1)
        {
            // A hollow brush gives a paint with no color.
            return new SolidPaint(null);
        }
        else
        {
            return new ShadePaint(alpha, color);
        }
    }

    /** @see java.lang.Object#equals(Object obj) */
    public boolean equals(Object obj)
    {
        if (obj == null || !(obj instanceof BrushStyle))
            return false;
        BrushStyle s = (BrushStyle) obj;
        if (type != s.type)
            return false;
        // The same reference, including both null, counts as equal; otherwise the color's own
        // equals() decides.
        if (color != s.color && (color == null || !(color.equals(s.color))))
            return false;
        return alpha == s.alpha;
    }

    /** @see java.lang.Object#hashCode() */
    public int hashCode()
    {
        // Hashes the same three fields equals() compares, so equal brushes hash alike; e.g. type
        // 0, null color, alpha 3 gives (0 * 31 + 0) * 13 + 3 = 3.
        return ((type * 31 + (color != null ? color.hashCode() : 0)) * 13) + (alpha);
    }

    /**
     * Creates a solid BrushStyle.
     *
     * @param color		The color of the brush.
     */
    public BrushStyle(Color color)
    {
        this.color = color;
        type = 0;
        alpha = 0;
    }

    /*
     * Read and write for just the brush style.
     */

    /**
     * Reads in a brush style in compact format from the given byte array at the
     * given offset.
     *
     * @param array			The byte array.
     * @param offset        The offset.
     *
     * @return The amount of bytes read.
     */
    public int readCompact(byte[] array, int offset)
    {
        type = readShort(array, offset);
        offset += 2;
        color = readColor(array, offset);
        offset += 4;
        alpha = readShort(array, offset);
        offset += 2;
        // return amount of bytes used for this object
        return 8;
    }

    /**
     * Gets the byte count this brush will use when written in compact format.
     *
     * @return The size.
     */
    public int getCompactSize()
    {
        return 8;
    }

    /**
     * Reads in a brush style in full format from the given byte array at the
     * given offset.
     *
     * @param array			The byte array.
     * @param offset        The offset.
     *
     * @return The amount of bytes read.
     */
    public int readFull(byte[] array, int offset)
    {
        type = readInt(array, offset);
        offset += 4;
        color = readColor(array, offset);
        offset += 4;
        alpha = readInt(array, offset);
        offset += 4;
        // return amount of bytes used for this object
        return 12;
    }

    /**
     * Gets the byte count this brush will use when written in full format.
     *
     * @return The size.
     */
    public int getFullSize()
    {
        return 12;
    }

    /**
     * Writes this brush in full format to the given byte array.
     *
     * @param array			The byte array.
     * @param offset        The offset.
     *
     * @return The offset index.
     */
    public int writeFull(byte[] array, int offset)
    {
        writeInt(array, offset, type);
        offset += 4;
        writeColor(array, offset, color);
        offset += 4;
        writeInt(array, offset, alpha);
        offset += 4;
        // Returns the offset just past the brush, unlike readFull, which returns the byte count.
        return offset;
    }

    /*
    * Getters for the various properties of the BrushStyle
    */

    /**
     * Returns the colour of the brush.
     *
     * @return The color.
     */
    public Color getColor()
    {
        return color;
    }

    /**
     * Returns the type of the brush.
     *
     * @return The type.
     */
    public int getType()
    {
        return type;
    }

    /**
     * Writes this brush style to the given byte array in compact format.
     *
     * @param array			The byte array.
     * @param offset        The offset.
     *
     * @return The offset index.
     */
    public int writeCompact(byte[] array, int offset)
    {
        // The (short)(byte) cast keeps only the low 8 bits, sign-extended: a type of 258 is
        // written as 2. Only values in -128..127 come back unchanged from readCompact.
        writeShort(array, offset, (short) (byte) type);
        offset += 2;
        writeColor(array, offset, color);
        offset += 4;
        writeShort(array, offset, (short) (byte) alpha);
        offset += 2;
        return offset;
    }
}
