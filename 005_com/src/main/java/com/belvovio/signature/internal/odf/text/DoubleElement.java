/*
 * Holds a single double val attribute, as used for the custUnit choice in DispUnitsElement.
 * readAttributes sets val during parsing, and readXml then skips any child content up to the end
 * tag. writeXml writes val back as an attribute on an otherwise empty element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.helpers.NameTable;

public class DoubleElement extends ElementBase {
    /**
     * NaN until set by a val attribute or by setVal.
     */
    private double val;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean doContinue = false;
        // After a skip the reader already stands on the next node, so no read is needed.
        while ((doContinue && !reader.isEOF()) || reader.read()) {
            // 15 is the end element node type
            if ((reader.getNodeType() == 15) && (com.belvovio.signature.internal.dotnet.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
                break;

            doContinue = false;
            // 1 is the element node type
            if (reader.getNodeType() == 1) {
                // Child elements are looked up in the attribute name table, but only a default
                // branch exists, so every child is skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        doContinue = true;
                        break;
                }
            }
        }
    }

    private static final NameTable ATTRIBUTE_NAMES = new NameTable("val");

    private void readAttributes(XmlReader __reader) {
        // Visits each attribute once and ignores namespace declarations that use the xmlns prefix.
        while (__reader.moveToNextAttribute()) {
            if ("xmlns".equals(__reader.getPrefix()))
                continue;

            // A val attribute is parsed; any other attribute name is ignored.
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(__reader))) {
                case (short)0:
                    this.val = parseDoubleValue(__reader.getValue());
                    break;
            }
        }

        // Moving back to the element node leaves the reader where readXml's isEmptyElement and
        // read calls expect it.
        __reader.moveToElement();
    }

    public DoubleElement(XmlReader reader) {
        readFrom(reader);
    }

    public DoubleElement() {
        resetState();
    }

    /**
     * NaN stands for "no val attribute read".
     */
    @Override
    protected void initDefaults() {
		// Attributes
        this.val = Double.NaN;
    }

    // Children

    @Override
    protected void createChildren() {
    }

    @Override
    protected void resetChildren() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);

        // val is written on every call, even while it is still NaN.
        writer.writeAttributeString("val", XmlConvert.toString(val));

        writer.writeEndElement();
    }

    /**
     * Gets val attribute.
     */
    public final double getVal()
    {
        return this.val;
    }

    /**
     * Sets val attribute.
     */
    public final void setVal(double value)
    {
        this.val = value;
    }

    public abstract static class DoubleElementBase extends com.belvovio.signature.internal.dotnet.System.Delegate {
    }

    public abstract static class DoubleElementFactory extends Delegate {
        public abstract DoubleElement create();
    }
}
