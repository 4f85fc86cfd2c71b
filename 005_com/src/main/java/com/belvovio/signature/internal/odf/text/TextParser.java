/*
 * Reads and writes one XML element whose child elements carry ODF text names: declaration blocks,
 * headings, paragraphs, lists, tables, sections, indexes, change marks and left, center and right
 * regions. readXml walks the children once and hands each known child to the reader constructor of
 * its own class. Declarations and regions go into single fields, and every other known child is
 * appended in document order to the content list as a name-tagged NamedChoice. writeXml emits
 * everything back in a fixed order: the style:display attribute, then the declarations, then
 * content in list order, then the regions. The elementNames table is shared by readXml,
 * readAttributes, writeXml and createElement, which all switch on its positions.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
 * Declarations and regions each hold at most one child. Headings, paragraphs and the other body
 * parts can repeat, so they are kept as an ordered list of named entries.
 */
public class TextParser extends ElementBase {
    /**
     * Comes from the style:display attribute; initDefaults sets it to true before any attribute is
     * read.
     */
    private boolean display;
    /**
     * Each single-valued child field stays null until its element is read, and writeXml omits any
     * field that is still null.
     */
    private TrackChangesData trackedChanges;
    private VariableDecls variableDecls;
    private SequenceDecls sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    private XlinkReference alphabeticalIndexAutoMarkFile;
    /**
     * Entries keep the order in which they were read or created, and writeXml replays them in that
     * order. Each entry's name string selects the cast and the writer used for it.
     */
    private GenericList<NamedChoice> content;
    private RegionContent regionLeft;
    private RegionContent regionCenter;
    private RegionContent regionRight;
    /**
     * These delegate fields are filled in by initDelegates.
     */
    private TrackChangesData.TrackChangesBaseA trackedChangesAdder;
    private TrackChangesData.TrackChangesBaseB trackedChangesSetter;
    private VariableDecls.VariableDeclsAdder variableDeclsAdder;
    private VariableDecls.VariableDeclsAppender variableDeclsSetter;
    private SequenceDecls.SequenceDeclsAdder sequenceDeclsAdder;
    private SequenceDecls.SequenceDeclsAppender sequenceDeclsSetter;
    private UserFieldDecls.UserFieldDeclsAdder userFieldDeclsAdder;
    private UserFieldDecls.UserFieldDeclsAppender userFieldDeclsSetter;
    private DdeConnectionDecls.DdeConnectionDeclsAdder ddeConnectionDeclsAdder;
    private DdeConnectionDecls.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;
    private XlinkReference.AddAlphabeticalIndexDelegate alphabeticalIndexAutoMarkFileAdder;
    private XlinkReference.AlphabeticalIndexAutoMarkFileSetter alphabeticalIndexAutoMarkFileSetter;
    private NamedChoice.CreatorDelegate contentElementsAdder;
    private RegionContent.ParagraphReader regionLeftAdder;
    private RegionContent.ParagraphHandler regionLeftSetter;
    private RegionContent.ParagraphReader regionCenterAdder;
    private RegionContent.ParagraphHandler regionCenterSetter;
    private RegionContent.ParagraphReader regionRightAdder;
    private RegionContent.ParagraphHandler regionRightSetter;


    /**
     * Every switch in this class depends on these positions. Positions 0 to 5 are declarations, 6
     * to 21 are content, 22 to 24 are regions and 25 is the attribute. Inserting or reordering a
     * name shifts every case number after it.
     */
    private static final NameTable elementNames = new NameTable("tracked-changes",
            "variable-decls" , "sequence-decls" , "user-field-decls" , "dde-connection-decls" , "alphabetical-index-auto-mark-file" , "h" , "p" , "list" , "table" , "section" , "table-of-content" , "illustration-index" , "table-index" , "object-index" , "user-index" , "alphabetical-index" , "bibliography" , "index-title" , "change" , "change-start" , "change-end" , "region-left" , "region-center" , "region-right", "style:display" );

