/*
 * Wraps a single val attribute holding a sort-order setting. The setting is kept as the integer
 * code that SortOrderMap assigns and turned back into text on write. Child elements are read past
 * and dropped, and the default code for norm is left out of the output, so an element read without
 * val writes back without it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class DiagramValue extends ElementBase
{
    /**
     * Starts at normValue from initDefaults, and a parsed val attribute overwrites it.
     */
    private int val;
    /**
     * writeXml compares val with this code to decide whether to write the attribute.
     */
    public static final int normValue = SortOrderMap.parse("norm");
    private static final NameTable valAttributes = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        readElements:
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // node type 15 ends an element, 1 starts one
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
            {
                return;
            }
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                // No child names are handled, so every child element is skipped until the matching
                // end tag.
                switch (valAttributes.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skipped = true;
                        continue readElements;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        attributes:
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue attributes;
            }

            boolean found = true;
            // Matches the reported attribute name first, then falls back to the name from
            // resolveQualifiedName, and a name matching neither is ignored.
            switch (valAttributes.indexOf(reader.getName()))
            {
                case 0:
                    val = SortOrderMap.parse(reader.getValue());
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
            {
                switch (valAttributes.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                        val = SortOrderMap.parse(reader.getValue());
                        break;
                }
            }
        }
        // Moves back from the attributes to the element so readXml can test isEmptyElement.
        reader.moveToElement();
    }

    public DiagramValue(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    public DiagramValue()
    {
        super();
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        val = normValue;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initChildren()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // For example, val equal to normValue writes a bare element, while any other code writes
        // val as SortOrderMap formats it.
        if (val != normValue)
        {
            writer.writeAttributeString("val", SortOrderMap.format(val));
        }

        writer.writeEndElement();
    }

    /**
     * Returns the raw code; compare it with normValue, or pass it to SortOrderMap.format to get
     * its text.
     */
    public final int getVal()
    {
        return val;
    }

    public static abstract class ValueFactory extends Delegate
    {
    }

    public static abstract class ValueSetter extends Delegate
    {
    }
}
