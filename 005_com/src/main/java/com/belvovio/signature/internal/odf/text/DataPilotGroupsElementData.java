/*
 * Models a data-pilot group: a table:name attribute plus an ordered list of group member elements.
 * readXml reads the name, then builds a DataPilotGroupMemberElementData for each
 * data-pilot-group-member child and appends it to members. writeXml writes the name and then each
 * member in list order. groupKeys serves both passes, with position 0 the child local name and
 * position 1 the qualified attribute name.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.core.formats.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.formats.presentation.odf.util.TypeHelper;
import com.belvovio.signature.internal.core.formats.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlWriter;

public class DataPilotGroupsElementData extends ElementBase
{
    private String name;
    /**
     * Created empty in initializeFields; it keeps document order and keeps duplicates.
     */
    private GenericList<DataPilotGroupMemberElementData> members;

    public abstract static class DataPilotGroupsHandler extends Delegate
    {
    }
    public abstract static class DataPilotGroupsDelegate extends Delegate
    {
    }

    
    private DataPilotGroupMemberElementData.DataPilotGroupMemberDelegate memberAddDelegate;
    private DataPilotGroupMemberElementData.DataPilotGroupMemberHandler memberAppendDelegate;
    
    
    @Override
    protected void readXml(XmlReader reader)
    {
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing group has no end tag and no members, so the list stays empty.
        if (reader.isEmptyElement()) return;
        boolean flag = false;
        // node type 15 is an end element, 1 is an element
        while ((flag && !reader.isEof()) || reader.read())
        {
            // After skip() the reader is already on the next node, and flag stops the loop test
            // from reading past it.
            flag = false;
            if (reader.getNodeType() == 15)
            {
                if (StringExtensions.equalsNullSafe(reader.getLocalName(), nodeName)) return;
            }
            else if (reader.getNodeType() == 1)
            {
                // Each member's constructor reads its own attributes and content from the reader,
                // while other children are skipped and dropped. Example: three member children
                // give three list entries in the same order.
                switch (groupKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                        DataPilotGroupMemberElementData member = new DataPilotGroupMemberElementData(reader);
                        members.addItem(member);
                        break;
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    /**
     * Mixes one element local name and one attribute name; readXml only uses position 0 and
     * readAttributes only uses position 1.
     */
    private static final NameTable groupKeys = new NameTable(
            "data-pilot-group-member",
            "table:name");
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            // Tries the name as written first and then the name from resolveAttributeName; only
            // table:name is kept.
            switch (groupKeys.indexOf(reader.getName()))
            {
                case 1:
                    name = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            // unknown under its own name: try the resolved attribute name
            if (!handled)
            {
                switch (groupKeys.indexOf(resolveAttributeName(reader)))
                {
                    case 1:
                        name = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element before readXml checks isEmptyElement and reads the
        // members.
        reader.moveToElement();
    }

    public DataPilotGroupsElementData(XmlReader reader)
    {
        readFrom(reader);
    }

    public DataPilotGroupsElementData()
    {
        resetState();
    }
    
    
    @Override
    protected void initializeFields()
    {
        members = new GenericList<DataPilotGroupMemberElementData>();
    }

    @Override
    protected void initializeDelegates()
    {
        memberAddDelegate = new DataPilotGroupMemberElementData.DataPilotGroupMemberDelegate()
        {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupElementData.AddDataPilotGroupMemberInternal()"; }
        };

        memberAppendDelegate = new DataPilotGroupMemberElementData.DataPilotGroupMemberHandler()
        {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupElementData.AppendDataPilotGroupMemberInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupMemberElementData)"; }
        };
    }

    @Override
    protected void completeInitialization()
    {
    }
    
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Writes this.name, the attribute value, and not the name parameter, which is this
        // element's own tag name.
        writer.writeAttributeString("table:name", this.name);
        Iterator<DataPilotGroupMemberElementData> iterator_members = members.iterator();
        try
        {
            while (iterator_members.hasNext())
            {
                DataPilotGroupMemberElementData value_member = iterator_members.next();
                // The prefix and element name for each member are fixed here rather than taken
                // from the member.
                value_member.writeXml("table", writer, "data-pilot-group-member");
            }
        }
        finally
        {
            // Runs even if a member write throws, and disposes the iterator only when it
            // implements Disposable.
            if (TypeHelper.isInstanceOf(iterator_members, Disposable.class)) { ((Disposable)iterator_members).dispose(); }
        }
        writer.writeEndElement();
    }
}
