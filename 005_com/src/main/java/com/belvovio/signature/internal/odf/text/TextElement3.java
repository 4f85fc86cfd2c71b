/*
 * Reads, holds and writes back one XML element whose children are a set of optional single parts
 * (forms, declaration blocks, table settings and ranges) plus an ordered run of mixed text, index,
 * drawing and change-mark elements. readXml first takes the two boolean attributes through
 * readAttributes, then walks the child nodes. Each single part goes into its own field, and each
 * content child is wrapped with its tag name in a NamedChoice appended to contentElements.
 * writeXml emits the attributes, the leading single parts, the content list in stored order and
 * then the trailing single parts. createElement, reached through the contentElementsAdder
 * delegate, appends an empty content child chosen by tag name. All three dispatch on positions in
 * the shared elementNames table, so the order of that table ties every switch together.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * Overrides the readXml, initDefaults, initDelegates, finishInit and writeXml hooks of
 * ShapeElementBase. The state below is filled either by parsing or by createElement, and writeXml
 * reads it back out.
 */
public class TextElement3 extends ShapeElementBase {
    /**
     * Value of the text:global attribute. It is false unless the attribute is present and
     * XmlConvert.toBoolean reads it as true, and writeXml writes it back only when it is true.
     */
    private boolean textGlobal;
    /**
     * Value of the text:use-soft-page-breaks attribute, with the same default and write rule as
     * textGlobal. It is stored on its own and is never derived from the soft-page-break items in
     * contentElements.
     */
    private boolean useSoftPageBreaks;
    /**
     * Single-valued children, each null until its element is met in readXml. If an element repeats
     * in the input, the later one replaces the earlier in the field, and writeXml skips any field
     * that is still null.
     */
    private FormsElementParser forms;
    private TrackChangesData trackedChanges;
    private VariableDecls variableDecls;
    private SequenceDecls sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    private XlinkReference alphabeticalIndexAutoMarkFile;
    private CalculationSettings calculationSettings;
    private ContentValidations contentValidations;
    private LabelRanges labelRanges;
    /**
     * Content children in document order, each a NamedChoice pairing the tag name with the parsed
     * or created object. writeXml chooses its cast from the name, so the name and the value type
     * must always match, as readXml and createElement pair them.
     */
    private GenericList<NamedChoice> contentElements;
    /**
     * These five single parts are written after the content list, while the ten fields above them
     * are written before it.
     */
    private NamedExpressions namedExpressions;
    private DatabaseRanges databaseRanges;
    private DataPilotTables dataPilotTables;
    /**
     * Holds the consolidation child, which is both parsed and written through TableDataPilot.
     */
    private TableDataPilot consolidation;
    private DdeLinks ddeLinks;
    /**
     * Delegate objects, one adder and one setter for each single-valued child, all created in
     * initDelegates. In the code shown, each of them only reports a fixed identifier string
     * through getDelegateId.
     */
    private FormsElementParser.FormsSubtreeBase formsAdder;
    private FormsElementParser.FormsContainerBase formsSetter;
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
    private CalculationSettings.AddNullDateDelegate calculationSettingsAdder;
    private CalculationSettings.SetNullDateDelegate calculationSettingsSetter;
    private ContentValidations.AddValidationDelegate contentValidationsAdder;
    private ContentValidations.AppendValidationDelegate contentValidationsSetter;
    private LabelRanges.LabelRangeAddDelegate labelRangesAdder;
    private LabelRanges.LabelRangeAppendDelegate labelRangesSetter;
    /**
     * The only delegate with behaviour beyond its identifier: its createPosition forwards to
     * createElement, which adds to contentElements.
     */
    private NamedChoice.CreatorDelegate contentElementsAdder;
    private NamedExpressions.AddDelegate namedExpressionsAdder;
    private NamedExpressions.SetDelegate namedExpressionsSetter;
    private DatabaseRanges.AddRangeDelegate databaseRangesAdder;
    private DatabaseRanges.AppendRangeDelegate databaseRangesSetter;
    private DataPilotTables.AddTablesDelegate dataPilotTablesAdder;
    private DataPilotTables.AppendTablesDelegate dataPilotTablesSetter;
    private TableDataPilot.AddDelegate consolidationAdder;
    private TableDataPilot.AppendDelegate consolidationSetter;
    private DdeLinks.AddDdeLinkDelegate ddeLinksAdder;
    private DdeLinks.AppendDdeLinkDelegate ddeLinksSetter;
    // Positions in this table are the case labels used by the switches below.
    private static final NameTable elementNames;

