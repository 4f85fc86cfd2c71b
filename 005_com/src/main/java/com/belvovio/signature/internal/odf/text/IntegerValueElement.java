/*
 * Holds one integer taken from the val attribute of an element, and writes it back out under
 * whatever prefix and local name the caller passes in. readXml first takes the attributes through
 * readAttributes, then reads and drops any child content up to the element's own end tag. The
 * value starts at 0, and writeXml leaves the attribute out in that case, so a zero val and a
 * missing val produce the same output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.impl.utils.NameTable;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;

public class IntegerValueElement extends ShapeElementBase
{
    private int value;

    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // This is set after skip(), so the next pass checks isEof instead of calling read(). skip
        // already leaves the reader on the node after the skipped subtree, and reading again would
        // pass over that node unseen.
        boolean skipped = false;
        // Child elements are skipped until the end tag of this element.
        while ((skipped && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName)) {
                break;
            }
            skipped = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // The table holds only the val attribute name, so every child element falls to the
            // default and is skipped whole.
            switch (IntegerValueElement.VALUE_ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
                default: {
                    xmlReader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // The raw qualified name is tried first. Only when it misses is the name from
            // resolveQualifiedName looked up, so either spelling sets the value.
            boolean matched = true;
            switch (IntegerValueElement.VALUE_ATTRIBUTES.indexOf(xmlReader.getName())) {
                case 0: {
                    this.value = NumberScale.parse(xmlReader.getValue());
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (!matched) {
                switch (IntegerValueElement.VALUE_ATTRIBUTES.indexOf(this.resolveQualifiedName(xmlReader))) {
                    case 0: {
                        this.value = NumberScale.parse(xmlReader.getValue());
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // This returns the reader from its last attribute to the element node, which readXml needs
        // before it asks isEmptyElement and reads on.
        xmlReader.moveToElement();
    }
    
    public IntegerValueElement(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public IntegerValueElement() {
        this.resetState();
    }
    
    @Override
    protected void initAttributes() {
        this.value = 0;
    }
    
    @Override
    protected void initElements() {
    }
    
    @Override
    protected void initContent() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // Zero is the default from initAttributes and is treated as unset. For example, a value
        // read from val="0" is written back with no val attribute.
        if (this.value != 0) {
            xmlWriter.writeAttributeString("val", NumberScale.format(this.value));
        }
        xmlWriter.writeEndElement();
    }
    
    public final int getValue() {
        return this.value;
    }
    
    public final void setValue(final int value) {
        this.value = value;
    }
    
    private static final NameTable VALUE_ATTRIBUTES;
    
    static {
        VALUE_ATTRIBUTES = new NameTable(new String[] { "val" });
    }
}
