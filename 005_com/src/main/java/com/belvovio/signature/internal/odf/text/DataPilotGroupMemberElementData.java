/*
 * Models one data-pilot group member, an element whose only data is its table:name attribute.
 * readAttributes stores that attribute. readXml skips every child element, since memberKeys lists
 * no element names. writeXml writes the element back with just the name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.formats.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlWriter;

public class DataPilotGroupMemberElementData extends ElementBase
{
    /**
     * The value of table:name as read; it stays null if the attribute never appeared, because
     * initializeFields does not set it.
     */
    private String name;
    

    public abstract static class DataPilotGroupMemberHandler extends Delegate
    {
    }
    public abstract static class DataPilotGroupMemberDelegate extends Delegate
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
                // With only a default label, each child is skipped whole and dropped from the
                // model.
                switch (memberKeys.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private static final NameTable memberKeys = new NameTable(
            "table:name");
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            // Looks up the qualified name first and then the name from resolveAttributeName; any
            // other attribute is ignored.
            switch (memberKeys.indexOf(reader.getName()))
            {
                case 0:
                    name = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            // unknown under its own name: try the resolved attribute name
            if (!handled)
            {
                switch (memberKeys.indexOf(resolveAttributeName(reader)))
                {
                    case 0:
                        name = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element so that readXml's isEmptyElement check applies to the
        // element and not to an attribute.
        reader.moveToElement();
    }

    public DataPilotGroupMemberElementData(XmlReader reader)
    {
        readFrom(reader);
    }

    public DataPilotGroupMemberElementData()
    {
        resetState();
    }
    
    
    @Override
    protected void initializeFields()
    {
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
        // this.name is needed because the name parameter, which is the element name to write,
        // shadows the field.
        writer.writeAttributeString("table:name", this.name);
        writer.writeEndElement();
    }
}
