/*
 * Reads and writes a column element whose content is all attributes: a min and max pair, width,
 * style, an outline level and several flags. readXml takes the attributes through readAttributes
 * and then skips every child element, because its child switch has only a default branch. writeXml
 * always writes min and max, and writes the rest only when they differ from the values set in
 * resetFields. NaN stands for a missing width. Getters expose min, max and hidden.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.DoubleUtil;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class ColumnElement2 extends ShapeElementBase
{
    // Fields
    private long min;
    private long max;
    /**
     * NaN marks a width that was not given, and writeXml leaves the attribute out in that case.
     */
    private double width;
    private long style;
    private boolean hidden;
    private boolean bestFit;
    private boolean customWidth;
    private boolean phonetic;
    /**
     * outlineLevel is stored in a signed Java byte, and writeXml masks it with 0xff before testing
     * whether it is zero.
     */
    private byte outlineLevel;
    private boolean collapsed;

    /**
     * All ten names are attributes, at indexes 0 to 9, and both switches in readAttributes use
     * these positions.
     */
    private static final NameTable attributeNames = new NameTable(
            "min",
            "max",
            "width",
            "style",
            "hidden",
            "bestFit",
            "customWidth",
            "phonetic",
            "outlineLevel",
            "collapsed");

    // Methods
    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        int skip = 0;
        // After reader.skip() the next node is already current, so the flag keeps read() from
        // stepping past it.
        while (((skip != 0) && !reader.isEof()) || (reader.read()))
        {
            // Reading stops at the node of type 15 that has the saved element name. Everything
            // between the start and this point is passed over.
            if (((reader.getNodeType() == 15) && StringUtils.equalsNullSafe(reader.getName(), elementName)))
            {
                return;
            }

            skip = 0;
            if (reader.getNodeType() == 1)
            {
                // The switch has only a default branch, so every child element is skipped and none
                // of its content is stored.
                switch (attributeNames.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        skip = 1;
                        break;
                }
                continue;
            }
            skip = 0;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            boolean handled = true;
            // A known local name sets its field and goes on to the next attribute. Any other name
            // falls through to the lookup on the name that resolveQualifiedName gives.
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    // The mask maps the result into 0 to 4294967295. For example, if the
                    // conversion yields the int −1, the mask turns it into 4294967295.
                    min = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                    continue;

                case 1:
                    max = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                    continue;

                case 2:
                    // width is converted by the base class's parseDoubleValue, not by XmlConvert
                    // like the other attributes.
                    width = parseDoubleValue(reader.getAttributeValue());
                    continue;

                case 3:
                    style = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                    continue;

                case 4:
                    hidden = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;

                case 5:
                    bestFit = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;

                case 6:
                    customWidth = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;

                case 7:
                    phonetic = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;

                case 8:
                    // XmlConvert.toByte fills the signed byte field, and the value is written back
                    // through XmlConvert.toStringByte.
                    outlineLevel = XmlConvert.toByte(reader.getAttributeValue());
                    continue;

                case 9:
                    collapsed = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;

                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }

            switch (attributeNames.indexOf(resolveQualifiedName(reader)))
            {
                case 0:
                    min = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                    break;

                case 1:
                    max = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                    break;

                case 2:
                    width = parseDoubleValue(reader.getAttributeValue());
                    break;

                case 3:
                    style = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                    break;

                case 4:
                    hidden = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;

                case 5:
                    bestFit = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;

                case 6:
                    customWidth = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;

                case 7:
                    phonetic = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;

                case 8:
                    outlineLevel = XmlConvert.toByte(reader.getAttributeValue());
                    break;

                case 9:
                    collapsed = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;
            }
        }
        // This returns the reader from the attributes to the element node, so that readXml's
        // isEmptyElement test sees the element itself.
        reader.moveToContent();
    }

    /**
     * Creates and initializes object from XML.
     *
     * @param reader
     * Xml reader
     */
    public ColumnElement2(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Creates and initializes an empty object, which
     * then MUST be filled from schema reader.
     */
    public ColumnElement2()
    {
        resetState();
    }

    /**
     * Perform initial part of Reset method
     */
    @Override
    protected void resetFields()
    {
        // NaN is used as the "absent" marker. Since NaN never equals itself, writeXml tests it
        // with DoubleUtil.isNaN instead of an equality check.
        width = Double.NaN;
        style = 0L;
        hidden = false;
        bestFit = false;
        customWidth = false;
        phonetic = false;
        outlineLevel = 0;
        collapsed = false;
    }

    @Override
    protected void createDelegates()
    {
    }

    @Override
    protected void finishReset()
    {
    }

    /**
     * Write xml content to existing xml writer
     *
     * @param namespace
     * Default namespace used in document
     * @param writer
     * Current xml writer
     * @param nodeName
     * Name of element to be written
     */
    @Override
    public void writeXml(String namespace, XmlWriter writer, String nodeName)
    {
        writer.writeStartElement(namespace, nodeName, null);
        // min and max are written on every call, as "0" when they were never read.
        writer.writeAttributeString("min", XmlConvert.toStringUInt32(min));
        writer.writeAttributeString("max", XmlConvert.toStringUInt32(max));
        if (!DoubleUtil.isNaN(width))
        {
            writer.writeAttributeString("width", XmlConvert.toStringDouble(width));
        }
        // The mask limits the test to the low 32 bits, so style 0 is left out and style 7 is
        // written as style="7".
        if ((style & 0xffffffffL) != 0L)
        {
            writer.writeAttributeString("style", XmlConvert.toStringUInt32(style));
        }
        if (hidden)
        {
            writer.writeAttributeString("hidden", hidden ? "1" : "0");
        }
        if (bestFit)
        {
            writer.writeAttributeString("bestFit", bestFit ? "1" : "0");
        }
        if (customWidth)
        {
            writer.writeAttributeString("customWidth", customWidth ? "1" : "0");
        }
        if (phonetic)
        {
            writer.writeAttributeString("phonetic", phonetic ? "1" : "0");
        }
        // With the mask, a stored byte of −1 compares as 255, so any non-zero bit pattern is
        // written.
        if ((outlineLevel & 0xff) != 0)
        {
            writer.writeAttributeString("outlineLevel", XmlConvert.toStringByte(outlineLevel));
        }
        if (collapsed)
        {
            writer.writeAttributeString("collapsed", collapsed ? "1" : "0");
        }
        writer.writeEndElement();
    }

    // Properties
    public final long getMin()
    {
        // The getters return the fields as they stand, so min and max are 0 and hidden is false
        // when the attributes were never read.
        return min;
    }

    public final long getMax()
    {
        return max;
    }

    public final boolean getHidden()
    {
        return hidden;
    }

    public static abstract class AddHandler extends Delegate
    {

    }

    public static abstract class SetHandler extends Delegate
    {

    }

}
