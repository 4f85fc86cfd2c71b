/*
 * Reads one element's children from an XmlReader into a fixed set of typed fields and a list of
 * pages, and writes them back out as XML. readXml walks the child nodes until this element's own
 * end element. It looks up each element's local name in childNames and hands the reader to the
 * constructor of the matching type, skipping anything it does not know. writeXml always emits the
 * held children in one fixed order under fixed prefixes, so children that were read in another
 * order come out reordered. The pages list must exist before readXml, writeXml or createPage runs,
 * and createPage, reached through addPageDelegate, adds empty pages to that same list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Holds at most one instance of each single child kind plus any number of pages. The inherited
 * ElementBase supplies readFrom and resetState, which the two constructors call.
 */
public class DocumentBodyParser extends ElementBase {
    /**
     * One field per single child element. writeXml omits any field that is null. readXml
     * overwrites a field each time its element appears, so if an element is repeated the last one
     * wins.
     */
    private VariableDecls variableDecls;
    /**
     * Filled from the sequence-decls element and written back under that name with the text
     * prefix.
     */
    private FormulaUtil sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    /**
     * Filled from the alphabetical-index-auto-mark-file element and written back under that same
     * name.
     */
    private XlinkReference alphabeticalIndex;
    private CalculationSettings calculationSettings;
    private ContentValidations contentValidations;
    private LabelRanges labelRanges;
    /**
     * The only repeatable child. Every page element is appended in document order, and createPage
     * appends empty pages to the same list.
     */
    private GenericList<PageElements> pages;
    private NamedExpressions namedExpressions;
    private DatabaseRanges databaseRanges;
    private DataPilotTables dataPilotTables;
    private TableDataPilot consolidation;
    private DdeLinks ddeLinks;
    /**
     * Add and set/append delegate pairs, one pair for each of the fourteen child kinds.
     * initDelegates fills all of them, and in this class only addPageDelegate does anything beyond
     * reporting an identifier.
     */
    private VariableDecls.VariableDeclsAdder addVariableDeclsDelegate;
    private VariableDecls.VariableDeclsAppender setVariableDeclsDelegate;
    private FormulaUtil.SequenceDeclsAdder addSequenceDeclsDelegate;
    private FormulaUtil.SequenceDeclsAppender setSequenceDeclsDelegate;
    private UserFieldDecls.UserFieldDeclsAdder addUserFieldDeclsDelegate;
    private UserFieldDecls.UserFieldDeclsAppender setUserFieldDeclsDelegate;
    private DdeConnectionDecls.DdeConnectionDeclsAdder addDdeConnectionDeclsDelegate;
    private DdeConnectionDecls.DdeConnectionDeclsSetter setDdeConnectionDeclsDelegate;
    private XlinkReference.AddAlphabeticalIndexDelegate addAlphabeticalIndexDelegate;
    private XlinkReference.AlphabeticalIndexAutoMarkFileSetter setAlphabeticalIndexDelegate;
    private CalculationSettings.AddNullDateDelegate addCalculationSettingsDelegate;
    private CalculationSettings.SetNullDateDelegate setCalculationSettingsDelegate;
    private ContentValidations.AddValidationDelegate addContentValidationsDelegate;
    private ContentValidations.AppendValidationDelegate setContentValidationsDelegate;
    private LabelRanges.LabelRangeAddDelegate addLabelRangesDelegate;
    private LabelRanges.LabelRangeAppendDelegate setLabelRangesDelegate;
    private PageElements.PageElementsCreator addPageDelegate;
    private PageElements.PageElementsUpdater appendPageDelegate;
    private NamedExpressions.AddDelegate addNamedExpressionsDelegate;
    private NamedExpressions.SetDelegate setNamedExpressionsDelegate;
    private DatabaseRanges.AddRangeDelegate addDatabaseRangesDelegate;
    private DatabaseRanges.AppendRangeDelegate setDatabaseRangesDelegate;
    private DataPilotTables.AddTablesDelegate addDataPilotTablesDelegate;
    private DataPilotTables.AppendTablesDelegate setDataPilotTablesDelegate;
    private TableDataPilot.AddDelegate addConsolidationDelegate;
    private TableDataPilot.AppendDelegate setConsolidationDelegate;
    private DdeLinks.AddDdeLinkDelegate addDdeLinksDelegate;
    private DdeLinks.AppendDdeLinkDelegate setDdeLinksDelegate;

