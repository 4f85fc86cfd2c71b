/*
 * Reads and writes an XML element whose only data is its id attribute. Reading takes id from the
 * attributes, then skips any child elements up to the matching end tag. Writing emits an empty
 * element that carries id only when it is set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class IdElement extends ElementBase
{
    /**
     * Stays null when the element has no id attribute; writeXml then leaves the attribute out.
     */
    private String id;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String enclosingElement = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean needReadNext = false;
        while ((needReadNext && !reader.isEof() || reader.read())
                && (reader.nodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), enclosingElement))) {
            needReadNext = false;
            // No case matches in the switch, so every child start element is skipped, and
            // needReadNext keeps the loop from reading past the node the skip lands on.
            if (reader.nodeType() == 1) {
                switch (IdElement.ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        needReadNext = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // A plain xmlns declaration is not an id and is passed over.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean matched = true;
            // The local name is matched against ATTRIBUTE_NAMES first. If it is not id, the name
            // from resolveQualifiedName gets a second try, and any other attribute is dropped.
            switch (IdElement.ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0: {
                    this.id = reader.getAttributeValue();
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (matched) {
                continue;
            }
            switch (IdElement.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(reader))) {
                case 0: {
                    this.id = reader.getAttributeValue();
                    continue;
                }
            }
        }
        // Returns the reader to the element node after the attributes, so readXml can test
        // isEmptyElement on the element.
        reader.moveToElement();
    }
    
    public IdElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public IdElement() {
        this.resetState();
    }
    
    @Override
    protected void initializeDefaults() {
    }
    
    @Override
    protected void initializeDelegates() {
    }
    
    @Override
    protected void completeInitialization() {
    }
    
    @Override
    public void writeXml(final String namespaceUri, final XmlWriter writer, final String elementLocalName) {
        writer.writeStartElement(namespaceUri, elementLocalName, null);
        if (this.id != null) {
            writer.writeAttributeString("id", this.id);
        }
        writer.writeEndElement();
    }
    
    public final String getId() {
        return this.id;
    }
    
    public final void setId(final String value) {
        this.id = value;
    }
    
    private static final NameTable ATTRIBUTE_NAMES;
    
    static {
        ATTRIBUTE_NAMES = new NameTable("id");
    }
}
