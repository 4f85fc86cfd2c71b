/*
 * Reads and writes an element with three attributes (an id, an acceptance state and a rejecting
 * change id) and up to five child elements, each parsed by its own element class. readXml reads
 * attributes first, then hands each child element, matched by local name, to the constructor of
 * CellRangeAddressElement, TableRangeProperties, ChangeInfoElement, DependenciesElement or
 * DeletionsElement, skipping any other child. One NameTable serves both lookups: indices 0 to 4
 * are child names and 5 to 7 are qualified attribute names. writeXml emits attributes before
 * children and drops optional parts that are at their default or null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ChangedRegion extends ElementBase {
    private String tableId;
    /**
     * Code produced by ChangeStatus.parse from table:acceptance-state and turned back into text by
     * ChangeStatus.format on write.
     */
    private int acceptanceState;
    private String rejectingChangeId;
    /**
     * Source, target and change info are created by initChildren and are always written, so they
     * must never be null when writeXml runs.
     */
    private CellRangeAddressElement sourceRangeAddress;
    private TableRangeProperties targetRangeAddress;
    private ChangeInfoElement changeInfo;
    /**
     * Dependencies and deletions are not created by initChildren; they stay null unless read, and
     * writeXml then leaves them out.
     */
    private DependenciesElement dependencies;
    private DeletionsElement deletions;

    /**
     * Built in initDelegates; each only supplies a fixed id string through getDelegateId.
     */
    private DependenciesElement.AddDependencyDelegate addDependenciesDelegate;
    private DependenciesElement.AppendDependencyDelegate setDependenciesDelegate;
    private DeletionsElement.AddItemDelegate addDeletionsDelegate;
    private DeletionsElement.SetItemDelegate setDeletionsDelegate;
    /**
     * Code for the pending state; initDefaults sets acceptanceState to it, and writeXml omits the
     * attribute while it holds.
     */
    public static final int pendingState = ChangeStatus.parse("pending");
    /**
     * Children and attributes share one table; the index ranges keep them apart, because readXml's
     * child switch only handles 0 to 4 and readAttributes only handles 5 to 7.
     */
    private static final NameTable attributeKeys = new NameTable(
        "source-range-address",
        "target-range-address",
        "change-info",
        "dependencies",
        "deletions",

        "table:id",
        "table:acceptance-state",
        "table:rejecting-change-id"
    );

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children to read, so only its attributes apply.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean bUnknown = false;
        // A skipped element has already moved the reader on, so only read when nothing was skipped
        while ((bUnknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            bUnknown = false;
            // Only element nodes are dispatched; any other node is passed over by the next read.
            if (reader.getNodeType() == 1) {
                // Matching uses the local name, so the prefix on a child tag is not checked; any
                // tag with local name dependencies lands in case 3.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        {
                            // Each child constructor consumes its own subtree; a repeated child of
                            // the same name replaces the object read earlier.
                            sourceRangeAddress = new CellRangeAddressElement(reader);
                            break;
                        }
                    case 1:
                        {
                            targetRangeAddress = new TableRangeProperties(reader);
                            break;
                        }
                    case 2:
                        {
                            changeInfo = new ChangeInfoElement(reader);
                            break;
                        }
                    case 3:
                        {
                            dependencies = new DependenciesElement(reader);
                            break;
                        }
                    case 4:
                        {
                            deletions = new DeletionsElement(reader);
                            break;
                        }
                    default:
                        {
                            bUnknown = true;
                            reader.skip();
                            break;
                        }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are skipped.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean bUnknown = false;
            {
                // Qualified names are tried first; only indices 5 to 7 count as attributes here.
                switch (attributeKeys.indexOf(reader.getName())) {
                    case 5:
                        {
                            tableId = reader.getValue();
                            break;
                        }
                    case 6:
                        {
                            acceptanceState = ChangeStatus.parse(reader.getValue());
                            break;
                        }
                    case 7:
                        {
                            rejectingChangeId = reader.getValue();
                            break;
                        }
                    default:
                        {
                            bUnknown = true;
                            break;
                        }
                }
            }
            // An unmatched qualified name gets a second lookup with the name from
            // getNormalizedName; an attribute matching neither is ignored.
            if (bUnknown) {
                switch (attributeKeys.indexOf(getNormalizedName(reader))) {
                    case 5:
                        {
                            tableId = reader.getValue();
                            break;
                        }
                    case 6:
                        {
                            acceptanceState = ChangeStatus.parse(reader.getValue());
                            break;
                        }
                    case 7:
                        {
                            rejectingChangeId = reader.getValue();
                            break;
                        }
                    default:
                        {
                            break;
                        }
                }
            }
        }

        // Moves back from the attributes to the element node so readXml can test isEmptyElement
        // and read on from the element.
        reader.moveToElement();
    }

    /**
     * Builds the region from the reader's current element through load.
     */
    public ChangedRegion(XmlReader reader) {
        load(reader);
    }

    /**
     * Builds an instance holding the defaults through resetState.
     */
    public ChangedRegion() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Only the acceptance state has a default; the string attributes stay null until read.
        acceptanceState = pendingState;
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate overrides only getDelegateId and returns a constant identifier.
        addDependenciesDelegate = new DependenciesElement.AddDependencyDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_MovementElementData.AddDependenciesInternal()";
            }
        };
        setDependenciesDelegate = new DependenciesElement.AppendDependencyDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_MovementElementData.SetDependenciesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData)";
            }
        };
        addDeletionsDelegate = new DeletionsElement.AddItemDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_MovementElementData.AddDeletionsInternal()";
            }
        };
        setDeletionsDelegate = new DeletionsElement.SetItemDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_MovementElementData.SetDeletionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData)";
            }
        };
    }

    @Override
    protected void initChildren() {
        // Creates the three children that writeXml writes without a null check; dependencies and
        // deletions are not touched here.
        sourceRangeAddress = new CellRangeAddressElement();
        targetRangeAddress = new TableRangeProperties();
        changeInfo = new ChangeInfoElement();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // table:id is written without a null check, whether or not it was read.
        writer.writeAttributeString("table:id", tableId);
        // Example: a region read with acceptance-state pending writes no such attribute, while any
        // other state is written back through ChangeStatus.format.
        if (acceptanceState != pendingState) {
            writer.writeAttributeString("table:acceptance-state", ChangeStatus.format(acceptanceState));
        }
        if (rejectingChangeId != null) {
            writer.writeAttributeString("table:rejecting-change-id", rejectingChangeId);
        }

        // Children follow the attributes because an XmlWriter accepts attributes only before
        // element content; the order source, target, change info, dependencies, deletions is fixed
        // here whatever order the input had.
        sourceRangeAddress.writeXml("table", writer, "source-range-address");
        targetRangeAddress.writeXml("table", writer, "target-range-address");
        changeInfo.writeXml("office", writer, "change-info");
        if (dependencies != null) {
            dependencies.writeXml("table", writer, "dependencies");
        }
        if (deletions != null) {
            deletions.writeXml("table", writer, "deletions");
        }

        writer.writeEndElement();
    }

}
