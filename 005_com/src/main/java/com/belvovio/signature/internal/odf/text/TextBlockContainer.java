/*
 * Reads and writes one XML element made of a display attribute, optional declaration blocks, an
 * ordered run of text content blocks and three optional regions. readXml walks the children and
 * looks up each local name in the shared elementNames table. It hands the reader to the matching
 * child constructor and stores the result in a single field or, for content blocks, in
 * contentElements tagged with the tag name. writeXml emits everything back in a fixed order,
 * switching on the same table indices to pick each child's type and namespace prefix.
 * createElement builds the same content types from code, appending empty instances to the list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.lib.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.serialization.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TextBlockContainer extends ElementBase {

    /**
     * Starts as true in initDefaults; writeXml emits the attribute only when it is false, so the
     * default never appears in output.
     */
    private boolean display;
    private TrackChangesData trackedChanges;
    private VariableDecls variableDecls;
    private SequenceDecls sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    private XlinkReference alphabeticalIndexAutoMarkFile;
    /**
     * Content blocks in document order, each paired with the tag name it was read under. The
     * stored name, not the object's type, decides how writeXml casts and names the entry, which
     * keeps the three change tags distinct although they share ChangeIdElement.
     */
    private GenericList<NamedChoice> contentElements;
    /**
     * The three regions are single-valued: a repeated region tag in the input replaces the earlier
     * one.
     */
    private RegionContent regionLeft;
    private RegionContent regionCenter;
    private RegionContent regionRight;
    /**
     * Set up in initDelegates; there is one add/set pair for each single-valued child, and one
     * creator delegate for the content list that routes to createElement.
     */
    private TrackChangesData.TrackChangesBaseA addTrackedChangesDelegate;
    private TrackChangesData.TrackChangesBaseB setTrackedChangesDelegate;
    private VariableDecls.VariableDeclsAdder addVariableDeclsDelegate;
    private VariableDecls.VariableDeclsAppender setVariableDeclsDelegate;
    private SequenceDecls.SequenceDeclsAdder addSequenceDeclsDelegate;
    private SequenceDecls.SequenceDeclsAppender setSequenceDeclsDelegate;
    private UserFieldDecls.UserFieldDeclsAdder addUserFieldDeclsDelegate;
    private UserFieldDecls.UserFieldDeclsAppender setUserFieldDeclsDelegate;
    private DdeConnectionDecls.DdeConnectionDeclsAdder addDdeConnectionDeclsDelegate;
    private DdeConnectionDecls.DdeConnectionDeclsSetter setDdeConnectionDeclsDelegate;
    private XlinkReference.AddAlphabeticalIndexDelegate addAlphabeticalIndexAutoMarkFileDelegate;
    private XlinkReference.AlphabeticalIndexAutoMarkFileSetter setAlphabeticalIndexAutoMarkFileDelegate;
    private NamedChoice.CreatorDelegate addContentElementDelegate;
    private RegionContent.ParagraphReader addRegionLeftDelegate;
    private RegionContent.ParagraphHandler setRegionLeftDelegate;
    private RegionContent.ParagraphReader addRegionCenterDelegate;
    private RegionContent.ParagraphHandler setRegionCenterDelegate;
    private RegionContent.ParagraphReader addRegionRightDelegate;
    private RegionContent.ParagraphHandler setRegionRightDelegate;

    /**
     * Positions in this table are the case labels used by readXml, parseAttributes, writeXml and
     * createElement. Entries 0 to 5 are declaration blocks, 6 to 21 are list content, 22 to 24 are
     * regions and 25 is the display attribute. Inserting or reordering an entry shifts every case
     * number, so all four switches must change together.
     */
    private static final NameTable elementNames = new NameTable(
            "tracked-changes",
            "variable-decls",
            "sequence-decls",
            "user-field-decls",
            "dde-connection-decls",
            "alphabetical-index-auto-mark-file",
            "h",
            "p",
            "list",
            "table",
            "section",
            "table-of-content",
            "illustration-index",
            "table-index",
            "object-index",
            "user-index",
            "alphabetical-index",
            "bibliography",
            "index-title",
            "change",
            "change-start",
            "change-end",
            "region-left",
            "region-center",
            "region-right",
            "style:display");

    /**
     * Reads the attributes, then the children until the end tag that matches this element's own
     * qualified name. Declaration and region children overwrite their field, so the last
     * occurrence wins. Content children are appended, so their order and any duplicates are kept.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the attributes are visited, because the end-tag test below compares
        // against this name.
        final String startName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag; looping here would read past it
        // into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        // True when the reader already stands on a node that has not been handled yet, so the next
        // pass must not advance it again.
        boolean bread = false;
        do
        {
            // after a skip the reader already stands on the next node
            if (!bread || reader.isEof())
                bread = reader.read();
            if (!bread) {
                break;
            }
            // node type 15: end element
            if (reader.getNodeType() == 15 &&
                    StringUtils.equalsNullSafe(reader.getName(), startName)) {
                break;
            }
            // Reset so that, after a child constructor has read its element from the reader, the
            // next pass reads a fresh node.
            bread = false;
            // node type 1: element
            if (reader.getNodeType() != 1) {
                continue;
            }
            // The lookup uses the local name, so any prefix is ignored: a "text:p" start tag gives
            // index 7 and becomes a paragraph entry.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Each declaration child is read whole by its constructor; a second
                    // tracked-changes element replaces the first rather than merging with it.
                    trackedChanges = new TrackChangesData(reader);
                    break;
                case 1:
                    variableDecls = new VariableDecls(reader);
                    break;
                case 2:
                    sequenceDecls = new SequenceDecls(reader);
                    break;
                case 3:
                    userFieldDecls = new UserFieldDecls(reader);
                    break;
                case 4:
                    ddeConnectionDecls = new DdeConnectionDecls(reader);
                    break;
                case 5:
                    alphabeticalIndexAutoMarkFile = new XlinkReference(reader);
                    break;
                // readXml, writeXml and createElement must agree on the type for each name,
                // because writeXml casts item.getValue() to the type chosen here; a mismatch fails
                // with a ClassCastException only at write time.
                case 6: {
                    TextContentParser headingElement = new TextContentParser(reader);
                    contentElements.addItem(new NamedChoice("h", headingElement));
                    break;
                }
                case 7: {
                    OdfTextContentParser paragraph = new OdfTextContentParser(reader);
                    contentElements.addItem(new NamedChoice("p", paragraph));
                    break;
                }
                case 8: {
                    ListElement list = new ListElement(reader);
                    contentElements.addItem(new NamedChoice("list", list));
                    break;
                }
                case 9: {
                    TableElement table = new TableElement(reader);
                    contentElements.addItem(new NamedChoice("table", table));
                    break;
                }
                case 10: {
                    SectionElement section = new SectionElement(reader);
                    contentElements.addItem(new NamedChoice("section", section));
                    break;
                }
                case 11: {
                    TableOfContentElement tableOfContent = new TableOfContentElement(reader);
                    contentElements.addItem(new NamedChoice("table-of-content", tableOfContent));
                    break;
                }
                case 12: {
                    IllustrationIndex illustrationIndex = new IllustrationIndex(reader);
                    contentElements.addItem(new NamedChoice("illustration-index", illustrationIndex));
                    break;
                }
                case 13: {
                    TableIndexElement tableIndex = new TableIndexElement(reader);
                    contentElements.addItem(new NamedChoice("table-index", tableIndex));
                    break;
                }
                case 14: {
                    IndexSource objectIndex = new IndexSource(reader);
                    contentElements.addItem(new NamedChoice("object-index", objectIndex));
                    break;
                }
                case 15: {
                    UserIndex userIndex = new UserIndex(reader);
                    contentElements.addItem(new NamedChoice("user-index", userIndex));
                    break;
                }
                case 16: {
                    AlphabeticalIndexSource alphabeticalIndex = new AlphabeticalIndexSource(reader);
                    contentElements.addItem(new NamedChoice("alphabetical-index", alphabeticalIndex));
                    break;
                }
                case 17: {
                    TextBibliography bibliography = new TextBibliography(reader);
                    contentElements.addItem(new NamedChoice("bibliography", bibliography));
                    break;
                }
                case 18: {
                    IndexTitle indexTitle = new IndexTitle(reader);
                    contentElements.addItem(new NamedChoice("index-title", indexTitle));
                    break;
                }
                // The three change tags share one type; the name stored in NamedChoice is what
                // lets writeXml write back change, change-start or change-end.
                case 19: {
                    ChangeIdElement changeId = new ChangeIdElement(reader);
                    contentElements.addItem(new NamedChoice("change", changeId));
                    break;
                }
                case 20: {
                    ChangeIdElement changeId = new ChangeIdElement(reader);
                    contentElements.addItem(new NamedChoice("change-start", changeId));
                    break;
                }
                case 21: {
                    ChangeIdElement changeId = new ChangeIdElement(reader);
                    contentElements.addItem(new NamedChoice("change-end", changeId));
                    break;
                }
                // Regions bypass contentElements and are written after all content, whatever their
                // position in the input.
                case 22:
                    regionLeft = new RegionContent(reader);
                    break;
                case 23:
                    regionCenter = new RegionContent(reader);
                    break;
                case 24:
                    regionRight = new RegionContent(reader);
                    break;
                // An unrecognised element is dropped along with its subtree. skip leaves the
                // reader on the following node, so bread is set to true to stop the next pass from
                // reading past that node.
                default:
                    reader.skip();
                    bread = true;
                    break;
            }
        } while (true);
    }

    /**
     * Scans every attribute of the current element for display and ignores all others. It then
     * returns the reader to the element so readXml can test isEmptyElement and go on to read the
     * children.
     */
    private void parseAttributes(XmlReader reader)
    {
        boolean success;
        while (reader.moveToNextAttribute()) {
            success = true;
            // The default namespace declaration is passed over before any lookup.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            // The table entry carries the "style:" prefix, so a plain local name such as "display"
            // falls to the default branch and is retried below.
            switch (elementNames.indexOf(reader.getAttributeLocalName())) {
                case 25:
                    display = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;
                default:
                    success = false;
                    break;
            }
            if (!success) {
                // The second lookup uses the name built by resolveQualifiedName; display is set
                // only if that name equals "style:display" exactly, and any other attribute is
                // ignored without error.
                switch (elementNames.indexOf(resolveQualifiedName(reader))) {
                    case 25:
                        display = XmlConvert.toBoolean(reader.getAttributeValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Without this the reader would stay on the last attribute instead of the element.
        reader.moveToElement();
    }

    /**
     * readXml records the reader's current name as the tag to stop at, so the reader should stand
     * on this element's start tag when passed in.
     */
    public TextBlockContainer(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    /**
     * Builds an element with no children through the inherited resetState.
     */
    public TextBlockContainer() {
        super();
        resetState();
    }

    /**
     * readXml and createElement both append to contentElements, so the list must exist before
     * either runs; display starts true, which is the value writeXml leaves out.
     */
    @Override
    protected void initDefaults() {
        display = true;
        contentElements = new GenericList<NamedChoice>();
    }

    /**
     * Each anonymous delegate answers getDelegateId with a fixed string; only the content creator
     * below also does work.
     */
    @Override
    protected void initDelegates() {
        addTrackedChangesDelegate = new TrackChangesData.TrackChangesBaseA() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddTrackedChangesInternal()";
            }
        };
        setTrackedChangesDelegate = new TrackChangesData.TrackChangesBaseB() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
            }
        };
        addVariableDeclsDelegate = new VariableDecls.VariableDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddVariableDeclsInternal()";
            }
        };
        setVariableDeclsDelegate = new VariableDecls.VariableDeclsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        addSequenceDeclsDelegate = new SequenceDecls.SequenceDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddSequenceDeclsInternal()";
            }
        };
        setSequenceDeclsDelegate = new SequenceDecls.SequenceDeclsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        addUserFieldDeclsDelegate = new UserFieldDecls.UserFieldDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddUserFieldDeclsInternal()";
            }
        };
        setUserFieldDeclsDelegate = new UserFieldDecls.UserFieldDeclsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        addDdeConnectionDeclsDelegate = new DdeConnectionDecls.DdeConnectionDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        setDdeConnectionDeclsDelegate = new DdeConnectionDecls.DdeConnectionDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        addAlphabeticalIndexAutoMarkFileDelegate = new XlinkReference.AddAlphabeticalIndexDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        setAlphabeticalIndexAutoMarkFileDelegate = new XlinkReference.AlphabeticalIndexAutoMarkFileSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        // createPosition routes to createElement, so a single call both builds a new content entry
        // and appends it to this element's list.
        addContentElementDelegate = new NamedChoice.CreatorDelegate() {
            @Override
            public NamedChoice createPosition(String name) {
                return TextBlockContainer.this.createElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddContentElementsInternal(System.String)";
            }
        };
        addRegionLeftDelegate = new RegionContent.ParagraphReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddRegionLeftInternal()";
            }
        };
        setRegionLeftDelegate = new RegionContent.ParagraphHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        addRegionCenterDelegate = new RegionContent.ParagraphReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddRegionCenterInternal()";
            }
        };
        setRegionCenterDelegate = new RegionContent.ParagraphHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        addRegionRightDelegate = new RegionContent.ParagraphReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddRegionRightInternal()";
            }
        };
        setRegionRightDelegate = new RegionContent.ParagraphHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
    }

    /**
     * Nothing remains to set up once defaults and delegates are in place.
     */
    @Override
    protected void finishInit() {
    }

    /**
     * Writes the start tag, then display when it is false, then the declaration blocks in a fixed
     * order under the "text" prefix. After these come every content entry in list order, the
     * regions under "style", and finally the end tag. The order comes from this method, not from
     * the input: a region-left read before a paragraph is written after it.
     */
    @Override
    public void writeXml(String ns, XmlWriter writer, String elName)
    {
        writer.writeStartElement(ns, elName, null);
        // Inside this branch display is false, so the value written is always "false".
        if (display != true) {
            writer.writeAttributeString("style:display", display ? "true" : "false");
        }
        // A declaration block is written only if it was read or set; an absent one leaves no empty
        // tag.
        if (trackedChanges != null) {
            trackedChanges.writeXml("text", writer, "tracked-changes");
        }
        if (variableDecls != null) {
            variableDecls.writeXml("text", writer, "variable-decls");
        }
        if (sequenceDecls != null) {
            sequenceDecls.writeXml("text", writer, "sequence-decls");
        }
        if (userFieldDecls != null) {
            userFieldDecls.writeXml("text", writer, "user-field-decls");
        }
        if (ddeConnectionDecls != null) {
            ddeConnectionDecls.writeXml("text", writer, "dde-connection-decls");
        }
        if (alphabeticalIndexAutoMarkFile != null) {
            alphabeticalIndexAutoMarkFile.writeXml("text", writer, "alphabetical-index-auto-mark-file");
        }
        {
            // The finally block disposes the iterator if it implements Disposable, even when a
            // child write throws part way through the list.
            Iterator iterator = contentElements.iterator();
            try {
                do {
                    if (iterator.hasNext() == false) {
                        break;
                    }
                    NamedChoice item = (NamedChoice) iterator.next();
                    // Dispatch uses the stored name, which maps back to the table index it was
                    // read under; an entry whose name lies outside 6 to 21 falls to default and is
                    // silently not written.
                    switch (elementNames.indexOf(item.getName())) {
                        case 6:
                            ((TextContentParser) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 7:
                            ((OdfTextContentParser) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 8:
                            ((ListElement) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        // Tables are the only content written under the "table" prefix; every
                        // other content type uses "text".
                        case 9:
                            ((TableElement) (item.getValue())).writeXml("table", writer, item.getName());
                            break;
                        case 10:
                            ((SectionElement) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 11:
                            ((TableOfContentElement) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 12:
                            ((IllustrationIndex) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 13:
                            ((TableIndexElement) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 14:
                            ((IndexSource) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 15:
                            ((UserIndex) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 16:
                            ((AlphabeticalIndexSource) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 17:
                            ((TextBibliography) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 18:
                            ((IndexTitle) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 19:
                            ((ChangeIdElement) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 20:
                            ((ChangeIdElement) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        case 21:
                            ((ChangeIdElement) (item.getValue())).writeXml("text", writer, item.getName());
                            break;
                        default:
                            break;
                    }
                } while (true);
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) (iterator)).dispose();
                }
            }
        }
        // Regions come last, after every content entry.
        if (regionLeft != null) {
            regionLeft.writeXml("style", writer, "region-left");
        }
        if (regionCenter != null) {
            regionCenter.writeXml("style", writer, "region-center");
        }
        if (regionRight != null) {
            regionRight.writeXml("style", writer, "region-right");
        }
        writer.writeEndElement();
    }

    /**
     * Maps a content tag name to a new empty instance of its type, appends it to contentElements
     * and returns it; for example, "list" yields a NamedChoice holding a new ListElement at the
     * end of the list.
     */
    private NamedChoice createElement(String elName) {
        NamedChoice item;
        switch (elementNames.indexOf(elName)) {
            case 6:
                item = new NamedChoice("h", new TextContentParser());
                break;
            case 7:
                item = new NamedChoice("p", new OdfTextContentParser());
                break;
            case 8:
                item = new NamedChoice("list", new ListElement());
                break;
            case 9:
                item = new NamedChoice("table", new TableElement());
                break;
            case 10:
                item = new NamedChoice("section", new SectionElement());
                break;
            case 11:
                item = new NamedChoice("table-of-content", new TableOfContentElement());
                break;
            case 12:
                item = new NamedChoice("illustration-index", new IllustrationIndex());
                break;
            case 13:
                item = new NamedChoice("table-index", new TableIndexElement());
                break;
            case 14:
                item = new NamedChoice("object-index", new IndexSource());
                break;
            case 15:
                item = new NamedChoice("user-index", new UserIndex());
                break;
            case 16:
                item = new NamedChoice("alphabetical-index", new AlphabeticalIndexSource());
                break;
            case 17:
                item = new NamedChoice("bibliography", new TextBibliography());
                break;
            case 18:
                item = new NamedChoice("index-title", new IndexTitle());
                break;
            case 19:
                item = new NamedChoice("change", new ChangeIdElement());
                break;
            case 20:
                item = new NamedChoice("change-start", new ChangeIdElement());
                break;
            case 21:
                item = new NamedChoice("change-end", new ChangeIdElement());
                break;
            // Only names 6 to 21 are accepted. Declaration names, region names and unknown names
            // such as "tracked-changes" throw with the name in the message, and nothing is
            // appended.
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elName));
        }
        // The item is appended here, so callers must not add the returned item again, or it would
        // be written twice.
        contentElements.addItem(item);
        return item;
    }
}
