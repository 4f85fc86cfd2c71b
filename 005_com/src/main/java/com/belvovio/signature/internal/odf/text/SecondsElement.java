/*
 * Stores a value that XML writes as a whole count of thousandths in the val attribute, keeping it
 * as a float in memory. readXml sends the attributes to readAttributes, which divides the parsed
 * integer by 1000, then skips child elements until the matching end tag. initAttributeDefaults
 * sets NaN as the unset marker. writeXml multiplies by 1000, rounds, and writes val only when the
 * value is not NaN, so an unset value gives an element with no attribute.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.lib.shared.odf.util.NameTable;
import com.belvovio.signature.internal.core.lib.shared.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.lib.shared.odf.util.TypeHelper;

public class SecondsElement extends ElementBase
{
    // The "val" attribute holds thousandths of this value.
    private float seconds;

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Skip every child element up to the matching end tag (node type 15: end element, 1: element).
        boolean flag = false;
        // When skip() has set flag, the loop checks the node the reader was left on instead of
        // calling read(), unless at end of file.
        while (flag && !reader.isEof() || reader.read())
        {
            flag = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
                break;
            if (reader.getNodeType() == 1)
            {
                String s = reader.getName();
                // The switch has only a default branch, so any child element is skipped.
                switch(attributeKey.indexOf(s))
                {
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private static final NameTable attributeKey = new NameTable("val");

    private void readAttributes(XmlReader reader)
    {
        // Each attribute is matched by local name first, then by the resolveQualifiedName result;
        // index 0, "val", sets seconds, and a later match replaces an earlier one.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            String s = reader.getLocalName();
            boolean flag = true;
            switch(attributeKey.indexOf(s))
            {
                case 0:
                    // The float divisor makes the division floating point: val="1500" gives 1500 /
                    // 1000.0F = 1.5, not 1.
                    this.seconds = XmlConvert.toInteger(reader.getValue()) / 1000.0F;
                    break;
                    
                default:
                    flag = false;
                    break;
            }
            if (!flag)
            {
                String s2 = this.resolveQualifiedName(reader);
                switch(attributeKey.indexOf(s2))
                {
                    case 0:
                        this.seconds = XmlConvert.toInteger(reader.getValue()) / 1000.0F;
                        break;
                        
                    default:
                        break;
                }
            }
        }
        // Moves the reader from its last attribute back to the element so readXml continues from
        // the element.
        reader.moveToElement();
    }

    public SecondsElement(XmlReader readerc)
    {
    	super();
        this.load(readerc);
    }

    public SecondsElement()
    {
        this.resetState();
    }

    @Override
    protected void initAttributeDefaults()
    {
        // NaN marks the value as unset; writeXml checks for it and then leaves val out.
        this.seconds = Float.NaN;
    }

    @Override
    protected void initElementDefaults()
    {
    }

    @Override
    protected void initCollections()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, (String)null);
        if (!DoubleUtils.isNaN(seconds))
            writer.writeAttributeString("val", XmlConvert.toXmlString(TypeHelper.convert(MathUtils.roundToEven(this.seconds * 1000.0F), 14)));
        writer.writeEndElement();
    }

    public final float getSeconds()
    {
        return this.seconds;
    }

    public final void setSeconds(float floatValue)
    {
        // Setting NaN makes writeXml omit val.
        this.seconds = floatValue;
    }
}
