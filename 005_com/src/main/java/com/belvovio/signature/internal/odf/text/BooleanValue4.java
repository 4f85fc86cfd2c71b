/*
 * Wraps a single boolean carried in a val attribute, with true as the default set in setDefaults.
 * readXmlAttributes reads val, then readXml skips every child element because the name table has
 * no child entry. writeXml writes val only when the value is false. For example, an element with
 * val="0" reads as false and writes back as val="0", while one with val="1" reads as true and
 * writes back with no attribute.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.core.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.core.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.core.odf.util.NameTable;

public class BooleanValue4 extends ShapeElementBase {
    /**
     * Only false is ever written out; true is left implicit.
     */
    private boolean value;

    private void readXmlAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped before the lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // val is the only known attribute (index 0); any other name goes to the second lookup
            // and, failing that, is ignored.
            switch (valName.indexOf(reader.getLocalName())) {
                case 0:
                    this.value = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // unknown local names are looked up again by the name the base class resolves
                switch (valName.indexOf(this.resolveAttributeName(reader))) {
                    case 0:
                        this.value = XmlConvert.toBoolean(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getName();
        this.readXmlAttributes(reader);
        if (!reader.isEmptyElement()) {
            boolean skipped = false;
            // a skipped element already leaves the reader on the next node
            while ((skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName))) {
                skipped = false;
                if (reader.getNodeType() == 1) {
                    // The switch has no case for any name, so every child element, even one named
                    // val, is skipped.
                    switch (valName.indexOf(reader.getName())) {
                        default:
                            reader.skip();
                            skipped = true;
                    }
                }
            }

        }
    }

    public BooleanValue4(XmlReader reader) {
        this.readFrom(reader);
    }

    public BooleanValue4() {
        this.resetState();
    }

    @Override
    protected void setDefaults() {
        this.value = true;
    }

    @Override
    protected void createDelegates() {
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (!this.value) {
            // Reached only when value is false, so the attribute written is always val="0".
            writer.writeAttributeString("val", this.value ? "1" : "0");
        }

        writer.writeEndElement();
    }

    /**
     * Serves both the attribute lookup and the child-element switch.
     */
    private static final NameTable valName = new NameTable("val");
}
