/*
 * Reads and writes a cell formula element. readXml takes the optional array flag from the
 * attributes, then takes the formula text from the node after the start tag. writeXml emits the
 * same element with that text as content. isArray starts false in initDefaults, so a formula read
 * from an element without the attribute stays a plain formula.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.external.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.external.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlWriter;

public class CellFormula2 extends ElementBase {
    public abstract static class CellFormulaCreator extends Delegate {
    }

    public abstract static class CellFormulaAppender extends Delegate {
    }

    /**
     * Set from the array attribute in readAttributes. Only a true value causes writeXml to output
     * the attribute.
     */
    private boolean isArray;
    private String formula;

    @Override
    protected void readXml(XmlReader reader) {
        reader.getLocalName();
        readAttributes(reader);
        // A self-closing element returns here, so formula stays unset and only the attributes are
        // kept.
        if (reader.isEmptyElement())
            return ;
        // The formula text is the value of the node following the start element
        reader.read();
        this.formula = reader.getValue();
    }

    private void readAttributes(XmlReader reader) {
        // Walks every attribute and looks it up in ATTRIBUTE_NAMES, where index 0 is array. The
        // raw name is tried first, then the name from resolveQualifiedName.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over and never matched against the name table.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean anyAttributeRead = true;
            switch (ATTRIBUTE_NAMES.getIndex(reader.getName())) {
            case 0:
                this.isArray = XmlConvert.toBoolean(reader.getValue());
                break;

            default:
                anyAttributeRead = false;
                break;
            }
            if (!(anyAttributeRead)) {
                switch (ATTRIBUTE_NAMES.getIndex(resolveQualifiedName(reader))) {
                case 0:
                    this.isArray = XmlConvert.toBoolean(reader.getValue());
                    break;

                }
            }

        }

        // Puts the reader back on the element after the attribute walk, so readXml can test
        // isEmptyElement and read on from there.
        reader.moveToElement();
    }

    private static final NameTable ATTRIBUTE_NAMES = new NameTable("array");


    public CellFormula2(XmlReader reader) {
        readFrom(reader);
    }

    public CellFormula2() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        this.isArray = false;
    }


    @Override
    protected void initDelegates() {
    }


    @Override
    protected void onInitialized() {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // The attribute is emitted only when isArray is true, so the value written is always "1".
        // A false flag leaves the attribute out.
        if (this.isArray)
            writer.writeAttributeString("array", (isArray) ? "1" : "0");
        // The formula text goes out as element content between the start and end tags.
        writer.writeString(this.formula);
        writer.writeEndElement();
    }
}
