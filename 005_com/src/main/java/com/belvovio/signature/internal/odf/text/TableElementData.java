/*
 * Models an element with four attributes and no kept children: enabled, data-field, member-count
 * and display-member-mode. readAttributes converts each attribute to its field type. readXml skips
 * every child because tableKeys holds attribute names only. writeXml writes all four attributes
 * back every time.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.formats.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlWriter;

public class TableElementData extends ElementBase
{
    /**
     * Written back as the literal true or false, whatever spelling was read.
     */
    private boolean enabled;
    private String dataField;
    /**
     * Held in a long so that the full unsigned 32-bit range fits without a sign.
     */
    private long memberCount;
    private int displayMemberMode;

    public abstract static class TableHandler extends Delegate
    {
    }
    public abstract static class TableDelegate extends Delegate
    {
    }

    
    
    @Override
    protected void readXml(XmlReader reader)
    {
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean flag = false;
        // node type 15 is an end element, 1 is an element
        while ((flag && !reader.isEof()) || reader.read())
        {
            flag = false;
            if (reader.getNodeType() == 15)
            {
                if (StringExtensions.equalsNullSafe(reader.getLocalName(), nodeName)) return;
            }
            else if (reader.getNodeType() == 1)
            {
                // With only a default label, every child element is skipped whole and discarded.
                switch (tableKeys.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private static final NameTable tableKeys = new NameTable(
            "table:enabled",
            "table:data-field",
            "table:member-count",
            "table:display-member-mode");
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            // Tries the name as written first, then the name from resolveAttributeName; an
            // attribute that misses both is ignored.
            switch (tableKeys.indexOf(reader.getName()))
            {
                case 0:
                    enabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 1:
                    dataField = reader.getValue();
                    break;
                case 2:
                    // The mask keeps the low 32 bits as a non-negative long. If the parser hands
                    // back a 32-bit int, the largest value arrives as -1 and the mask turns it
                    // into 4294967295, while values already in range pass through unchanged.
                    memberCount = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    displayMemberMode = FillDirection.parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            // unknown under its own name: try the resolved attribute name
            if (!handled)
            {
                switch (tableKeys.indexOf(resolveAttributeName(reader)))
                {
                    case 0:
                        enabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 1:
                        dataField = reader.getValue();
                        break;
                    case 2:
                        memberCount = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 3:
                        displayMemberMode = FillDirection.parse(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element so that readXml's isEmptyElement check and child loop
        // start from the element.
        reader.moveToElement();
    }
    
    public TableElementData(XmlReader reader)
    {
        readFrom(reader);
    }

    public TableElementData()
    {
        resetState();
    }
    
    
    @Override
    protected void initializeFields()
    {
        // Only displayMemberMode is reset here; the other three fields are not set in this method.
        displayMemberMode = 0;
    }

    @Override
    protected void initializeDelegates()
    {
    }

    @Override
    protected void completeInitialization()
    {
    }
    
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // All four attributes are written whatever was read, so an attribute that was absent is
        // written with the field's current value.
        writer.writeAttributeString("table:enabled", enabled ? "true" : "false");
        writer.writeAttributeString("table:data-field", dataField);
        writer.writeAttributeString("table:member-count", XmlConvert.formatUInt32(memberCount));
        writer.writeAttributeString("table:display-member-mode", FillDirection.format(displayMemberMode));
        writer.writeEndElement();
    }
}