    /**
     * Parses the element at the reader's current position into the fields and contentElements.
     * Fields are not cleared first, so content items are appended to whatever the list already
     * holds, and single fields keep their values unless the input supplies a replacement.
     */
    @Override
    protected void readXml(final XmlReader XR) {
        // Saved before reading the attributes, so the loop can recognise this element's own
        // closing node by name.
        final String exitName = XR.getName();
        // Attributes are read first, while the reader is still on the start node and before any
        // child node is visited.
        this.readAttributes(XR);
        // A self-closing element has no children and no closing node, so reading on would consume
        // nodes that belong after this element.
        if (XR.isEmptyElement()) {
            return;
        }
        // flag is true only right after the default branch skipped an unknown element. In that
        // case the loop condition tests isDone instead of calling read. When the reader is done,
        // the condition falls through to read, and a false result from read ends the loop.
        boolean flag = false;
        // After a skipped element the reader already stands on the next node, so no further read is done.
        while ((flag && !XR.isDone() || XR.read()) && (XR.getNodeType() != 15 || !StringUtils.equalsNullSafe(XR.getName(), exitName))) {
            // Reset on each pass so that a recognised element is followed by a normal read in the
            // loop condition.
            flag = false;
            // Only nodes of type 1 are dispatched. Text, whitespace and other node types fall
            // through, and the next read moves past them.
            if (XR.getNodeType() == 1) {
                // Positions 0–9 and 46–50 fill single fields, and positions 10–45 append to
                // contentElements. A name that no case matches goes to the default branch.
                switch (TextElement3.elementNames.indexOf(XR.getName())) {
                    case 0: {
                        // Each child constructor receives the reader positioned on that child's
                        // start node. The continue returns to the loop condition, which reads the
                        // next node.
                        this.forms = new FormsElementParser(XR);
                        continue;
                    }
                    case 1: {
                        this.trackedChanges = new TrackChangesData(XR);
                        continue;
                    }
                    case 2: {
                        this.variableDecls = new VariableDecls(XR);
                        continue;
                    }
                    case 3: {
                        this.sequenceDecls = new SequenceDecls(XR);
                        continue;
                    }
                    case 4: {
                        this.userFieldDecls = new UserFieldDecls(XR);
                        continue;
                    }
                    case 5: {
                        this.ddeConnectionDecls = new DdeConnectionDecls(XR);
                        continue;
                    }
                    case 6: {
                        // The alphabetical-index-auto-mark-file child is parsed as XlinkReference
                        // and written back under its own tag with the text prefix.
                        this.alphabeticalIndexAutoMarkFile = new XlinkReference(XR);
                        continue;
                    }
                    case 7: {
                        this.calculationSettings = new CalculationSettings(XR);
                        continue;
                    }
                    case 8: {
                        this.contentValidations = new ContentValidations(XR);
                        continue;
                    }
                    case 9: {
                        this.labelRanges = new LabelRanges(XR);
                        continue;
                    }
                    case 10: {
                        // Each content case wraps the parsed child with its literal tag name,
                        // which equals the table entry at the same position, so writeXml and
                        // createElement reach the same index again. Example: a p element gives
                        // index 12, an OdfTextContentParser, and a NamedChoice named p.
                        final PageSequenceElement pageSequence = new PageSequenceElement(XR);
                        this.contentElements.addItem(new NamedChoice("page-sequence", pageSequence));
                        continue;
                    }
                    case 11: {
                        final TextContentParser heading = new TextContentParser(XR);
                        this.contentElements.addItem(new NamedChoice("h", heading));
                        continue;
                    }
                    case 12: {
                        final OdfTextContentParser paragraph = new OdfTextContentParser(XR);
                        this.contentElements.addItem(new NamedChoice("p", paragraph));
                        continue;
                    }
                    case 13: {
                        final ListElement list = new ListElement(XR);
                        this.contentElements.addItem(new NamedChoice("list", list));
                        continue;
                    }
                    case 14: {
                        final ListLevelNumber numberedParagraph = new ListLevelNumber(XR);
                        this.contentElements.addItem(new NamedChoice("numbered-paragraph", numberedParagraph));
                        continue;
                    }
                    case 15: {
                        final TableElement table = new TableElement(XR);
                        this.contentElements.addItem(new NamedChoice("table", table));
                        continue;
                    }
                    case 16: {
                        final FrameElement link = new FrameElement(XR);
                        this.contentElements.addItem(new NamedChoice("a", link));
                        continue;
                    }
                    case 17: {
                        final SectionElement section = new SectionElement(XR);
                        this.contentElements.addItem(new NamedChoice("section", section));
                        continue;
                    }
                    case 18: {
                        // Soft page breaks are kept in contentElements by position, so their place
                        // among paragraphs and tables is preserved on output.
                        final PlainElement2 softPageBreak = new PlainElement2(XR);
                        this.contentElements.addItem(new NamedChoice("soft-page-break", softPageBreak));
                        continue;
                    }
                    case 19: {
                        final TableOfContentElement tableOfContent = new TableOfContentElement(XR);
                        this.contentElements.addItem(new NamedChoice("table-of-content", tableOfContent));
                        continue;
                    }
                    case 20: {
                        final IllustrationIndex illustrationIndex = new IllustrationIndex(XR);
                        this.contentElements.addItem(new NamedChoice("illustration-index", illustrationIndex));
                        continue;
                    }
                    case 21: {
                        final TableIndexElement tableIndex = new TableIndexElement(XR);
                        this.contentElements.addItem(new NamedChoice("table-index", tableIndex));
                        continue;
                    }
                    case 22: {
                        final IndexSource objectIndex = new IndexSource(XR);
                        this.contentElements.addItem(new NamedChoice("object-index", objectIndex));
                        continue;
                    }
                    case 23: {
                        final UserIndex userIndex = new UserIndex(XR);
                        this.contentElements.addItem(new NamedChoice("user-index", userIndex));
                        continue;
                    }
                    case 24: {
                        final AlphabeticalIndexSource alphabeticalIndex = new AlphabeticalIndexSource(XR);
                        this.contentElements.addItem(new NamedChoice("alphabetical-index", alphabeticalIndex));
                        continue;
                    }
                    case 25: {
                        final TextBibliography bibliography = new TextBibliography(XR);
                        this.contentElements.addItem(new NamedChoice("bibliography", bibliography));
                        continue;
                    }
                    case 26: {
                        final RectElement rect = new RectElement(XR);
                        this.contentElements.addItem(new NamedChoice("rect", rect));
                        continue;
                    }
                    case 27: {
                        final LineElement line = new LineElement(XR);
                        this.contentElements.addItem(new NamedChoice("line", line));
                        continue;
                    }
                    case 28: {
                        final PolylineElement polyline = new PolylineElement(XR);
                        this.contentElements.addItem(new NamedChoice("polyline", polyline));
                        continue;
                    }
                    case 29: {
                        final PolygonElement polygon = new PolygonElement(XR);
                        this.contentElements.addItem(new NamedChoice("polygon", polygon));
                        continue;
                    }
                    case 30: {
                        final RegularPolygonElement regularPolygon = new RegularPolygonElement(XR);
                        this.contentElements.addItem(new NamedChoice("regular-polygon", regularPolygon));
                        continue;
                    }
                    case 31: {
                        final OdfDrawPathElementData path = new OdfDrawPathElementData(XR);
                        this.contentElements.addItem(new NamedChoice("path", path));
                        continue;
                    }
                    case 32: {
                        // The circle tag is parsed as ShapeElement, and writeXml casts position 32
                        // back to that same type.
                        final ShapeElement circle = new ShapeElement(XR);
                        this.contentElements.addItem(new NamedChoice("circle", circle));
                        continue;
                    }
                    case 33: {
                        final EllipseElement ellipse = new EllipseElement(XR);
                        this.contentElements.addItem(new NamedChoice("ellipse", ellipse));
                        continue;
                    }
                    case 34: {
                        final GroupElement group = new GroupElement(XR);
                        this.contentElements.addItem(new NamedChoice("g", group));
                        continue;
                    }
                    case 35: {
                        final DrawPageAttributes pageThumbnail = new DrawPageAttributes(XR);
                        this.contentElements.addItem(new NamedChoice("page-thumbnail", pageThumbnail));
                        continue;
                    }
                    case 36: {
                        final DrawFrameElement frame = new DrawFrameElement(XR);
                        this.contentElements.addItem(new NamedChoice("frame", frame));
                        continue;
                    }
                    case 37: {
                        final MeasureElement measure = new MeasureElement(XR);
                        this.contentElements.addItem(new NamedChoice("measure", measure));
                        continue;
                    }
                    case 38: {
                        final DrawCaptionElement caption = new DrawCaptionElement(XR);
                        this.contentElements.addItem(new NamedChoice("caption", caption));
                        continue;
                    }
                    case 39: {
                        final OdfConnector connector = new OdfConnector(XR);
                        this.contentElements.addItem(new NamedChoice("connector", connector));
                        continue;
                    }
                    case 40: {
                        final ControlElement control = new ControlElement(XR);
                        this.contentElements.addItem(new NamedChoice("control", control));
                        continue;
                    }
                    case 41: {
                        final Scene3D scene = new Scene3D(XR);
                        this.contentElements.addItem(new NamedChoice("scene", scene));
                        continue;
                    }
                    case 42: {
                        final CustomShapeElement customShape = new CustomShapeElement(XR);
                        this.contentElements.addItem(new NamedChoice("custom-shape", customShape));
                        continue;
                    }
                    case 43: {
                        // change, change-start and change-end all parse to ChangeIdElement. Only
                        // the name stored in the NamedChoice keeps them apart on output.
                        final ChangeIdElement change = new ChangeIdElement(XR);
                        this.contentElements.addItem(new NamedChoice("change", change));
                        continue;
                    }
                    case 44: {
                        final ChangeIdElement changeStart = new ChangeIdElement(XR);
                        this.contentElements.addItem(new NamedChoice("change-start", changeStart));
                        continue;
                    }
                    case 45: {
                        final ChangeIdElement changeEnd = new ChangeIdElement(XR);
                        this.contentElements.addItem(new NamedChoice("change-end", changeEnd));
                        continue;
                    }
                    case 46: {
                        // From here on, the single fields are the ones writeXml emits after the
                        // content list, wherever they appeared in the input.
                        this.namedExpressions = new NamedExpressions(XR);
                        continue;
                    }
                    case 47: {
                        this.databaseRanges = new DatabaseRanges(XR);
                        continue;
                    }
                    case 48: {
                        this.dataPilotTables = new DataPilotTables(XR);
                        continue;
                    }
                    case 49: {
                        this.consolidation = new TableDataPilot(XR);
                        continue;
                    }
                    case 50: {
                        // dde-links is the last position used for child elements. The entries
                        // after it in the table are matched only by readAttributes.
                        this.ddeLinks = new DdeLinks(XR);
                        continue;
                    }
                    default: {
                        // Unrecognised elements are dropped together with their whole subtree, so
                        // they are lost when an element is read and then written back.
                        XR.skipElement();
                        flag = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element, setting the two boolean fields and ignoring
     * all others. A continue inside a switch case moves straight on to the next attribute.
     */
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Only an attribute named exactly xmlns is skipped here. Prefixed namespace
            // declarations go on to the name lookups like any other attribute.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            // Set to false by the default branch below. Matching cases continue the loop before
            // the check is reached.
            boolean handled = true;
            // The first lookup matches the attribute's local name against positions 51 and 52.
            switch (TextElement3.elementNames.indexOf(reader.getLocalName())) {
                case 51: {
                    // XmlConvert.toBoolean converts the attribute text. Any exception it raises is
                    // not caught here, so it propagates out of readAttributes and readXml.
                    this.textGlobal = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;
                }
                case 52: {
                    this.useSoftPageBreaks = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            if (!handled) {
                // The second lookup uses the name produced by the inherited resolveQualifiedName
                // and matches it against the same two positions. Any attribute that misses both
                // lookups is ignored.
                switch (TextElement3.elementNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 51: {
                        this.textGlobal = XmlConvert.toBoolean(reader.getAttributeValue());
                        continue;
                    }
                    case 52: {
                        this.useSoftPageBreaks = XmlConvert.toBoolean(reader.getAttributeValue());
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // Returns the reader from its last attribute to the element node, which readXml relies on
        // when it asks isEmptyElement and then reads the children.
        reader.moveToElement();
    }

    /**
     * Builds an instance from the reader through the inherited readFrom. The reader should be
     * positioned on the element to be parsed.
     */
    public TextElement3(final XmlReader XR) {
        this.readFrom(XR);
    }

    /**
     * Builds an instance without a reader, through the inherited resetState. Content is then added
     * through the contentElementsAdder delegate.
     */
    public TextElement3() {
        this.resetState();
    }

    /**
     * Sets the attribute flags and creates the content list, leaving the single-valued fields
     * null, which writeXml treats as absent. The list must exist before readXml or createElement
     * runs, because both call addItem on it without a null check.
     */
    @Override
    protected void initDefaults() {
        // Both flags default to false, the value that writeXml leaves unwritten.
        this.textGlobal = false;
        this.useSoftPageBreaks = false;
        // Each call replaces the list reference, so any earlier content items are discarded.
        this.contentElements = new GenericList<NamedChoice>();
    }

    /**
     * Creates one delegate object for each adder and setter field. Each anonymous class overrides
     * getDelegateId to return a constant string, so every instance reports the same identifier for
     * the same delegate. contentElementsAdder also overrides createPosition.
     */
    @Override
    protected void initDelegates() {
        // formsAdder and formsSetter pair with the forms field. The pairs that follow use the same
        // scheme for each single part, in field order.
        this.formsAdder = new FormsElementParser.FormsSubtreeBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddFormsInternal()";
            }
        };
        this.formsSetter = new FormsElementParser.FormsContainerBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
            }
        };
        this.trackedChangesAdder = new TrackChangesData.TrackChangesBaseA() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddTrackedChangesInternal()";
            }
        };
        this.trackedChangesSetter = new TrackChangesData.TrackChangesBaseB() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
            }
        };
        this.variableDeclsAdder = new VariableDecls.VariableDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddVariableDeclsInternal()";
            }
        };
        this.variableDeclsSetter = new VariableDecls.VariableDeclsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        this.sequenceDeclsAdder = new SequenceDecls.SequenceDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddSequenceDeclsInternal()";
            }
        };
        this.sequenceDeclsSetter = new SequenceDecls.SequenceDeclsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        this.userFieldDeclsAdder = new UserFieldDecls.UserFieldDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddUserFieldDeclsInternal()";
            }
        };
        this.userFieldDeclsSetter = new UserFieldDecls.UserFieldDeclsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        this.ddeConnectionDeclsAdder = new DdeConnectionDecls.DdeConnectionDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        this.ddeConnectionDeclsSetter = new DdeConnectionDecls.DdeConnectionDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        this.alphabeticalIndexAutoMarkFileAdder = new XlinkReference.AddAlphabeticalIndexDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        this.alphabeticalIndexAutoMarkFileSetter = new XlinkReference.AlphabeticalIndexAutoMarkFileSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        this.calculationSettingsAdder = new CalculationSettings.AddNullDateDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddCalculationSettingsInternal()";
            }
        };
        this.calculationSettingsSetter = new CalculationSettings.SetNullDateDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
            }
        };
        this.contentValidationsAdder = new ContentValidations.AddValidationDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddContentValidationsInternal()";
            }
        };
        this.contentValidationsSetter = new ContentValidations.AppendValidationDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
            }
        };
        this.labelRangesAdder = new LabelRanges.LabelRangeAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddLabelRangesInternal()";
            }
        };
        this.labelRangesSetter = new LabelRanges.LabelRangeAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
            }
        };
        // createPosition hands the requested tag name to createElement, which appends the new item
        // to this instance's list and returns it. A name that createElement rejects raises its
        // BaseException through this call.
        this.contentElementsAdder = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddContentElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(final String name) {
                return TextElement3.this.createElement(name);
            }
        };
        this.namedExpressionsAdder = new NamedExpressions.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddNamedExpressionsInternal()";
            }
        };
        this.namedExpressionsSetter = new NamedExpressions.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
            }
        };
        this.databaseRangesAdder = new DatabaseRanges.AddRangeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddDatabaseRangesInternal()";
            }
        };
        this.databaseRangesSetter = new DatabaseRanges.AppendRangeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
            }
        };
        this.dataPilotTablesAdder = new DataPilotTables.AddTablesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddDataPilotTablesInternal()";
            }
        };
        this.dataPilotTablesSetter = new DataPilotTables.AppendTablesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
            }
        };
        this.consolidationAdder = new TableDataPilot.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddConsolidationInternal()";
            }
        };
        this.consolidationSetter = new TableDataPilot.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
            }
        };
        this.ddeLinksAdder = new DdeLinks.AddDdeLinkDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.AddDdeLinksInternal()";
            }
        };
        this.ddeLinksSetter = new DdeLinks.AppendDdeLinkDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_TextElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
            }
        };
    }

    /**
     * Empty override: nothing remains to be set up after the defaults and delegates.
     */
    @Override
    protected void finishInit() {
    }

    /**
     * Writes this element under the given prefix and name, then its children in a fixed order: the
     * ten leading single parts, the content list, and the five trailing single parts. Output order
     * therefore follows this method rather than the input for everything except the content list.
     * Example: input with dde-links before a p yields the p first and dde-links last.
     */
    @Override
    public void writeXml(final String prefix, final XmlWriter XW, final String name) {
        XW.writeStartElement(prefix, name, null);
        // Attributes are written only when true, so a false value and an absent attribute both
        // produce no attribute. An explicit false in the input is therefore not reproduced on
        // output.
        if (this.textGlobal) {
            XW.writeAttributeString("text:global", this.textGlobal ? "true" : "false");
        }
        if (this.useSoftPageBreaks) {
            XW.writeAttributeString("text:use-soft-page-breaks", this.useSoftPageBreaks ? "true" : "false");
        }
        // Each single part writes itself with the prefix and tag fixed here: forms uses office,
        // the declaration blocks and the auto-mark file use text, and the settings, validations
        // and label ranges use table.
        if (this.forms != null) {
            this.forms.writeXml("office", XW, "forms");
        }
        if (this.trackedChanges != null) {
            this.trackedChanges.writeXml("text", XW, "tracked-changes");
        }
        if (this.variableDecls != null) {
            this.variableDecls.writeXml("text", XW, "variable-decls");
        }
        if (this.sequenceDecls != null) {
            this.sequenceDecls.writeXml("text", XW, "sequence-decls");
        }
        if (this.userFieldDecls != null) {
            this.userFieldDecls.writeXml("text", XW, "user-field-decls");
        }
        if (this.ddeConnectionDecls != null) {
            this.ddeConnectionDecls.writeXml("text", XW, "dde-connection-decls");
        }
        if (this.alphabeticalIndexAutoMarkFile != null) {
            this.alphabeticalIndexAutoMarkFile.writeXml("text", XW, "alphabetical-index-auto-mark-file");
        }
        if (this.calculationSettings != null) {
            this.calculationSettings.writeXml("table", XW, "calculation-settings");
        }
        if (this.contentValidations != null) {
            this.contentValidations.writeXml("table", XW, "content-validations");
        }
        if (this.labelRanges != null) {
            this.labelRanges.writeXml("table", XW, "label-ranges");
        }
        // Content items are written in list order: the document order from readXml, followed by
        // any items appended later through createElement.
        final Iterator iterator = this.contentElements.getEnumerator();
        try {
            while (iterator.hasNext()) {
                final NamedChoice Item = (NamedChoice) iterator.next();
                // The item's name selects both the cast and the prefix: text for text-flow items,
                // table for table, draw for the a element and the drawing items, and dr3d for
                // scene. Example: an item named frame gives index 36, is cast to DrawFrameElement
                // and is written with prefix draw and name frame. A name outside positions 10–45
                // matches no case, and that item is not written.
                switch (TextElement3.elementNames.indexOf(Item.getName())) {
                    case 10: {
                        ((PageSequenceElement) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 11: {
                        ((TextContentParser) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 12: {
                        ((OdfTextContentParser) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 13: {
                        ((ListElement) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 14: {
                        ((ListLevelNumber) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 15: {
                        ((TableElement) Item.getValue()).writeXml("table", XW, Item.getName());
                        continue;
                    }
                    // The a element is cast to FrameElement and written with the draw prefix, not
                    // text.
                    case 16: {
                        ((FrameElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 17: {
                        ((SectionElement) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 18: {
                        ((PlainElement2) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 19: {
                        ((TableOfContentElement) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 20: {
                        ((IllustrationIndex) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 21: {
                        ((TableIndexElement) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 22: {
                        ((IndexSource) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 23: {
                        ((UserIndex) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 24: {
                        ((AlphabeticalIndexSource) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 25: {
                        ((TextBibliography) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 26: {
                        ((RectElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 27: {
                        ((LineElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 28: {
                        ((PolylineElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 29: {
                        ((PolygonElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 30: {
                        ((RegularPolygonElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 31: {
                        ((OdfDrawPathElementData) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 32: {
                        ((ShapeElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 33: {
                        ((EllipseElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 34: {
                        ((GroupElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 35: {
                        ((DrawPageAttributes) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 36: {
                        ((DrawFrameElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 37: {
                        ((MeasureElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 38: {
                        ((DrawCaptionElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 39: {
                        ((OdfConnector) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 40: {
                        ((ControlElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    case 41: {
                        ((Scene3D) Item.getValue()).writeXml("dr3d", XW, Item.getName());
                        continue;
                    }
                    case 42: {
                        ((CustomShapeElement) Item.getValue()).writeXml("draw", XW, Item.getName());
                        continue;
                    }
                    // Passing Item.getName() rather than a literal is what keeps change,
                    // change-start and change-end distinct on output, since all three hold a
                    // ChangeIdElement.
                    case 43: {
                        ((ChangeIdElement) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 44: {
                        ((ChangeIdElement) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                    case 45: {
                        ((ChangeIdElement) Item.getValue()).writeXml("text", XW, Item.getName());
                        continue;
                    }
                }
            }
        } finally {
            // The iterator is disposed if it implements Disposable, even when a cast or a nested
            // write throws partway through the list.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // The trailing single parts all use the table prefix and come after every content item.
        if (this.namedExpressions != null) {
            this.namedExpressions.writeXml("table", XW, "named-expressions");
        }
        if (this.databaseRanges != null) {
            this.databaseRanges.writeXml("table", XW, "database-ranges");
        }
        if (this.dataPilotTables != null) {
            this.dataPilotTables.writeXml("table", XW, "data-pilot-tables");
        }
        if (this.consolidation != null) {
            this.consolidation.writeXml("table", XW, "consolidation");
        }
        if (this.ddeLinks != null) {
            this.ddeLinks.writeXml("table", XW, "dde-links");
        }
        // Runs only if no child write threw. An exception leaves this element open in the writer.
        XW.writeEndElement();
    }

    /**
     * Creates an empty content child for a tag name, wraps it, appends it to contentElements and
     * returns the wrapper so the caller can fill it. Only positions 10–45 are accepted, so
     * single-part names such as forms or dde-links throw BaseException, as do unknown names. Each
     * call appends a new item, so calling it twice with p yields two paragraphs. Example: table
     * gives index 15, a new TableElement, and a NamedChoice named table at the end of the list.
     */
    private NamedChoice createElement(final String name) {
        switch (TextElement3.elementNames.indexOf(name)) {
            case 10: {
                final NamedChoice i = new NamedChoice("page-sequence", new PageSequenceElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 11: {
                final NamedChoice i = new NamedChoice("h", new TextContentParser());
                this.contentElements.addItem(i);
                return i;
            }
            case 12: {
                final NamedChoice i = new NamedChoice("p", new OdfTextContentParser());
                this.contentElements.addItem(i);
                return i;
            }
            case 13: {
                final NamedChoice i = new NamedChoice("list", new ListElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 14: {
                final NamedChoice i = new NamedChoice("numbered-paragraph", new ListLevelNumber());
                this.contentElements.addItem(i);
                return i;
            }
            case 15: {
                final NamedChoice i = new NamedChoice("table", new TableElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 16: {
                final NamedChoice i = new NamedChoice("a", new FrameElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 17: {
                final NamedChoice i = new NamedChoice("section", new SectionElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 18: {
                final NamedChoice i = new NamedChoice("soft-page-break", new PlainElement2());
                this.contentElements.addItem(i);
                return i;
            }
            case 19: {
                final NamedChoice i = new NamedChoice("table-of-content", new TableOfContentElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 20: {
                final NamedChoice i = new NamedChoice("illustration-index", new IllustrationIndex());
                this.contentElements.addItem(i);
                return i;
            }
            case 21: {
                final NamedChoice i = new NamedChoice("table-index", new TableIndexElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 22: {
                final NamedChoice i = new NamedChoice("object-index", new IndexSource());
                this.contentElements.addItem(i);
                return i;
            }
            case 23: {
                final NamedChoice i = new NamedChoice("user-index", new UserIndex());
                this.contentElements.addItem(i);
                return i;
            }
            case 24: {
                final NamedChoice i = new NamedChoice("alphabetical-index", new AlphabeticalIndexSource());
                this.contentElements.addItem(i);
                return i;
            }
            case 25: {
                final NamedChoice i = new NamedChoice("bibliography", new TextBibliography());
                this.contentElements.addItem(i);
                return i;
            }
            case 26: {
                final NamedChoice i = new NamedChoice("rect", new RectElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 27: {
                final NamedChoice i = new NamedChoice("line", new LineElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 28: {
                final NamedChoice i = new NamedChoice("polyline", new PolylineElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 29: {
                final NamedChoice i = new NamedChoice("polygon", new PolygonElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 30: {
                final NamedChoice i = new NamedChoice("regular-polygon", new RegularPolygonElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 31: {
                final NamedChoice i = new NamedChoice("path", new OdfDrawPathElementData());
                this.contentElements.addItem(i);
                return i;
            }
            case 32: {
                final NamedChoice i = new NamedChoice("circle", new ShapeElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 33: {
                final NamedChoice i = new NamedChoice("ellipse", new EllipseElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 34: {
                final NamedChoice i = new NamedChoice("g", new GroupElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 35: {
                final NamedChoice i = new NamedChoice("page-thumbnail", new DrawPageAttributes());
                this.contentElements.addItem(i);
                return i;
            }
            case 36: {
                final NamedChoice i = new NamedChoice("frame", new DrawFrameElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 37: {
                final NamedChoice i = new NamedChoice("measure", new MeasureElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 38: {
                final NamedChoice i = new NamedChoice("caption", new DrawCaptionElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 39: {
                final NamedChoice i = new NamedChoice("connector", new OdfConnector());
                this.contentElements.addItem(i);
                return i;
            }
            case 40: {
                final NamedChoice i = new NamedChoice("control", new ControlElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 41: {
                final NamedChoice i = new NamedChoice("scene", new Scene3D());
                this.contentElements.addItem(i);
                return i;
            }
            case 42: {
                final NamedChoice i = new NamedChoice("custom-shape", new CustomShapeElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 43: {
                final NamedChoice i = new NamedChoice("change", new ChangeIdElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 44: {
                final NamedChoice i = new NamedChoice("change-start", new ChangeIdElement());
                this.contentElements.addItem(i);
                return i;
            }
            case 45: {
                final NamedChoice i = new NamedChoice("change-end", new ChangeIdElement());
                this.contentElements.addItem(i);
                return i;
            }
            // The exception message joins the fixed text with the rejected name.
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
    }

    static {
        // The order of this table is the contract. Positions 0–9 are the leading single parts,
        // 10–45 the content items, 46–50 the trailing single parts, and 51–52 the two attributes.
        // Inserting or removing an entry shifts every later index, and the change must be matched
        // in all four switches.
        elementNames = new NameTable("forms", "tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "calculation-settings", "content-validations", "label-ranges", "page-sequence", "h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end", "named-expressions", "database-ranges", "data-pilot-tables", "consolidation", "dde-links", "text:global", "text:use-soft-page-breaks");
    }
}
