/*
 * Models a data-pilot field reference that has only attributes: field name, member type, member
 * name and type. readAttributes fills the four fields, converting member type through CellType and
 * type through ShowDataAsMapper. writeXml writes them back as a single element with no children.
 * readXml keeps the reader in step by skipping every child, since no child name appears among its
 * case labels.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.formats.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlWriter;

public class DataPilotFieldReferenceElementData extends ElementBase
{
    private String fieldName;
    /**
     * Holds the int code from CellType.parse and is written back with CellType.format;
     * initializeFields sets it to 0.
     */
    private int memberType;
    private String memberName;
    /**
     * Holds the int code from ShowDataAsMapper.parseShowDataAs; initializeFields sets it to 0, and
     * it is written every time.
     */
    private int type;

    
    public abstract static class DataPilotFieldReferenceHandler extends Delegate
    {
    }
    public abstract static class DataPilotFieldReferenceDelegate extends Delegate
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
                // The switch has only a default, so every child element is skipped whole and
                // discarded; fieldKeys holds attribute names only.
                switch (fieldKeys.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    /**
     * Qualified attribute names; positions 0 to 3 are the case labels in both switches of
     * readAttributes.
     */
    private static final NameTable fieldKeys = new NameTable(
            "table:field-name",
            "table:member-type",
            "table:member-name",
            "table:type");
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            // Matches the name as written first and then falls back to the name from
            // resolveAttributeName; an attribute that misses both is ignored.
            switch (fieldKeys.indexOf(reader.getName()))
            {
                case 0:
                    fieldName = reader.getValue();
                    break;
                case 1:
                    memberType = CellType.parse(reader.getValue());
                    break;
                case 2:
                    memberName = reader.getValue();
                    break;
                case 3:
                    type = ShowDataAsMapper.parseShowDataAs(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            // unknown under its own name: try the resolved attribute name
            if (!handled)
            {
                switch (fieldKeys.indexOf(resolveAttributeName(reader)))
                {
                    case 0:
                        fieldName = reader.getValue();
                        break;
                    case 1:
                        memberType = CellType.parse(reader.getValue());
                        break;
                    case 2:
                        memberName = reader.getValue();
                        break;
                    case 3:
                        type = ShowDataAsMapper.parseShowDataAs(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element so that readXml can check isEmptyElement and read
        // the children.
        reader.moveToElement();
    }

    public DataPilotFieldReferenceElementData(XmlReader reader)
    {
        readFrom(reader);
    }

    public DataPilotFieldReferenceElementData()
    {
        resetState();
    }
    
    
    @Override
    protected void initializeFields()
    {
        memberType = 0;
        type = 0;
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
        // field-name, member-type and type are written every time, and only member-name is left
        // out when null. Example: a reference read without member-type writes CellType.format(0).
        writer.writeAttributeString("table:field-name", fieldName);
        writer.writeAttributeString("table:member-type", CellType.format(memberType));
        if (memberName != null) writer.writeAttributeString("table:member-name", memberName);
        writer.writeAttributeString("table:type", ShowDataAsMapper.formatShowDataAs(type));
        writer.writeEndElement();
    }
}