    @Override
    protected void readXml(XmlReader reader) {
        // The name is saved before readAttributes moves the reader, because the loop below stops
        // only on an end tag with this local name.
        String elementName = reader.getLocalName();
        // Attributes are read first. readAttributes ends with moveToElement, so isEmptyElement
        // below is asked of the element itself.
        readAttributes(reader);
        // An empty element has no end tag. Returning here keeps the loop from reading on into the
        // parent's following nodes.
        if (reader.isEmptyElement()) {
            return;

        }

        // after a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        // node type 1 is an element, 15 an end element
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            // Reset on every pass, so one skip saves exactly one read and later passes read
            // normally.
            skipped = false;
            // Text, whitespace and other non-element nodes between children fall through and are
            // ignored.
            if (reader.getNodeType() == 1) {
                // The lookup uses the local name only, so text:p and p under any prefix both give
                // 7. The namespace is not compared.
                switch (elementNames.getIndex(reader.getLocalName())) {
                    case 0:
                        // A repeated declaration element replaces the earlier one, so only the
                        // last occurrence is kept. The same applies to the three regions.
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
                    case 6:
                        // Each content case builds its object from the reader positioned on the
                        // child's start tag. It then appends the object under the same name that
                        // createElement and writeXml use for that index.
                        TextContentParser h = new TextContentParser(reader);
                        content.addItem(new NamedChoice("h" , h));
                        break;
                    case 7:
                        OdfTextContentParser p = new OdfTextContentParser(reader);
                        content.addItem(new NamedChoice("p" , p));
                        break;
                    case 8:
                        ListElement list = new ListElement(reader);
                        content.addItem(new NamedChoice("list" , list));
                        break;
                    case 9:
                        TableElement table = new TableElement(reader);
                        content.addItem(new NamedChoice("table" , table));
                        break;
                    case 10:
                        SectionElement section = new SectionElement(reader);
                        content.addItem(new NamedChoice("section" , section));
                        break;
                    case 11:
                        TableOfContentElement tableOfContentElement = new TableOfContentElement(reader);
                        content.addItem(new NamedChoice("table-of-content" , tableOfContentElement));
                        break;
                    case 12:
                        IllustrationIndex illustrationIndex = new IllustrationIndex(reader);
                        content.addItem(new NamedChoice("illustration-index" , illustrationIndex));
                        break;
                    case 13:
                        TableIndexElement tableIndexElement = new TableIndexElement(reader);
                        content.addItem(new NamedChoice("table-index" , tableIndexElement));
                        break;
                    case 14:
                        IndexSource indexSource = new IndexSource(reader);
                        content.addItem(new NamedChoice("object-index" , indexSource));
                        break;
                    case 15:
                        UserIndex userIndex = new UserIndex(reader);
                        content.addItem(new NamedChoice("user-index" , userIndex));
                        break;
                    case 16:
                        AlphabeticalIndexSource alphabeticalIndexSource = new AlphabeticalIndexSource(reader);
                        content.addItem(new NamedChoice("alphabetical-index" , alphabeticalIndexSource));
                        break;
                    case 17:
                        TextBibliography bibliography = new TextBibliography(reader);
                        content.addItem(new NamedChoice("bibliography" , bibliography));
                        break;
                    case 18:
                        IndexTitle indexTitle = new IndexTitle(reader);
                        content.addItem(new NamedChoice("index-title" , indexTitle));
                        break;
                    case 19:
                        // Indices 19, 20 and 21 all build a ChangeIdElement. Only the name stored
                        // with the entry tells change, change-start and change-end apart when
                        // writing.
                        ChangeIdElement change = new ChangeIdElement(reader);
                        content.addItem(new NamedChoice("change" , change));
                        break;
                    case 20:
                        ChangeIdElement changeStart = new ChangeIdElement(reader);
                        content.addItem(new NamedChoice("change-start" , changeStart));
                        break;
                    case 21:
                        ChangeIdElement changeEnd = new ChangeIdElement(reader);
                        content.addItem(new NamedChoice("change-end" , changeEnd));
                        break;
                    case 22:
                        regionLeft = new RegionContent(reader);
                        break;
                    case 23:
                        regionCenter = new RegionContent(reader);
                        break;
                    case 24:
                        regionRight = new RegionContent(reader);
                        break;
                    default:
                        // This branch catches names not in the table and index 25, which is
                        // reached only through an attribute name. Skip consumes the whole unknown
                        // subtree and leaves the reader on the node after it, which is why the
                        // next loop test must not call read again.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Visits every attribute of the current element once, in document order.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix carry no data for this element.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Becomes false only when the first lookup finds no case, which triggers the second
            // lookup below.
            boolean processed = true;
            // The first lookup uses the attribute name as written, so an attribute written exactly
            // as style:display gives index 25 at once.
            switch (elementNames.getIndex(reader.getName())) {
                case 25:
                    display = XmlConvert.toBoolean(reader.getValue());

                    break;
                default:
                    processed = false;
                    break;
            }
            if (!processed) {
                // The retry uses the name that resolveQualifiedName returns for the current
                // attribute. Only a result equal to style:display sets display; any other
                // attribute is ignored.
                switch (elementNames.getIndex(this.resolveQualifiedName(reader))) {
                    case 25:
                        display = XmlConvert.toBoolean(reader.getValue());

                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back from the last attribute onto the element. readXml relies on this
        // when it calls isEmptyElement and read.
        reader.moveToElement();
    }

    /**
     * Builds the object from the reader through the inherited readFrom.
     */
    public TextParser(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an instance without any input through the inherited resetState.
     */
    public TextParser() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    	// True is the default, and writeXml writes the attribute only when the value differs from
    	// it.
    	display = true;
        // The content list is created only here. readXml, writeXml and createElement all use it
        // without a null check.
        content = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate object below reports a fixed identifier string through getDelegateId.
        trackedChangesAdder = new TrackChangesData.TrackChangesBaseA() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddTrackedChangesInternal()";
            }
        };
        trackedChangesSetter = new TrackChangesData.TrackChangesBaseB() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
            }
        };
        variableDeclsAdder = new VariableDecls.VariableDeclsAdder() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddVariableDeclsInternal()";
            }
        };
        variableDeclsSetter = new VariableDecls.VariableDeclsAppender() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        sequenceDeclsAdder = new SequenceDecls.SequenceDeclsAdder() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddSequenceDeclsInternal()";
            }
        };
        sequenceDeclsSetter = new SequenceDecls.SequenceDeclsAppender() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        userFieldDeclsAdder = new UserFieldDecls.UserFieldDeclsAdder() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddUserFieldDeclsInternal()";
            }
        };
        userFieldDeclsSetter = new UserFieldDecls.UserFieldDeclsAppender() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        ddeConnectionDeclsAdder = new DdeConnectionDecls.DdeConnectionDeclsAdder() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        ddeConnectionDeclsSetter = new DdeConnectionDecls.DdeConnectionDeclsSetter() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        alphabeticalIndexAutoMarkFileAdder = new XlinkReference.AddAlphabeticalIndexDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        alphabeticalIndexAutoMarkFileSetter = new XlinkReference.AlphabeticalIndexAutoMarkFileSetter() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        // This delegate is the only one that does more than return its identifier: createPosition
        // builds a new content entry by name.
        contentElementsAdder = new NamedChoice.CreatorDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddContentElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                // TextParser.this reaches the enclosing parser from the anonymous class. The entry
                // is therefore created by, and appended to, that parser's own content list.
                return TextParser.this.createElement(name);
            }
        };
        regionLeftAdder = new RegionContent.ParagraphReader() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddRegionLeftInternal()";
            }
        };
        regionLeftSetter = new RegionContent.ParagraphHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        regionCenterAdder = new RegionContent.ParagraphReader() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddRegionCenterInternal()";
            }
        };
        regionCenterSetter = new RegionContent.ParagraphHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        regionRightAdder = new RegionContent.ParagraphReader() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddRegionRightInternal()";
            }
        };
        regionRightSetter = new RegionContent.ParagraphHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
    }

    /**
     * No extra setup is done after initDefaults and initDelegates.
     */
    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String elementPrefix , XmlWriter writer , String elementName) {
        // A null namespace is passed, so only the given prefix and name identify the element.
        writer.writeStartElement(elementPrefix , elementName , null);
        // Only a false value is written out, so a parsed element whose display was true or absent
        // is written back without the attribute.
        if (!display) {
        	writer.writeAttributeString("style:display" , display ? "true" : "false");
        }
        // The output order is fixed and does not follow the input order. For example, input with
        // region-left before a p element is written with the p first and region-left last.
        if (trackedChanges != null) {
            trackedChanges.writeXml("text" , writer , "tracked-changes");
        }
        if (variableDecls != null) {
            variableDecls.writeXml("text" , writer , "variable-decls");
        }
        if (sequenceDecls != null) {
            sequenceDecls.writeXml("text" , writer , "sequence-decls");
        }
        if (userFieldDecls != null) {
            userFieldDecls.writeXml("text" , writer , "user-field-decls");
        }
        if (ddeConnectionDecls != null) {
            ddeConnectionDecls.writeXml("text" , writer , "dde-connection-decls");
        }
        if (alphabeticalIndexAutoMarkFile != null) {
            alphabeticalIndexAutoMarkFile.writeXml("text" , writer , "alphabetical-index-auto-mark-file");
        }
        // The iterator is held outside the try so the finally block can dispose of it.
        Iterator<NamedChoice> iterator = content.iterator();
        try {
            while (iterator.hasNext()) {
                // Inside the loop, content names the current entry and hides the field of the same
                // name.
                NamedChoice content = iterator.next();
                // The entry's name is mapped back to its table index, and the cast must match the
                // class that readXml and createElement store for that name. An entry whose name
                // maps to none of the cases 6 to 21 writes nothing.
                switch (elementNames.getIndex(content.getName())) {
                    case 6:
                        ((TextContentParser)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    case 7:
                        ((OdfTextContentParser)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    case 8:
                        ((ListElement)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    // Tables are the only content written under the table prefix. All other
                    // content uses text.
                    case 9:
                        ((TableElement)content.getValue()).writeXml("table" , writer , content.getName());
                        break;
                    case 10:
                        ((SectionElement)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    case 11:
                        ((TableOfContentElement)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    case 12:
                        ((IllustrationIndex)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    case 13:
                        ((TableIndexElement)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    case 14:
                        ((IndexSource)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    case 15:
                        ((UserIndex)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    case 16:
                        ((AlphabeticalIndexSource)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    case 17:
                        ((TextBibliography)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    case 18:
                        ((IndexTitle)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    // The three change names share one class. Passing the entry's own name as the
                    // element name keeps change, change-start and change-end distinct in the
                    // output.
                    case 19:
                        ((ChangeIdElement)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    case 20:
                        ((ChangeIdElement)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                    case 21:
                        ((ChangeIdElement)content.getValue()).writeXml("text" , writer , content.getName());
                        break;
                }
            }
        }
        finally {
            // Runs even when a child's writeXml throws. The iterator is disposed only if it
            // implements Disposable.
            if (TypeHelper.isInstanceOf(iterator , Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        // Regions are written under the style prefix, after all content, in the order left,
        // center, right.
        if (regionLeft != null) {
            regionLeft.writeXml("style" , writer , "region-left");
        }
        if (regionCenter != null) {
            regionCenter.writeXml("style" , writer , "region-center");
        }
        if (regionRight != null) {
            regionRight.writeXml("style" , writer , "region-right");
        }
        // Closes the element opened at the start. Every child above writes its own complete
        // element before this.
        writer.writeEndElement();
    }

    /**
     * Creates an empty content child for a name, appends it to content and returns it. The same
     * object the caller then fills is the one already in the list.
     */
    private NamedChoice createElement(String name) {
        NamedChoice nodeValue;
        // For example, createElement("p") looks up index 7 and creates NamedChoice("p", new
        // OdfTextContentParser()), which is appended as the last entry.
        switch (elementNames.getIndex(name)) {
            case 6:
                nodeValue = new NamedChoice("h" , new TextContentParser());
                break;
            case 7:
                nodeValue = new NamedChoice("p" , new OdfTextContentParser());
                break;
            case 8:
                nodeValue = new NamedChoice("list" , new ListElement());
                break;
            case 9:
                nodeValue = new NamedChoice("table" , new TableElement());
                break;
            case 10:
                nodeValue = new NamedChoice("section" , new SectionElement());
                break;
            case 11:
                nodeValue = new NamedChoice("table-of-content" , new TableOfContentElement());
                break;
            case 12:
                nodeValue = new NamedChoice("illustration-index" , new IllustrationIndex());
                break;
            case 13:
                nodeValue = new NamedChoice("table-index" , new TableIndexElement());
                break;
            case 14:
                nodeValue = new NamedChoice("object-index" , new IndexSource());
                break;
            case 15:
                nodeValue = new NamedChoice("user-index" , new UserIndex());
                break;
            case 16:
                nodeValue = new NamedChoice("alphabetical-index" , new AlphabeticalIndexSource());
                break;
            case 17:
                nodeValue = new NamedChoice("bibliography" , new TextBibliography());
                break;
            case 18:
                nodeValue = new NamedChoice("index-title" , new IndexTitle());
                break;
            case 19:
                nodeValue = new NamedChoice("change" , new ChangeIdElement());
                break;
            case 20:
                nodeValue = new NamedChoice("change-start" , new ChangeIdElement());
                break;
            case 21:
                nodeValue = new NamedChoice("change-end" , new ChangeIdElement());
                break;
            default:
                // Any name outside positions 6 to 21 throws here, including table names such as
                // tracked-changes at 0 or region-left at 22. Those names are single-valued fields,
                // not list entries.
                throw new BaseException(StringUtils.concatAll("Wrong element: " , name));
        }
        // The entry is appended before it is returned, so the list order follows the order of
        // createElement calls.
        this.content.addItem(nodeValue);
        return nodeValue;
    }
}