    /**
     * Reads the children of the element the reader currently stands on. The start element's local
     * name is kept as endName so the loop can recognise its own end element. The loop stops there,
     * or when read() reports the end of input. Only element nodes are dispatched; text, whitespace
     * and other node kinds are passed over by the next read().
     */
    @Override
    protected void readXml(XmlReader reader) {
        String endName = reader.getLocalName();
        // Runs while the reader is still on the start element, before the self-closing check.
        this.beforeParse(reader);
        // A self-closing element has no children and no end element. Reading further would consume
        // the parent's following nodes, so nothing is added.
        if (reader.isEmptyElement()) {
            return;
        }

        // When within is true, the header tests isEof() in place of read(), so the node that
        // skip() landed on is examined rather than stepped over. Because && binds tighter than ||,
        // a false within always falls back to read().
        boolean within = false;
        // after skip() the reader already stands on the next node; stop at this element's end element (15)
        while (((within == true) && (reader.isEof() == false) || (reader.read()))
                && ((reader.getNodeType() != 15) || !StringUtils.areEqual(reader.getLocalName(), endName))) {
            // Cleared at once, so only a skip made in this same pass keeps the next test from
            // calling read().
            within = false;
            // 1 is an element node
            if (reader.getNodeType() == 1) {
                // Dispatch is on the local name only, so the prefix is ignored. The case numbers
                // are positions in childNames; for example, the local name page gives index 8.
                // Each child constructor is handed the same reader to read its own child.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        this.variableDecls = new VariableDecls(reader);
                        break;
                    }
                    case 1: {
                        this.sequenceDecls = new FormulaUtil(reader);
                        break;
                    }
                    case 2: {
                        this.userFieldDecls = new UserFieldDecls(reader);
                        break;
                    }
                    case 3: {
                        this.ddeConnectionDecls = new DdeConnectionDecls(reader);
                        break;
                    }
                    case 4: {
                        this.alphabeticalIndex = new XlinkReference(reader);
                        break;
                    }
                    case 5: {
                        this.calculationSettings = new CalculationSettings(reader);
                        break;
                    }
                    case 6: {
                        this.contentValidations = new ContentValidations(reader);
                        break;
                    }
                    case 7: {
                        this.labelRanges = new LabelRanges(reader);
                        break;
                    }
                    case 8: {
                        // Pages accumulate rather than replace one another, so three page elements
                        // give three list entries in their document order.
                        PageElements page = new PageElements(reader);
                        pages.addItem(page);
                        break;
                    }
                    case 9: {
                        this.namedExpressions = new NamedExpressions(reader);
                        break;
                    }
                    case 10: {
                        this.databaseRanges = new DatabaseRanges(reader);
                        break;
                    }
                    case 11: {
                        this.dataPilotTables = new DataPilotTables(reader);
                        break;
                    }
                    case 12: {
                        this.consolidation = new TableDataPilot(reader);
                        break;
                    }
                    case 13: {
                        this.ddeLinks = new DdeLinks(reader);
                        break;
                    }
                    default: {
                        // Any index outside 0 to 13, meaning a name not in childNames, lands here.
                        // Setting within keeps the loop header from reading again and losing the
                        // node that skip() stopped on.
                        reader.skip();
                        within = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Empty hook; readXml calls it before the self-closing check.
     */
    private void beforeParse(XmlReader reader) {
    }

    /**
     * Builds the object by passing the reader to the inherited readFrom. The reader should stand
     * on this element's start element, because readXml takes that element's local name as its end
     * marker.
     */
    public DocumentBodyParser(XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Builds an instance through the inherited resetState, with no children read from any reader.
     */
    public DocumentBodyParser() {
        this.resetState();
    }

    /**
     * Creates the pages list, which readXml, writeXml and createPage all use without a null check.
     */
    @Override
    protected void initCollections() {
        this.pages = new GenericList<PageElements>();
    }


    /**
     * Builds each delegate as an anonymous subclass whose getDelegateId returns a fixed identifier
     * string. The strings are only returned and are not parsed anywhere in this class.
     */
    @Override
    protected void initDelegates() {
        this.addVariableDeclsDelegate = new VariableDecls.VariableDeclsAdder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddVariableDeclsInternal()";
            }
        };
        this.setVariableDeclsDelegate = new VariableDecls.VariableDeclsAppender() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        this.addSequenceDeclsDelegate = new FormulaUtil.SequenceDeclsAdder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddSequenceDeclsInternal()";
            }
        };
        this.setSequenceDeclsDelegate = new FormulaUtil.SequenceDeclsAppender() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        this.addUserFieldDeclsDelegate = new UserFieldDecls.UserFieldDeclsAdder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddUserFieldDeclsInternal()";
            }
        };
        this.setUserFieldDeclsDelegate = new UserFieldDecls.UserFieldDeclsAppender() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        this.addDdeConnectionDeclsDelegate = new DdeConnectionDecls.DdeConnectionDeclsAdder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        this.setDdeConnectionDeclsDelegate = new DdeConnectionDecls.DdeConnectionDeclsSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        this.addAlphabeticalIndexDelegate = new XlinkReference.AddAlphabeticalIndexDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        this.setAlphabeticalIndexDelegate = new XlinkReference.AlphabeticalIndexAutoMarkFileSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        this.addCalculationSettingsDelegate = new CalculationSettings.AddNullDateDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddCalculationSettingsInternal()";
            }
        };
        this.setCalculationSettingsDelegate = new CalculationSettings.SetNullDateDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
            }
        };
        this.addContentValidationsDelegate = new ContentValidations.AddValidationDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddContentValidationsInternal()";
            }
        };
        this.setContentValidationsDelegate = new ContentValidations.AppendValidationDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
            }
        };
        this.addLabelRangesDelegate = new LabelRanges.LabelRangeAddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddLabelRangesInternal()";
            }
        };
        this.setLabelRangesDelegate = new LabelRanges.LabelRangeAppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
            }
        };
        // The one delegate with behaviour beyond its identifier: addPage creates, stores and
        // returns an empty page through createPage.
        this.addPageDelegate = new PageElements.PageElementsCreator() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddPageInternal()";
            }

            @Override
            public PageElements addPage() {
                return createPage();
            }
        };
        this.appendPageDelegate = new PageElements.PageElementsUpdater() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AppendPageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData)";
            }
        };
        this.addNamedExpressionsDelegate = new NamedExpressions.AddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddNamedExpressionsInternal()";
            }
        };
        this.setNamedExpressionsDelegate = new NamedExpressions.SetDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
            }
        };
        this.addDatabaseRangesDelegate = new DatabaseRanges.AddRangeDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddDatabaseRangesInternal()";
            }
        };
        this.setDatabaseRangesDelegate = new DatabaseRanges.AppendRangeDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
            }
        };
        this.addDataPilotTablesDelegate = new DataPilotTables.AddTablesDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddDataPilotTablesInternal()";
            }
        };
        this.setDataPilotTablesDelegate = new DataPilotTables.AppendTablesDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
            }
        };
        this.addConsolidationDelegate = new TableDataPilot.AddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddConsolidationInternal()";
            }
        };
        this.setConsolidationDelegate = new TableDataPilot.AppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
            }
        };
        this.addDdeLinksDelegate = new DdeLinks.AddDdeLinkDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddDdeLinksInternal()";
            }
        };
        this.setDdeLinksDelegate = new DdeLinks.AppendDdeLinkDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
            }
        };
    }

    @Override
    protected void initDefaults() {
    }

    /**
     * Writes a start element from the caller's prefix and name, then every non-null child under
     * its own fixed prefix and element name, then closes the element. The text prefix is used for
     * the declaration kinds and the table prefix for the rest. The output order follows
     * childNames, with the pages placed between label-ranges and named-expressions.
     */
    @Override
    public void writeXml(String prefix, XmlWriter w, String name) {
        w.writeStartElement(prefix, name, null);
        if (variableDecls != null)
            this.variableDecls.writeXml("text", w, "variable-decls");
        if (sequenceDecls != null)
            this.sequenceDecls.writeXml("text", w, "sequence-decls");
        if (userFieldDecls != null)
            this.userFieldDecls.writeXml("text", w, "user-field-decls");
        if (ddeConnectionDecls != null)
            this.ddeConnectionDecls.writeXml("text", w, "dde-connection-decls");
        if (alphabeticalIndex != null)
            this.alphabeticalIndex.writeXml("text", w, "alphabetical-index-auto-mark-file");
        if (calculationSettings != null)
            this.calculationSettings.writeXml("table", w, "calculation-settings");
        if (contentValidations != null)
            this.contentValidations.writeXml("table", w, "content-validations");
        if (labelRanges != null)
            this.labelRanges.writeXml("table", w, "label-ranges");
        // Every page is written as draw:page in list order, and an empty list writes none. The
        // finally block disposes the iterator when it is Disposable, even if a page's writeXml
        // throws.
        Iterator<PageElements> iterator = pages.getEnumerator();
        try {
            while (iterator.hasNext()) {
                PageElements _e = iterator.next();
                _e.writeXml("draw", w, "page");
            }
        } finally {
            if ((TypeHelper.isInstanceOf(iterator, Disposable.class))) {
                ((Disposable) iterator).dispose();
            }
        }
        if (namedExpressions != null)
            this.namedExpressions.writeXml("table", w, "named-expressions");
        if (databaseRanges != null)
            this.databaseRanges.writeXml("table", w, "database-ranges");
        if (dataPilotTables != null)
            this.dataPilotTables.writeXml("table", w, "data-pilot-tables");
        if (consolidation != null)
            this.consolidation.writeXml("table", w, "consolidation");
        if (ddeLinks != null)
            this.ddeLinks.writeXml("table", w, "dde-links");
        w.writeEndElement();
    }

    /**
     * Target of addPage: creates an empty page, appends it to the end of pages and returns the
     * same instance so the caller can fill it in place.
     */
    private PageElements createPage() {
        PageElements e = new PageElements();
        pages.addItem(e);
        return e;
    }

    /**
     * Each name's position in this table is its case number in readXml, so inserting or reordering
     * names shifts every case. writeXml emits the children in this same order.
     */
    private static final NameTable childNames = new NameTable("variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "calculation-settings", "content-validations", "label-ranges", "page", "named-expressions", "database-ranges", "data-pilot-tables", "consolidation", "dde-links");
}
