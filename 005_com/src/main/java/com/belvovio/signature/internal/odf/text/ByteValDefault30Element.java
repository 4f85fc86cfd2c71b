/*
 * Keeps a single byte that is read from the "val" attribute of an XML element and written back
 * out. On reading, the attribute pass fills the byte, and every child element is then skipped up
 * to the matching end tag. initDefaults gives 30 as the starting value. writeXml writes "val" only
 * when the byte differs from 30, so reading an element with no attribute and writing it again
 * reproduces that absence.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class ByteValDefault30Element extends ShapeElementBase
{
    private byte byteValue;

    public final byte getByteValue()
    {
        return byteValue;
    }

    public final void setByteValue(byte value)
    {
        byteValue = value;
    }

    /**
     * Tries each attribute's local name against the table, then falls back to the name from
     * resolveQualifiedName. A "val" spelled either way therefore ends up in byteValue. Namespace
     * declarations under the xmlns prefix are skipped.
     */
    private void parseUnknownAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean unparsed = false;
            switch (attrNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                {
                    byteValue = XmlConvert.toByte(reader.getAttributeValue());
                    break;
                }
                default:
                {
                    unparsed = true;
                    break;
                }
            }
            if (unparsed)
            {
                switch (attrNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                    {
                        byteValue = XmlConvert.toByte(reader.getAttributeValue());
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element after the attribute scan, so the isEmptyElement test
        // in readXml looks at the element and not at an attribute.
        reader.moveToElement();
    }

    private static final NameTable attrNames = new NameTable(
        "val"
    );
    @Override
    protected void readXml(XmlReader reader)
    {
        // Saved up front because the loop ends only on an end tag whose name equals this one.
        String qualifiedName = reader.getName();
        parseUnknownAttributes(reader);
        // A self-closing element has no children and no end tag to wait for, so reading stops
        // after the attributes.
        if (reader.isEmptyElement()) 
        	return;
        boolean needRead = false;
        while ((needRead && !reader.isEof()) || reader.read())
        {
            needRead = false;
            // node type 15 closes this element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), qualifiedName))
                break;
            if (reader.getNodeType() != 1) 
            	continue;
            // With only a default branch, no child element is kept. Each one is skipped along with
            // everything inside it.
            switch (attrNames.indexOf(reader.getName()))
            {
                default:
                {
                    reader.skip();
                    // skip() already leaves the reader on the next node, so the next loop test looks
                    // at it without calling read().
                    needRead = true;
                    continue;
                }
            }
        }
    }

    public ByteValDefault30Element(XmlReader reader)
    {
        readFrom(reader);
    }

    public ByteValDefault30Element()
    {
        resetState();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initDefaults()
    {
        byteValue = 30;
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String paramPrefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(paramPrefix, elementName, null);
        // Comparing the unsigned form means a stored -30 counts as 226 and is written, while
        // exactly 30 is omitted.
        if ((this.byteValue & 0xFF) != 30)
        {
            writer.writeAttributeString("val", XmlConvert.formatByte(byteValue));
        }
        writer.writeEndElement();
    }

    /**
     * Abstract delegate that produces a new element through createElement. The builder delegate
     * adds no members of its own.
     */
    public static abstract class ByteValDefault30ElementFactory extends Delegate
    {
        public abstract ByteValDefault30Element createElement();
    }

    public static abstract class ByteValDefault30ElementBuilder extends Delegate
    {
    }
}
