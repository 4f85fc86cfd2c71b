/*
 * Reads and writes a filter condition element made of five attributes and no children: field
 * number, value, operator, case-sensitivity text and data type. readXml parses the attributes,
 * then skips every child subtree up to the matching end tag. writeXml writes all five attributes
 * on every call, whatever their values.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FilterCondition extends ElementBase 
{
    // unsigned 32-bit value kept in a long
    private long fieldNumber;

    private String value;

    private String operator;

    /**
     * Kept as the raw attribute text, not converted to a boolean.
     */
    private String caseSensitive;

    /**
     * An int code from FilterDataType.parse, set to 0 by initDefaults and turned back into text by
     * FilterDataType.format on write.
     */
    private int dataType;

    /**
     * Every entry of elementNames is an attribute name here. Each is looked up by the name as
     * written first, then by the result of resolveQualifiedName, and unmatched attributes are
     * ignored.
     */
    private void parseAttributes(XmlReader reader) 
    {
        while (reader.moveToNextAttribute()) 
        {

            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean used = true;
            switch (elementNames.indexOf(reader.getName())) 
            {
                case 0:
                    // The mask keeps only the low 32 bits, so a result held as a negative int such
                    // as -1 becomes 4294967295 instead of a negative long.
                    this.fieldNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    this.value = reader.getValue();
                    break;
                case 2:
                    this.operator = reader.getValue();
                    break;
                case 3:
                    this.caseSensitive = reader.getValue();
                    break;
                case 4:
                    this.dataType = FilterDataType.parse(reader.getValue());
                    break;
                default:
                    used = false;
                    break;
            }
            if (!used) {
                String qname = resolveQualifiedName(reader);

                switch (elementNames.indexOf(qname)) 
                {
                    case 0:
                        this.fieldNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 1:
                        this.value = reader.getValue();
                        break;
                    case 2:
                        this.operator = reader.getValue();
                        break;
                    case 3:
                        this.caseSensitive = reader.getValue();
                        break;
                    case 4:
                        this.dataType = FilterDataType.parse(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element node so isEmptyElement and child reading work from the
        // right place.
        reader.moveToElement();
    }

    @Override 
    protected void readXml(XmlReader reader) 
    {
        String startName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) 
        {
            return;
        }
        boolean skip = false;
        while ((skip && !reader.isEof()) || reader.read()) 
        {
            skip = false;
            switch (reader.getNodeType()) 
            {
                // Only an end tag whose local name matches the start element stops reading; the
                // order of the two cases does not matter.
                case 15:
                    if (StringUtils.equalsNullSafe(reader.getLocalName(), startName)) {
                        return;
                    }
                    break;
                case 1:
                    // The switch has only a default, so every child element is skipped with its
                    // subtree and nothing from it is kept.
                    switch (elementNames.indexOf(reader.getLocalName())) 
                    {
                        default:
                            reader.skip();
                            skip = true;
                            break;
                    }
                    break;
            }
        }
    }

    public FilterCondition(XmlReader reader) 
    {
        readFrom(reader);
    }

    public FilterCondition() 
    {
        resetState();
    }

    @Override
    protected void initDefaults() 
    {
        // Only dataType gets a value here; the other fields are not set.
        this.dataType = 0;
    }

    @Override
    protected void initDelegates() 
    {
    }

    @Override
    protected void postInit() 
    {
    }

    private static final NameTable elementNames = new NameTable(
            "table:field-number",
            "table:value",
            "table:operator",
            "table:case-sensitive",
            "table:data-type"
    );

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) 
    {
        writer.writeStartElement(prefix, name, null);
        // Unlike the other elements, no attribute here is left out at a default value; fieldNumber
        // is formatted from the long it is kept in.
        writer.writeAttributeString("table:field-number", XmlConvert.toString(this.fieldNumber));
        writer.writeAttributeString("table:value", this.value);
        writer.writeAttributeString("table:operator", this.operator);
        writer.writeAttributeString("table:case-sensitive", this.caseSensitive);
        writer.writeAttributeString("table:data-type", FilterDataType.format(this.dataType));
        writer.writeEndElement();
    }
}
