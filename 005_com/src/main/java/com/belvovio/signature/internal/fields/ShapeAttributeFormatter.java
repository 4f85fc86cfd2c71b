/*
 * Turns shape attribute values into short text forms, and a few of those forms back into numbers.
 * EMU lengths become point or inch strings, values scaled by 65536 become decimals or suffixed
 * integers, and booleans become "t" or "f". Colours, gradient stops, point lists and alpha
 * fractions each have their own format. Every member is static; the only shared state is the gzip
 * header bytes, which addGzipHeader writes and stripGzipHeader checks. The point-based helpers all
 * end in formatPoints, so its zero, inch and point rules apply to each of them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteHasher;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.EncodingProvider;
import com.belvovio.signature.internal.pdf.GlyphList2;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.LittleEndianWriter;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class ShapeAttributeFormatter
{
    // gzip member header: magic bytes, deflate method, then fixed flag/time/os bytes
    private static byte[] gzipHeader = new byte[] { 31, -117, 8, 0, 0, 0, 0, 0, 2, 11 };

    /**
     * Each comma-separated piece is parsed as a double and then rounded, so fractional entries
     * become whole numbers instead of being rejected.
     */
    static int[] parseIntArray(String input)
    {
        String[] segments = StringHelper.split(input, ',');
        int[] items = new int[segments.length];
        for (int k = 0; k < segments.length; k++)
        {
            double value = NumberFormatter.parseDouble(segments[k]);
            items[k] = (int)Rounding.round(value);
        }
        return items;
    }

    static String emuToPointString(int emu)
    {
        // Dividing by 12700 turns EMU into points. For example, 1828800 gives 144 pt, which
        // formatPoints writes as 2 with the "in" suffix, while 25400 gives 2 with "pt".
        return formatPoints((double)emu / 12700.0);
    }

    static String emuToMillimetres(int emu)
    {
        // Only an input of 0 makes the quotient exactly 0, which is written bare; every other
        // value gets the "mm" suffix.
        double mm = emu / 36000.00000000001;
        if (mm == 0)
        {
            return "0";
        }
        return NumberFormatter.formatGeneral(mm) + "mm";
    }

    static String fontFamilyName(ShapeBase shape)
    {
        // The shape's own name is used when StringHelper2 accepts it; otherwise the escaped id
        // form from ValueConverter is used.
        String candidate = shape.getName();
        if (StringHelper2.isValidName(candidate))
        {
            return candidate;
        }
        return ValueConverter.formatEscapedId(shape);
    }

    static String insetsToString(GlyphList2 props)
    {
        StringBuilder sb = new StringBuilder();
        // Tags 129 to 132 are read in order, and a missing tag still adds its comma so positions
        // stay fixed. With only 129 and 131 set to 12700, the builder holds "1pt,,1pt,," before
        // removeTrailing trims the end.
        for (int tag = 129; tag <= 132; tag++)
        {
            Object val = props.getItem(tag);
            if (val != null)
            {
                // Each present value is cast to Integer, so a property of any other type throws
                // ClassCastException.
                Adapters.appendTo(sb, formatPoints((double)((Integer)val).intValue() / 12700.0));
            }
            sb.append(',');
        }
        return StringHelper.removeTrailing(sb.toString(), ',');
    }

    static String intAttrToString(Object val)
    {
        if (val == null)
        {
            return null;
        }
        // A null is passed back so the caller can leave the attribute out; any non-null value must
        // be an Integer.
        int n = ((Integer)val).intValue();
        return formatFixedInt(n, true);
    }

    static String intToString(int val)
    {
        return formatFixedInt(val, true);
    }

    static String formatFixedInt(int val, boolean units)
    {
        if (val == 0)
        {
            return "0";
        }
        // A value divisible by 16384 is written as its quotient by 65536 with no suffix, so 32768
        // gives 0.5 and 131072 gives 2. Any other value keeps its raw integer form, with "f"
        // appended when units is true, so 100 gives "100f".
        if ((long)val % 16384L == 0L)
        {
            return NumberFormatter.formatDecimal(val / 65536.0);
        }
        if (units)
        {
            return Integer.toString(val) + "f";
        }
        return Integer.toString(val);
    }

    static String booleanAttrIfChanged(Object val, boolean expected)
    {
        // The value is unboxed without a check, so val must be a non-null Boolean; null is
        // returned when it equals expected, so only a change is written.
        boolean v = ((Boolean)val).booleanValue();
        if (v != expected)
        {
            return boolToFlag(v);
        }
        return null;
    }

    static String booleanAttrToString(Object val)
    {
        if (val == null)
        {
            return null;
        }
        boolean v = ((Boolean)val).booleanValue();
        return boolToFlag(v);
    }

    private static String boolToFlag(boolean v)
    {
        return v ? "t" : "f";
    }

    static String fixedPointToString(int n)
    {
        double d = (double)n / 65536.0;
        // Whole multiples of 65536 print as the quotient, so 131072 gives 2. Other values keep the
        // raw number with "fd", so 98304 (1.5) gives 98304 followed by "fd".
        return (d == Rounding.round(d))
            ? NumberFormatter.formatInteger((int)d)
            : NumberFormatter.formatInteger(n) + "fd";
    }

    static String gradientStopsToString(LinkedValueHolder[] stops)
    {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < stops.length; k++)
        {
            // The stop's own index, not its place in the array, picks the format. Index 0 is
            // written as 0 and index stops.length - 1 as 1; any other index goes through
            // formatFixedInt, so a middle index of 1 prints as "1f".
            int pos = stops[k].index;
            Brush2 col = stops[k].rawValue;
            if (pos == 0)
            {
                Adapters.appendTo(sb, StringHelper.format("{0} {1};", 0, ColorFormat.format(col)));
            }
            else if (pos == stops.length - 1)
            {
                Adapters.appendTo(sb, StringHelper.format("{0} {1};", 1, ColorFormat.format(col)));
            }
            else
            {
                Adapters.appendTo(sb, StringHelper.format("{0} {1};", 
                    formatFixedInt(pos, true), ColorFormat.format(col)));
            }
        }
        if (sb.length() > 0)
        {
            // The last ';' is dropped; an empty array yields "".
            return sb.substring(0, 0 + sb.length() - 1);
        }
        return "";
    }

    static String pairFromLong(long raw)
    {
        // The low 32 bits are written first and the high 32 bits second, so (5L << 32) | 3 gives
        // "3,5".
        return StringHelper.format("{0},{1}",
            NumberFormatter.formatInteger((int)raw),
            NumberFormatter.formatInteger((int)(raw >> 32)));
    }

    static String pointPairToString(double vx, double vy, boolean asPoints)
    {
        return StringHelper.format("{0},{1}", 
            formatDouble(vx, asPoints), 
            formatDouble(vy, asPoints));
    }

    static String doubleAttrToString(Object val, boolean isPoints)
    {
        if (val == null)
        {
            return null;
        }
        double v = ((Double)val).doubleValue();
        return formatDouble(v, isPoints);
    }

    static String formatDouble(double val, boolean asPoints)
    {
        if (asPoints)
        {
            return formatPoints(val);
        }
        // Without asPoints the value is rounded to a whole number and written with no unit.
        return NumberFormatter.formatInteger(MathHelper.roundToInt(val));
    }

    private static String formatPoints(double pts)
    {
        if (pts == 0)
        {
            return "0";
        }
        // Exact multiples of 72 points are written in inches, so 144 becomes 2 with "in", while 36
        // stays in points.
        if (pts % 72 == 0)
        {
            return NumberFormatter.formatDecimal(pts / 72.0) + "in";
        }
        return NumberFormatter.formatDecimal(pts) + "pt";
    }

    static String percentToString(int percent)
    {
        if (percent == 0)
        {
            return "0";
        }
        return NumberFormatter.formatInteger(percent) + "%";
    }

    static String fillAttrToString(BorderAttribute fillSpec)
    {
        if (fillSpec == null || !fillSpec.isVisible())
        {
            return "";
        }
        Brush2 col = fillSpec.getColorValue();
        return ColorFormat.format(col);
    }

    static String alphaToString(int alpha)
    {
        // The scale treats 16777216 as 1.0, so 8388608 gives 0.5; parseAlpha reverses this and
        // rounds back to an int.
        double frac = alpha / 16777216.0;
        return NumberFormatter.formatFraction(frac);
    }

    static int parseAlpha(String str)
    {
        double frac = NumberFormatter.parseDouble(str);
        return MathHelper.roundToInt(frac * 16777216.0);
    }

    static int stringHash(String input)
    {
        // '#' characters are escaped before encoding, so the hash depends on the escaped text and
        // on the provider's encoding.
        byte[] raw = EncodingProvider.getEncoding().getBytes(StringHelper.escapeChar(input, '#'));
        ByteHasher h = new ByteHasher();
        return h.hash(raw);
    }

    /**
     * The byte layout, in order, is an 11-byte ASCII magic, the content length, six 16-bit header
     * fields from the parsed image, a zero int, 0xfe00, 479 zero bytes, and then the content.
     * Changing any width moves where the content starts.
     */
    static byte[] wrapAsEmf(byte[] content) throws Exception
    {
        ByteSource tmp = new ByteSource();
        LittleEndianWriter w = new LittleEndianWriter(tmp);
        
        String magic = "MSOFFICE9.0";
        for (char c : magic.toCharArray())
        {
            w.writeByte((byte)c);
        }
        
        w.writeInt(content.length);
        
        ImageInfo hdr = ImageHeaders.parse(content);
        w.writeUnsignedShort(hdr.getLeft());
        w.writeUnsignedShort(hdr.getTop());
        w.writeUnsignedShort(hdr.getRight());
        w.writeUnsignedShort(hdr.getBottom());
        w.writeUnsignedShort(hdr.getInch());
        w.writeUnsignedShort(hdr.getChecksum());
        
        w.writeInt(0);
        w.writeShort((short)0xfe00);
        
        // With the fields written above, this padding brings the prefix to 11 + 4 + 12 + 4 + 2 +
        // 479 = 512 bytes, which is the offset unwrapEmf skips.
        for (int i = 0; i < 479; i++)
        {
            w.writeByte((byte)0);
        }
        
        w.writeBytes(content);
        
        return addGzipHeader(tmp.toArray());
    }
    
    static byte[] unwrapEmf(byte[] emf) throws Exception
    {
        emf = stripGzipHeader(emf);
        // After the gzip step the input must be at least 512 bytes long; a shorter array makes the
        // new length negative and throws NegativeArraySizeException.
        byte[] data = new byte[emf.length - 512];
        System.arraycopy(emf, 512, data, 0, data.length);
        return data;
    }
    
    static byte[] addGzipHeader(byte[] data) throws Exception
    {
        data = Adapters.sliceBytes(data, 0);
        byte[] result = new byte[data.length + gzipHeader.length];
        // The data is copied in after the 10 header slots, and the header bytes are then filled in
        // front of it.
        System.arraycopy(data, 0, result, gzipHeader.length, data.length);
        for (int i = 0; i < gzipHeader.length; i++)
        {
            result[i] = gzipHeader[i];
        }
        
        return result;
    }
    
    static byte[] stripGzipHeader(byte[] data) throws Exception
    {
        // Only the first four header bytes are compared. On a match the full 10-byte header is
        // skipped and the rest is inflated; otherwise the input, including null, is returned
        // unchanged.
        boolean hasHeader = data != null && data.length >= 4;
        if (hasHeader)
        {
            for (int i = 0; i < 4; i++)
            {
                if (data[i] != gzipHeader[i])
                {
                    hasHeader = false;
                    break;
                }
            }
        }
        
        if (hasHeader)
        {
            ByteSource tmp = new ByteSource(data, 10, data.length - 10);
            return Adapters.inflate(tmp, 0, 0);
        }
        return data;
    }

    static String pointsToString(Point2[] points, char delimType, char delimPair)
    {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < points.length; k++)
        {
            Point2 pt = points[k];
            Adapters.appendTo(sb, formatCoordinate(pt.getX()));
            sb.append(delimType);
            Adapters.appendTo(sb, formatCoordinate(pt.getY()));
            // Every pair, the last one included, is followed by delimPair, and that final
            // delimiter is deleted after the loop.
            sb.append(delimPair);
        }
        sb.delete(sb.length() - 1, sb.length() - 1 + 1);
        return sb.toString();
    }

    static String formatCoordinate(MarkedValue val)
    {
        if (val.isMarked())
        {
            // A marked value gets the same integer text with an "@" in front.
            return "@" + NumberFormatter.formatInteger(val.getValue());
        }
        return NumberFormatter.formatInteger(val.getValue());
    }

    static double[] computeAdjustPoints(ShapeBase shape, double top, double left, double inset, double round)
    {
        // Attribute 325 is read as a point array; when fewer than two points are present, an empty
        // array is returned rather than null.
        Point2[] anchors = (Point2[])shape.fetchShapeAttr(325);
        if (anchors == null || anchors.length < 2)
        {
            return new double[0];
        }
        // The result order is x0, y0, x1, y1. A positive anchor x adds inset to left and a
        // positive anchor y adds round to top; otherwise the edge stays as given. For example,
        // left 10, inset 5 and anchor x 3 give 15.
        return new double[] 
        { 
            anchors[0].getX().getValue() > 0 ? left + inset : left,
            anchors[0].getY().getValue() > 0 ? top + round : top,
            anchors[1].getX().getValue() > 0 ? left + inset : left,
            anchors[1].getY().getValue() > 0 ? top + round : top
        };
    }
}
