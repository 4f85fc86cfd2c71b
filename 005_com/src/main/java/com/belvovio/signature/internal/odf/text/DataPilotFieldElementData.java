/*
 * Models one data-pilot field: six attributes read into scalar fields, plus up to three optional
 * child elements (level, field reference and groups), each built by its own class from the reader.
 * readXml first reads the attributes, then walks the children until its own end tag. writeXml
 * writes the attributes, leaving out two when they hold their defaults, and then writes the
 * children in a fixed order. fieldKeys serves both passes: positions 0 to 2 are child local names
 * and positions 3 to 8 are qualified attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.formats.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlWriter;

public class DataPilotFieldElementData extends ElementBase
{
    private String sourceFieldName;
    /**
     * Holds the int that AxisMapper.parse returns and is turned back to text with
     * AxisMapper.format; initializeFields sets it to 0.
     */
    private int orientation;
    private String selectedPage;
    /**
     * Kept as the raw attribute text rather than a boolean, so any spelling that was read is
     * written back unchanged unless it equals false.
     */
    private String isDataLayoutField;
    private String functionName;
    /**
     * -1 means the attribute is absent, and writeXml leaves it out in that case.
     */
    private int usedHierarchy;
    private DataPilotLevelElement level;
    private DataPilotFieldReferenceElementData fieldReference;
    private DataPilotGroups groups;

    public abstract static class DataPilotFieldHandler extends Delegate
    {
    }
    public abstract static class DataPilotFieldDelegate extends Delegate
    {
    }

    
    private DataPilotLevelElement.Adder levelAddDelegate;
    private DataPilotLevelElement.Setter levelSetDelegate;
    private DataPilotFieldReferenceElementData.DataPilotFieldReferenceDelegate referenceAddDelegate;
    private DataPilotFieldReferenceElementData.DataPilotFieldReferenceHandler referenceSetDelegate;
    private DataPilotGroups.DataPilotGroupsWriter groupsAddDelegate;
    private DataPilotGroups.DataPilotGroupsReader groupsSetDelegate;
    

    @Override
    protected void readXml(XmlReader reader)
    {
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        // With a self-closing element there is no end tag to stop the loop, so only the attributes
        // are kept.
        if (reader.isEmptyElement()) return;
        boolean flag = false;
        // node type 15 is an end element, 1 is an element
        while ((flag && !reader.isEof()) || reader.read())
        {
            // After skip() the reader already sits on the next node; flag makes the loop test use
            // that node instead of reading past it.
            flag = false;
            if (reader.getNodeType() == 15)
            {
                if (StringExtensions.equalsNullSafe(reader.getLocalName(), nodeName)) return;
            }
            else if (reader.getNodeType() == 1)
            {
                // Each recognised child replaces the field it fills, so when a child appears twice
                // only the last one is kept; unknown children are skipped whole.
                switch (fieldKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                        level = new DataPilotLevelElement(reader);
                        break;
                    case 1:
                        fieldReference = new DataPilotFieldReferenceElementData(reader);
                        break;
                    case 2:
                        groups = new DataPilotGroups(reader);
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
     * One table serves both passes. readXml looks up local names, which carry no prefix and so can
     * only hit positions 0 to 2. readAttributes looks up qualified names such as
     * table:orientation, and its case labels limit it to positions 3 to 8.
     */
    private static final NameTable fieldKeys = new NameTable(
            "data-pilot-level",
            "data-pilot-field-reference",
            "data-pilot-groups",
            "table:source-field-name",
            "table:orientation",
            "table:selected-page",
            "table:is-data-layout-field",
            "table:function",
            "table:used-hierarchy");
    private void readAttributes(XmlReader reader)
    {
        // Walks every attribute of the current element, skipping namespace declarations that carry
        // the xmlns prefix.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            // The first lookup uses the name as written, so it hits only when the document writes
            // these attributes with the table prefix.
            switch (fieldKeys.indexOf(reader.getName()))
            {
                case 3:
                    sourceFieldName = reader.getValue();
                    break;
                case 4:
                    orientation = AxisMapper.parse(reader.getValue());
                    break;
                case 5:
                    selectedPage = reader.getValue();
                    break;
                case 6:
                    isDataLayoutField = reader.getValue();
                    break;
                case 7:
                    functionName = reader.getValue();
                    break;
                case 8:
                    // An explicit -1 read here looks the same as an absent attribute, so writeXml
                    // drops it.
                    usedHierarchy = XmlConvert.toInt32(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            // unknown under its own name: try the resolved attribute name
            if (!handled)
            {
                // When the written name misses, resolveAttributeName supplies a second name to
                // try. If that one misses too, the attribute is ignored.
                switch (fieldKeys.indexOf(resolveAttributeName(reader)))
                {
                    case 3:
                        sourceFieldName = reader.getValue();
                        break;
                    case 4:
                        orientation = AxisMapper.parse(reader.getValue());
                        break;
                    case 5:
                        selectedPage = reader.getValue();
                        break;
                    case 6:
                        isDataLayoutField = reader.getValue();
                        break;
                    case 7:
                        functionName = reader.getValue();
                        break;
                    case 8:
                        usedHierarchy = XmlConvert.toInt32(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, which readXml needs
        // before it asks isEmptyElement and reads the children.
        reader.moveToElement();
    }

    public DataPilotFieldElementData(XmlReader reader)
    {
        readFrom(reader);
    }

    public DataPilotFieldElementData()
    {
        resetState();
    }
    
    
    @Override
    protected void initializeFields()
    {
        // These defaults match what writeXml treats as omitted: isDataLayoutField false and
        // usedHierarchy -1 are not written. orientation 0 is still written through
        // AxisMapper.format.
        orientation = 0;
        isDataLayoutField = "false";
        usedHierarchy = -1;
    }

    @Override
    protected void initializeDelegates()
    {
        levelAddDelegate = new DataPilotLevelElement.Adder()
        {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.AddDataPilotLevelInternal()"; }
        };
        
        levelSetDelegate = new DataPilotLevelElement.Setter()
        {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.SetDataPilotLevelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData)"; }
        };

        referenceAddDelegate = new DataPilotFieldReferenceElementData.DataPilotFieldReferenceDelegate()
        {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.AddDataPilotFieldReferenceInternal()"; }
        };

        referenceSetDelegate = new DataPilotFieldReferenceElementData.DataPilotFieldReferenceHandler()
        {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.SetDataPilotFieldReferenceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldReferenceElementData)"; }
        };

        groupsAddDelegate = new DataPilotGroups.DataPilotGroupsWriter()
        {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.AddDataPilotGroupsInternal()"; }
        };

        groupsSetDelegate = new DataPilotGroups.DataPilotGroupsReader()
        {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.SetDataPilotGroupsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupsElementData)"; }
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
        // All attributes go out before any child, because an XmlWriter accepts attributes only
        // right after the start tag. source-field-name and orientation are written every time.
        writer.writeAttributeString("table:source-field-name", sourceFieldName);
        writer.writeAttributeString("table:orientation", AxisMapper.format(orientation));
        if (selectedPage != null) writer.writeAttributeString("table:selected-page", selectedPage);
        // Example: an isDataLayoutField of true is written, while false, the default from
        // initializeFields, is left out.
        if (!"false".equals(isDataLayoutField)) writer.writeAttributeString("table:is-data-layout-field", isDataLayoutField);
        if (functionName != null) writer.writeAttributeString("table:function", functionName);
        // Example: a usedHierarchy of 3 is written as 3 through formatInt32, while -1 writes
        // nothing.
        if (usedHierarchy != -1) writer.writeAttributeString("table:used-hierarchy", XmlConvert.formatInt32(usedHierarchy));
        // Children are written in this fixed order, level then field reference then groups,
        // whatever order they had when read. Each is written under the table prefix with its fixed
        // element name.
        if (level != null) level.writeXml("table", writer, "data-pilot-level");
        if (fieldReference != null) fieldReference.writeXml("table", writer, "data-pilot-field-reference");
        if (groups != null) groups.writeXml("table", writer, "data-pilot-groups");
        writer.writeEndElement();
    }
}
