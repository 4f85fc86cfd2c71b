/*
 * Holds a point as float x and y offsets, read from the "x" and "y" attributes and written back as
 * integers in thousandths. An attribute value that ends in '%' is read as a decimal with the sign
 * stripped, and any other value is read as an integer divided by 1000. So "25%" and "25000" both
 * give 25.0. writeXml multiplies each offset by 1000 and rounds it, so the percent form is not
 * kept on output. readXml skips every child element. The nested Factory and Base types are
 * abstract Delegate subclasses, and Factory declares createPoint for building a MotionPoint.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.chart.layout.StringIndex;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class MotionPoint extends ElementBase
{
    /**
     * Stored on the scale where 1000 integer units in the XML equal 1.0; initAttributes sets it to
     * NaN.
     */
    private float xOffset;
    private float yOffset;

    /**
     * Position 0 is x and 1 is y; the table holds no child element names.
     */
    private static final StringIndex ATTRIBUTE_NAMES = new StringIndex("x", "y");


    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readOffsets(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean unknown = false;
        // Node type 15 is an end element, 1 a start element; after a skip the reader already stands on the next node.
        while (((unknown && !reader.isEof()) || reader.read()) &&
               (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            unknown = false;
            if (reader.getNodeType() == 1)
            {
                // The switch has only a default branch, so each child element is skipped whole.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        unknown = true;
                        break;
                }
            }
        }
    }

    private void readOffsets(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean recognized = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 0:
                    // Worked example: "25%" ends in '%', so the substring "25" is parsed as 25.0;
                    // "25000" does not, so it becomes 25000 / 1000.0f = 25.0.
                    xOffset = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                        ? (float) XmlConvert.toDouble(
                            StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                        : (XmlConvert.toInt32(reader.getValue()) / 1000.0f);
                    break;
                case 1:
                    // The y offset follows the same two rules as x.
                    yOffset = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                        ? (float) XmlConvert.toDouble(
                            StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                        : (XmlConvert.toInt32(reader.getValue()) / 1000.0f);
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (!recognized)
            {
                // The same parsing applies when the attribute matches only through the name from
                // resolveQualifiedName.
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                        xOffset = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) XmlConvert.toDouble(
                                StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : (XmlConvert.toInt32(reader.getValue()) / 1000.0f);
                        break;
                    case 1:
                        yOffset = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) XmlConvert.toDouble(
                                StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : (XmlConvert.toInt32(reader.getValue()) / 1000.0f);
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns the reader to the element so readXml's isEmptyElement check applies to the
        // element and not to its last attribute.
        reader.moveToElement();
    }

    public MotionPoint(XmlReader reader)
    {
        readFrom(reader);
    }

    public MotionPoint()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
        // NaN marks an offset that has not been read or set.
        xOffset = Float.NaN;
        yOffset = Float.NaN;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initElements()
    {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Worked example: an xOffset of 25.0 becomes 25000.0, is rounded by MathUtils.roundToEven
        // and is written as "25000", even if it was read as "25%".
        writer.writeAttributeString("x", XmlConvert.toString(TypeHelper.castToInt32(MathUtils.roundToEven(xOffset * 1000.0f), 14)));
        writer.writeAttributeString("y", XmlConvert.toString(TypeHelper.castToInt32(MathUtils.roundToEven(yOffset * 1000.0f), 14)));
        writer.writeEndElement();
    }


    public final float getXOffset()
    {
        return xOffset;
    }

    public final void setXOffset(float value)
    {
        xOffset = value;
    }


    public final float getYOffset()
    {
        return yOffset;
    }

    public final void setYOffset(float value)
    {
        yOffset = value;
    }


    /**
     * Subclasses supply createPoint to produce MotionPoint instances.
     */
    public static abstract class Factory extends Delegate
    {
        public abstract MotionPoint createPoint();
    }

    public static abstract class Base extends Delegate
    {
    }
}
