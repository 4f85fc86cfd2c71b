/*
 * Static helpers that map raw record values to drawing types: ints to ArgbColor, FloatMatrix to
 * Matrix, font info to FontSpec, a Viewport to a FrameData background, and a DeviceContextRecord
 * to a StringFormat. The brush, pen and region converters in this package rely on toEnumValue,
 * toEnumValues and convertMatrix.
 */
package com.belvovio.signature.internal.emfplus.convert;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.PointInt2;
import com.belvovio.signature.internal.c.a.s.i.codec.StringFormat;
import com.belvovio.signature.internal.c.a.s.i.drawing.DeviceContextRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.drawing.Point2;
import com.belvovio.signature.internal.c.a.s.i.drawing.Viewport;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.imaging.codec.FrameData;
import com.belvovio.signature.internal.c.a.s.i.imaging2.FloatMatrix;

public class ValueConverter
{
    public static ArgbColor toEnumValue(int pixelFormat)
    {
        // The int is handed directly to ArgbColor.fromInt.
        return ArgbColor.fromInt(pixelFormat);
    }

    public static ArgbColor[] toEnumValues(int[] pixelFormats)
    {
        // The output has one color per input int at the same index, so an empty input gives an
        // empty array.
        ArgbColor[] formats = new ArgbColor[pixelFormats.length];
        for(int i=0; i<pixelFormats.length; ++i)
            formats[i] = toEnumValue(pixelFormats[i]);
        return formats;
    }

    public static Matrix convertMatrix(FloatMatrix m)
    {
        // The arguments go in the order scaleX, shearY, shearX, scaleY, translateX, translateY, so
        // the shear getters are deliberately passed in crossed positions.
        return new Matrix(m.getScaleX(), m.getShearY(), m.getShearX(), m.getScaleY(), m.getTranslateX(), m.getTranslateY());
    }
    
    public static FontSpec convertRectangle( FontInfo font, boolean isVertical )
    {
        // The fifth argument is always the byte 1; only the name, size, stretch, weight and
        // isVertical vary.
        return new FontSpec(font.getName(), font.getSize(), font.getStretch(),
                            font.getWeight(), (byte)1, isVertical);
    }
    
    public static FrameData convertColorData(Viewport colorPalette)
    {
        FrameData palette = new FrameData();
        // getTop is passed as the first argument and also compared with 4 for the flag. For
        // example, getTop 4 gives true and 2 gives false, and getWidth supplies the color.
        palette.setBackground(colorPalette.getTop(), ArgbColor.fromInt(colorPalette.getWidth()),
                              colorPalette.getTop() == 4);
        return palette;
    }
    
    
    public static StringFormat convertImageAttributes( DeviceContextRecord imageAttr)
    {
        // The starting object is the generic typographic format only when all seven fields checked
        // by isDefaultAttributes match it.
        StringFormat attr = isDefaultAttributes(imageAttr) ? StringFormat.getGenericTypographic() : new StringFormat();
        
        attr.setTrimmingAndTabOrigin(imageAttr.getMode(), imageAttr.getFlags());

        // getClip must not be null, because it is read here and again for the key pairs; tab stops
        // are only set when present, along with getScaleX.
        if(imageAttr.getClip().getTabStops() != null)
            attr.setTabStops(imageAttr.getScaleX(), imageAttr.getClip().getTabStops());

        attr.setHotkeyPrefix(imageAttr.getColorIndex());
        attr.setLineAlignment(imageAttr.getPenIndex());
        // A null key-pair array becomes an empty range array, so setRanges never receives null
        // from here.
        attr.setRanges(convertKeyPairs(imageAttr.getClip().getKeyPairs()));
        attr.setAlignment(imageAttr.getFontIndex());
        // The long timestamp is narrowed to int, so any bits above 32 are dropped.
        attr.setFormatFlags((int)imageAttr.getTimestamp());
        attr.setDigitSubstitution(imageAttr.getLineWidth());

        return attr;
    }
    
    private static boolean isDefaultAttributes(DeviceContextRecord imageAttr)
    {
        // A fresh generic typographic instance is compared field by field, and a single mismatch
        // makes the caller start from a new StringFormat.
        StringFormat attr = StringFormat.getGenericTypographic();
        
        return imageAttr.getTimestamp() == attr.getFormatFlags() &&
               imageAttr.getFontIndex() == attr.getAlignment() &&
               imageAttr.getPenIndex() == attr.getLineAlignment() &&
               imageAttr.getAlphaMode() == attr.getTrimming() &&
               imageAttr.getFlags() == attr.getTabOrigin() &&
               imageAttr.getColorIndex() == attr.getHotkeyPrefix() &&
               imageAttr.getLineWidth() == attr.getDigitSubstitution();
    }
    
    private static PointInt2[] convertKeyPairs(Point2[] keyPairs)
    {
        // For null input the method returns an empty array rather than null.
        if(keyPairs == null)
            return new PointInt2[0];
        
        PointInt2[] pairs = new PointInt2[keyPairs.length];
        
        for(int i=0; i<keyPairs.length; ++i)
            pairs[i] = new PointInt2(keyPairs[i].getIndex(), keyPairs[i].getCount());
        
        return pairs;
    }
}
