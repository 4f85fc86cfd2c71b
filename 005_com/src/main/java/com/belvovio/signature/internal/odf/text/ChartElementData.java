/*
 * Holds the parsed children of a CT_ChartElementData element and writes them back as XML. readXml
 * walks the element's child nodes and looks each local name up in a fixed name table. It then
 * hands the reader to the matching child type's constructor, and the result fills one field.
 * writeXml emits the fields that are set, in one fixed order, between a start tag and an end tag.
 * The chart child is treated as required: initRequiredElements supplies an empty one, and writeXml
 * writes chart without checking for null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.collections.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

/// <summary>
/// Type: CT_ChartElementData.
///
/// </summary>

public class ChartElementData
    extends ShapeElementBase
{
    /**
     * There is one field per kind of child element. A null value means the child is absent, and
     * writeXml leaves it out. The exception is chart, which writeXml writes unconditionally. If a
     * child appears twice in the input, the later one replaces the earlier one.
     */
    private VariableDecls variableDecls;
    private SequenceDecls sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    private XlinkReference alphabeticalIndexAutoMarkFile;
    private CalculationSettings calculationSettings;
    private ContentValidations contentValidations;
    private LabelRanges labelRanges;
    private ChartElement chart;
    private NamedExpressions namedExpressions;
    private DatabaseRanges databaseRanges;
    private DataPilotTables dataPilotTables;
    private TableDataPilot consolidation;
    private DdeLinks ddeLinks;
    /**
     * These fields come in adder and setter pairs, one pair for each child field except chart.
     * initDelegates assigns each of them an anonymous delegate instance.
     */
    private VariableDecls.VariableDeclsAdder variableDeclsAdder;
    private VariableDecls.VariableDeclsAppender variableDeclsSetter;
    private SequenceDecls.SequenceDeclsAdder sequenceDeclsAdder;
    private SequenceDecls.SequenceDeclsAppender sequenceDeclsSetter;
    private UserFieldDecls.UserFieldDeclsAdder userFieldDeclsAdder;
    private UserFieldDecls.UserFieldDeclsAppender userFieldDeclsSetter;
    private DdeConnectionDecls.DdeConnectionDeclsAdder ddeConnectionDeclsAdder;
    private DdeConnectionDecls.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;
    private XlinkReference.AddAlphabeticalIndexDelegate alphabeticalIndexAdder;
    private XlinkReference.AlphabeticalIndexAutoMarkFileSetter alphabeticalIndexSetter;
    private CalculationSettings.AddNullDateDelegate calculationSettingsAdder;
    private CalculationSettings.SetNullDateDelegate calculationSettingsSetter;
    private ContentValidations.AddValidationDelegate contentValidationsAdder;
    private ContentValidations.AppendValidationDelegate contentValidationsSetter;
    private LabelRanges.LabelRangeAddDelegate labelRangesAdder;
    private LabelRanges.LabelRangeAppendDelegate labelRangesSetter;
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

    /**
     * Maps each child local name to its position in this list, and readXml switches on that
     * position. For example, case 0 is variable-decls, case 8 is chart and case 13 is dde-links.
     * Inserting or reordering a name here means renumbering every case in readXml.
     */
    private final static NameTable childElementNames;

    static 
    {
        childElementNames = new NameTable(
            "variable-decls", 
            "sequence-decls", 
            "user-field-decls", 
            "dde-connection-decls", 
            "alphabetical-index-auto-mark-file", 
            "calculation-settings", 
            "content-validations", 
            "label-ranges", 
            "chart", 
            "named-expressions", 
            "database-ranges", 
            "data-pilot-tables", 
            "consolidation", 
            "dde-links");
    }

    /// <summary>Reads this element from the specified XmlReader.</summary>
    @Override 
    protected void readXml(XmlReader xmlReader)
    {
        // The qualified name is captured before the reader moves on, so the loop test can later
        // compare it with the name of each end node.
        String elementName = xmlReader.getName();
        // readAttributes has an empty body for this type, so this call reads nothing and leaves
        // the reader on the element.
        readAttributes(xmlReader);
        // A self-closing element has no children to read, so every child field keeps whatever
        // value it held before this call.
        if (xmlReader.isEmptyElement())
            return;
        // This flag is raised only after skipNode has run. It makes the next loop test use the
        // end-of-file check instead of hasNextNode. Each pass of the loop clears it again at the
        // top.
        boolean skip = false;
        // Reads child elements until the end element with the same name is reached.
        while ((skip && !xmlReader.isEof() || xmlReader.hasNextNode())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), elementName)))
        {
            skip = false;
            // Only nodes of type 1 are looked up by name. Every other node type passes through the
            // body without any action.
            if (xmlReader.getNodeType() == 1)
            {
                // The lookup uses the local name, so the namespace prefix plays no part in
                // matching. For example, text:variable-decls and table:variable-decls both give
                // index 0.
                switch (childElementNames.indexOf(xmlReader.getLocalName()))
                {
                    case 0: {
                        // Each known child is parsed by its own type's constructor, starting from
                        // the current reader position. The new object replaces the field outright
                        // and is never merged with a value read earlier.
                        variableDecls = new VariableDecls(xmlReader);
                        break;
                    }
                    case 1: {
                        sequenceDecls = new SequenceDecls(xmlReader);
                        break;
                    }
                    case 2: {
                        userFieldDecls = new UserFieldDecls(xmlReader);
                        break;
                    }
                    case 3: {
                        ddeConnectionDecls = new DdeConnectionDecls(xmlReader);
                        break;
                    }
                    case 4: {
                        // The alphabetical-index-auto-mark-file child is read as an XlinkReference
                        // rather than as a type of its own name.
                        alphabeticalIndexAutoMarkFile = new XlinkReference(xmlReader);
                        break;
                    }
                    case 5: {
                        calculationSettings = new CalculationSettings(xmlReader);
                        break;
                    }
                    case 6: {
                        contentValidations = new ContentValidations(xmlReader);
                        break;
                    }
                    case 7: {
                        labelRanges = new LabelRanges(xmlReader);
                        break;
                    }
                    case 8: {
                        // Reading a chart child replaces whatever ChartElement the field held,
                        // including an empty one supplied by initRequiredElements.
                        chart = new ChartElement(xmlReader);
                        break;
                    }
                    case 9: {
                        namedExpressions = new NamedExpressions(xmlReader);
                        break;
                    }
                    case 10: {
                        databaseRanges = new DatabaseRanges(xmlReader);
                        break;
                    }
                    case 11: {
                        dataPilotTables = new DataPilotTables(xmlReader);
                        break;
                    }
                    case 12: {
                        // The consolidation child is read as a TableDataPilot, the same type that
                        // writeXml later writes under the name consolidation.
                        consolidation = new TableDataPilot(xmlReader);
                        break;
                    }
                    case 13: {
                        ddeLinks = new DdeLinks(xmlReader);
                        break;
                    }
                    default: 
                    {
                        // An element name missing from the table, such as foo, gives index -1 or
                        // another unmatched value and lands here. The whole subtree is skipped,
                        // and the flag is raised for the next loop test.
                        xmlReader.skipNode();
                        skip = true;
                        break;
                    }

                }
            }
        }
    }

    /**
     * The body is empty, so this type reads no attributes and consumes nothing from the reader.
     */
    private void readAttributes(XmlReader xmlReader)
    {
    }

    /// <summary>Initializes new instance of this type from the specified XmlReader.</summary>
    public ChartElementData(XmlReader xmlReader)
    {
        // Builds the instance from the reader through the base class's load method.
        load(xmlReader);
    }

    /// <summary>Initializes new instance of this type.</summary>
    public ChartElementData()
    {
        resetState();
    }

    /**
     * This type has no attribute or child defaults, so the hook is empty.
     */
    @Override 
    protected void initDefaults()
    {
    }

    /**
     * Fills each adder and setter field with an anonymous delegate whose only override,
     * getDelegateId, returns a fixed identifier string. There are thirteen pairs, and they follow
     * the order of the child fields.
     */
    @Override 
    protected void initDelegates()
    {
        // Adder identifiers end in an empty parameter list. Setter identifiers, such as the next
        // one, name the child data type as their single parameter.
        variableDeclsAdder = new VariableDecls.VariableDeclsAdder()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddVariableDeclsInternal()";
            }
        }
        ;
        // The setter field holds a VariableDeclsAppender instance, and that is the only way it
        // differs in shape from the adder above.
        variableDeclsSetter = new VariableDecls.VariableDeclsAppender()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        }
        ;
        sequenceDeclsAdder = new SequenceDecls.SequenceDeclsAdder()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddSequenceDeclsInternal()";
            }
        }
        ;
        sequenceDeclsSetter = new SequenceDecls.SequenceDeclsAppender()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        }
        ;
        userFieldDeclsAdder = new UserFieldDecls.UserFieldDeclsAdder()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddUserFieldDeclsInternal()";
            }
        }
        ;
        userFieldDeclsSetter = new UserFieldDecls.UserFieldDeclsAppender()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        }
        ;
        ddeConnectionDeclsAdder = new DdeConnectionDecls.DdeConnectionDeclsAdder()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddDdeConnectionDeclsInternal()";
            }
        }
        ;
        // This setter is typed DdeConnectionDeclsSetter rather than an appender class like the
        // others, but it is filled in the same way.
        ddeConnectionDeclsSetter = new DdeConnectionDecls.DdeConnectionDeclsSetter()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        }
        ;
        alphabeticalIndexAdder = new XlinkReference.AddAlphabeticalIndexDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        }
        ;
        alphabeticalIndexSetter = new XlinkReference.AlphabeticalIndexAutoMarkFileSetter()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        }
        ;
        // The calculation settings pair uses the AddNullDateDelegate and SetNullDateDelegate types
        // of CalculationSettings. Their identifiers still name the calculation settings
        // operations.
        calculationSettingsAdder = new CalculationSettings.AddNullDateDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddCalculationSettingsInternal()";
            }
        }
        ;
        calculationSettingsSetter = new CalculationSettings.SetNullDateDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
            }
        }
        ;
        contentValidationsAdder = new ContentValidations.AddValidationDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddContentValidationsInternal()";
            }
        }
        ;
        contentValidationsSetter = new ContentValidations.AppendValidationDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
            }
        }
        ;
        labelRangesAdder = new LabelRanges.LabelRangeAddDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddLabelRangesInternal()";
            }
        }
        ;
        labelRangesSetter = new LabelRanges.LabelRangeAppendDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
            }
        }
        ;
        namedExpressionsAdder = new NamedExpressions.AddDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddNamedExpressionsInternal()";
            }
        }
        ;
        namedExpressionsSetter = new NamedExpressions.SetDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
            }
        }
        ;
        databaseRangesAdder = new DatabaseRanges.AddRangeDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddDatabaseRangesInternal()";
            }
        }
        ;
        databaseRangesSetter = new DatabaseRanges.AppendRangeDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
            }
        }
        ;
        dataPilotTablesAdder = new DataPilotTables.AddTablesDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddDataPilotTablesInternal()";
            }
        }
        ;
        dataPilotTablesSetter = new DataPilotTables.AppendTablesDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
            }
        }
        ;
        // The consolidation pair is typed on TableDataPilot, which matches the type readXml builds
        // for the consolidation child.
        consolidationAdder = new TableDataPilot.AddDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddConsolidationInternal()";
            }
        }
        ;
        consolidationSetter = new TableDataPilot.AppendDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
            }
        }
        ;
        ddeLinksAdder = new DdeLinks.AddDdeLinkDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddDdeLinksInternal()";
            }
        }
        ;
        ddeLinksSetter = new DdeLinks.AppendDdeLinkDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
            }
        }
        ;
    }

    /**
     * chart is the only child that writeXml emits without a null check. This hook gives the field
     * an empty ChartElement so that there is always something to write.
     */
    @Override 
    protected void initRequiredElements()
    {
        chart = new ChartElement();
    }

    /// <summary>Writes XML representation of this object to the specified XmlWriter.</summary>
    @Override 
    public void writeXml(String xmlNamespace, XmlWriter xmlWriter, String localName)
    {
        // Children are written in one fixed order, whatever order they were read in. For example,
        // input with dde-links before chart is written with chart first and dde-links last.
        xmlWriter.writeStartElement(xmlNamespace, localName, null);
        // Each optional child is written only when its field is non-null. The first five children
        // pass "text" as their namespace argument.
        if (variableDecls != null)
            variableDecls.writeXml("text", xmlWriter, "variable-decls");
        if (sequenceDecls != null)
            sequenceDecls.writeXml("text", xmlWriter, "sequence-decls");
        if (userFieldDecls != null)
            userFieldDecls.writeXml("text", xmlWriter, "user-field-decls");
        if (ddeConnectionDecls != null)
            ddeConnectionDecls.writeXml("text", xmlWriter, "dde-connection-decls");
        if (alphabeticalIndexAutoMarkFile != null)
            alphabeticalIndexAutoMarkFile.writeXml("text", xmlWriter, "alphabetical-index-auto-mark-file");
        // From calculation-settings onward, every optional child passes "table" as its namespace
        // argument.
        if (calculationSettings != null)
            calculationSettings.writeXml("table", xmlWriter, "calculation-settings");
        if (contentValidations != null)
            contentValidations.writeXml("table", xmlWriter, "content-validations");
        if (labelRanges != null)
            labelRanges.writeXml("table", xmlWriter, "label-ranges");
        // chart is written without a null check, so it must be non-null by this point. It is also
        // the only child that receives "chart" as its namespace argument.
        chart.writeXml("chart", xmlWriter, "chart");
        if (namedExpressions != null)
            namedExpressions.writeXml("table", xmlWriter, "named-expressions");
        if (databaseRanges != null)
            databaseRanges.writeXml("table", xmlWriter, "database-ranges");
        if (dataPilotTables != null)
            dataPilotTables.writeXml("table", xmlWriter, "data-pilot-tables");
        if (consolidation != null)
            consolidation.writeXml("table", xmlWriter, "consolidation");
        if (ddeLinks != null)
            ddeLinks.writeXml("table", xmlWriter, "dde-links");
        // Closes the element opened at the start. If every optional field is null, the element
        // contains only chart.
        xmlWriter.writeEndElement();
    }
}
