/*
 * An equality comparer for color formats that checks each stored color property: the type, the
 * color value, the preset, system and scheme indexes, the byte and float RGB values, the HSL
 * values and the modifier list. hashColor and colorsEqual read the same fields, so formats that
 * compare equal also hash alike. The base class reaches them through hashCodeCore and equalsCore.
 * One shared instance is exposed as INSTANCE.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.ByteHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;

class ColorStyleComparer extends AbstractEqualityComparer {
    protected int hashColor(ColorFormat color)
    {
        // Starts from a seed and multiplies and adds once per field; int overflow wraps around,
        // which only mixes the bits further.
        int result = -324743029 + EnumUtils.toInt(color.getColorType());
        result = result * 486187739 + ((SolidColorFormat)color).getColorValue().hashCode();
        result = result * 486187739 + EnumUtils.toInt(color.getPresetColor());
        result = result * 486187739 + EnumUtils.toInt(color.getSystemColor());
        result = result * 486187739 + EnumUtils.toInt(color.getSchemeColor());
        // The bytes are read as unsigned values, so 0xFF adds 255 rather than -1.
        result = result * 486187739 + ByteHelper.toUnsignedInt(color.getR());
        result = result * 486187739 + ByteHelper.toUnsignedInt(color.getG());
        result = result * 486187739 + ByteHelper.toUnsignedInt(color.getB());
        // The floats are hashed with hashFloat and compared with floatEquals below, so these two
        // helpers must agree with each other.
        result = result * 486187739 + DoubleUtils.hashFloat(color.getFloatR());
        result = result * 486187739 + DoubleUtils.hashFloat(color.getFloatG());
        result = result * 486187739 + DoubleUtils.hashFloat(color.getFloatB());
        result = result * 486187739 + DoubleUtils.hashFloat(color.getHue());
        result = result * 486187739 + DoubleUtils.hashFloat(color.getSaturation());
        result = result * 486187739 + DoubleUtils.hashFloat(color.getLuminance());
        // The same list comparer is used for the modifiers in equality, which keeps hash and
        // equality in line.
        result = result * 486187739 + OperationListComparer.INSTANCE.hashOperationList(color.getColorModifiers());

        return result;
    }

    protected boolean colorsEqual(ColorFormat s, ColorFormat s1) {
        // Both arguments are cast to SolidColorFormat, so other ColorFormat types throw a
        // ClassCastException.
        return s.getColorType() == s1.getColorType()
          && ArgbColor.identical(((SolidColorFormat)s).getColorValue(), ((SolidColorFormat)s1).getColorValue())
          && s.getPresetColor() == s1.getPresetColor()
          && s.getSystemColor() == s1.getSystemColor()
          && s.getSchemeColor() == s1.getSchemeColor()
          && s.getR() == s1.getR()
          && s.getG() == s1.getG()
          && s.getB() == s1.getB()
          && ArrayHelper.floatEquals(s.getFloatR(), s1.getFloatR())
          && ArrayHelper.floatEquals(s.getFloatG(), s1.getFloatG())
          && ArrayHelper.floatEquals(s.getFloatB(), s1.getFloatB())
          && ArrayHelper.floatEquals(s.getHue(), s1.getHue())
          && ArrayHelper.floatEquals(s.getSaturation(), s1.getSaturation())
          && ArrayHelper.floatEquals(s.getLuminance(), s1.getLuminance())
          && (OperationListComparer.INSTANCE.equals(s.getColorModifiers(), s1.getColorModifiers()));
    }

    @Override
    protected int hashCodeCore(Object x)
    {
        // Casts the argument, so only color formats may be passed in.
        return hashColor((ColorFormat)x);
    }

    @Override
    protected boolean equalsCore(Object x, Object y)
    {
        return colorsEqual((ColorFormat)x, (ColorFormat)y);
    }

    public static final ColorStyleComparer INSTANCE = new ColorStyleComparer();
}
