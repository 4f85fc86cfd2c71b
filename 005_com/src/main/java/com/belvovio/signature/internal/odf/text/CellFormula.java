/*
 * Reads and writes a cell formula element made of twelve attributes and the formula text. readXml
 * matches attributes against formulaAttributeNames, first by name as written and then by
 * resolveQualifiedName, and takes the text from the single node after the start tag. writeXml
 * writes each attribute only when it is non-null, true, or away from its setDefaults value, then
 * the text. CellData builds one through the reader constructor when it meets an f child and writes
 * it back under the ssml prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.support.impl.util.NameTable;
import com.belvovio.signature.internal.core.adapter.support.ms.System.Delegate;
import com.belvovio.signature.internal.core.adapter.support.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.adapter.support.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.support.ms.System.Xml.XmlWriter;

public class CellFormula extends ShapeElementBase {
    /**
     * Holds a code from FormulaType.parse; defaultFormulaType, parsed from "normal", is both the
     * setDefaults value and the one writeXml omits.
     */
    private int formulaType;
    private boolean alwaysCalculate;
    private String reference;
    private boolean dataTable2D;
    private boolean dataTableRow;
    private boolean deleted1;
    private boolean deleted2;
    private String ref1;
    private String ref2;
    private boolean calculateCell;
    /**
     * Unsigned 32-bit index held in a long; 0xffffffff means unset, so 0 is a real index that gets
     * written.
     */
    private long sharedIndex;
    private boolean shareFormulaFlag;
    private String formulaText;

    public static final int defaultFormulaType;

    /**
     * Positions here are the case labels in both switches of readAttributes, indices 0 to 11, in
     * the same order writeXml emits the attributes.
     */
    private static final NameTable formulaAttributeNames = new NameTable(
            new String[]{"t", "aca", "ref", "dt2D", "dtr", "del1", "del2",
                    "r1", "r2", "ca", "si", "bx"});

    @Override
    protected void readXml(XmlReader reader) {
        reader.getLocalName();

        // moveToElement at the end of readAttributes brings the reader back to the element before
        // the isEmptyElement check.
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Only the one node after the start tag is read, and the reader stays on it; the parent's
        // next read() reaches the closing f tag, which CellData's loop passes over. For
        // <f>SUM(A1:A3)</f>, formulaText becomes "SUM(A1:A3)".
        reader.read();
        this.formulaText = reader.getValue();
    }

    private void readAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            // Ignore namespace definitions

            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (formulaAttributeNames.indexOf(reader.getName())) {
                case 0:
                    this.formulaType = FormulaType.parse(reader.getValue());
                    break;
                case 1:
                    this.alwaysCalculate = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 2:
                    this.reference = reader.getValue();
                    break;
                case 3:
                    this.dataTable2D = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4:
                    this.dataTableRow = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 5:
                    this.deleted1 = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 6:
                    this.deleted2 = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 7:
                    this.ref1 = reader.getValue();
                    break;
                case 8:
                    this.ref2 = reader.getValue();
                    break;
                case 9:
                    this.calculateCell = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 10:
                    // The mask keeps only the low 32 bits, so si="4294967295" reads back as the
                    // unset marker 0xffffffff and is then left out by writeXml.
                    this.sharedIndex = XmlConvert.toUInt32(reader.getValue())
                            & 0xFFFFFFFFL;
                    break;
                case 11:
                    this.shareFormulaFlag =
                            XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // Unknown attribute: retry with the resolved qualified name
                switch (formulaAttributeNames.indexOf(resolveQualifiedName(
                        reader))) {
                    case 0:
                        this.formulaType = FormulaType.parse(reader.getValue());
                        continue;
                    case 1:
                        this.alwaysCalculate =
                                XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 2:
                        this.reference = reader.getValue();
                        continue;
                    case 3:
                        this.dataTable2D = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 4:
                        this.dataTableRow = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 5:
                        this.deleted1 = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 6:
                        this.deleted2 = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 7:
                        this.ref1 = reader.getValue();
                        continue;
                    case 8:
                        this.ref2 = reader.getValue();
                        continue;
                    case 9:
                        this.calculateCell =
                                XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 10:
                        this.sharedIndex =
                                XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                    case 11:
                        this.shareFormulaFlag =
                                XmlConvert.toBoolean(reader.getValue());
                        continue;
                }
            }

        }

        reader.moveToElement();
    }

    public CellFormula(XmlReader reader) {
        readFrom(reader);
    }

    public CellFormula() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        this.formulaType = defaultFormulaType;
        this.alwaysCalculate = false;
        this.dataTable2D = false;
        this.dataTableRow = false;
        this.deleted1 = false;
        this.deleted2 = false;
        this.calculateCell = false;
        // All ones marks the shared index as unset; writeXml compares against this value rather
        // than against 0.
        this.sharedIndex = 0xffffffffL;
        this.shareFormulaFlag = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // Booleans appear only when true, and then always as "1"; strings appear only when
        // non-null.
        if (this.formulaType != defaultFormulaType)
            writer.writeAttributeString("t", FormulaType.nameOf(this.formulaType));
        if (this.alwaysCalculate)
            writer.writeAttributeString("aca",
                    this.alwaysCalculate ? "1" : "0");
        if (this.reference != null)
            writer.writeAttributeString("ref", this.reference);
        if (this.dataTable2D)
            writer.writeAttributeString("dt2D", this.dataTable2D ? "1" : "0");
        if (this.dataTableRow)
            writer.writeAttributeString("dtr",
                    this.dataTableRow ? "1" : "0");
        if (this.deleted1)
            writer.writeAttributeString("del1", this.deleted1 ? "1" : "0");
        if (this.deleted2)
            writer.writeAttributeString("del2", this.deleted2 ? "1" : "0");
        if (this.ref1 != null)
            writer.writeAttributeString("r1", this.ref1);
        if (this.ref2 != null)
            writer.writeAttributeString("r2", this.ref2);
        if (this.calculateCell)
            writer.writeAttributeString("ca",
                    this.calculateCell ? "1" : "0");
        // The mask limits the test to the low 32 bits: sharedIndex 0 writes si="0", while
        // 0xffffffff writes nothing.
        if ((this.sharedIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttributeString("si", XmlConvert.toString(this.sharedIndex));
        if (this.shareFormulaFlag)
            writer.writeAttributeString("bx",
                    this.shareFormulaFlag ? "1" : "0");

        // The text is written after all attributes and before the closing tag, as the element's
        // only content.
        writer.writeString(this.formulaText);

        writer.writeEndElement();
    }

    public abstract static class CellFormulaAdder extends Delegate {
    }

    /**
     * Delegate type whose accept takes a replacement formula; CellData's formulaSetter implements
     * it to store the value as its formula.
     */
    public abstract static class CellFormulaHandler extends Delegate {
        public abstract void accept(CellFormula value);
    }

    static {
        // Runs when the class loads, so defaultFormulaType is set before setDefaults or writeXml
        // can read it.
        defaultFormulaType = FormulaType.parse("normal");
    }

}
