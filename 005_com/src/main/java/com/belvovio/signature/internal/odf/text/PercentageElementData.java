/*
 * Holds an ErrorValueTypeEnum code for the "val" attribute, defaulting to the code for
 * "percentage". readAttributes matches only the prefixed name from resolveQualifiedName, and
 * readXml then skips child elements until the closing node named like the start element. writeXml
 * always writes val from the current code.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class PercentageElementData extends ShapeElementBase
{
    private int value;
    /**
     * Computed once in the static block from the text "percentage" and used as the initFields
     * default.
     */
    public static final int PERCENTAGE;
    private static final NameTable ATTR_NAMES;

    @Override
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean readNextChild = false;
        while ((readNextChild && !reader.isAtEnd()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
            {
                break;
            }
            readNextChild = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            String childName = reader.getLocalName();
            // Children with a name index of 0 or lower, including "val", are skipped whole, and
            // the loop then checks the node it reached rather than reading on.
            if (0 >= PercentageElementData.ATTR_NAMES.indexOf(childName))
            {
                reader.skip();
                readNextChild = true;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }
            // There is no plain local-name lookup here: an attribute counts only if its resolved
            // qualified name is "val".
            String qualifiedAttributeName = resolveQualifiedName(reader);
            switch (PercentageElementData.ATTR_NAMES.indexOf(qualifiedAttributeName))
            {
                case 0:
                {
                    this.value = ErrorValueTypeEnum.fromString(reader.getAttributeValue());
                    break;
                }
            }
        }
        // Returns the reader to the element so readXml's isEmptyElement and read calls start from
        // it.
        reader.moveToElement();
    }

    public PercentageElementData(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public PercentageElementData()
    {
        this.resetState();
    }

    @Override
    protected void initFields()
    {
        this.value = PERCENTAGE;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initRequiredElements()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);
        writer.writeAttributeString("val", ErrorValueTypeEnum.toName(this.value));
        writer.writeEndElement();
    }

    public final int getValue()
    {
        return this.value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }

    static
    {
        // Assigned before any instance exists, so initFields can use it as the default.
        PERCENTAGE = ErrorValueTypeEnum.fromString("percentage");
        ATTR_NAMES = new NameTable("val");
    }
}
