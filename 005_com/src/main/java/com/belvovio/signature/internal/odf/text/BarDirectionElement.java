/*
 * Models an element whose single val attribute holds a bar direction, kept as the int code that
 * BarDirectionEnum.fromString returns. readXml reads the attributes first and then skips every
 * child node, because the child switch has only a default branch. writeXml emits just the val
 * attribute, with no children. Without a val attribute, the value stays at the code for "col".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.impl.xmlsupport.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

public class BarDirectionElement extends ShapeElementBase {
    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String local = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // read is set after skip(), which already moved the reader to the next node
        boolean read = false;
        // Child nodes carry no data for this element, so each one is skipped. The read flag keeps
        // the loop from stepping past the node that skip() lands on.
        while ((read && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), local))) {
            read = false;
            if (xmlReader.getNodeType() == 1) {
                switch (BarDirectionElement.attrNames.indexOf(xmlReader.getLocalName())) {
                    default: {
                        xmlReader.skip();
                        read = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Each attribute is matched first by its raw name. If that misses, it is matched by the name
     * from resolveQualifiedName, so an attribute that resolves to "val" is still accepted.
     */
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not data and are ignored.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (BarDirectionElement.attrNames.indexOf(xmlReader.getName())) {
                case 0: {
                    this.value = BarDirectionEnum.fromString(xmlReader.getValue());
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (!matched) {
                switch (BarDirectionElement.attrNames.indexOf(this.resolveQualifiedName(xmlReader))) {
                    case 0: {
                        this.value = BarDirectionEnum.fromString(xmlReader.getValue());
                        continue;
                    }
                }
            }
        }
        // Returning to the element is needed because readXml checks isEmptyElement and then reads
        // on from the element itself, not from its last attribute.
        xmlReader.moveToElement();
    }

    /**
     * setValue stores any int without checking it; writeXml later turns it into text through
     * BarDirectionEnum.toName.
     */
    private int value;
    private static final NameTable attrNames;

    public BarDirectionElement(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public BarDirectionElement() {
        this.resetState();
    }

    @Override
    protected void initFields() {
        // When no val attribute is read, this default code is the value that is kept and written.
        this.value = BarDirectionEnum.fromString("col");
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredChildren() {
    }

    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        xmlWriter.writeStartElement(s, s2, null);
        // val is always written, even when it still holds the default.
        xmlWriter.writeAttributeString("val", BarDirectionEnum.toName(this.value));
        xmlWriter.writeEndElement();
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(final int value) {
        this.value = value;
    }

    static {
        attrNames = new NameTable("val");
    }
}
