/*
 * Holds a name attribute and the element's text content, both read from XML and written back under
 * a prefix and local name the caller supplies. readXml takes the attribute through readAttributes,
 * then walks the content up to the element's own end tag. On the way it appends the values of
 * text-type nodes to the stored text and skips every child element whole. writeXml emits the name
 * under the fixed qualified name presentation:name and writes the text only when some was
 * collected.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.impl.utils.NameTable;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;

public class PresentationNameElement2 extends ShapeElementBase
{
    private String name;
    private String text;

    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // This is set after skip() because skip already moves the reader past the child. The next
        // pass must check isEof rather than read() again, or it would miss a node.
        boolean skipped = false;
        // Child elements are skipped; text nodes are collected until the end tag of this element.
        while ((skipped && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName)) {
                break;
            }
            skipped = false;
            if (xmlReader.getNodeType() != 1) {
                // Only these three node types are kept, and their values are appended in document
                // order. So text on both sides of a skipped child element is joined with nothing
                // between the parts.
                if (xmlReader.getNodeType() != 3 && xmlReader.getNodeType() != 13 && xmlReader.getNodeType() != 14) {
                    continue;
                }
                this.text = StringUtils.concat(this.text, xmlReader.getValue());
            }
            else {
                switch (PresentationNameElement2.NAME_ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
                    default: {
                        xmlReader.skip();
                        skipped = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // The table's one entry contains a colon, so the raw-name lookup matches only when the
            // attribute is written with the presentation prefix. Other spellings are tried through
            // resolveQualifiedName.
            switch (PresentationNameElement2.NAME_ATTRIBUTES.indexOf(xmlReader.getName())) {
                case 0: {
                    this.name = xmlReader.getValue();
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (!matched) {
                switch (PresentationNameElement2.NAME_ATTRIBUTES.indexOf(this.resolveQualifiedName(xmlReader))) {
                    case 0: {
                        this.name = xmlReader.getValue();
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        xmlReader.moveToElement();
    }
    
    public PresentationNameElement2(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public PresentationNameElement2() {
        this.resetState();
    }
    
    /**
     * No defaults are set here for name or text.
     */
    @Override
    protected void initAttributes() {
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
        xmlWriter.writeAttributeString("presentation:name", this.name);
        if (this.text != null) {
            xmlWriter.writeString(this.text);
        }
        xmlWriter.writeEndElement();
    }
    
    private static final NameTable NAME_ATTRIBUTES;
    
    static {
        NAME_ATTRIBUTES = new NameTable(new String[] { "presentation:name" });
    }
}
