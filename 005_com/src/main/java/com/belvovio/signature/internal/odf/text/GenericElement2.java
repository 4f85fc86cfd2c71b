/*
 * Represents an XML element whose attributes and content carry no data. Reading consumes the
 * element, skipping any child elements until its matching end tag. Writing emits the element with
 * no attributes or children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class GenericElement2 extends ElementBase
{
    @Override
    protected void readXml(final XmlReader reader) {
        final String enclosingElement = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean needReadNext = false;
        // Node type 15 is an end element and 1 a start element. The loop stops at the end tag
        // named like the enclosing element, or when read() fails. After a skip, the current node
        // is checked without another read unless the input has ended.
        while ((needReadNext && !reader.isEof() || reader.read())
                && (reader.nodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), enclosingElement))) {
            needReadNext = false;
            // The switch has only a default branch, so every child start element is skipped whole,
            // whatever the name lookup returns.
            if (reader.nodeType() == 1) {
                switch (GenericElement2.ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        needReadNext = true;
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Reads nothing, so all attributes are ignored and the reader stays on the element node for
     * the isEmptyElement check that follows.
     */
    private void readAttributes(final XmlReader reader) {
    }
    
    /**
     * Hands the reader to readFrom from ElementBase; the no-argument constructor calls resetState
     * instead.
     */
    public GenericElement2(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public GenericElement2() {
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
        // The start and end tags are written back to back with nothing between them, whatever was
        // read.
        writer.writeStartElement(namespaceUri, elementLocalName, null);
        writer.writeEndElement();
    }
    
    private static final NameTable ATTRIBUTE_NAMES;
    
    static {
        ATTRIBUTE_NAMES = new NameTable("");
    }
}
