/*
 * Parses and writes an element describing how a data-pilot field is grouped: table-prefixed
 * attributes for the source field, date or plain start and end values, a step and a grouped-by
 * code, plus a list of data-pilot-group children. readXml reads the attributes first, then walks
 * the children, turning each data-pilot-group into a DataPilotGroupsElementData kept in groups and
 * skipping the rest. writeXml writes the attributes, then every stored group, then closes the
 * element. One NameTable serves both the child lookup and the attribute lookups.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.base.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.base.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.base.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.base.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.base.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.base.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class DataPilotGroups extends ShapeElementBase
{
    private String sourceFieldName;
    /**
     * dateStart, start, dateEnd and end are written back only when non-null, so any left unset
     * drops out of the output.
     */
    private String dateStart;
    private String start;
    private String dateEnd;
    private String end;
    /**
     * Starts as NaN in initDefaults until a table:step attribute is parsed, and writeXml writes it
     * either way.
     */
    private double step;
    private int groupedBy;
    /**
     * Filled in document order and written in the same order; readXml adds to it, so the list
     * created in initDefaults must exist before reading.
     */
    private GenericList<DataPilotGroupsElementData> groups;
    private DataPilotGroupsElementData.DataPilotGroupsDelegate addGroupDelegate;
    private DataPilotGroupsElementData.DataPilotGroupsHandler appendGroupDelegate;
    /**
     * Entry 0 names the child element and entries 1 to 7 the attributes; the case numbers in
     * readXml and readAttributes follow this order, so inserting a name shifts every later case.
     */
    private static final NameTable attributes;

    @Override
    protected void readXml(XmlReader reader) {
        // The current node's name is kept to recognise the matching end tag, so the reader must be
        // on this element's start tag when readXml begins.
        final String localName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after skipElement, which already leaves the reader on the next node; the loop then
        // tests that node instead of calling readNext, which would pass over it.
        boolean nextPassed = false;
        // read child elements (node type 1) until the matching end element (node type 15)
        while (((nextPassed && !reader.isEof()) || reader.readNext()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), localName))) {
            nextPassed = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            final String s = reader.getLocalName();
            switch (DataPilotGroups.attributes.indexOf(s)) {
                case 0: {
                    // The group object reads its own subtree; nextPassed stays false, so the loop
                    // advances with readNext afterwards.
                    final DataPilotGroupsElementData data = new DataPilotGroupsElementData(reader);
                    this.groups.addItem(data);
                    continue;
                }
                default: {
                    reader.skipElement();
                    nextPassed = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // An attribute whose name is exactly xmlns is skipped.
            if (!"xmlns".equals(reader.getAttributeName())) {
                final String localName = reader.getLocalName();
                boolean hasDefault = true;
                // Entries 1 to 7 carry the table: prefix, which local names lack; hasDefault
                // records whether this first switch stored the value.
                switch (DataPilotGroups.attributes.indexOf(localName)) {
                    case 1: {
                        this.sourceFieldName = reader.getValue();
                        break;
                    }
                    case 2: {
                        this.dateStart = reader.getValue();
                        break;
                    }
                    case 3: {
                        this.start = reader.getValue();
                        break;
                    }
                    case 4: {
                        this.dateEnd = reader.getValue();
                        break;
                    }
                    case 5: {
                        this.end = reader.getValue();
                        break;
                    }
                    case 6: {
                        this.step = parseDoubleValue(reader.getValue());
                        break;
                    }
                    case 7: {
                        this.groupedBy = DateGranularity.parse(reader.getValue());
                        break;
                    }
                    default: {
                        hasDefault = false;
                        break;
                    }
                }
                if (hasDefault) {
                    continue;
                }
                // not matched by local name, try the qualified name
                switch (DataPilotGroups.attributes.indexOf(resolveQualifiedName(reader))) {
                    case 1: {
                        this.sourceFieldName = reader.getValue();
                        continue;
                    }
                    case 2: {
                        this.dateStart = reader.getValue();
                        continue;
                    }
                    case 3: {
                        this.start = reader.getValue();
                        continue;
                    }
                    case 4: {
                        this.dateEnd = reader.getValue();
                        continue;
                    }
                    case 5: {
                        this.end = reader.getValue();
                        continue;
                    }
                    // For example, if the resolved name is table:step, entry 6 applies and
                    // parseDoubleValue turns text such as 0.5 into step; a name matching neither
                    // lookup is ignored.
                    case 6: {
                        this.step = parseDoubleValue(reader.getValue());
                        continue;
                    }
                    case 7: {
                        this.groupedBy = DateGranularity.parse(reader.getValue());
                        continue;
                    }
                }
            }
        }
        // Returns from the last attribute to the element so that the isEmptyElement check and the
        // child loop in readXml see the element itself.
        reader.moveToElement();
    }

    public DataPilotGroups(final XmlReader reader) {
        this.readFrom(reader);
    }

    public DataPilotGroups() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        this.step = Double.NaN;
        this.groupedBy = 0;
        this.groups = new GenericList<DataPilotGroupsElementData>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate object supplies only a fixed identifier string from getDelegateId.
        this.addGroupDelegate = new DataPilotGroupsElementData.DataPilotGroupsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupsElementData.AddDataPilotGroupInternal()";
            }
        };
        this.appendGroupDelegate = new DataPilotGroupsElementData.DataPilotGroupsHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupsElementData.AppendDataPilotGroupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupElementData)";
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("table:source-field-name", this.sourceFieldName);
        if (this.dateStart != null) {
            writer.writeAttributeString("table:date-start", this.dateStart);
        }
        if (this.start != null) {
            writer.writeAttributeString("table:start", this.start);
        }
        if (this.dateEnd != null) {
            writer.writeAttributeString("table:date-end", this.dateEnd);
        }
        if (this.end != null) {
            writer.writeAttributeString("table:end", this.end);
        }
        // step and grouped-by are always written, so a fresh object emits the XmlConvert text of
        // NaN and DateGranularity.format(0).
        writer.writeAttributeString("table:step", XmlConvert.toXmlString(this.step));
        writer.writeAttributeString("table:grouped-by", DateGranularity.format(this.groupedBy));
        final Iterator iterator = this.groups.getEnumerator();
        try {
            while (iterator.hasNext()) {
                final DataPilotGroupsElementData item = (DataPilotGroupsElementData)iterator.next();
                item.writeXml("table", writer, "data-pilot-group");
            }
        }
        finally {
            // Runs in finally so a disposable enumerator is released even when writing a group
            // throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    static {
        attributes = new NameTable("data-pilot-group", "table:source-field-name", "table:date-start", "table:start", "table:date-end", "table:end", "table:step", "table:grouped-by");
    }

    public static abstract class DataPilotGroupsReader extends Delegate
    {
    }

    public static abstract class DataPilotGroupsWriter extends Delegate
    {
    }
}
