/*
 * Reads and writes a tile fill setting made of x and y offsets, x and y scales, a flip value and
 * an alignment, all taken from attributes. readXml reads the attributes through parseAttributes
 * and then skips every child element. Missing values are marked by the NaN or -1 that initDefaults
 * sets, and writeXml leaves those out while converting the rest back to integer attribute forms.
 * Flip and alignment strings are turned into numbers by AxisFlags and PositionCodes, and the same
 * classes turn them back into text on writing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class TileElement extends ElementBase
{
    /**
     * Offsets in points, NaN when absent.
     */
    private double offsetX;
    private double offsetY;
    /**
     * Scales in percent, NaN when absent.
     */
    private float scaleX;
    private float scaleY;
    /**
     * Code from AxisFlags.parse, -1 when absent.
     */
    private int flip;
    /**
     * Code from PositionCodes.parsePosition, -1 when absent.
     */
    private byte alignment;

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After skip() the reader already stands on the next node, so read() is not called then.
        // Node type 15 is the end of an element, node type 1 the start of one.
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                // The switch has only a default case, so each child element is skipped whole.
                switch (nameTable.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        do
        {
            if (!reader.moveToNextAttribute())
                break;
            // Namespace declarations are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
            }
            else
            {
                boolean handled = true;

                // offsets are kept in points (12700 EMU each); a trailing '%' marks a plain percentage,
                // otherwise the scale is given in thousandths of a percent
                switch (nameTable.indexOf(reader.getName()))
                {
                    // For example tx="127000" gives 127000 / 12700 = 10.0.
                    case 0:
                        offsetX = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                        continue;

                    case 1:
                        offsetY = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                        continue;

                    // The last character is checked, so the value needs at least one character.
                    // sx="50%" gives 50.0 from the text before the sign, and sx="50000" also gives
                    // 50000 / 1000 = 50.0.
                    case 2:
                        scaleX = (reader.getValue().charAt(reader.getValue().length() - 1) == 0x25)
                                ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                reader.getValue().length() - 1))
                                : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                        continue;

                    case 3:
                        scaleY = (reader.getValue().charAt(reader.getValue().length() - 1) == 0x25)
                                ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                reader.getValue().length() - 1))
                                : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                        continue;

                    // The parsed code is stored as given, and its meaning rests with AxisFlags.
                    case 4:
                        this.flip = AxisFlags.parse(reader.getValue());
                        continue;

                    case 5:
                        alignment = PositionCodes.parsePosition(reader.getValue());
                        continue;

                    default:
                        handled = false;
                        break;
                }

                // A name not matched as written is looked up again by the name
                // resolveQualifiedName returns and parsed the same way. A name still unknown is
                // dropped.
                if (!handled)
                    switch (nameTable.indexOf(resolveQualifiedName(reader)))
                    {
                        case 0:
                            offsetX = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                            break;

                        case 1:
                            offsetY = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                            break;

                        case 2:
                            scaleX = (reader.getValue().charAt(reader.getValue().length() - 1) == 0x25)
                                    ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                    reader.getValue().length() - 1))
                                    : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                            break;

                        case 3:
                            scaleY = (reader.getValue().charAt(reader.getValue().length() - 1) == 0x25)
                                    ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                    reader.getValue().length() - 1))
                                    : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                            break;

                        case 4:
                            this.flip = AxisFlags.parse(reader.getValue());
                            break;

                        case 5:
                            alignment = PositionCodes.parsePosition(reader.getValue());
                            break;
                    }
            }
        }
        while (true);

        // Puts the reader back on the element before readXml checks isEmptyElement.
        reader.moveToElement();
    }

    public TileElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public TileElement()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // NaN and -1 mean the attribute was absent, and writeXml tests for these exact values.
        offsetX = Double.NaN;
        offsetY = Double.NaN;
        scaleX = Float.NaN;
        scaleY = Float.NaN;
        flip = -1;
        alignment = -1;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Offsets go back to EMU rounded half to even, so 10.0 becomes 127000.
        if (!DoubleUtil.isNaN(offsetX))
            writer.writeAttributeString("tx",
                    XmlConvert.int64ToString(TypeHelper.castToLong(MathUtils.roundToEven(offsetX * 12700.0), 14)));
        if (!DoubleUtil.isNaN(offsetY))
            writer.writeAttributeString("ty",
                    XmlConvert.int64ToString(TypeHelper.castToLong(MathUtils.roundToEven(offsetY * 12700.0), 14)));
        // Scales are written in thousandths and never with a percent sign, so sx="50%" read in
        // comes out as sx="50000".
        if (!DoubleUtils.isNaN(scaleX))
            writer.writeAttributeString("sx",
                    XmlConvert.int32ToString(TypeHelper.castToInt(MathUtils.roundToEven(scaleX * 1000.0F), 14)));
        if (!DoubleUtils.isNaN(scaleY))
            writer.writeAttributeString("sy",
                    XmlConvert.int32ToString(TypeHelper.castToInt(MathUtils.roundToEven(scaleY * 1000.0F), 14)));
        // The -1 sentinel skips these attributes. Other values go back to text through the format
        // methods of the classes that parsed them.
        if (flip != -1)
            writer.writeAttributeString("flip", AxisFlags.format(flip));
        if (alignment != -1)
            writer.writeAttributeString("algn", PositionCodes.formatPosition(alignment));

        writer.writeEndElement();
    }

    public final double getOffsetX()
    {
        return offsetX;
    }

    /**
     * Setting NaN here removes the attribute from the written output.
     */
    public final void setOffsetX(double oX)
    {
        offsetX = oX;
    }

    public final double getOffsetY()
    {
        return offsetY;
    }

    public final void setOffsetY(double oY)
    {
        offsetY = oY;
    }

    public final float getScaleX()
    {
        return scaleX;
    }

    public final void setScaleX(float sX)
    {
        scaleX = sX;
    }

    public final float getScaleY()
    {
        return scaleY;
    }

    public final void setScaleY(float sY)
    {
        scaleY = sY;
    }

    public final int getFlip()
    {
        return flip;
    }

    /**
     * Passing -1 removes flip from the written output.
     */
    public final void setFlip(int value)
    {
        flip = value;
    }

    public final byte getAlignment()
    {
        return alignment;
    }

    /**
     * Passing -1 removes algn from the written output.
     */
    public final void setAlignment(byte value)
    {
        alignment = value;
    }

    /**
     * The order fixes the switch indices: tx 0, ty 1, sx 2, sy 3, flip 4, algn 5.
     */
    private static final NameTable nameTable = new NameTable("tx", "ty", "sx", "sy", "flip", "algn");
}
