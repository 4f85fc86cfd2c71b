/*
 * Models one column of a spreadsheet table. It holds scalar settings (id, names, totals-row
 * function and label, formatting ids, cell style names) and four optional child elements (two
 * formulas, XML column properties and an extension list). readXml first reads attributes through
 * readAttributes, then walks the child elements; writeXml writes every attribute before any child.
 * A single name table serves both passes, with positions 0 to 3 naming child elements and 4 to 15
 * naming attributes. The four optional id fields use 4294967295 as their unset value: initDefaults
 * sets it and writeXml leaves it out.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.thirdparty.office.slides.serialization.lookup.NameTable;

public class TableColumn2 extends ElementBase {
    /**
     * Unsigned 32-bit values are held in long fields so the full range 0 to 4294967295 stays
     * non-negative.
     */
    private long columnId;
    private String uniqueName;
    private String name;
    /**
     * Holds a code from SubtotalFunction.parse; noneTotalsFunction means no totals function.
     */
    private int totalsRowFunction;
    private String totalsRowLabel;
    private long queryTableFieldId;
    private long headerRowDxfId;
    private long dataDxfId;
    private long totalsRowDxfId;
    private String headerRowCellStyle;
    private String dataCellStyle;
    private String totalsRowCellStyle;
    private CellFormula2 calculatedColumnFormula;
    private CellFormula2 totalsRowFormula;
    private XmlColumnPrElementData xmlColumnPr;
    private ExtensionList3 extLst;
    /**
     * Formula, column-property and extension-list delegates; only extLstSetter calls back into the
     * column, and the rest only report their identifier.
     */
    private CellFormula2.CellFormulaCreator calculatedColumnFormulaAdder;
    private CellFormula2.CellFormulaAppender calculatedColumnFormulaSetter;
    private CellFormula2.CellFormulaCreator totalsRowFormulaAdder;
    private CellFormula2.CellFormulaAppender totalsRowFormulaSetter;
    private XmlColumnPrElementData.AddDelegateBase xmlColumnPrAdder;
    private XmlColumnPrElementData.SetDelegateBase xmlColumnPrSetter;
    private ExtensionList3.ExtensionListAddHandler extLstAdder;
    private ExtensionList3.ExtensionListAppendHandler extLstSetter;
    /**
     * The code for none, used both as the default and as the value that writeXml leaves out.
     */
    public static final int noneTotalsFunction = SubtotalFunction.parse("none");
    /**
     * readXml checks positions 0 to 3 and readAttributes checks 4 to 15. Because the lookups share
     * one table, a child element named id falls to the skip branch, and an attribute named extLst
     * is not stored.
     */
    private static final NameTable elementNames = new NameTable("calculatedColumnFormula", "totalsRowFormula", "xmlColumnPr", "extLst", "id", "uniqueName", "name", "totalsRowFunction", "totalsRowLabel", "queryTableFieldId", "headerRowDxfId", "dataDxfId", "totalsRowDxfId", "headerRowCellStyle", "dataCellStyle", "totalsRowCellStyle");

    @Override
    protected void readXml(XmlReader reader) {
        // Taken before readAttributes moves onto the attributes, so it is the column element's own
        // local name.
        String startName = reader.getLocalName();
        // Attributes are read first. readAttributes ends by moving back to the element, so
        // isEmptyElement below tests the element and not an attribute.
        this.readAttributes(reader);
        // A self-closing column carries only attributes, and the child loop is not entered.
        if (!reader.isEmptyElement()) {
            boolean unknown = false;
            // After a skip the reader already stands on the next node; node type 15 is an end element, 1 an element
            while ((unknown && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
                unknown = false;
                if (reader.getNodeType() == 1) {
                    // A recognised child replaces its field, so a second calculatedColumnFormula
                    // replaces the first.
                    switch (elementNames.indexOf(reader.getLocalName())) {
                        case 0:
                            this.calculatedColumnFormula = new CellFormula2(reader);
                            break;
                        case 1:
                            this.totalsRowFormula = new CellFormula2(reader);
                            break;
                        case 2:
                            this.xmlColumnPr = new XmlColumnPrElementData(reader);
                            break;
                        case 3:
                            this.extLst = new ExtensionList3(reader);
                            break;
                        default:
                            // Any other child, including names at positions 4 and above, is
                            // skipped without a further read.
                            reader.skip();
                            unknown = true;
                            continue;
                    }
                }
            }

        }
    }

    /**
     * Visits each attribute in turn and overwrites the values set by initDefaults. For example,
     * dataDxfId="2" replaces 4294967295 with 2, while an absent dataDxfId keeps 4294967295.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations using the xmlns prefix carry no column data and are passed
            // over.
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean known = true;
                // The name as written is tried first, which matches unprefixed attributes
                // directly.
                switch (elementNames.indexOf(reader.getName())) {
                    case 4:
                        // Masking with 4294967295 keeps only the low 32 bits, so the stored long
                        // lies in 0 to 4294967295 even if the converted value comes back
                        // sign-extended: a 32-bit pattern of all ones is kept as 4294967295, not
                        // -1.
                        this.columnId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 5:
                        this.uniqueName = reader.getValue();
                        break;
                    case 6:
                        this.name = reader.getValue();
                        break;
                    case 7:
                        this.totalsRowFunction = SubtotalFunction.parse(reader.getValue());
                        break;
                    case 8:
                        this.totalsRowLabel = reader.getValue();
                        break;
                    case 9:
                        this.queryTableFieldId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 10:
                        this.headerRowDxfId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 11:
                        this.dataDxfId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 12:
                        this.totalsRowDxfId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 13:
                        this.headerRowCellStyle = reader.getValue();
                        break;
                    case 14:
                        this.dataCellStyle = reader.getValue();
                        break;
                    case 15:
                        this.totalsRowCellStyle = reader.getValue();
                        break;
                    default:
                        known = false;
                }

                // Retry with the namespace-resolved attribute name
                if (!known) {
                    // Same assignments as above, keyed this time by the name resolveQualifiedName
                    // returns; a name that still has no match is ignored.
                    switch (elementNames.indexOf(this.resolveQualifiedName(reader))) {
                        case 4:
                            this.columnId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                            break;
                        case 5:
                            this.uniqueName = reader.getValue();
                            break;
                        case 6:
                            this.name = reader.getValue();
                            break;
                        case 7:
                            this.totalsRowFunction = SubtotalFunction.parse(reader.getValue());
                            break;
                        case 8:
                            this.totalsRowLabel = reader.getValue();
                            break;
                        case 9:
                            this.queryTableFieldId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                            break;
                        case 10:
                            this.headerRowDxfId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                            break;
                        case 11:
                            this.dataDxfId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                            break;
                        case 12:
                            this.totalsRowDxfId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                            break;
                        case 13:
                            this.headerRowCellStyle = reader.getValue();
                            break;
                        case 14:
                            this.dataCellStyle = reader.getValue();
                            break;
                        case 15:
                            this.totalsRowCellStyle = reader.getValue();
                    }
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, which readXml needs
        // for isEmptyElement and the child loop.
        reader.moveToElement();
    }

    /**
     * Reads the column from the reader's current element through the inherited readFrom.
     */
    public TableColumn2(XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Builds a column with no content read, through the inherited resetState.
     */
    public TableColumn2() {
        this.resetState();
    }

    /**
     * Sets the unset markers that writeXml tests: no totals function, and 4294967295 for each of
     * the four optional ids. columnId and the string fields are not set here.
     */
    @Override
    protected void initDefaults() {
        this.totalsRowFunction = noneTotalsFunction;
        this.queryTableFieldId = 4294967295L;
        this.headerRowDxfId = 4294967295L;
        this.dataDxfId = 4294967295L;
        this.totalsRowDxfId = 4294967295L;
    }

    /**
     * Each delegate reports a fixed identifier; only extLstSetter has other behaviour, storing the
     * given extension list into this column through TableColumn2.this.
     */
    @Override
    protected void initDelegates() {
        this.calculatedColumnFormulaAdder = new CellFormula2.CellFormulaCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.AddCalculatedColumnFormulaInternal()";
            }
        };
        this.calculatedColumnFormulaSetter = new CellFormula2.CellFormulaAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.SetCalculatedColumnFormulaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableFormulaElementData)";
            }
        };
        this.totalsRowFormulaAdder = new CellFormula2.CellFormulaCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.AddTotalsRowFormulaInternal()";
            }
        };
        this.totalsRowFormulaSetter = new CellFormula2.CellFormulaAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.SetTotalsRowFormulaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableFormulaElementData)";
            }
        };
        this.xmlColumnPrAdder = new XmlColumnPrElementData.AddDelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.AddXmlColumnPrInternal()";
            }
        };
        this.xmlColumnPrSetter = new XmlColumnPrElementData.SetDelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.SetXmlColumnPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XmlColumnPrElementData)";
            }
        };
        this.extLstAdder = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.AddExtLstInternal()";
            }
        };
        this.extLstSetter = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionList3 extLst) {
                TableColumn2.this.setExtLst(extLst);
            }
        };
    }

    /**
     * Every child is a single object, so there is no collection to allocate.
     */
    @Override
    protected void initCollections() {
    }

    /**
     * Opens the element with the caller's prefix and no namespace URI. It then writes every
     * attribute before any child element, because an XmlWriter cannot add attributes to an element
     * once child content has started.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // id and name are written on every call; each other attribute is written only when it
        // differs from its unset value.
        writer.writeAttributeString("id", XmlConvert.toString(this.columnId));
        if (this.uniqueName != null) {
            writer.writeAttributeString("uniqueName", this.uniqueName);
        }

        writer.writeAttributeString("name", this.name);
        // A totalsRowFunction left at noneTotalsFunction writes nothing, and any other code is
        // written as the name SubtotalFunction.toName gives for it.
        if (this.totalsRowFunction != noneTotalsFunction) {
            writer.writeAttributeString("totalsRowFunction", SubtotalFunction.toName(this.totalsRowFunction));
        }

        if (this.totalsRowLabel != null) {
            writer.writeAttributeString("totalsRowLabel", this.totalsRowLabel);
        }

        // Only the low 32 bits are compared, so the default 4294967295 is left out, while a value
        // such as 0 is written as queryTableFieldId="0".
        if ((4294967295L & this.queryTableFieldId) != 4294967295L) {
            writer.writeAttributeString("queryTableFieldId", XmlConvert.toString(this.queryTableFieldId));
        }

        if ((4294967295L & this.headerRowDxfId) != 4294967295L) {
            writer.writeAttributeString("headerRowDxfId", XmlConvert.toString(this.headerRowDxfId));
        }

        if ((4294967295L & this.dataDxfId) != 4294967295L) {
            writer.writeAttributeString("dataDxfId", XmlConvert.toString(this.dataDxfId));
        }

        if ((4294967295L & this.totalsRowDxfId) != 4294967295L) {
            writer.writeAttributeString("totalsRowDxfId", XmlConvert.toString(this.totalsRowDxfId));
        }

        if (this.headerRowCellStyle != null) {
            writer.writeAttributeString("headerRowCellStyle", this.headerRowCellStyle);
        }

        if (this.dataCellStyle != null) {
            writer.writeAttributeString("dataCellStyle", this.dataCellStyle);
        }

        if (this.totalsRowCellStyle != null) {
            writer.writeAttributeString("totalsRowCellStyle", this.totalsRowCellStyle);
        }

        // Children follow in a fixed order with the prefix ssml, whatever prefix this element
        // itself used.
        if (this.calculatedColumnFormula != null) {
            this.calculatedColumnFormula.writeXml("ssml", writer, "calculatedColumnFormula");
        }

        if (this.totalsRowFormula != null) {
            this.totalsRowFormula.writeXml("ssml", writer, "totalsRowFormula");
        }

        if (this.xmlColumnPr != null) {
            this.xmlColumnPr.writeXml("ssml", writer, "xmlColumnPr");
        }

        if (this.extLst != null) {
            this.extLst.writeXml("ssml", writer, "extLst");
        }

        // Closes the column element after its last child.
        writer.writeEndElement();
    }

    /**
     * Called only by extLstSetter; it replaces any extension list read from XML.
     */
    private void setExtLst(ExtensionList3 extLst) {
        this.extLst = extLst;
    }

    /**
     * Becomes the id attribute on every write.
     */
    public final void setColumnId(long value) {
        this.columnId = value;
    }

    /**
     * Becomes the name attribute, which writeXml writes on every call.
     */
    public final void setName(String value) {
        this.name = value;
    }

    /**
     * Delegate base type with no members of its own.
     */
    public abstract static class ColumnHandle extends Delegate {
    }

    /**
     * Delegate type whose implementations produce a new column through createColumn.
     */
    public abstract static class ColumnFactory extends Delegate {
        public abstract TableColumn2 createColumn();
    }
}
