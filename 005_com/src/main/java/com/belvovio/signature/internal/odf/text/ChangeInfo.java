/*
 * Reads and writes one XML element with seven table:-prefixed attributes (a kind code from
 * TableDimension, position, count, table number, id, a state code from ChangeStatus and a
 * rejecting change id) and three optional children: change-info, dependencies and deletions.
 * readXml first reads the attributes through readAttributes, then walks the child nodes until its
 * own end tag, handing each known child to that element class's reading constructor. writeXml does
 * the reverse and leaves out count, table, acceptance state and rejecting change id when they hold
 * their default or null. The four delegate fields are set in initDelegates and each holds only a
 * fixed identifier string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.presentation.odf.util.NameTable;

public class ChangeInfo extends ElementBase {

    /**
     * Code produced by TableDimension.parse; writeXml always writes it, even at the default 0.
     */
    private int type;
    private int position;
    /**
     * Kept in a long so the full unsigned 32-bit range fits; defaults to 1, which writeXml leaves
     * out.
     */
    private long count;
    private int table;
    private String id;
    /**
     * A ChangeStatus code; defaults to PENDING, which writeXml leaves out.
     */
    private int acceptanceState;
    private String rejectingChangeId;
    /**
     * Never null after initChildren, and writeXml writes it without a null check; a later
     * change-info child replaces it.
     */
    private ChangeInfoElementData changeInfo;
    /**
     * Stays null unless a dependencies child is read, and is only written when non-null; deletions
     * follows the same rule.
     */
    private DependenciesElement dependencies;
    private DeletionsElement deletions;

    @Override
    protected void readXml(XmlReader element) {
        // Captured before any read() moves the reader, so the loop can recognise this element's
        // own end tag.
        String elementName = element.getLocalName();
        readAttributes(element);
        // An empty element has no children and no end tag, so reading stops after the attributes;
        // otherwise the loop would consume the nodes that follow the element.
        if (element.isEmptyElement()) {
            return;
        }

        boolean skipRead = false;
        // after a skip the reader already stands on the next node
        while ((skipRead && !element.isEof()) || element.read()) {
            skipRead = false;
            switch (element.getNodeType()) {
                case 1: // element start
                    String id = element.getLocalName();
                    // Children are matched by local name against indices 0 to 2 of attributeKeys,
                    // so a child's prefix does not affect the match.
                    switch (attributeKeys.indexOf(id)) {
                        case 0:
                            // If change-info appears twice, the second object replaces the first;
                            // the same holds for dependencies and deletions.
                            changeInfo = new ChangeInfoElementData(element);
                            break;
                        case 1:
                            dependencies = new DependenciesElement(element);
                            break;
                        case 2:
                            deletions = new DeletionsElement(element);
                            break;
                        default:
                            // Any other child is skipped together with its subtree.
                            element.skip();
                            skipRead = true;
                            break;
                    }
                    break;
                case 15: // element end
                    // Only an end tag whose local name equals this element's name ends reading;
                    // the loop passes over all other end tags.
                    if (StringUtils.areEqual(element.getLocalName(), elementName)) {
                        return;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean found = false;
            // The first lookup uses the attribute name as written, such as table:count; indices 0
            // to 2 are child names and have no case here.
            switch (attributeKeys.indexOf(reader.getName())) {
                case 3: {
                    found = true;
                    this.type = TableDimension.parse(reader.getValue());
                    break;
                }
                case 4: {
                    found = true;
                    this.position = XmlConvert.parseInt(reader.getValue());
                    break;
                }
                case 5: {
                    found = true;
                    // The mask keeps only the low 32 bits as a non-negative long, so an int result
                    // of -1 becomes 4294967295.
                    this.count = XmlConvert.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 6: {
                    found = true;
                    this.table = (XmlConvert.parseInt(reader.getValue()));
                    break;
                }
                case 7: {
                    found = true;
                    this.id = reader.getValue();
                    break;
                }
                case 8: {
                    found = true;
                    this.acceptanceState = (ChangeStatus.parse(reader.getValue()));
                    break;
                }
                case 9: {
                    found = true;
                    this.rejectingChangeId = reader.getValue();
                    break;
                }
            }
            // When the written name matched no key, a second lookup uses the name that
            // resolveQualifiedName returns; its cases set the same fields as the first switch.
            if (!found) {
                String name = resolveQualifiedName(reader);
                switch (attributeKeys.indexOf(name)) {
                    case 3: {
                        this.type = TableDimension.parse(reader.getValue());
                        break;
                    }
                    case 4: {
                        this.position = XmlConvert.parseInt(reader.getValue());
                        break;
                    }
                    case 5: {
                        this.count = XmlConvert.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 6: {
                        this.table = (XmlConvert.parseInt(reader.getValue()));
                        break;
                    }
                    case 7: {
                        this.id = reader.getValue();
                        break;
                    }
                    case 8: {
                        this.acceptanceState = (ChangeStatus.parse(reader.getValue()));
                        break;
                    }
                    case 9: {
                        this.rejectingChangeId = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Moves the reader back from the attributes to the element, so the isEmptyElement check
        // and read() in readXml act on the element.
        reader.moveToElement();
    }

    public ChangeInfo(XmlReader element) {
        readFrom(element);
    }

    public ChangeInfo() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // These are the values writeXml tests against: count 1, table 0 and PENDING are omitted on
        // write, while type 0 is still written. position keeps 0 and both strings keep null.
        type = 0;
        count = 1L;
        table = 0;
        acceptanceState = PENDING;
    }

    @Override
    protected void initDelegates() {
        // Each anonymous Delegate subclass only overrides getDelegateId and returns a fixed
        // identifier string.
        addDependenciesDelegate = new DependenciesElement.AddDependencyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_InsertionElementData.AddDependenciesInternal()";
            }
        };
        setDependenciesDelegate = new DependenciesElement.AppendDependencyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_InsertionElementData.SetDependenciesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData)";
            }
        };
        addDeletionsDelegate = new DeletionsElement.AddItemDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_InsertionElementData.AddDeletionsInternal()";
            }
        };
        setDeletionsDelegate = new DeletionsElement.SetItemDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_InsertionElementData.SetDeletionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData)";
            }
        };
    }


    @Override
    protected void initChildren() {
        // Guarantees a non-null changeInfo, because writeXml calls it without a null check.
        changeInfo = new ChangeInfoElementData();
    }

    /**
     * One table serves two lookups: child names at indices 0 to 2, matched by local name, and
     * attribute names at 3 to 9, matched with the table: prefix. The case numbers in both switches
     * depend on this order, so inserting a name shifts every later index.
     */
    private static final NameTable attributeKeys = new NameTable(
            "change-info",
            "dependencies",
            "deletions",
            "table:type",
            "table:position",
            "table:count",
            "table:table",
            "table:id",
            "table:acceptance-state",
            "table:rejecting-change-id"
    );

    @Override
    public void writeXml(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // type and position have no default check and are written even when 0.
        writer.writeAttributeString("table:type", TableDimension.format(type));
        writer.writeAttributeString("table:position", XmlConvert.formatInt(position));
        // Example: count 1 writes nothing, so a reader falls back to the default 1; count 3 writes
        // table:count="3".
        if ((count & 0xFFFFFFFFL) != 1L) {
            writer.writeAttributeString("table:count", XmlConvert.formatUInt(count));
        }

        if (table != 0) {
            writer.writeAttributeString("table:table", XmlConvert.formatInt(table));
        }
        // id is written without a null check.
        writer.writeAttributeString("table:id", id);

        if (acceptanceState != PENDING) {
            writer.writeAttributeString("table:acceptance-state", ChangeStatus.format(acceptanceState));
        }

        if (rejectingChangeId != null) {
            writer.writeAttributeString("table:rejecting-change-id", rejectingChangeId);
        }
        // change-info is written under the office prefix, while the two optional children use
        // table.
        changeInfo.writeXml("office", writer, "change-info");

        if (dependencies != null) {
            dependencies.writeXml("table", writer, "dependencies");
        }
        if (deletions != null) {
            deletions.writeXml("table", writer, "deletions");
        }
        writer.writeEndElement();
    }

    /**
     * Computed once from the text pending; setDefaults and writeXml compare against this code
     * rather than a literal.
     */
    public static final int PENDING = ChangeStatus.parse("pending");
    private DependenciesElement.AddDependencyDelegate addDependenciesDelegate;
    private DependenciesElement.AppendDependencyDelegate setDependenciesDelegate;
    private DeletionsElement.AddItemDelegate addDeletionsDelegate;
    private DeletionsElement.SetItemDelegate setDeletionsDelegate;
}
